/*
 * Shows the web page sent in a push message: the activity takes the URL from the "url" intent
 * extra set by the messaging service and loads it in a JavaScript-enabled WebView below a toolbar
 * whose title is hidden.
 */
package com.melvolio.push;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selteria.android.R;
import com.melvolio.utils.Constants;

public class PushNotificationActivity extends AppCompatActivity {

    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);

        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The toolbar acts as the action bar but shows no title text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        webView=findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        // WebView keeps JavaScript off by default, so pages that rely on scripts need this.
        webView.getSettings().setJavaScriptEnabled(true);

        // getStringExtra returns null when the activity was started without the "url" extra.
        webView.loadUrl(getIntent().getStringExtra(Constants.KEY_URL));

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getDescription returns a CharSequence, hence toString; the call goes to
                    // WebViewClient's own four-argument method, which this anonymous class does
                    // not override.
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });

    }

}
