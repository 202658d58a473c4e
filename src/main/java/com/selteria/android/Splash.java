/*
 * Launcher entry that starts MainActivity and finishes itself at once, so Back from MainActivity
 * does not return here.
 */
package com.selteria.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
