/*
 * Checks the dialog that MainActivity shows on start inside a dated window: with the clock set
 * inside it, start shows a MyAlertDialog whose Download button opens a store page, and once its
 * don't-show box is ticked a later start of the activity shows no new dialog.
 */
package com.selteria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Button;

import com.melvolio.MyAlertDialog.MyAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;

/** MainActivity's clock is Robolectric's here, set inside the dialog's dated window. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.selteria.android")
public class RamadanDialogTest {

    @Test
    public void insideItsWindowTheBoxStopsLaterShowsAndTheButtonOpensTheStorePage() {
        // Set before Launch.start because the activity decides on the dialog while starting;
        // outside the window no dialog appears, as StartTest asserts.
        SystemClock.setCurrentTimeMillis(Instant.parse("2021-04-20T12:00:00Z").toEpochMilli());
        MainActivity main = Launch.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyAlertDialog);
        assertTrue(dialog.isShowing());

        // Ticked before Download is pressed so the choice is in place when the follow-up start
        // checks it.
        dialog.findViewById(R.id.cbDontShow).performClick();
        Button button = dialog.findViewById(R.id.btnOk);
        assertEquals("Download", button.getText().toString());
        button.performClick();
        assertEquals("market://details?id=com.melvolio.quran", shadowOf(main).getNextStartedActivity().getDataString());

        Launch.follow(new Intent(main, MainActivity.class));
        // The same instance means the follow-up start opened no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
