/*
 * Glide calls transform for each loaded bitmap. It takes a pooled ARGB_8888 bitmap of the source
 * size and paints the source through a clamped BitmapShader into a rounded rectangle inset by the
 * margin. equals, hashCode and updateDiskCacheKey all depend only on radius and margin. So Glide
 * treats two instances with equal values as the same transformation when caching.
 */
package unlimited.universal.music.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds all four corners of an image by radius pixels, leaving margin
 * pixels transparent around it.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Mixed into the hash and the disk cache key; changing it changes every key, so earlier cached
     * results stop matching.
     */
    private static final String ID = "unlimited.universal.music.ui.widgets.RoundedCornersTransformation";

    private final int mRadius;
    private final int mMargin;

    /**
     * The context argument is not stored or used.
     */
    public RoundedCornersTransformation(Context context, int radius, int margin) {
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source size whatever outWidth and outHeight ask for. setHasAlpha
        // lets the transparent corners and margin show through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is not offset, so the margin crops the image rather than shrinking it. With
        // margin 4 on a 100 x 100 source, only pixels 4..96 are drawn.
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // Detaches the canvas from the result before the bitmap is handed back.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) return false;
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return mRadius == other.mRadius && mMargin == other.mMargin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 1000 + mMargin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest covers the same two fields as equals, so the disk cache key changes whenever
        // radius or margin does.
        messageDigest.update((ID + mRadius + mMargin).getBytes(CHARSET));
    }
}
