/*
 * Robolectric tests of how MyFirebaseMessagingService turns a message into a notification and
 * where a tap on it leads. A url opens PushNotificationActivity, a playstore key opens that
 * package's store page, and a message with neither opens Splash. The helper checks the posted
 * notification's title, text and immutable PendingIntent, then returns the Intent saved in it for
 * each test to inspect.
 */
package com.melvolio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.melvolio.utils.Constants;
import com.selteria.android.R;
import com.selteria.android.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a message with this data and returns what a tap on its notification opens. */
    private static Intent tapOnNotification(String key, String value) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle message = new Bundle();
        message.putString("gcm.notification.e", "1");
        message.putString("gcm.notification.title", "Ramadan timetable");
        message.putString("gcm.notification.body", "Read the new duas");
        // A null key sends the message with only the notification fields.
        if (key != null) {
            message.putString(key, value);
        }
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the only notification, since each test delivers one message in a fresh
        // Robolectric environment.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ramadan timetable", shadowOf(notification).getContentTitle());
        assertEquals("Read the new duas", shadowOf(notification).getContentText());
        assertTrue("Android 12 refuses a PendingIntent without a mutability flag", shadowOf(notification.contentIntent).isImmutable());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void urlMessageOpensPushNotificationActivityWhichLoadsTheUrl() {
        Intent tap = tapOnNotification("url", "https://news.example/ramadan");
        assertEquals(PushNotificationActivity.class.getName(), tap.getComponent().getClassName());
        // Clearing the static URL shows that the activity takes the address from the tap Intent,
        // not from state left by the service.
        Constants.WEBURL = ""; // as in a new process, after the app was killed

        PushNotificationActivity activity = Robolectric.buildActivity(PushNotificationActivity.class, tap).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://news.example/ramadan", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void playstoreMessageOpensThatPackagesStorePage() {
        Intent tap = tapOnNotification("playstore", "com.melvolio.tasbih");
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("market://details?id=com.melvolio.tasbih", tap.getDataString());
    }

    @Test
    public void messageWithNeitherOpensSplash() {
        Intent tap = tapOnNotification(null, null);
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
    }
}
