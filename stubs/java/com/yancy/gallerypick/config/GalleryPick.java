// Stand-in for GalleryPick's GalleryPick: only the members this app calls.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;

/** Opens the picker with the current config; results go to the config's IHandlerCallBack. */
public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig galleryConfig;

    private GalleryPick() {
    }

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        if (galleryConfig == null) {
            throw new IllegalStateException("GalleryPick.open needs setGalleryConfig first");
        }
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }
}
