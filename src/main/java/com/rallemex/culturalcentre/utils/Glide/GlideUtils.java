package com.rallemex.culturalcentre.utils.Glide;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rallemex.culturalcentre.R;

/**
 * All image loading of the app goes through here (Glide 4). Every method does nothing when the
 * context is null or an activity that is already destroyed (Glide refuses those), or when the
 * view is null. The default picture shows while loading, and also (or the given error picture)
 * when the address is empty or the load fails. Radii are in dp.
 */
public class GlideUtils {

    /** Corner radius of loadImageCircleCropRectangle without a radius, in dp. */
    private static final int DEFAULT_RADIUS_DP = 5;

    private GlideUtils() {
    }

    /**
     * Picture scaled as the view's scaleType says.
     */
    public static void loadImage(@Nullable Context context, @Nullable String url,
                                 @Nullable ImageView imageView) {
        loadImage(context, url, imageView, R.mipmap.icon_pic_def);
    }

    public static void loadImage(@Nullable Context context, @Nullable String url,
                                 @Nullable ImageView imageView, @DrawableRes int error) {
        load(context, url, imageView, new RequestOptions()
                .placeholder(R.mipmap.icon_pic_def)
                .error(error));
    }

    /**
     * Round picture (avatars).
     */
    public static void loadImageCircleCrop(@Nullable Context context, @Nullable String url,
                                           @Nullable ImageView imageView) {
        loadImageCircleCrop(context, url, imageView, R.mipmap.icon_pic_def);
    }

    public static void loadImageCircleCrop(@Nullable Context context, @Nullable String url,
                                           @Nullable ImageView imageView, @DrawableRes int error) {
        load(context, url, imageView, new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(error)
                .error(error));
    }

    /**
     * Centre-cropped picture with all four corners rounded by 5dp.
     */
    public static void loadImageCircleCropRectangle(@Nullable Context context, @Nullable String url,
                                                    @Nullable ImageView imageView) {
        loadImageCircleCropRectangle(context, url, imageView, DEFAULT_RADIUS_DP);
    }

    /**
     * Centre-cropped picture with all four corners rounded by radius dp.
     */
    public static void loadImageCircleCropRectangle(@Nullable Context context, @Nullable String url,
                                                    @Nullable ImageView imageView, int radius) {
        if (context == null) {
            return;
        }
        int radiusPx = dpToPx(context, radius);
        load(context, url, imageView, new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1)))
                .placeholder(R.mipmap.icon_pic_def)
                .error(R.mipmap.icon_pic_def));
    }

    /**
     * Centre-cropped picture with only the corners of cornerType rounded by 5dp.
     */
    public static void loadImageCircleCropRectangle(@Nullable Context context, @Nullable String url,
                                                    @Nullable ImageView imageView,
                                                    GlideRoundedCornersTransform.CornerType cornerType) {
        if (context == null) {
            return;
        }
        load(context, url, imageView, new RequestOptions()
                .transform(new GlideRoundedCornersTransform(dpToPx(context, DEFAULT_RADIUS_DP),
                        cornerType == null ? GlideRoundedCornersTransform.CornerType.ALL : cornerType))
                .placeholder(R.mipmap.icon_pic_def)
                .error(R.mipmap.icon_pic_def));
    }

    /**
     * Whole picture scaled to fit inside the view (big-picture viewer).
     */
    public static void loadImageOfFitCenter(@Nullable Context context, @Nullable String url,
                                            @Nullable ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .transform(new FitCenter())
                .error(R.mipmap.icon_pic_def));
    }

    private static void load(@Nullable Context context, @Nullable String url,
                             @Nullable ImageView imageView, RequestOptions options) {
        if (imageView == null || !canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private static boolean canLoad(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return !((Activity) context).isDestroyed();
        }
        return true;
    }

    private static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
