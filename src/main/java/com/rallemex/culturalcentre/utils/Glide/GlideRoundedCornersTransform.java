/*
 * Builds a Glide BitmapTransformation that rounds only some corners of a picture. Glide calls
 * transform, which centre-crops the input to the target size and then paints it through a
 * rounded-rectangle path whose per-corner radii come from radii(). The two fields, radius and
 * cornerType, decide the output and also make up the cache identity in equals, hashCode and
 * updateDiskCacheKey, so two instances with the same values share cached results.
 */
package com.rallemex.culturalcentre.utils.Glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the picture to the target size and rounds only the
 * corners chosen by a CornerType, with the given radius in pixels.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * The full class name, used in hashCode and in the disk cache key so that keys from this
     * transformation differ from those of other transformations.
     */
    private static final String ID =
            "com.rallemex.culturalcentre.utils.Glide.GlideRoundedCornersTransform";
    /**
     * Encoded once so that updateDiskCacheKey does not convert the string on every call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Radius in pixels; a corner that is not chosen gets 0 instead.
     */
    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, @NonNull CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        // After the centre crop, the source has the requested size, so the path below covers the
        // whole result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The corners outside the path are not drawn, so the result needs an alpha channel to
        // leave them transparent.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With this shader, each point of the path takes the source pixel at the same coordinates,
        // so drawing the path copies only the part of the picture inside the rounded rectangle.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii(), Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    /**
     * Radii for the corners in Path order: top-left, top-right, bottom-right, bottom-left, each as
     * an x, y pair.
     */
    private float[] radii() {
        boolean topLeft = false;
        boolean topRight = false;
        boolean bottomRight = false;
        boolean bottomLeft = false;
        // The switch has a case for every CornerType and no default, and a null cornerType would
        // throw NullPointerException here.
        switch (cornerType) {
            case ALL:
                topLeft = topRight = bottomRight = bottomLeft = true;
                break;
            case TOP_LEFT:
                topLeft = true;
                break;
            case TOP_RIGHT:
                topRight = true;
                break;
            case BOTTOM_LEFT:
                bottomLeft = true;
                break;
            case BOTTOM_RIGHT:
                bottomRight = true;
                break;
            case TOP:
                topLeft = topRight = true;
                break;
            case BOTTOM:
                bottomLeft = bottomRight = true;
                break;
            case LEFT:
                topLeft = bottomLeft = true;
                break;
            case RIGHT:
                topRight = bottomRight = true;
                break;
        }
        float tl = topLeft ? radius : 0;
        float tr = topRight ? radius : 0;
        float br = bottomRight ? radius : 0;
        float bl = bottomLeft ? radius : 0;
        // x and y radii are equal, so each rounded corner is a circular arc; with radius 10 and
        // TOP the array is {10, 10, 10, 10, 0, 0, 0, 0}.
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return other.radius == radius && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal transformations give equal
        // hashes.
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(radius) * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: four for the float radius and four for the ordinal, so reordering the
        // CornerType constants changes the disk cache keys.
        messageDigest.update(ByteBuffer.allocate(8)
                .putFloat(radius).putInt(cornerType.ordinal()).array());
    }
}
