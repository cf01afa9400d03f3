/*
 * Shows one web page screen in an ActionBarSherlock activity. onCreate sets up the action bar from
 * a shared list provider, configures a WebView with its chrome, page and download handlers, then
 * picks the first page. That page comes from a navigation extra under the Website292081 asset
 * folder, else from the saved instance state, else from a string resource. Lifecycle callbacks
 * report to ActivityLifecycleHook and AnalyticsSettings, and onPause and onResume also pause the
 * WebView and stop or start cookie syncing. The menu has a refresh item that can show a spinner,
 * and the back key first walks the WebView's history.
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

public class Website292081 extends SherlockActivity {
    
    /**
     * Assigned in onCreate; the key handler and onSaveInstanceState call it without a null check,
     * so they rely on onCreate having run.
     */
    WebView webView;
    // -1 until resolved in onCreate
    int navigationMode = -1;
    private int pageIndex = -1;
    boolean debugMode = false;
    /**
     * When true, onCreateOptionsMenu shows the spinner as soon as the refresh item exists, since
     * showProgress cannot act before then.
     */
    boolean progressVisible = false;
    
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    
    // REFRESH ACTION ITEM
    private MenuItem refreshItem;
    private static final int ITEM_REFRESH = R.id.refresh;
    
    private static final int ABOUT_DIALOG = 0;
    
    private static final String BUTTON_LIST = "list";
    /**
     * Static, so every instance of this activity shares one provider; onCreate asks it for the
     * action bar list items.
     */
    private static ListProvider listProvider = new ListProvider();
    
    
    // Calls a no-argument WebView method by name, ignoring any failure
    private void invokeWebViewMethod(String methodName) {
        // The method is looked up by name at run time, so on a platform whose WebView has no such
        // public method the step is skipped instead of failing.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
    
    /**
     * Swaps in an indeterminate progress view; refreshItem stays null until onCreateOptionsMenu
     * runs, so earlier calls do nothing.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }
 
    @Override
    public void onBackPressed() {
        ActivityLifecycleHook.onBackPressed(this);
        super.onBackPressed();
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        
        // Load the content view
        setContentView(R.layout.website292081);

        AnalyticsSettings.setAppContext(this);

        // Set up the action bar
        if (navigationMode == -1) {
            // Replaced only while still -1, so a mode set earlier is kept.
            navigationMode = ActionBarHelper.getDefaultNavigationMode(this);
        }
        
        // With no action bar, the list and navigation setup are skipped here.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, listProvider.getItems(this, BUTTON_LIST));
            ActionBarHelper.configureNavigationMode(this, actionBar, navigationMode);
        }
        
        // Load the webView preserving the navigation page if there is any
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1); 
        
        webView.setWebChromeClient(new ChromeClient292081(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebClient292081(this));
        
        // Set up webView 
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        webView.getSettings().setLightTouchEnabled(true);
        
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's own data folder, named after getPackageName().
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // Zoom and Pan Support
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Download support
        webView.setDownloadListener(new DownloadListener292081(this));
        
        // Load the page
        String page = "";
        // page starts empty, so a missing intent leads to the restore or default branch.
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
        }
        if (page != null && !page.equals("")) {
            String url = "file:///android_asset/Website292081" + page;
            webView.loadUrl(url);
        } else {
            // The extra wins over saved state, so a recreated activity whose intent carries a page
            // reloads that page instead of restoring its history.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website292081_webview_content));
            }
        }
 
        // Signalled after the first page load has been started and before StartupHelper runs.
        ActivityLifecycleHook.onContentReady();
        
        StartupHelper.initialize(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            case ABOUT_DIALOG:               
                dialog = AboutDialogs.createAboutDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch(id) {
            case ABOUT_DIALOG:               
                // onPrepareDialog runs before every showing, so the notice is refreshed each time
                // while the dialog itself is created once.
                AboutDialogs.refreshAnalyticsNotice(dialog);
                break;
            default:
                break;
        }
        return;
    }    

   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the base UI menu
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        
        // Inflate the More Menu option
        ActionBarHelper.inflateCommonMenu(inflater, menu);
        
        // Looked up only after both inflations; from here on showProgress and hideProgress take
        // effect.
        refreshItem = menu.findItem(ITEM_REFRESH);
        if (progressVisible) {
            showProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
        
    } 

    
    @Override
    protected void onDestroy() {
        ActivityLifecycleHook.onDestroy(this);
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back steps through WebView history first; only when there is none does the key reach the
        // default handling, which ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, msg);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so that refresh and the items the helper handles both report the event as
        // consumed.
        boolean result = true;
        
        switch (item.getItemId()) {
            
            // Refresh the page
            case ITEM_REFRESH:
                if (webView != null) {
                    webView.reload();
                }
                break;
                
            default: // Handle the MoreMenu 
                if (ActionBarHelper.handleMenuItem(this, item)) {
                    // The MoreMenu request was handled
                } else {
                    result = super.onOptionsItemSelected(item);
                }
                break;
        }
        
        return result;
    }
    
    @Override
    protected void onPause() {
        ActivityLifecycleHook.onPause(this);
        
        super.onPause();
        
        invokeWebViewMethod("onPause");        
        // getInstance depends on the createInstance call in onCreate, which runs before any pause
        // or resume.
        CookieSyncManager.getInstance().stopSync();
    }
 
    @Override
    protected void onResume() {
        // Order mirrors onPause: superclass first, then WebView and cookies, with the hook last.
        super.onResume();
        
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        
        ActivityLifecycleHook.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView state is written beside the activity's own. onCreate reads it back when no
        // page extra is given.
        webView.saveState(outState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHook.onStart(this);
        // Applied on every start, using the mode resolved in onCreate.
        ActionBarHelper.applyNavigationMode(this.getSupportActionBar(), navigationMode);
        AnalyticsSettings.trackActivityScreen(this, "Website");
    }
    
    @Override
    protected void onStop() {
        super.onStop(); 
        ActivityLifecycleHook.onStop(this);
        AnalyticsSettings.trackActivityStop(this);
    }
}
