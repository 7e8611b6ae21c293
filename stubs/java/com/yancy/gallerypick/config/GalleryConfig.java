// Stand-in for GalleryPick's GalleryConfig: only the members this app calls.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

/** The settings of one pick, made with {@link Builder}. */
public class GalleryConfig {

    final ImageLoader imageLoader;
    final IHandlerCallBack handlerCallBack;
    final boolean crop;
    final int aspectX;
    final int aspectY;
    final int outputX;
    final int outputY;
    final String provider;
    final String filePath;
    final boolean showCamera;
    final boolean multiSelect;
    final int maxSize;

    private GalleryConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        handlerCallBack = builder.handlerCallBack;
        crop = builder.crop;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        provider = builder.provider;
        filePath = builder.filePath;
        showCamera = builder.showCamera;
        multiSelect = builder.multiSelect;
        maxSize = builder.maxSize;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private IHandlerCallBack handlerCallBack;
        private boolean crop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 500;
        private int outputY = 500;
        private String provider;
        private String filePath = "/Gallery/Pictures";
        private boolean showCamera;
        private boolean multiSelect;
        private int maxSize = 1;

        public Builder() {
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack handlerCallBack) {
            this.handlerCallBack = handlerCallBack;
            return this;
        }

        /** Crop each chosen picture to a square of at most 500 x 500 px. */
        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** Crop each chosen picture to aspectX:aspectY, scaled to fit outputX x outputY px. */
        public Builder crop(boolean crop, int aspectX, int aspectY, int outputX, int outputY) {
            this.crop = crop;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        /** Authority of the app's FileProvider, for the camera's output file. */
        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        /** Folder, under external storage, for photos taken with the camera. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder isShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
