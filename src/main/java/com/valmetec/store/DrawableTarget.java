/*
 * Receives a drawable from the delivery tasks that the loader's Handler runs.
 */
package com.valmetec.store;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onDrawableLoaded(Drawable drawable);
}
