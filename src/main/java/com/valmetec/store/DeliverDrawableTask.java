/*
 * Posted to the loader's Handler with a newly loaded drawable, which run passes to the request's
 * target unless the target is null.
 */
package com.valmetec.store;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {

    final Drawable drawable;
    final LoadRequest request;
    final LoadWorker worker;

    DeliverDrawableTask(LoadWorker worker, LoadRequest request, Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.target != null) {
            request.target.onDrawableLoaded(drawable);
        }
    }
}
