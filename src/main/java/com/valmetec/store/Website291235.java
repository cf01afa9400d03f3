/*
 * Shows web content for one screen of the app in a WebView inside an ActionBarSherlock activity,
 * and ties the page's state to the activity lifecycle. onCreate sets up the action bar and the
 * WebView's clients and settings, then picks what to load. It loads an asset page named by the
 * NAVIGATION_PAGE intent extra, else the history saved by onSaveInstanceState, else a URL from a
 * string resource. The start, resume, pause, stop, destroy and back callbacks also notify
 * ActivityLifecycleHook, and onPause and onResume forward to the WebView and toggle the cookie
 * sync that onCreate creates. onCreateOptionsMenu keeps the refresh item so showActionProgress and
 * hideActionProgress can swap a progress view into it.
 */
package com.valmetec.store;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website291235 extends SherlockActivity {

    /**
     * Static, so one instance serves every instance of this activity; onCreate asks it for the
     * items keyed by "list" to fill the action bar.
     */
    private static ListProvider listHelper = new ListProvider();

    // Data related variables
    WebView webView;
    /**
     * Holds -1 until onCreate reads the default; onStart applies whatever value is held here on
     * every start.
     */
    int navigationMode = -1;
    private int selectedIndex = -1;
    boolean pending = false;
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    /**
     * Private and not reassigned in this class, so all four zoom settings in onCreate are switched
     * on.
     */
    private boolean zoomEnabled = true;
    /**
     * Null until the options menu is built; until then the two progress methods do nothing.
     */
    private MenuItem refreshItem;

    // Calls a no-argument WebView method by name, ignoring it when unavailable
    private void invokeWebViewMethod(String name) {
        // The whole call is skipped if onCreate has not yet assigned the view.
        if (webView != null) {
            try {
                // getMethod finds only public no-argument methods, inherited ones included; if the
                // running platform's WebView lacks the method, NoSuchMethodException is caught
                // below and nothing happens.
                Method method = WebView.class.getMethod(name);
                // An exception thrown inside the WebView method arrives wrapped in
                // InvocationTargetException and is dropped, so the lifecycle callback carries on.
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
    
    protected final void showActionProgress() {
        if (refreshItem != null) {
            // Replaces the refresh icon with the indeterminate progress layout until
            // hideActionProgress clears it.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionProgress() {
        if (refreshItem != null) {
            // A null action view brings back the item's normal icon.
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The hook is told before the default handling, which by default finishes the activity.
        ActivityLifecycleHook.onBackPressed(this);

        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById below, since the WebView is looked up in this layout.
        setContentView(R.layout.website291235);

        // Begin the analytics tracking
        AnalyticsSettings.setAppContext(this);

        // Retrieve the navigation mode
        if (this.navigationMode == -1) {
            // A value of -1 marks the mode as not yet loaded, so the mode is read once per
            // instance.
            this.navigationMode = ActionBarHelper.getDefaultNavigationMode(this);
        }

        final ActionBar actionBar = getSupportActionBar();
        // With no action bar, list and navigation setup are skipped; onStart still passes the
        // result of getSupportActionBar to applyNavigationMode.
        if (actionBar != null) {
                ActionBarHelper.setupActionBar(actionBar, false, listHelper
                        .getItems(this,"list"));
                ActionBarHelper.configureNavigationMode(this, actionBar, navigationMode);
        }

        // Creates the singleton that onPause and onResume later fetch with getInstance, so this
        // must run before either of them.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);

        // Each client and the download listener are given this activity.
        webView.setWebChromeClient(new Website291235ChromeClient(this));

        // Geolocation is switched on only when the flag is already true when onCreate runs;
        // otherwise the WebView default is kept.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website291235ViewClient(this));

        // Enable Javascript on the webview
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets page scripts open new windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Database storage goes under the app's private data directory, built from the package
        // name.
        webView.getSettings().setDatabasePath(
                "/data/data/" + getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        // Plugin state is set only on API levels above 7 (ECLAIR_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Zoom controls
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        // With wide viewport and overview mode both on, a page is laid out at its declared width
        // and zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Support for downloads
        webView.setDownloadListener(new Website291235DownloadListener(this));

        // Start loading the webview with the requested page
        String mPageChoice = "";

        // See if an intent parameter was passed in that defines the page to use
        Intent myIntent = getIntent();
        // getStringExtra returns null when the extra is absent, which the check below handles.
        if (myIntent != null) {
            mPageChoice = myIntent
                    .getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
        }

        // Attempt to pick the appropriate page to load.
        if (mPageChoice != null && !mPageChoice.equals("")) {
            final String urlfragment = "file:///android_asset/Website291235" + mPageChoice;
            webView.loadUrl(urlfragment);
        } else if (savedInstanceState != null) {
            // Reached only when no page was requested, so a page named in the intent wins over
            // restored history after recreation.
            webView.restoreState(savedInstanceState);
        } else {
            // First launch with no extra: the start URL comes from a string resource.
            webView.loadUrl(getString(R.string.Website291235_webview_content));
        }

        // Runs after the first page load has been started.
        StartupHelper.initialize(this);
    }

    /**
     * Id 0 builds the about dialog; any other id falls through to the platform default, which
     * returns null for ids it does not know.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        case 0: {
            dialog = AboutDialogs.createAboutDialog(this);
            break;
        }
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getSupportMenuInflater();
        // The WebView menu is inflated first, then the shared items, and the refresh item is
        // looked up in the combined menu.
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(inflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // Restores the spinner if showProgress was set before the menu existed, when there was no
        // item to change.
        if (this.showProgress)
            showActionProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The hook runs before the superclass tears the activity down.
        ActivityLifecycleHook.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is none does the key reach the
        // default handler.
        boolean handled = false;
        // Override's the back button when browsing a webview
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reports handled even if the WebView is null. Other items go to ActionBarHelper,
        // then the superclass, and false is returned only when neither handles them.
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }

            break;
        default:
            if (!ActionBarHelper.handleMenuItem(this, item)) {
                if (!super.onOptionsItemSelected(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        // The hook hears of the pause before the superclass does; the WebView is paused after it.
        ActivityLifecycleHook.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while the activity is paused; onResume starts it again.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // For id 0 the analytics notice is refreshed each time the dialog is shown; other ids keep
        // what the superclass prepared.
        super.onPrepareDialog(id, dialog);
        switch (id) {
        case 0: {
            AboutDialogs.refreshAnalyticsNotice(dialog);
            break;
        }
        }
    }

    @Override
    protected void onResume() {
        // The reverse of onPause: superclass first, then WebView and cookie sync, with the hook
        // last.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHook.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward list into the bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHook.onStart(this);

        // Reapplied on every start with the mode read in onCreate.
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);

        // All of these website screens report under the same name, "Website".
        AnalyticsSettings.trackActivityScreen(this, "Website");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHook.onStop(this);

        // Pairs with the screen report sent in onStart.
        AnalyticsSettings.trackActivityStop(this);

    }
}
