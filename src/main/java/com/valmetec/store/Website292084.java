/*
 * Hosts one WebView screen inside a SherlockActivity action bar. Depending on what it receives, it
 * loads a bundled asset page named by the launching intent, restores earlier WebView history from
 * saved state, or opens a default URL from a string resource. onCreate sets up the action bar, the
 * WebView settings and its chrome, page and download clients, then chooses what to load.
 * onCreateOptionsMenu later captures the refresh item that the progress helpers swap to a spinner.
 * The lifecycle callbacks call into ActivityLifecycleHook and AnalyticsSettings, pause and resume
 * the WebView by reflection, and stop or start cookie syncing, so onCreate must set webView before
 * they run.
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

public class Website292084 extends SherlockActivity {

	/**
	 * Static, so every instance of this activity shares one ListProvider; onCreate asks it for the
	 * "list" items given to the action bar.
	 */
	private static ListProvider listHelper = new ListProvider();
	WebView webView;

	private MenuItem refreshItem;

	/**
	 * -1 means no mode chosen yet; onCreate replaces it with ActionBarHelper's default, and
	 * onStart reapplies whatever value is held.
	 */
	int navigationMode = -1;

	private int lastRequestCode = -1;

	boolean historyEnabled = false;
	/**
	 * Read only when the menu is built: if true, the refresh item shows the spinner straight away,
	 * so a state set before the menu existed is still shown.
	 */
	boolean progressOnMenu = false;
	/**
	 * Checked once in onCreate; changing it later does not touch the already configured WebView.
	 */
	boolean geolocationEnabled = false;
	/**
	 * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
	 * mode and wide viewport.
	 */
	private boolean zoomEnabled = true;

	/**
	 * Calls a public no-argument WebView method by name through reflection, so the call still runs
	 * where the platform lacks that method. A missing method, blocked access or an exception
	 * thrown inside the call is swallowed and nothing happens. Does nothing until onCreate has set
	 * webView.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method aMethod = WebView.class.getMethod(methodName);
				aMethod.invoke(webView);
			} catch (NoSuchMethodException e) {
				// Ignore and don't perform whatever was requested
			} catch (IllegalAccessException e) {
				// Ignore and don't perform whatever was requested
			} catch (InvocationTargetException e) {
				// Ignore and don't perform whatever was requested
			}
		}
	}

	/**
	 * No-op until onCreateOptionsMenu has found the refresh item.
	 */
	protected final void showProgressIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Clearing the action view brings back the item's normal icon.
	 */
	protected final void hideProgressIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// The hook runs before the default back handling, which may finish the activity.
		ActivityLifecycleHook.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must hold a WebView with id webView1, which the cast below depends on.
		setContentView(R.layout.website292084);

		AnalyticsSettings.setAppContext(this);

		if (navigationMode == -1) {
			navigationMode = ActionBarHelper.getDefaultNavigationMode(this);
		}

		// The support action bar can be null, and then all bar setup is skipped.
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false,
					listHelper.getItems(this, "list"));

			// Apply the navigation mode
			ActionBarHelper.configureNavigationMode(this, actionBar,
					navigationMode);
		}

		// The sync manager has to exist before onPause and onResume call getInstance on it.
		CookieSyncManager.createInstance(this);

		// Main controls
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website292084ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Website292084WebViewClient(this));
		// Scripts may run, and may open windows without a user gesture.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// Web databases go under the app's private data folder built from the package name, e.g.
		// /data/data/com.valmetec.store/databases/ for the package com.valmetec.store.
		webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);
		// Only devices above API level 7 (ECLAIR_MR1) make this call; older ones skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website292084DownloadListener(this));

		// page stays "" when there is no intent, and getStringExtra gives null when the extra is
		// absent; both cases fall through to the else branch.
		String page = "";
		Intent intent = getIntent();
		if (intent != null) {
			page = intent.getStringExtra("com.valmetec.store.NAVIGATION_PAGE");
		}

		if (page != null && !page.equals("")) {
			page = "file:///android_asset/Website292084" + page;
			webView.loadUrl(page);
		} else {
			// An explicit page wins over saved state. Otherwise a saved bundle restores the
			// history written in onSaveInstanceState, and a fresh start loads the default URL.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website292084_webview_content));
			}
		}

		// Runs after the first load is queued, once the WebView is fully configured.
		StartupHelper.initialize(this);
	}

	/**
	 * Dialog id 0 is the about dialog; any other id goes to the platform default.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = AboutDialogs.createAboutDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		// The shared menu resource supplies the refresh item, and ActionBarHelper then adds the
		// common entries.
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.inflateCommonMenu(inflater, menu);

		// Find the refresh button
		refreshItem = menu.findItem(R.id.refresh);
		// Turn it on if we already are loading
		if (progressOnMenu) {
			showProgressIndicator();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHook.onDestroy(this);
		super.onDestroy();
	}

	/**
	 * Back steps through the WebView's own history first and returns true so the key stops here.
	 * This dereferences webView without a check, so it relies on onCreate having run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up
		// to the default
		// system behavior (probably exit the activity)
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Refresh reloads the page and counts as handled even if webView is null. Any other item goes
	 * to ActionBarHelper and then to the superclass, and the first one that handles it skips the
	 * rest. The result is false only when none of the three claims the item.
	 */
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		boolean eventConsumed = false;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			eventConsumed = true;
			break;

		default:
			break;
		}

		if (!eventConsumed
				&& !ActionBarHelper.handleMenuItem(this, item)
				&& !super.onOptionsItemSelected(item)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void onPause() {
		// The hook runs before super.onPause; the WebView and cookie sync are paused after it.
		ActivityLifecycleHook.onPause(this);
		super.onPause();

		// Both steps are undone in onResume.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// onPrepareDialog runs each time dialog 0 is shown, while onCreateDialog builds it only
		// once, so the analytics notice is refreshed on every showing.
		if (id == 0) {
			AboutDialogs.refreshAnalyticsNotice(dialog);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onPause's steps in reverse: the WebView resumes and cookie sync restarts before the hook
		// is told.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHook.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView history that onCreate restores when no page extra is given.
		webView.saveState(outState);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStart() {
		super.onStart();

		ActivityLifecycleHook.onStart(this);

		// Reapplied on every start, not only at creation.
		ActionBarHelper.applyNavigationMode(getSupportActionBar(),
				navigationMode);
		// Reported under the generic label "Website" rather than the class name.
		AnalyticsSettings.trackActivityScreen(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();

		ActivityLifecycleHook.onStop(this);

		// Pairs with the screen tracking started in onStart.
		AnalyticsSettings.trackActivityStop(this);
	}
}
