/*
 * At process start, publishes this instance in a static field and has every Mobile Ads request
 * tagged for child-directed treatment before starting the SDK.
 */
package com.melvolio;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    public static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
         application= this;
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .build();
        // Set before initialize, whose completion callback ignores the status.
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this, initializationStatus -> {

        });
    }
}
