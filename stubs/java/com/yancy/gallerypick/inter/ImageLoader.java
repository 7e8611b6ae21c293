// Stand-in for GalleryPick's ImageLoader: only the members this app calls.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;

import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * How the app loads a picture into a gallery view. The stand-in picks through the system picker,
 * which shows its own thumbnails, so only clearMemoryCache is called (when a pick ends).
 */
public interface ImageLoader {
    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView,
                      int width, int height);

    void clearMemoryCache();
}
