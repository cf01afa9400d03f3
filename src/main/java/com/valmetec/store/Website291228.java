/*
 * Hosts a single web page in an ActionBarSherlock activity. onCreate configures the action bar and
 * the WebView, then loads a page chosen from an intent extra, saved state or a string resource,
 * and signals ActivityLifecycleHook.onContentReady once that choice is made. Lifecycle callbacks
 * forward to ActivityLifecycleHook and AnalyticsSettings, and they pause or resume the WebView
 * together with cookie syncing. onCreate must call CookieSyncManager.createInstance before onPause
 * or onResume use getInstance.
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

public class Website291228 extends SherlockActivity {

	/**
	 * Shared by all instances because it is static; onCreate asks it for the items under "list".
	 */
	private final static ListProvider listProvider = new ListProvider();
	
	WebView webView;

	int navigationMode = -1;
	private int selectedIndex = -1;
	/**
	 * Only onCreateOptionsMenu sets it, so before the menu exists showProgress and hideProgress
	 * have no effect.
	 */
	private MenuItem refreshItem;
	boolean pendingRedirect = false;
	boolean showProgressOnMenu = false;
	/**
	 * Consulted only during onCreate; setting it after the WebView is configured changes nothing.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives four settings at once: built-in zoom, zoom support, overview mode and wide viewport.
	 */
	private boolean fitToScreen = true;
	
	// Calls a no-argument WebView method by reflection, ignoring any failure.
	private void invokeWebViewMethod(String name)
	{
		if (webView != null) {
			try {
				// Only public methods are found; when the name is absent the NoSuchMethodException
				// is swallowed and nothing runs.
				Method m = WebView.class.getMethod(name);
				m.invoke(webView);
			} catch (NoSuchMethodException 
					| IllegalAccessException
					| InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress()
	{
		// Replaces the refresh icon with an indeterminate progress layout; hideProgress clears the
		// action view to restore the icon.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgress()
	{
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	
    @Override
    public void onBackPressed()
    {
		ActivityLifecycleHook.onBackPressed(this);
		super.onBackPressed();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website291228);
		AnalyticsSettings.setAppContext(this);

		// -1 marks a mode not yet chosen, so the helper is consulted once per instance.
		if (navigationMode == -1) navigationMode = ActionBarHelper.getDefaultNavigationMode(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupActionBar(actionBar, false, listProvider.getItems(this, "list"));
			ActionBarHelper.configureNavigationMode(this, actionBar, navigationMode);
		}

		CookieSyncManager.createInstance(this);
		
		
		// All later configuration dereferences webView, so the layout has to provide webView1.
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website291228ChromeClient(this));
		if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Website291228WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// With a package name of com.valmetec.store, databases land in
		// /data/data/com.valmetec.store/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
	
		// setPluginState appeared at API 8, one level above ECLAIR_MR1, so earlier releases skip
		// this call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(fitToScreen);
		webView.getSettings().setSupportZoom(fitToScreen);
		webView.getSettings().setLoadWithOverviewMode(fitToScreen);
		webView.getSettings().setUseWideViewPort(fitToScreen);
		webView.setDownloadListener(new Website291228DownloadListener(this));

		String navPage = "";
		
		Intent intent = getIntent();
		if (intent != null)
		{
			navPage = intent.getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
		}

		if (navPage != null && !navPage.equals(""))
		{
			String url =  "file:///android_asset/Website291228" + navPage;
			webView.loadUrl(url);
		}
		else
		{
			// Recreation brings back the saved history; only a first launch loads the start URL
			// from resources.
			if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
				webView.loadUrl(getString(R.string.Website291228_webview_content));
		}		
		// Reached after whichever load or restore branch ran, and before StartupHelper starts.
		ActivityLifecycleHook.onContentReady();
		StartupHelper.initialize(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result = null;
		
		switch(id)
		{
			case 0:
				result = AboutDialogs.createAboutDialog(this);
				break;
			default:
				result = super.onCreateDialog(id);
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		// Stored for the progress methods; showProgressOnMenu applies the spinner now, because
		// before this point refreshItem was null.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHook.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		
		// Back navigates WebView history first; super sees the key only when there is nothing to
		// go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		}
		else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch(item.getItemId())
		{
			case R.id.refresh:
				if (webView != null) webView.reload();
				break;
			default:
				// ActionBarHelper gets first refusal; super is consulted only when the helper
				// returns false.
				if (!ActionBarHelper.handleMenuItem(this, item))
					result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// The hook precedes super, with the WebView and cookie pause after it; onResume mirrors
		// this order in reverse.
		ActivityLifecycleHook.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id)
		{
			// A managed dialog is built once per id, so its analytics notice is brought up to date
			// before every display.
			case 0:
				AboutDialogs.refreshAnalyticsNotice(dialog);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHook.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves WebView history into the bundle that onCreate restores when there is no page
		// extra.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHook.onStart(this);
		// Run on each start so the action bar reflects navigationMode every time the screen
		// returns.
		ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
		AnalyticsSettings.trackActivityScreen(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHook.onStop(this);
		AnalyticsSettings.trackActivityStop(this);
	}

}
