/*
 * Robolectric tests that drive MainActivity's drawer through its real views after Launch.start.
 * Typing in the search field filters the drawer's duas, a text with no match shows the empty
 * message and hides the list, and the close button restores all five duas. A second test picks
 * Bangla in the language dialog and follows the restart Intent, checking that the drawer groups
 * then come from the Bangla tables. The expected titles depend on the bundled database contents.
 */
package com.selteria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.items.DuaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Flattens every group's children into their titles in display order, read through
     * MainActivity's static drawer list.
     */
    private static List<String> drawerDuas() {
        ExpandableListAdapter adapter = MainActivity.mDrawerList.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                titles.add(((DuaItem) adapter.getChild(group, child)).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void searchKeepsMatchingDuasShowsNoItemFoundAndCloseRestoresAll() {
        MainActivity main = Launch.start();
        EditText search = main.findViewById(R.id.search);
        View close = main.findViewById(R.id.searchClose);
        TextView empty = main.findViewById(R.id.tvEmpty);

        search.setText("sleep");
        // Only duas whose title contains the search text stay, across all groups.
        assertEquals(Arrays.asList("Before sleep", "On waking from sleep"), drawerDuas());
        assertEquals(View.VISIBLE, close.getVisibility());

        search.setText("it's");
        // A text that matches no dua replaces the list with the empty message.
        assertEquals("No item found", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, MainActivity.mDrawerList.getVisibility());

        close.performClick();
        // Five is the total number of duas in the English data.
        assertEquals(5, drawerDuas().size());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.mDrawerList.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
    }

    @Test
    public void languageDialogOpensOnEnglishAndBanglaRestartsWithBanglaTables() {
        MainActivity main = Launch.start();
        Launch.menu(R.id.action_language_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup languages = dialog.findViewById(R.id.selectLanguageOptions);
        assertEquals(R.id.english_language, languages.getCheckedRadioButtonId());

        dialog.findViewById(R.id.bangla_language).performClick();
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // Confirming the choice finishes MainActivity; the Intent it started next is followed
        // below to build the new activity.
        assertTrue(main.isFinishing());

        Launch.follow(shadowOf(main).getNextStartedActivity());
        assertEquals(Arrays.asList("ঘুম", "খাবার ও পানীয়"), Launch.drawerGroups());
    }
}
