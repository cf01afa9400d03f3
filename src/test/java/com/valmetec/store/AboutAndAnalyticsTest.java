/*
 * Drives real screens under Robolectric to check the about dialog, the analytics opt-out and the
 * failure of a tapped link. Tracking is observed through log lines under the tag GAv3, and hits()
 * keeps those that start with "hit " so a test can count and inspect them. showAbout opens the
 * about dialog through the options menu, as a user would, and text reads one field from it.
 * Analytics begins enabled in each test unless the test stores otherwise first.
 */
package com.valmetec.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.ap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAndAnalyticsTest {

    /**
     * Robolectric supplies a fresh application for each test, so preferences written in one test
     * are not seen by the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The hits that the tracker stand-in has sent, as it logs them. */
    private static List<String> hits() {
        // Reads the whole log on every call, so a test that wants only later hits must call
        // ShadowLog.clear() first, as the opt-out test does.
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv3")) {
            if (item.msg.startsWith("hit ")) {
                hits.add(item.msg);
            }
        }
        return hits;
    }

    /**
     * Fails the test at once if the menu does not handle the about item; it returns the most
     * recently shown dialog, so no other dialog may open in between.
     */
    private static Dialog showAbout(Activity screen, Menu menu) {
        assertTrue(Screens.select(screen, menu, R.id.about));
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Throws NullPointerException if the dialog has no view with that id, and ClassCastException
     * if the view is not a TextView.
     */
    private static CharSequence text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    @Test
    public void aboutDialogFromTheMenuShowsTheAppAndTheAnalyticsNotice() throws Exception {
        ActivityController<Website291239> controller = Robolectric.buildActivity(Website291239.class).setup();
        Activity screen = controller.get();
        Dialog dialog = showAbout(screen, Screens.menu(screen));

        assertTrue(dialog.isShowing());
        assertEquals("Version 4.5.1", text(dialog, R.id.app_version).toString());
        Spanned developer = (Spanned) text(dialog, R.id.app_developer);
        // Takes the first StyleSpan, so the bold name must be the first styled run in the
        // developer line.
        StyleSpan bold = developer.getSpans(0, developer.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("sampledeveloper", developer.subSequence(developer.getSpanStart(bold), developer.getSpanEnd(bold)).toString());
        assertEquals("Build 4.5.1/329", text(dialog, R.id.build_version).toString());
        assertTrue(text(dialog, R.id.copyright).toString().contains("2015"));
        // Nothing is stored yet, so analytics is on.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.analytics_notice).getVisibility());

        // Stopping the screen adds the "&sc=end" hit; with the screen view and the About Dialog
        // event that makes exactly three, in that order, so any extra tracking call breaks this
        // count.
        controller.pause().stop();
        List<String> hits = hits();
        assertEquals(3, hits.size());
        assertTrue(hits.get(0), hits.get(0).contains("&cd=com.valmetec.store.Website291239") && hits.get(0).contains("&t=screenview"));
        assertTrue(hits.get(1), hits.get(1).contains("&ea=Shown") && hits.get(1).contains("&ec=About Dialog"));
        assertTrue(hits.get(2), hits.get(2).contains("&sc=end"));
    }

    @Test
    public void uncheckingAnalyticsOptsOutStoresTheChoiceAndHidesTheNotice() throws Exception {
        ActivityController<Website292080> controller = Robolectric.buildActivity(Website292080.class).setup();
        Website292080 screen = controller.get();
        Menu menu = Screens.menu(screen);
        showAbout(screen, menu).dismiss();

        assertTrue(Screens.select(screen, menu, R.id.settings));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity prefs = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        Screens.idle();
        ListView list = prefs.getListView();
        // A click on the first row toggles the first preference; the assertions below show it is
        // the one stored as enable_analytics.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertTrue(ap.a(context).c());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enable_analytics", true));

        // From here the count covers only what follows the opt-out, including the stop, which must
        // send nothing.
        ShadowLog.clear();
        Dialog dialog = showAbout(screen, menu);
        assertTrue(dialog.isShowing());
        // Android prepares a managed dialog before every showing, Robolectric only before the first.
        screen.onPrepareDialog(0, dialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());
        controller.pause().stop();
        assertEquals(0, hits().size());
    }

    @Test
    public void tappedLinkThatNoAppCanOpenShowsTheFailureMessage() throws Exception {
        // With this on, Robolectric throws when no activity resolves a started intent, which is
        // the failure the dialog must turn into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity screen = Robolectric.buildActivity(Website292084.class).setup().get();
        TextView custom = (TextView) showAbout(screen, Screens.menu(screen)).findViewById(R.id.custom_text);

        // The link starts the text, so a tap on its first character hits it.
        float x = custom.getTotalPaddingLeft() + 1;
        float y = custom.getTotalPaddingTop() + 1;
        // A down and an up at the same spot and time make one tap; the link acts on the up event.
        long now = SystemClock.uptimeMillis();
        custom.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        custom.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(context.getString(R.string.failed_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedOptOutIsPushedToTheTrackerAtStart() throws Exception {
        // Both the tracker and the stored preference are set before the screen exists, so what the
        // assertions see comes from the screen's own start.
        ap.a(context).b(false);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enable_analytics", false).commit();

        Robolectric.buildActivity(Website291587.class).setup();

        assertTrue(ap.a(context).c());
        // Zero hits means not even the screen view that a started screen otherwise sends.
        assertEquals(0, hits().size());
    }

    @Test
    public void withoutAContextAnalyticsReadsAsOffAndNothingIsStored() {
        // A null context reads as off instead of throwing, and the setter ignores it, so the later
        // read with a real context still sees the default of on.
        assertFalse(AnalyticsSettings.readAnalyticsEnabled(null));
        AnalyticsSettings.setAnalyticsEnabled(null, false);
        assertTrue(AnalyticsSettings.readAnalyticsEnabled(context));
    }
}
