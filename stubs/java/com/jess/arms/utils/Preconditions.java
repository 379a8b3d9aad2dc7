package com.jess.arms.utils;

/** Replacement for MVPArms' Preconditions (MVPArms is not served here). */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        // MVPArms throws this NullPointerException with no message; this stub gives it one.
        return checkNotNull(reference, "reference is null");
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
