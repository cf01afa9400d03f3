/*
 * Icon cache keyed by integer position, read and filled by the loader's worker.
 */
package com.valmetec.store;

import android.graphics.drawable.Drawable;

public interface ImageCache {
    Drawable getDrawable(int position);
    void putDrawable(int position, Drawable drawable);
    boolean containsDrawable(int position);
}
