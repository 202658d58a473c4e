/*
 * Adapts a category list and a map from trimmed category title to that category's duas into
 * expandable rows. Every child lookup goes through the group's title, so each category's trimmed
 * title must be a key of the map. When search text is given, each child title gets its first
 * case-insensitive match highlighted in yellow. Group and child ids are the database ids, although
 * hasStableIds reports false.
 */
package com.selteria.android;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.items.CategoryItem;
import com.items.DuaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The drawer's list: groups are the categories, children their duas. Each child row carries its
 * dua's id as the tag of lblListItem.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ArrayList<CategoryItem> listDataHeader;
    /**
     * Keyed by trimmed category title. A category missing from the map makes children() return
     * null, so its child count fails with a NullPointerException.
     */
    private final HashMap<String, ArrayList<DuaItem>> listDataChild;
    /**
     * An empty string turns highlighting off.
     */
    private final String searchText;

    public ExpandableListAdapter(Context context, ArrayList<CategoryItem> listDataHeader,
                                 HashMap<String, ArrayList<DuaItem>> listDataChild) {
        // Passes no search text, so titles show unmarked.
        this(context, listDataHeader, listDataChild, "");
    }

    public ExpandableListAdapter(Context context, ArrayList<CategoryItem> listDataHeader,
                                 HashMap<String, ArrayList<DuaItem>> listDataChild, String searchText) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.searchText = searchText;
    }

    private ArrayList<DuaItem> children(int groupPosition) {
        // Trimmed, so a title stored with surrounding spaces still finds its key.
        return listDataChild.get(listDataHeader.get(groupPosition).getTitle().trim());
    }

    @Override
    public DuaItem getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only otherwise; the text
        // and tag are set again either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        DuaItem dua = getChild(groupPosition, childPosition);
        TextView lblListItem = convertView.findViewById(R.id.lblListItem);
        // The tag lets a click handler get the dua id back from the row's TextView.
        lblListItem.setTag(dua.getId());
        lblListItem.setText(mark(dua.getTitle()));
        return convertView;
    }

    private CharSequence mark(String title) {
        if (TextUtils.isEmpty(searchText)) {
            return title;
        }
        // Example: title "Before sleep" and search "Sleep" lower-case to a match at index 7, so
        // characters 7 to 11 get the span. Only the first match is marked.
        int start = title.toLowerCase(Locale.ROOT).indexOf(searchText.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return title;
        }
        SpannableString marked = new SpannableString(title);
        marked.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marked;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public CategoryItem getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return getGroup(groupPosition).getId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.lblListHeader)).setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list not to rely on these ids staying the same when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
