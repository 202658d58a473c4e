/*
 * Checks the first screen after launch: the toolbar title, the categories in both the home grid
 * and the drawer groups, the grid fragment in the content frame, and the drawer open on first
 * start. It also checks that no dated dialog appears at the default clock, and that a follow-up
 * intent to MainActivity leaves the drawer shut.
 */
package com.selteria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsMainActivityWithEnglishCategoriesInGridAndDrawer() {
        MainActivity main = Launch.start();

        Toolbar toolbar = main.findViewById(R.id.app_bar);
        String app = ((TextView) toolbar.getChildAt(0)).getText().toString();
        List<String> grid = Launch.gridItems(main);
        List<String> drawer = Launch.drawerGroups();
        // Printed only for a reader of the test log; no assert below depends on it.
        System.out.println("Toolbar: " + app);
        System.out.println("Home grid: " + grid);
        System.out.println("Drawer: " + drawer + (MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.leftDrawer) ? " (open)" : ""));

        assertEquals("Dua", app);
        // Grid and drawer must list the same three names in this order, so adding, renaming or
        // reordering a category breaks both asserts.
        List<String> english = Arrays.asList("Sleeping", "Food and Drink", "Travel");
        assertEquals(english, grid);
        assertEquals(english, drawer);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GridViewFragment);
        assertTrue(MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.leftDrawer));
        assertNull("no Ramadan dialog outside its dated window", ShadowDialog.getLatestDialog());

        // Unlike the first start above, this follow-up intent must leave the drawer closed.
        Launch.follow(new Intent(main, MainActivity.class));
        assertFalse(MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.leftDrawer));
    }
}
