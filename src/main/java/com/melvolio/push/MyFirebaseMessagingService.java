/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification whose tap target
 * depends on the data payload. onMessageReceived first makes sure a channel exists and reads the
 * optional notification title and body. It then looks for a "url" key and, failing that, a
 * "playstore" key, and hands the result to CustomNotification. CustomNotification builds the tap
 * intent, wraps it in a PendingIntent, creates the channel named by Constants.NOTIFICATION_CHANEL
 * and posts the notification. A received URL is also written to the shared static
 * Constants.WEBURL.
 */
package com.melvolio.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.selteria.android.R;
import com.selteria.android.Splash;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvolio.utils.Constants;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    /**
     * ID of the channel that initChannels creates; CustomNotification posts on
     * Constants.NOTIFICATION_CHANEL instead.
     */
    private static final String CHANNEL_ID = "default";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only logs the refreshed registration token; nothing here stores it or sends it on.
        Log.d("DREG_TOKEN_1", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        initChannels(getApplicationContext());
        // The data map becomes a JSONObject so getString can be used; getString throws when a key
        // is absent, and that throw drives the fallback chain below.
        JSONObject extra = new JSONObject(remoteMessage.getData());

        // Both stay empty for a data-only message that has no notification part.
        String message = "", messageTitle = "";
        if (remoteMessage.getNotification() != null) {
            messageTitle = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
        }

        String value = "";

        // The URL key is tried first, so a payload carrying both "url" and "playstore" opens the
        // web page.
        try {
            value = extra.getString(Constants.KEY_URL);
            CustomNotification(messageTitle, message, Constants.KEY_URL, value);
        } catch (Exception e) {
            try {
                value = extra.getString(Constants.KEY_PLAYSTORE);
                CustomNotification(messageTitle, message, Constants.KEY_PLAYSTORE, value);
            } catch (Exception ex) {
                // value is still empty only when no URL was read, so a plain notification is
                // posted when neither key is present; if the URL was read but posting it threw,
                // nothing more is posted.
                if (value.equals("")) {
                    CustomNotification(messageTitle, message, "", "");
                }
            }
        }

    }

    private void initChannels(Context context) {
        // Notification channels exist only from API 26 (O); earlier versions need none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getResources().getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(context.getResources().getString(R.string.app_name));
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * key picks the tap target, ignoring case: "url" opens PushNotificationActivity, "playstore"
     * opens the store listing for the package ID in value, and anything else, including "", opens
     * Splash.
     */
    public void CustomNotification(String title, String text, String key, String value) {

        Intent i = null;

        if (key.equalsIgnoreCase(Constants.KEY_URL)) {
            // The URL is kept in a shared static as well as passed as an intent extra.
            Constants.WEBURL = value;
            i = new Intent(this, PushNotificationActivity.class);
            i.putExtra("title", title);
            i.putExtra("body", text);
            i.putExtra(key, value);
        } else if (key.equalsIgnoreCase(Constants.KEY_PLAYSTORE)) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + value));
        } else {
            i = new Intent(this, Splash.class);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent slot and replaces its extras, so an older notification would open with the
        // newest data; FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(Constants.NOTIFICATION_CHANEL,
                            "Notification",
                            NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // On API 26+ a notification whose channel does not exist is not shown, so the channel
            // is created before notify.
            mBuilder.setChannelId(Constants.NOTIFICATION_CHANEL);
        }

        if (notificationManager != null) {
            // Fixed id 0: each new message replaces the previous notification instead of stacking.
            notificationManager.notify(0, mBuilder.build());
        }
    }

}
