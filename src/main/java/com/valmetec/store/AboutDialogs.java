/*
 * Builds the About dialog from a layout inflated under the AboutDialog theme. Its optional text
 * views are filled from string resources, the installed version name and fixed constants, and some
 * views are hidden. createAboutDialog logs an event as it builds and returns an AlertDialog that
 * the caller must show. refreshAnalyticsNotice can later re-sync that dialog's analytics notice
 * with the stored preference.
 */
package com.valmetec.store;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialogs {

    private static final String DEVELOPER_NAME = "sampledeveloper";
    private static final String VERSION_STRING = "4.5.1/329";
    private static final String UPDATE_YEAR    = "2015";

    static AlertDialog createAboutDialog(final Context context) {

        final String appName = context.getString(R.string.app_name);
        final String title = context.getString(R.string.about_dialog_title, appName);

        // Wrapping the context makes both the inflated views and the AlertDialog.Builder below use
        // this style, while string lookups still go through the plain context.
        final ContextThemeWrapper ctx = new ContextThemeWrapper(context, R.style.AboutDialog);
        final View content = View.inflate(ctx, R.layout.about_dialog, null);

        // Set app version dynamically
        TextView tv = (TextView) content.findViewById(R.id.app_version);
        // Every lookup in this method is null-checked, so a layout without one of these ids still
        // yields a dialog that just lacks that line.
        if (tv != null) {
            final String appVersion = getAppVersion(context);
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, appVersion)));
        }

        // Format the developer name
        tv = (TextView) content.findViewById(R.id.app_developer);
        if (tv != null) {
            // The name is wrapped in b tags before formatting, so Html.fromHtml shows it bold
            // inside the surrounding text.
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, "<b>" + DEVELOPER_NAME + "</b>")));
            tv.setVisibility(View.VISIBLE);
        }

        //Add build version
        tv = (TextView) content.findViewById(R.id.build_version);
        if (tv != null) {
            tv.setText(context.getString(R.string.about_dialog_build_version, VERSION_STRING));
        }

        // Add copyright
        tv = (TextView) content.findViewById(R.id.copyright);
        if (tv != null) {
            tv.setText(context.getString(R.string.about_dialog_copyright, UPDATE_YEAR));
        }

        // Show separator
        View separator = content.findViewById(R.id.about_separator);
        if (separator != null) {
            separator.setVisibility(View.VISIBLE);
        }

        // Hide Andromo info
        View andromoInfo = content.findViewById(R.id.about_andromo);
        if (andromoInfo != null) {
            andromoInfo.setVisibility(View.GONE);
        }

        View view = content.findViewById(R.id.andromo_logo);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        View adView = content.findViewById(R.id.andromo_banner);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }

        // Set custom text of the dialog
        tv = (TextView) content.findViewById(R.id.custom_text);
        if (tv != null) {
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_custom_text)));
            tv.setMovementMethod(UrlMovementMethod.create(context.getString(R.string.failed_to_open_url)));
            tv.setVisibility(View.VISIBLE);
        }

        AboutExtras.prepare();

        // Show analytics notice if analytics is enabled in the preferences
        View analyticsView = content.findViewById(R.id.analytics_notice);
        if (analyticsView != null) {
            // With no stored preference readAnalyticsEnabled returns true, so the notice shows by
            // default and hides only for a stored false.
            analyticsView.setVisibility(AnalyticsSettings.readAnalyticsEnabled(context) ? View.VISIBLE : View.GONE);
        }

        // Track dialog shown
        AnalyticsSettings.trackEvent("About Dialog", "Shown");

        // AlertDialog dismisses itself on any button press, so OK with a null listener just closes
        // it. The event above is logged at build time, even if the dialog is never shown.
        return new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon)
                .create();
    }

    // Refresh analytics opt-out notice based on saved preferences
    static void refreshAnalyticsNotice(Dialog dialog) {
        // When every analytics flag is off the notice keeps its state from creation; otherwise the
        // preference is re-read, so the notice can follow a change made after the dialog was
        // built.
        if (AnalyticsSettings.isAnalyticsActive()) {
            View view = dialog.findViewById(R.id.analytics_notice);
            if (view != null) {
                view.setVisibility(AnalyticsSettings.readAnalyticsEnabled(dialog.getContext()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static String getAppVersion(final Context context) {
        String appVersion = "";
        try {
            final PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }

        // Returns an empty string when the package is not found, so the version line still
        // formats.
        return appVersion;
    }
}
