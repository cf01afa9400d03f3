/*
 * Turns two parallel arrays, titles and classNames, into rows for the action bar's section list,
 * each inflated from section_list_item and filled with a title and an icon. The constructor
 * records the position of the hosting screen by matching the context's simple class name, and
 * ActionBarHelper reads that position to ignore a reselection of the current screen. Each row's
 * icon is requested from an ImageLoader that belongs to the adapter, and the row's ImageView is
 * tagged with its position so that late results can be matched to it.
 */
package com.valmetec.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The sections of the action bar's list. Each row shows a title and an icon that the icon loader
 * delivers.
 */
final class SectionListAdapter extends BaseAdapter {

    final Context context;
    final String[] titles;
    final String[] classNames;
    /**
     * The entry of the screen that shows this list, or -1 when it has none.
     */
    final int ownPosition;

    private final ImageLoader loader;

    SectionListAdapter(Context context, String[] titles, String[] classNames) {
        this.context = context;
        this.titles = titles;
        this.classNames = classNames;
        // Only the context's own class is matched, so a context whose class is not in classNames
        // gives -1.
        ownPosition = Arrays.asList(classNames).indexOf(context.getClass().getSimpleName());
        loader = new ImageLoader(new LruImageCache(context), context);
    }

    @Override
    public int getCount() {
        // The row count follows titles, and a launch indexes classNames by the same position, so
        // classNames must be at least as long as titles.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is, so every row field has to be set again below.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.section_list_item, parent, false);
        }

        ((TextView) row.findViewById(R.id.section_title)).setText(titles[position]);

        // A recycled row drops its old icon. The tag lets ImageViewTarget skip a late delivery
        // for the position that the row showed before.
        ImageView icon = (ImageView) row.findViewById(R.id.section_icon);
        icon.setImageDrawable(null);
        icon.setTag(position);
        loader.load(position, new ImageViewTarget(icon, position));
        return row;
    }
}
