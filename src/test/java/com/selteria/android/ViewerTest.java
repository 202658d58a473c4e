/*
 * Drives the dua viewer end to end. Before each test a local HTTP server serves files under
 * stubs/www and becomes the JVM's HTTP proxy, so the app's audio downloads reach it, and then
 * MainActivity starts. Helpers open a dua from a drawer child, lay out the ViewPager to find the
 * page on screen, and press play while waiting out the download's progress dialog. The tests cover
 * shown text and swiping, download then play, pause and resume, switching duas, a missing file's
 * 404, and the back order of drawer, viewer and activity. The proxy properties are cleared after
 * each test.
 */
package com.selteria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melvolio.utils.Constants;
import com.melvolio.utils.Downloader;
import com.melvolio.utils.PlayerUtils;
import com.melvolio.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import stubs.AudioServer;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private HttpServer server;
    private MainActivity main;

    @Before
    public void startAudioServerAndApp() throws Exception {
        // Port 0 lets the system choose a free port, and the chosen one is read back for the proxy
        // setting below.
        server = AudioServer.start(0, Paths.get("stubs/www"));
        // Set before Launch.start so any HTTP connection the app opens goes to the local server
        // while the app's URL stays unchanged.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        main = Launch.start();
    }

    @After
    public void stopAudioServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Each test gets its own server, and clearing the properties keeps a stopped proxy from
        // reaching later tests.
        server.stop(0);
    }

    /**
     * Clicks drawer child (group, child) the way a user would. The group is expanded first so the
     * child has a flat list position, the row is built from the adapter and passed to
     * performItemClick, and then Launch.idle runs the queued work so the fragment change
     * completes.
     */
    private void openFromDrawer(int group, int child) {
        ExpandableListView list = MainActivity.mDrawerList;
        list.expandGroup(group);
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        Launch.idle();
    }

    private ViewPager pager() {
        // Casts the content frame's fragment view, so it works only while the viewer is shown; on
        // the grid it throws ClassCastException.
        return (ViewPager) main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    /** The page that the pager shows: the one laid out where it has scrolled to. */
    private View currentPage() {
        ViewPager pager = pager();
        // The views here are not laid out by themselves, so the pager is measured and laid out at
        // 480 by 800 by hand; the children's left edges mean nothing before this.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the shown page sits at the scroll offset: with width 480 and item 1 current,
            // scrollX is 480 and page 1's left is 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private ImageView pressPlay() throws InterruptedException {
        ImageView play = currentPage().findViewById(R.id.ivPlay);
        play.performClick();
        // Waits at most 200 rounds of 25 ms (about 5 s) while the progress dialog is showing,
        // running the main looper each round so the download result is delivered; a null or hidden
        // dialog ends the wait at once.
        for (int i = 0; i < 200 && ViewPagerAdapter.progressDialog != null && ViewPagerAdapter.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            Launch.idle();
        }
        return play;
    }

    @Test
    public void drawerChildOpensItsDuaAndNextDuaIsOneSwipeOn() {
        openFromDrawer(0, 0);
        View page = currentPage();
        assertEquals("Before sleep", text(page, R.id.tvTitle));
        assertEquals("In Your name, O Allah, I die and I live.", text(page, R.id.tvTranslation));
        assertEquals("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا", text(page, R.id.tvArabic));
        assertFalse(MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.leftDrawer));

        pager().setCurrentItem(1, false);
        assertEquals("On waking from sleep", text(currentPage(), R.id.tvTitle));
    }

    @Test
    public void playDownloadsFromServerThenPlaysAndPressAgainPauses() throws Exception {
        // Deleted so the first press must download it. The media info registered for this path
        // gives the shadow player a 60000 ms duration to play.
        File audio = Downloader.getFile(Constants.DUATOS_DIRECTORY, "2.mp3", main);
        audio.delete();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        openFromDrawer(0, 1);
        assertEquals("On waking from sleep", text(currentPage(), R.id.tvTitle));

        ImageView play = pressPlay();
        assertTrue(audio.exists());
        // Equal lengths show the whole served file was written.
        assertEquals(new File("stubs/www/dua/2.mp3").length(), audio.length());
        assertTrue(PlayerUtils.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(play.getBackground()).getCreatedFromResId());

        // Lets 300 ms of playback pass, which is the position the resume assert below compares
        // against.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pressPlay();
        assertFalse(PlayerUtils.isPlaying());
        assertEquals(R.drawable.play, shadowOf(play.getBackground()).getCreatedFromResId());

        play.performClick();
        assertTrue("a file already downloaded plays at once", PlayerUtils.isPlaying());
        assertTrue("a paused dua resumes where it stopped", PlayerUtils.mPlayer.getCurrentPosition() >= 300);

        MediaPlayer first = PlayerUtils.mPlayer;
        File other = Downloader.getFile(Constants.DUATOS_DIRECTORY, "1.mp3", main);
        // A copy under 1.mp3 lets the first dua play without downloading.
        Files.copy(audio.toPath(), other.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        pager().setCurrentItem(0, false);
        ImageView otherPlay = currentPage().findViewById(R.id.ivPlay);
        otherPlay.performClick();
        otherPlay.performClick();
        assertTrue(PlayerUtils.isPlaying());
        // END is the shadow state after release.
        assertEquals("the player that another dua replaces is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());

        main.onBackPressed();
        Launch.idle();
        assertFalse("leaving the viewer stops it", PlayerUtils.isPlaying());
        assertEquals(R.drawable.play, shadowOf(otherPlay.getBackground()).getCreatedFromResId());
    }

    @Test
    public void gridCategoryOpensFirstDuaWhoseMissingAudioPlaysNothing() throws Exception {
        // The drawer is open after the first start, so it is closed before the grid is clicked.
        MainActivity.mDrawerLayout.closeDrawer(MainActivity.leftDrawer);
        GridView grid = (GridView) main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Position 1 is the second category, Food and Drink in the order StartTest checks; its
        // first dua is Before eating.
        grid.performItemClick(null, 1, 1);
        Launch.idle();
        assertEquals("Before eating", text(currentPage(), R.id.tvTitle));

        pressPlay();
        // The server has no 3.mp3 and answers 404, so no file is kept, nothing plays, and the
        // toast text carries HTTP404.
        assertFalse(Downloader.getFile(Constants.DUATOS_DIRECTORY, "3.mp3", main).exists());
        assertFalse(PlayerUtils.isPlaying());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("HTTP404"));
    }

    @Test
    public void backClosesDrawerThenPopsViewerThenFinishes() {
        openFromDrawer(1, 0);
        MainActivity.mDrawerLayout.openDrawer(MainActivity.leftDrawer);
        Launch.idle();
        assertTrue(MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.leftDrawer));
        main.onBackPressed();
        Launch.idle();
        assertFalse(MainActivity.mDrawerLayout.isDrawerOpen(MainActivity.leftDrawer));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ViewPagerFragment);

        main.onBackPressed();
        Launch.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GridViewFragment);
        // Back on the grid, Utils.iAd must report the unit id from Constants.
        assertEquals(Constants.AD_UNIT_ID, Utils.iAd.getAdUnitId());
        assertFalse(main.isFinishing());

        // With no drawer or viewer left to close, this third back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
