/*
 * Runs every screen named in list_activities through the behaviour of its WebView page. Each
 * screen loads its start page from an asset folder named after its class, or the page named by the
 * NAVIGATION_PAGE extra. It restores its history when recreated, shows a spinner in the refresh
 * item while a page loads, and steps back through history before it closes. Downloads go to a
 * viewing intent, and geolocation prompts get an answer. The WebView is read through Robolectric's
 * shadow, which records loaded URLs, history and calls to reload and goBack, and it renders
 * nothing.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {

    /**
     * The application context supplies the package manager and the assets.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static WebView webView(Activity screen) {
        // Every screen's layout must hold a WebView with this id. Without one the result is null
        // and the tests fail on it.
        return (WebView) screen.findViewById(R.id.webView1);
    }

    private static Intent withPage(Class<? extends Activity> screen, String page) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("com.valmetec.store.NAVIGATION_PAGE", page);
    }

    @Test
    public void launcherIntentStartsTheFirstSection() throws Exception {
        // The launch intent comes from the manifest, so this checks that Website291227 is the
        // declared launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Website291227.class.getName(), launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(Website291227.class, launch).setup().get();
        assertEquals("file:///android_asset/Website291227/index.html", shadowOf(webView(screen)).getLastLoadedUrl());
    }

    @Test
    public void everyScreenLoadsItsOwnStartPage() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            String url = shadowOf(webView(screen)).getLastLoadedUrl();
            String prefix = "file:///android_asset/";
            // The URL serves as the failure message, so a wrong prefix shows the URL that was
            // actually loaded.
            assertTrue(url, url.startsWith(prefix + type.getSimpleName() + "/"));
            // Cutting the prefix leaves the asset path, for example "Website291227/index.html".
            // open throws IOException when no such asset exists, so this proves the start page is
            // packaged.
            InputStream page = context.getAssets().open(url.substring(prefix.length()));
            page.close();
        }
    }

    @Test
    public void navigationPageExtraLoadsThatPageAndAnEmptyOneTheStartPage() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            String name = type.getSimpleName();
            Activity screen = Robolectric.buildActivity(type, withPage(type, "/index.html#news")).setup().get();
            assertEquals("file:///android_asset/" + name + "/index.html#news", shadowOf(webView(screen)).getLastLoadedUrl());

            // An empty extra counts as no page, so the screen falls back to index.html.
            screen = Robolectric.buildActivity(type, withPage(type, "")).setup().get();
            assertEquals("file:///android_asset/" + name + "/index.html", shadowOf(webView(screen)).getLastLoadedUrl());
        }
    }

    @Test
    public void recreatedScreenRestoresItsWebViewInsteadOfLoading() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            // The shadow's history entry becomes the WebView's current URL without any load.
            shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/visited.html");
            Bundle saved = new Bundle();
            // The state is saved before the pause, stop and destroy calls, as the lifecycle orders
            // it. The saved Bundle is then handed to the new activity's setup.
            controller.saveInstanceState(saved).pause().stop().destroy();
            // The activity's own state, its window and views, is saved beside the WebView's.
            assertNotNull(type.getSimpleName(), saved.getBundle("android:viewHierarchyState"));

            // Loading would show the start page again, restoring shows the page last visited.
            Activity screen = Robolectric.buildActivity(type).setup(saved).get();
            assertEquals(type.getSimpleName(), "file:///android_asset/visited.html", webView(screen).getUrl());
        }
    }

    @Test
    public void refreshItemShowsTheSpinnerWhileAPageLoadsAndReloads() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            WebView webView = webView(screen);
            // The test drives the screen's own client directly, which fakes page events without
            // loading anything.
            WebViewClient client = shadowOf(webView).getWebViewClient();

            // A load that began before the menu existed shows once the menu is built.
            client.onPageStarted(webView, "file:///android_asset/a.html", null);
            Menu menu = Screens.menu(screen);
            // The type name serves as the message, so a failure names the screen.
            assertTrue(type.getSimpleName(), menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

            client.onPageFinished(webView, "file:///android_asset/a.html");
            // When the page finishes, the action view is cleared from this same menu, so the
            // screen must keep the menu it built and update it.
            assertNull(menu.findItem(R.id.refresh).getActionView());
            // A second load on the same menu brings the spinner back, so the spinner follows every
            // load, not just the first.
            client.onPageStarted(webView, "file:///android_asset/b.html", null);
            assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

            // true means the screen consumed the refresh item.
            assertTrue(Screens.select(screen, menu, R.id.refresh));
            // The refresh is expected to reload the page exactly once.
            assertEquals(1, shadowOf(webView).getReloadInvocations());
        }
    }

    @Test
    public void backStepsThroughHistoryBeforeLeavingTheScreen() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // With two entries the WebView stands on next.html. The first back returns to
            // first.html, which has nothing before it, so the second back finishes the activity.
            shadowOf(webView(screen)).pushEntryToHistory("file:///android_asset/first.html");
            shadowOf(webView(screen)).pushEntryToHistory("file:///android_asset/next.html");

            pressBack(screen);
            assertEquals(1, shadowOf(webView(screen)).getGoBackInvocations());
            assertFalse(type.getSimpleName(), screen.isFinishing());

            pressBack(screen);
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    private static void pressBack(Activity screen) {
        // Both halves of the key press are sent, as a device would send them, so the test passes
        // whether the screen handles back on key down or key up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void downloadStartsAViewingIntentForItsUrl() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // Only the URL and the MIME type are checked. The user agent, disposition and length
            // do not show up in the asserted intent.
            shadowOf(webView(screen)).getDownloadListener()
                    .onDownloadStart("https://www.example.com/catalog.pdf", "agent", "attachment", "application/pdf", 1024L);

            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https://www.example.com/catalog.pdf", started.getDataString());
            assertEquals("application/pdf", started.getType());
        }
    }

    @Test
    public void geolocationRequestsGetTheScreensSettingUnretained() throws Exception {
        for (Class<? extends Activity> type : Screens.all()) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // An array lets the anonymous callback store what it receives. Slot 0 stays null
            // unless the screen answers before the prompt call returns.
            final Object[] answer = new Object[3];
            shadowOf(webView(screen)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example.com",
                    new GeolocationPermissions.Callback() {
                        @Override
                        public void invoke(String origin, boolean allow, boolean retain) {
                            answer[0] = origin;
                            answer[1] = allow;
                            answer[2] = retain;
                        }
                    });
            assertNotNull(answer[0]);
            // The screen is expected to answer false for both allow and retain, so the site is
            // denied and nothing is remembered.
            assertEquals(Boolean.FALSE, answer[1]);
            assertEquals(Boolean.FALSE, answer[2]);
        }
    }
}
