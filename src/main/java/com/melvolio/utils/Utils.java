/*
 * Static helpers shared by the activities. One group reads and writes one private
 * SharedPreferences file, returning an empty string, 0 or false for a missing key, and writes with
 * apply() so they reach disk asynchronously. Another keeps one interstitial ad in iAd, which
 * loadAdvertisement must fill before showAd can show it. The rest build intents to share the app,
 * rate it, send feedback mail, open store pages and launch other apps.
 */
package com.melvolio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selteria.android.MainActivity;
import com.selteria.android.R;

public class Utils {

    private static final String PREFERENCES = "dua_preferences";
    private static final String STORE_LINK = "market://details?id=";

    /**
     * Holds the current interstitial. showAd sets it to null after showing it, so another ad needs
     * another loadAdvertisement call.
     */
    public static InterstitialAd iAd;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void loadAdvertisement(Context context) {
        iAd = new InterstitialAd(context);
        iAd.setAdUnitId(Constants.AD_UNIT_ID);
        iAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only ever set to true here; this class never resets it.
                Constants.isAdloaded = true;
            }
        });
        iAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd(Activity activity) {
        // Does nothing while the ad is still loading or after it has been shown once.
        if (iAd != null && iAd.isLoaded()) {
            iAd.show();
            iAd = null;
        }
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static void rateUs(Activity activity) {
        gotoPlaystoreLink(activity, activity.getPackageName());
    }

    public static void goForEmail(Activity activity) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        activity.startActivity(intent);
    }

    public static void gotoLink(Activity activity, String pkg) {
        gotoPlaystoreLink(activity, pkg);
    }

    public static void gotoPlaystoreLink(Context context, String pkg) {
        // A market: URI needs an installed store app to handle it; without one, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK + pkg)));
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            // Throws NameNotFoundException for a package that is not installed, which becomes
            // false below.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String pkg) {
        // The launch intent is null when the package is absent, so callers should confirm with
        // isAppInstalled first.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkg));
    }

    public static void setMyBanglaText(Activity activity, TextView textView, String text) {
        // Casts to MainActivity, so this works only when called with that activity.
        textView.setTypeface(((MainActivity) activity).getBanglaTypeface());
        textView.setText(text);
    }
}
