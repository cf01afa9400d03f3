/*
 * Posted to the loader's Handler when the icon is already cached.
 */
package com.valmetec.store;

import android.graphics.drawable.Drawable;

final class DeliverCachedTask implements Runnable {

    final LoadRequest request;
    final LoadWorker worker;

    DeliverCachedTask(LoadWorker worker, LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.target != null) {
            // The drawable is looked up at run time, not when posted, so if the entry is gone by
            // then nothing is delivered.
            Drawable drawable = worker.loader.cache.getDrawable(request.position);
            if (drawable != null) {
                request.target.onDrawableLoaded(drawable);
            }
        }
    }
}
