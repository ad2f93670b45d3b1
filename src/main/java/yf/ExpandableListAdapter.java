/*
 * Feeds an expandable list from parallel lists: titles gives the groups, and items at the same
 * position gives each group's lines. Both kinds of row are plain TextViews made by one helper,
 * which reuses a recycled view and sets padding, size and color. Group and child ids are just
 * their positions.
 */
package yf;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/** A list of titles, each opening onto its lines of text (the help page's questions and answers). */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> titles;
    private final List<? extends List<String>> items;

    public ExpandableListAdapter(Context context, List<String> titles, List<? extends List<String>> items) {
        this.context = context;
        this.titles = titles;
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // items needs an entry for every title position.
        return items.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group titles are 15sp in a dark grey; the lines below them are 13sp and lighter.
        TextView view = text(convertView, 15, 0xFF333333);
        view.setText(titles.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        TextView view = text(convertView, 13, 0xFF999999);
        view.setText(items.get(groupPosition).get(childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lines take no selection.
        return false;
    }

    private TextView text(View convertView, int sizeSp, int color) {
        // A recycled TextView is reused, so every property is set again each time to replace the
        // old row's look.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 15dp turns into pixels for the screen: at a density of 2 it is 30px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }
}
