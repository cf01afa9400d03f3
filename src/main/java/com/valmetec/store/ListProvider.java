/*
 * Builds a SectionListAdapter from two string arrays that are looked up by name at run time in the
 * app's own package.
 */
package com.valmetec.store;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads a list of sections from the resources. The list "list" keeps its titles in the array
 * list_titles and its screens' class names, relative to the package, in list_activities. Each
 * section's icon is at the same position in activity_000_icons.
 */
final class ListProvider {

    SectionListAdapter getItems(Context context, String listName) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no array has that name, and getStringArray then throws, so
        // every listName needs both arrays. Their lengths are not compared here.
        String[] titles = resources.getStringArray(resources.getIdentifier(listName + "_titles", "array", packageName));
        String[] classNames = resources.getStringArray(resources.getIdentifier(listName + "_activities", "array", packageName));
        return new SectionListAdapter(context, titles, classNames);
    }
}
