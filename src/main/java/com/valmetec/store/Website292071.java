/*
 * Displays web content in a WebView within an action-bar activity, tying the WebView to the
 * activity lifecycle. onCreate configures the action bar from the shared navigator and attaches
 * the chrome, view and download clients. It loads an asset page named in the intent, else restores
 * saved history, else loads the default URL from a string resource. It then signals the lifecycle
 * hook that content is ready before startup initialisation. The Back key walks WebView history
 * first, and the refresh item reloads or shows a progress view, while ActivityLifecycleHook and
 * AnalyticsSettings receive the lifecycle events.
 */
package com.valmetec.store;

import android.app.Dialog;
import android.content.Intent;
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

public class Website292071 extends SherlockActivity {
    
    /**
     * Being static, this navigator is shared by every instance of this activity class, and
     * onCreate takes its "list" items for the action bar.
     */
    private static ListProvider navigator = new ListProvider();
    private MenuItem refreshMenuItem;
    /**
     * The value -1 marks an unchosen mode, and only then does onCreate load the default. onStart
     * applies the held mode each time the activity starts.
     */
    int navigationMode = -1;
    private int lastIndex = -1;
    boolean notifyEnabled = false;
    boolean showProgressOnMenu = false;
    boolean geolocationEnabled = false;
    /**
     * onCreate uses this one flag for built-in zoom controls, zoom support, overview mode and wide
     * viewport, so they change together.
     */
    private boolean zoomEnabled = true;

    //Invokes the given WebView method via Reflection
    private void invokeWebViewMethod(String methodName) {
        if(webView!=null){
            try {
                // Only a public method with no arguments is found. If it is absent or the call
                // throws, the exception is dropped and the lifecycle step proceeds without it.
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch(NoSuchMethodException ex){  //no such method
            } catch(IllegalAccessException ex) {  //method isn't public
            } catch(InvocationTargetException ex) {  //method threw an exception
            }
        }
    }

    protected final void showProgress(){
        // This field is null until onCreateOptionsMenu has run, so the call leaves the action bar
        // as it is.
        if(refreshMenuItem!=null)
            refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
    
    protected final void hideProgress(){
        if(refreshMenuItem!=null)
            refreshMenuItem.setActionView(null);
    }
    
    @Override
    public void onBackPressed() {
        ActivityLifecycleHook.onBackPressed(this);
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website292071);
        
        AnalyticsSettings.setAppContext(this);
        if(this.navigationMode==-1) this.navigationMode =  ActionBarHelper.getDefaultNavigationMode(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            ActionBarHelper.setupActionBar(actionBar, false, navigator.getItems(this, "list"));
            ActionBarHelper.configureNavigationMode(this, actionBar, this.navigationMode);
        }
        // This creates the instance that CookieSyncManager.getInstance returns in onPause and
        // onResume. Without it, those calls throw IllegalStateException.
        CookieSyncManager.createInstance(this);
        
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new ChromeClient292071(this));
        if(geolocationEnabled) this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.setWebViewClient(new ViewClient292071(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // For package com.valmetec.store this gives /data/data/com.valmetec.store/databases/.
        final String dbpath = "/data/data/"+this.getPackageName()+"/databases/";
        this.webView.getSettings().setDatabasePath(dbpath);
        this.webView.getSettings().setDomStorageEnabled(true);
        // setPluginState runs only above ECLAIR_MR1 (7), and older devices keep the default.
        if(android.os.Build.VERSION.SDK_INT> android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        this.webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        this.webView.getSettings().setSupportZoom(zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(zoomEnabled);
        this.webView.setDownloadListener(new DownloadListener292071(this));
        String page = "";
        Intent data = this.getIntent();
        if(data!=null) page = data.getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
        if(page != null && !page.equals("")){
            final String url = "file:///android_asset/Website292071" + page;
            this.webView.loadUrl(url);
        }else if(savedInstanceState != null){
            // Restores the history from onSaveInstanceState, so recreation skips the default load.
            this.webView.restoreState(savedInstanceState);
        }else{
            this.webView.loadUrl(getString(R.string.Website292071_webview_content));
        }

        // This call is reached on every creation path, after a load or restore has been started
        // and before StartupHelper runs.
        ActivityLifecycleHook.onContentReady();
        StartupHelper.initialize(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case 0:
            return AboutDialogs.createAboutDialog(this);
        default:
            return super.onCreateDialog(id);
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getSupportMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(menuInflater, menu);
        this.refreshMenuItem = menu.findItem(R.id.refresh);
        if(this.showProgressOnMenu)
            this.showProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHook.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history exists, Back goes back in the WebView and the key is consumed. Otherwise
        // normal handling runs and reaches onBackPressed and its hook.
        if(keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()){
            this.webView.goBack();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        final int menuId = item.getItemId();
        boolean result = true;
        switch(menuId){
        case R.id.refresh:
        	if(this.webView != null)
        		this.webView.reload();
        	break;
        default:
        	// Non-refresh items reach the shared helper first, and the base class sees them only
        	// if the helper returns false.
        	result = ActionBarHelper.handleMenuItem(this, item);
            if(!result){
            	result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }
    
    @Override
    protected void onPause() {
        ActivityLifecycleHook.onPause(this);
        super.onPause();
        this.invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // This runs before each showing of dialog 0, so the analytics notice is refreshed every
        // time, whereas onCreateDialog builds the dialog once.
        super.onPrepareDialog(id, dialog);
        switch (id) {
        case 0:
            AboutDialogs.refreshAnalyticsNotice(dialog);
            break;
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        this.invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHook.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.webView.saveState(outState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHook.onStart(this);
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), this.navigationMode);
        AnalyticsSettings.trackActivityScreen(this,"Website");
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHook.onStop(this);
        AnalyticsSettings.trackActivityStop(this);
    }

    /**
     * Assigned in onCreate. onKeyDown and onSaveInstanceState dereference it without a null check.
     */
    WebView webView;
}
