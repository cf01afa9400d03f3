package com.valmetec.store;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Takes requests from the front of the queue until it is empty. Each one ends in a posted delivery
 * or is dropped with no callback.
 */
final class LoadWorker implements Runnable {

    final ImageLoader loader;

    LoadWorker(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Synchronize the whole run
        synchronized (this) {
            // Process all requests in the queue
            while (loader.queue.size() > 0) {
                // Taking from index 0 serves requests in the order they were queued.
                LoadRequest request = loader.queue.remove(0);
                if (request != null) {
                    // Use an already cached drawable if one is available
                    if (loader.cache.containsDrawable(request.position)) {
                        // containsDrawable can be true while getDrawable returns null, for example
                        // once the context is gone. In that case it falls through to a reload.
                        if (loader.cache.getDrawable(request.position) != null) {
                            // Post a notification that we already have a drawable
                            loader.handler.post(new DeliverCachedTask(this, request));
                            continue;
                        }
                    }

                    // No cached drawable present so we have to go get one
                    // By getting our context from a weak reference we allow the activity to release it
                    Context context = null;
                    if (loader.contextRef != null) {
                        context = loader.contextRef.get();
                    }

                    // Get our icon typed array (with a similar technique to context)
                    TypedArray array = null;
                    if (loader.arrayRef != null) {
                        array = loader.arrayRef.get();
                    }

                    // Reloads only when the array is gone and the context remains. Without a
                    // context the request is dropped.
                    if ((array == null) && (context != null)) {
                        // Our array reference has been garbage collected or recycled so it has to be re-loaded
                        loader.reloadIcons(context.getResources());
                        if (loader.arrayRef != null) {
                            array = loader.arrayRef.get();
                        }
                    }

                    // Validate context and array, etc.
                    if ((context != null) && (array != null) && (request != null)) {
                        // Validate position
                        int position = request.position;
                        // Negative positions and positions at or above 0xFFFFFF (16777215) are
                        // dropped. The position must also be below the array length.
                        if ((position >= 0) && (position < 0xFFFFFF)) {
                            if (position < array.length()) {
                                try {
                                    // Attempt to load drawable
                                    Drawable drawable = array.getDrawable(position);
                                    // A null drawable or a NotFoundException means no callback for
                                    // this request.
                                    if (drawable != null) {
                                        // Put the newly loaded drawable in the cache
                                        loader.cache.putDrawable(position, drawable);
                                        // Post a notification that we've loaded a drawable
                                        loader.handler.post(new DeliverDrawableTask(this, request, drawable));
                                    }
                                } catch (Resources.NotFoundException nfe) {
                                    // Can safely ignore
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
