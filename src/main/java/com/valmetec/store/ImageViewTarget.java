/*
 * Puts a delivered drawable into an ImageView held by a SoftReference, but only while the view's
 * tag is still the Integer given at construction. A view that was retagged after the request, or
 * already collected, ignores the delivery.
 */
package com.valmetec.store;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableTarget {

    private final SoftReference<ImageView> viewRef;
    private final int tagValue;

    public ImageViewTarget(ImageView view, int tag) {
        viewRef = new SoftReference<ImageView>(view);
        tagValue = tag;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView view = viewRef.get();

        // Check to see if the view still exists and it has the correct tag value
        if (view != null) {
            Object tag = view.getTag();
            if ((tag != null) && (tag instanceof Integer)) {
                int thisTag = ((Integer) tag).intValue();
                if (thisTag == tagValue) {
                    // Clearing the tag makes any later delivery for the same tag a no-op.
                    view.setTag(null);
                    view.setImageDrawable(drawable);
                }
            }
        }
    }
}
