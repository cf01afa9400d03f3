/*
 * Presents one web page inside an ActionBarSherlock activity. onCreate prepares the action bar and
 * the WebView, then loads a page taken from an intent extra, restores saved state, or falls back
 * to a string resource. The lifecycle callbacks pass through to ActivityLifecycleHook and
 * AnalyticsSettings, and they pause or resume the WebView and cookie syncing side by side.
 * CookieSyncManager.createInstance in onCreate has to precede the getInstance calls in onPause and
 * onResume.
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

public class Website291231 extends SherlockActivity {

	/**
	 * Static, so a single provider serves every instance; onCreate fetches its items under "list".
	 */
	private final static ListProvider listProvider = new ListProvider();
	
	WebView webView;

	int navigationMode = -1;
	private int selectedIndex = -1;
	/**
	 * Set in onCreateOptionsMenu only; while it is null, showProgress and hideProgress do nothing.
	 */
	private MenuItem refreshItem;
	boolean pendingRedirect = false;
	boolean showProgressOnMenu = false;
	/**
	 * Only onCreate reads this flag, so it must be set before the WebView is configured to have
	 * any effect.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Feeds built-in zoom, zoom support, overview mode and wide viewport together.
	 */
	private boolean fitToScreen = true;
	
	// Calls a no-argument WebView method by reflection, ignoring any failure.
	private void invokeWebViewMethod(String name)
	{
		if (webView != null) {
			try {
				// getMethod sees public methods only; a missing name throws NoSuchMethodException,
				// which is swallowed, so the call just does not happen.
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
		// Puts an indeterminate spinner layout in place of the refresh icon; hideProgress sets
		// null to show the icon again.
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
		setContentView(R.layout.website291231);
		AnalyticsSettings.setAppContext(this);

		// -1 means unset, so the mode is looked up once per instance.
		if (navigationMode == -1) navigationMode = ActionBarHelper.getDefaultNavigationMode(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupActionBar(actionBar, false, listProvider.getItems(this, "list"));
			ActionBarHelper.configureNavigationMode(this, actionBar, navigationMode);
		}

		CookieSyncManager.createInstance(this);
		
		
		// The code that follows dereferences webView, so webView1 must exist in the layout.
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website291231ChromeClient(this));
		if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Website291231WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package name of com.valmetec.store this is
		// /data/data/com.valmetec.store/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
	
		// setPluginState arrived at API 8, just above ECLAIR_MR1, so older platforms bypass it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(fitToScreen);
		webView.getSettings().setSupportZoom(fitToScreen);
		webView.getSettings().setLoadWithOverviewMode(fitToScreen);
		webView.getSettings().setUseWideViewPort(fitToScreen);
		webView.setDownloadListener(new Website291231DownloadListener(this));

		String navPage = "";
		
		Intent intent = getIntent();
		if (intent != null)
		{
			navPage = intent.getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
		}

		if (navPage != null && !navPage.equals(""))
		{
			String url =  "file:///android_asset/Website291231" + navPage;
			webView.loadUrl(url);
		}
		else
		{
			// After recreation the saved history is reinstated; only a fresh start loads the
			// resource URL.
			if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
				webView.loadUrl(getString(R.string.Website291231_webview_content));
		}		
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
		// Held for later progress calls; if showProgressOnMenu is set, the spinner appears
		// immediately, since the item did not exist earlier.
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
		
		// Back steps through WebView history while any remains; after that it goes to the default
		// handling.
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
				// Other items go to ActionBarHelper, and only those it rejects reach super.
				if (!ActionBarHelper.handleMenuItem(this, item))
					result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// The hook comes before super, and the WebView and cookie sync are paused afterwards;
		// onResume reverses the sequence.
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
			// Managed dialogs are created once per id, so the analytics notice is refreshed here
			// each time the dialog is shown.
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
		// Puts WebView history into the bundle that onCreate gives to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHook.onStart(this);
		// Repeated on every start so the action bar follows navigationMode whenever the activity
		// comes back into view.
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
