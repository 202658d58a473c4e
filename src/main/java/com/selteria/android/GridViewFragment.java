/*
 * Builds the home grid from MainActivity.listDataHeader, which must be loaded before this view is
 * created. It shows one category title per cell in the platform's simple list row. A tap queries
 * that category's duas in the current language table and passes the category id and the first
 * dua's id to MainActivity.loadViewPagerFragment; a category with no duas does nothing.
 */
package com.selteria.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.items.CategoryItem;
import com.items.DuaItem;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.utils.Constants;

import java.util.ArrayList;

/**
 * The home screen: a grid of the categories; a tap opens the category's first dua.
 */
public class GridViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        final ArrayList<CategoryItem> categories = MainActivity.listDataHeader;
        // Filled in category order, so grid position i is categories.get(i) in the click handler.
        ArrayList<String> titles = new ArrayList<String>();
        for (CategoryItem category : categories) {
            titles.add(category.getTitle());
        }
        gridView.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Turned into a string because the query binds its arguments as strings.
            String catId = categories.get(position).getId().toString();
            ArrayList<DuaItem> duas = DatabaseAccessor.getDuaByCategoryId(catId, Constants.duaTableName);
            if (!duas.isEmpty()) {
                ((MainActivity) getActivity()).loadViewPagerFragment(catId, duas.get(0).getId().toString());
            }
        });
        return gridView;
    }
}
