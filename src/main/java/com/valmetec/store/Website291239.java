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

/**
 * Activity showing one WebView. Its page comes from the navigation extra, then the saved WebView
 * state, then a string resource, in that order.
 */
public class Website291239 extends SherlockActivity {

    WebView webView;
	private int savedIndex = -1;
	int navigationMode = -1;
     
	/**
	 * Static, so every instance of this activity shares one provider.
	 */
	private static ListProvider navigationHelper = new ListProvider();
	private MenuItem refreshItem;

	boolean pageFinished = false;
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * refreshItem stays null until onCreateOptionsMenu runs, so an earlier call does nothing here.
	 * onCreateOptionsMenu applies the spinner later when progressVisible is true.
	 */
	protected final void showActionProgress() {
		if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
	}

	protected final void hideActionProgress() {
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
         setContentView(R.layout.website291239);
         AnalyticsSettings.setAppContext(this);
			
	    // initialize the navigation mode if not already initialized
    	if (navigationMode == -1) {
			navigationMode = ActionBarHelper.getDefaultNavigationMode(this);
    	}
				 
		// set up the action bar
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, navigationHelper.getItems(this, "list"));
	        
			ActionBarHelper.configureNavigationMode(this, actionBar, navigationMode);
		}
		
		// set up the web view
		
		CookieSyncManager.createInstance(this);
		
		// CookieSyncManager.createInstance above must run before the getInstance calls in onPause
		// and onResume, or those calls throw IllegalStateException.
		webView =  (WebView) this.findViewById(R.id.webView1);
		webView.setWebChromeClient(new Site291239ChromeClient(this));

		// enable geolocation when required
		if (geolocationEnabled) {
			// geolocationEnabled is read only here, so changing it after onCreate does not affect
			// this WebView.
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Site291239ViewClient(this));

		// enable JavaScript and other essential settings
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        
        // enable local storage
        webView.getSettings().setDatabaseEnabled(true);
        // For a package name of com.valmetec.store this gives
        // "/data/data/com.valmetec.store/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // enable plugins above API level 7
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            // ECLAIR_MR1 is API level 7, so this runs on API 8 and up.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // enable zooming
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);        // show the zoom controls
        // All four zoom settings follow zoomEnabled and read it only once, here.
        webView.getSettings().setSupportZoom(zoomEnabled);                // enable zoom
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
	
        // handle downloads
        webView.setDownloadListener(new Site291239DownloadListener(this));
		
		// a specific page may be requested as intent extra
		String relativeUrl = "";
		
		// if there was an intent with extra data
		Intent intent = getIntent();
		
		// getStringExtra gives null when the extra is absent, which the check below treats like an
		// empty string.
		if (intent != null) {
			// load the given page
			relativeUrl = intent.getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
		}
		
		// A non-empty extra wins over saved state, so a recreated activity started with the extra
		// reloads that page instead of restoring its history.
		if (relativeUrl != null && !relativeUrl.equals("")) {
			String url = "file:///android_asset/Website291239" + relativeUrl;
				
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			// otherwise restore the WebView's state
        	webView.restoreState(savedInstanceState);
        } else {
        	// Reached only without an extra and without saved state. The string resource holds the
        	// start URL.
        	webView.loadUrl(getString(R.string.Website291239_webview_content));
        }
		
		StartupHelper.initialize(this);
    }
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 0 is the about dialog; other ids get the default handling.
		switch (id) {
			case 0:
				return AboutDialogs.createAboutDialog(this);
	
			default:
				return super.onCreateDialog(id);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		
		inflater.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		
		// findItem gives null if the inflated menus have no refresh item, which the progress
		// methods check for.
		refreshItem = menu.findItem(R.id.refresh);
		
		if (progressVisible) {
			showActionProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHook.onDestroy(this);
		
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. Only when there is none does the key fall through
		// to the default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			
			return true;
		}
		
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Refresh always reports handled. Other items return false only if neither ActionBarHelper
    	// nor the superclass handles them.
    	switch (item.getItemId()) {
			// handle the refresh menu button
        	case R.id.refresh:
        		if (webView != null) {
        			webView.reload();
        		}
        		break;

        	default:
        		// handle all other items
		        if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
		        	return false;
		        }
    	}

        return true;
	}
	
	/**
	 * Pause the WebView.
	 */
	@Override
	protected void onPause() {
		ActivityLifecycleHook.onPause(this);
		
		super.onPause();
		
		// The WebView is paused after super.onPause. onResume mirrors this by resuming the WebView
		// after super.onResume.
		invokeWebViewMethod("onPause");
		
    	CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
		// Runs on every showing of a managed dialog, so the notice is refreshed even when the
		// cached about dialog is reused.
		switch (id) {
			case 0:
				AboutDialogs.refreshAnalyticsNotice(dialog);
				break;
		}
	}
	
	/**
	 * Resume the WebView.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");
		
	    CookieSyncManager.getInstance().startSync();
	    
	    ActivityLifecycleHook.onResume(this);
	}
	
	/**
	 * The WebView state goes into the bundle beside the activity's own. onCreate reads it back
	 * with restoreState when no page extra is given.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save the state of the WebView
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		ActivityLifecycleHook.onStart(this);
		
		// Reapplied on every start, using the navigationMode read in onCreate.
		ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
		
		AnalyticsSettings.trackActivityScreen(this, "Website");
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	    
		ActivityLifecycleHook.onStop(this);
	    
		AnalyticsSettings.trackActivityStop(this);
	}
	
	/**
	 * Invoke a public no-argument WebView method by name, ignoring any failure.
	 * 
	 * @param methodName The name of the method to invoke.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods, so where WebView has no public method of
				// this name the call is skipped. Exceptions thrown by the method itself are
				// swallowed too.
				Method method = WebView.class.getMethod(methodName);
				
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				// ignore silently
			} catch (IllegalAccessException e) {
				// ignore silently
			} catch (InvocationTargetException e) {
				// ignore silently
			}
		}
	}
}
