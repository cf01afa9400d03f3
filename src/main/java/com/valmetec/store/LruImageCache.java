/*
 * Implements ImageCache with Picasso's LruCache, storing each icon as a Bitmap under the decimal
 * string of its position, so position 12 uses key "12". Each read wraps the cached bitmap in a new
 * BitmapDrawable.
 */
package com.valmetec.store;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements ImageCache {

    private final LruCache cache;
    /**
     * Weak, so the cache does not keep the context alive; once it is collected, getDrawable
     * returns null even for a cached bitmap.
     */
    private WeakReference<Context> contextRef = null;

    public LruImageCache(Context context) {
        cache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable getDrawable(int position) {
        Drawable drawable = null;

        Bitmap bmp = cache.get(Integer.toString(position));
        Resources resources = null;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
        }

        if ((bmp != null) && (resources != null)) {
            drawable = new BitmapDrawable(resources, bmp);
        }

        return drawable;
    }

    @Override
    public final void putDrawable(int position, Drawable drawable) {

        // Convert drawable to a bitmap
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            bmp = bd.getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Non-bitmap drawables are drawn into a bitmap of their intrinsic size, and a
            // non-positive size becomes 1 because createBitmap rejects it, so a 48 by -1 drawable
            // yields a 48 by 1 bitmap.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }

            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }

            bmp = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // Bounds are set to the full bitmap so draw fills it instead of using the drawable's
            // previous bounds.
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);
        }

        if (bmp != null) {
            cache.set(Integer.toString(position), bmp);
        }
    }

    @Override
    public final boolean containsDrawable(int position) {
        return cache.get(Integer.toString(position)) != null;
    }
}
