/*
 * Checks the section list in the action bar that the screens share. It must show one row for each
 * entry, with titles from list_titles, and select the entry of the screen that shows it. Choosing
 * another entry starts that screen with the back stack cleared above it, and the list then returns
 * to its own entry. Row icons are filled in later, off the main thread.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionListTest {

    @Test
    public void listShowsTheSectionsWithTheirTitles() throws Exception {
        Activity screen = Robolectric.buildActivity(Website291233.class).setup().get();
        Screens.idle();
        // The adapter is read only after idle(), because the layout pass that runs then is what
        // builds the action bar's list.
        SpinnerAdapter sections = Screens.sectionList(screen).getAdapter();

        String[] titles = screen.getResources().getStringArray(R.array.list_titles);
        // The count is fixed at 24, not taken from titles.length, so adding a section means
        // changing this number as well.
        assertEquals(24, sections.getCount());
        for (int i = 0; i < titles.length; i++) {
            // A FrameLayout parent gives the row layout something to inflate against, as a real
            // list would.
            View row = sections.getView(i, null, new FrameLayout(screen));
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.section_title)).getText().toString());
        }
        // The screen's own entry is the selected one, and opening it started nothing else.
        assertEquals(4, Screens.sectionList(screen).getSelectedItemPosition());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void choosingAnEntryStartsThatScreenAndKeepsTheOwnEntrySelected() throws Exception {
        SherlockActivity screen = Robolectric.buildActivity(Website291227.class).setup().get();
        Screens.idle();

        // Setting the navigation item fires the list's listener. The following idle() runs any
        // start that the listener posts.
        screen.getSupportActionBar().setSelectedNavigationItem(12);
        Screens.idle();

        Intent started = shadowOf(screen).getNextStartedActivity();
        // Entry 12 is expected to open Website291587.
        assertEquals(Website291587.class.getName(), started.getComponent().getClassName());
        // Masking keeps the check to CLEAR_TOP, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // After the start the list is put back to 0, which is Website291227's own entry.
        assertEquals(0, screen.getSupportActionBar().getSelectedNavigationIndex());
        // A second null check shows that the choice started exactly one screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rowIconArrivesThroughTheIconLoader() throws Exception {
        Activity screen = Robolectric.buildActivity(Website291227.class).setup().get();
        // Row 5 is built at once, before any idle, so its icon cannot have arrived yet.
        View row = Screens.sectionList(screen).getAdapter().getView(5, null, new FrameLayout(screen));
        ImageView icon = (ImageView) row.findViewById(R.id.section_icon);

        // Polls up to 200 times, sleeping 10 ms each time, so it gives up after about 2 s. The
        // sleep gives the loader time to finish off the main thread, and idle() runs the result it
        // posts back.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        assertNotNull(icon.getDrawable());
        // The target clears the tag once its drawable is set.
        assertNull(icon.getTag());
    }
}
