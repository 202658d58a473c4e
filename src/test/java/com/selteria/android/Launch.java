/*
 * Test helpers that boot the app with storage permission granted, then read MainActivity's static
 * drawer, menu and content fragment. Each step that changes the UI ends with idle(), which runs
 * the main looper in 16 ms steps and steps the drawer's scroll, so slides and posted work finish
 * before the assertions. State is read through MainActivity's static fields, so it reflects the
 * most recently created activity.
 */
package com.selteria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;

import com.items.CategoryItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does: Splash, then the MainActivity that it starts. */
final class Launch {

    static MainActivity start() {
        // Granted before any activity starts; the grant applies to the whole test application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails at once if Splash starts anything other than MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    static MainActivity follow(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Runs a second of frames; the host draws none, so the drawer's slide is stepped here. */
    static void idle() {
        // 60 frames of 16 ms come to 960 ms of looper time.
        for (int frame = 0; frame < 60; frame++) {
            if (MainActivity.mDrawerLayout != null) {
                // Advances the drawer's scroller by one step; skipped while no drawer layout
                // exists yet.
                MainActivity.mDrawerLayout.computeScroll();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Picks an item of MainActivity's options menu as a user does, after checking that it shows. */
    static void menu(int id) {
        // Fails if the item is hidden, which a user could not pick.
        assertTrue(MainActivity.menu.findItem(id).isVisible());
        MainActivity.menu.performIdentifierAction(id, 0);
        idle();
    }

    static List<String> drawerGroups() {
        ExpandableListAdapter adapter = MainActivity.mDrawerList.getExpandableListAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            titles.add(((CategoryItem) adapter.getGroup(i)).getTitle());
        }
        return titles;
    }

    static List<String> gridItems(MainActivity main) {
        // Expects content_frame to hold GridViewFragment, whose root view is the GridView itself.
        GridView grid = (GridView) main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each adapter item is the category title string, so toString returns it unchanged.
            titles.add(grid.getAdapter().getItem(i).toString());
        }
        return titles;
    }
}
