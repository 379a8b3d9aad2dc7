package com.jess.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Replacement for MVPArms' ImageLoader (MVPArms is not served here). The presenters have it
 * injected but load their images with Glide directly, so it offers no loading methods.
 */
@Singleton
public final class ImageLoader {
    @Inject
    public ImageLoader() {
    }
}
