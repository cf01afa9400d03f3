package com.valmetec.store;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The worker drains the queue on workerThread. The Handler binds to the constructing thread's
 * Looper, so results are delivered on that thread.
 */
public final class ImageLoader {

    final ArrayList<LoadRequest> queue;

    final ImageCache cache;
    final Handler handler = new Handler();
    final LoadWorker worker = new LoadWorker(this);

    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> arrayRef = null;

    private int iconArrayId = 0;

    Thread workerThread = new Thread(worker);

    ImageLoader(ImageCache cache, Context context) {
        this.cache = cache;
        queue = new ArrayList<LoadRequest>();

        iconArrayId = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);

        Resources resources = context.getResources();
        if (resources != null) {
            // Weakly held, so the array can be collected. LoadWorker reloads it through
            // reloadIcons when that happens.
            arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Queues the icon at position for target. The worker takes the queue under its own lock, so
     * when this add leaves one request queued, no run of the worker will see it and a thread is
     * started for it.
     */
    public final void load(int position, DrawableTarget target) {
        LoadRequest request = new LoadRequest(this);
        request.position = position;
        request.target = target;

        synchronized (worker) {
            queue.add(request);
            if (queue.size() == 1) {
                if (workerThread.getState() != Thread.State.NEW) {
                    workerThread = new Thread(worker);
                }

                workerThread.start();
            }
        }
    }

    public final void recycleIcons() {
        if (arrayRef != null) {
            TypedArray array = arrayRef.get();
            if (array != null) {
                array.recycle();
            }
            // The worker then reloads the array instead of reading the recycled one.
            arrayRef = null;
        }
    }

    public final void reloadIcons(Resources resources) {
        // The old array is recycled before the new one is obtained, so only one is held at a time.
        recycleIcons();

        if (resources != null) {
            arrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayId));
        }
    }
}
