/*
 * Common contract for match participants. Only isSelf is abstract; every other default ignores its
 * setter and returns 0, null, false or an empty list, so an implementer such as TeamBean overrides
 * just the state it stores.
 */
package com.velvovan.mvpcounter.mvp.model.entity.match;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛参赛者（单人、团队）
 */

public interface MatchParticipant {
    default long getId() {
        return 0;
    }

    default void setId(long id) {
    }

    //临时序号名字，没有更改之前的
    default String getTempNumberName() {
        return null;
    }

    default void setTempNumberName(String tempNumberName) {
    }

    //临时序号，没有更改之前的
    default int getTempNumber() {
        return 0;
    }

    default void setTempNumber(int tempNumber) {
    }

    default void setSelect(boolean isSelect) {
    }

    default boolean isSelect() {
        return false;
    }

    boolean isSelf();

    default void setSelf(boolean isSelf) {
    }

    default double getTotalScore() {
        return 0.0;
    }

    default void setTotalScore(double totalScore) {
    }

    //每一节得分
    default List<ScoreBean> getAllScore() {
        // Creates a new ArrayList on every call, so entries added to the result are lost unless an
        // implementer overrides this method.
        return new ArrayList<>();
    }

    default void setAllScore(List<ScoreBean> allScore) {
    }

    class Utils {
        /**
         * Sets the selection flag on each non-null entry and skips null entries. The list itself
         * must not be null, because the for-each loop dereferences it.
         */
        public static void setIsSelect(List<? extends MatchParticipant> participantList, boolean isSelect) {
            for (MatchParticipant participant : participantList) {
                if (participant != null) {
                    participant.setSelect(isSelect);
                }
            }
        }
    }
}
