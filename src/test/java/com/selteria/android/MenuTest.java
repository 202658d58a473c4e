/*
 * Checks the main screen's options-menu actions under Robolectric. Each test starts MainActivity
 * through Launch, picks a menu item by id, and then reads what the activity did: either the next
 * intent in its shadow or the latest dialog shown. Share, rate and feedback are judged by the
 * action and data of the intent they start. More apps is judged by clicking a row in its dialog,
 * which must close the dialog and start a store intent. The Bangla case stores a language before
 * start, so the activity builds a different dialog.
 */
package com.selteria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melvolio.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Prefix of every store URI checked here, with a package id appended per case, so changing it
     * changes each store assertion at once.
     */
    private static final String STORE = "market://details?id=";

    @Test
    public void shareRateAndFeedbackStartTheirIntents() {
        MainActivity main = Launch.start();

        Launch.menu(R.id.action_share);
        // getNextStartedActivity takes intents off the shadow's queue in order, so each action's
        // intent is read right after its own click and the later checks do not see this chooser
        // again.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent's text must
        // contain this app's id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.selteria.android"));

        Launch.menu(R.id.action_rate);
        assertEquals(STORE + "com.selteria.android", shadowOf(main).getNextStartedActivity().getDataString());

        Launch.menu(R.id.action_feedback);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.feedback_email), mail.getDataString());
    }

    @Test
    public void moreAppsRowOpensItsStorePageAndClosesTheDialog() {
        MainActivity main = Launch.start();
        Launch.menu(R.id.action_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.layout_tasbih).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE + "com.melvolio.quran.audio", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsInBanglaOpensTheBanglaDialog() {
        // Stored before Launch.start so the activity reads bn while it is created; the assert on
        // tvOtherApps below is how the test tells the Bangla dialog apart.
        Utils.putString(RuntimeEnvironment.getApplication(), "language", "bn");
        MainActivity main = Launch.start();
        Launch.menu(R.id.action_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvOtherApps));

        dialog.findViewById(R.id.layout_quran_bangla).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE + "com.melvolio.quran", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
