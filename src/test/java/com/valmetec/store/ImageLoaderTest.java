/*
 * Checks ImageLoader against a real LruImageCache: a cached drawable comes back as the same
 * object, a view tagged for another position is left alone, positions outside the icons get no
 * callback, and icons still load after recycleIcons. JUnit builds a new instance for each test, so
 * each test has its own cache, loader and delivered list.
 */
package com.valmetec.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LruImageCache cache = new LruImageCache(context);
    private final ImageLoader loader = new ImageLoader(cache, context);
    private final List<Drawable> delivered = new ArrayList<Drawable>();

    private final DrawableTarget target = new DrawableTarget() {
        @Override
        public void onDrawableLoaded(Drawable drawable) {
            delivered.add(drawable);
        }
    };

    /**
     * The worker is joined first, so all its work is done before Screens.idle() runs and the
     * assertions follow both.
     */
    private void finish() throws InterruptedException {
        loader.workerThread.join();
        Screens.idle();
    }

    @Test
    public void cachedDrawableIsDeliveredFromTheCache() throws Exception {
        // assertSame below proves delivery reused this very bitmap rather than loading position 2
        // again.
        Bitmap cached = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        cache.putDrawable(2, new BitmapDrawable(context.getResources(), cached));

        loader.load(2, target);
        finish();

        assertEquals(1, delivered.size());
        assertSame(cached, ((BitmapDrawable) delivered.get(0)).getBitmap());
    }

    @Test
    public void viewTaggedForAnotherPositionIsLeftAlone() throws Exception {
        ImageView view = new ImageView(context);
        view.setTag(7);

        // The target is built for position 3 while the view carries tag 7, so neither the drawable
        // nor the tag may change.
        loader.load(3, new ImageViewTarget(view, 3));
        finish();

        assertNull(view.getDrawable());
        assertEquals(7, view.getTag());
    }

    @Test
    public void positionOutsideTheIconArrayGetsNoCallback() throws Exception {
        // 24 and -1 both fall outside the icons, so only position 1 yields a callback and a cache
        // entry.
        loader.load(24, target);
        loader.load(-1, target);
        loader.load(1, target);
        finish();

        assertEquals(1, delivered.size());
        assertTrue(cache.containsDrawable(1));
    }

    @Test
    public void iconsStillLoadAfterTheIconArrayIsRecycled() throws Exception {
        // Recycling comes before any load, so position 4 must still be delivered and cached
        // afterwards.
        loader.recycleIcons();

        loader.load(4, target);
        finish();

        assertEquals(1, delivered.size());
        assertTrue(cache.containsDrawable(4));
    }
}
