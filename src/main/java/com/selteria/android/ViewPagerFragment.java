/*
 * Reads the category id and start dua id from its arguments, loads that category's duas from the
 * current language table and pages through them with ViewPagerAdapter. The start page is found by
 * comparing id strings; if no id matches, the pager stays on the first page. When the view is
 * destroyed, it stops any audio started from the last tapped play control.
 */
package com.selteria.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.items.DuaItem;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.utils.Constants;
import com.melvolio.utils.PlayerUtils;

import java.util.ArrayList;

/**
 * Shows the duas of the category catDBID one page each, starting at the dua duaDBID.
 */
public class ViewPagerFragment extends Fragment {

    private ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager viewPager = (ViewPager) inflater.inflate(R.layout.fragment_view_pager, container, false);
        // Both keys must be in the arguments; a fragment without arguments throws here.
        String catDBID = getArguments().getString("catDBID");
        String duaDBID = getArguments().getString("duaDBID");
        ArrayList<DuaItem> duas = DatabaseAccessor.getDuaByCategoryId(catDBID, Constants.duaTableName);
        adapter = new ViewPagerAdapter((MainActivity) getActivity(), duas);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < duas.size(); i++) {
            if (duas.get(i).getId().toString().equals(duaDBID)) {
                // Without animation, the pager opens directly on that page.
                viewPager.setCurrentItem(i, false);
            }
        }
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlayerUtils.stopPlaying(adapter.playControl);
    }
}
