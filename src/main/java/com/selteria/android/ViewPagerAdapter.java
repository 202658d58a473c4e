/*
 * Builds each dua page on demand from the list given at construction and picks the translation
 * typeface once from MainActivity's language code. Tapping play uses a stored mp3 named after the
 * dua id if it exists. Otherwise it shows a progress dialog that cannot be cancelled, downloads on
 * a background thread, then returns to the UI thread to play the file or report the error.
 * playControl keeps the last tapped control so that ViewPagerFragment can stop playback when its
 * view is destroyed.
 */
package com.selteria.android;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.items.DuaItem;
import com.melvolio.utils.Constants;
import com.melvolio.utils.Downloader;
import com.melvolio.utils.PlayerUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * One page a dua: title, play control, Arabic text, translation and reference.
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Static and replaced on each download; the callback dismisses whichever dialog this field
     * holds when it runs.
     */
    public static ProgressDialog progressDialog;

    private final MainActivity activity;
    private final ArrayList<DuaItem> duas;
    private final Typeface translationTypeface;
    ImageView playControl;

    public ViewPagerAdapter(MainActivity activity, ArrayList<DuaItem> duas) {
        this.activity = activity;
        this.duas = duas;
        // Language codes other than bn, ur and ar leave the typeface null, which setTypeface
        // treats as the default font.
        switch (activity.myPreferredLanguage) {
            case "bn":
                translationTypeface = activity.getBanglaTypeface();
                break;
            case "ur":
                translationTypeface = activity.getUrduTypeface();
                break;
            case "ar":
                translationTypeface = activity.getArabicTranslatorTypeface();
                break;
            default:
                translationTypeface = null;
        }
    }

    @Override
    public int getCount() {
        return duas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its inflated view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final DuaItem dua = duas.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.viewpager_item, container, false);
        ((TextView) page.findViewById(R.id.tvTitle)).setText(dua.getTitle());
        TextView arabic = page.findViewById(R.id.tvArabic);
        arabic.setTypeface(activity.getArabicTypeface());
        arabic.setText(dua.getArabic());
        TextView translation = page.findViewById(R.id.tvTranslation);
        translation.setTypeface(translationTypeface);
        translation.setText(dua.getTranslation());
        ((TextView) page.findViewById(R.id.tvReference)).setText(dua.getReference());
        final ImageView play = page.findViewById(R.id.ivPlay);
        play.setOnClickListener(v -> play(dua, play));
        // PagerAdapter leaves it to instantiateItem to add the page to the container; destroyItem
        // removes it again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void play(DuaItem dua, final ImageView control) {
        playControl = control;
        // Example: dua id 12 gives 12.mp3, both the local file name and the end of the download
        // URL.
        final String name = dua.getId() + ".mp3";
        final File file = Downloader.getFile(Constants.DUATOS_DIRECTORY, name, activity);
        if (file.exists()) {
            PlayerUtils.play(activity, file.getPath(), control);
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading audio…");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The download runs off the UI thread; a null result from downloadFile is treated as
        // success.
        new Thread(() -> {
            String error;
            try {
                error = Downloader.downloadFile(Constants.DUATOS_DIRECTORY, name, Constants.DUATOS_STANDARD_URL + name, activity);
            } catch (Exception e) {
                error = e.toString();
            }
            final String message = error;
            // The dialog, the player and the toast are used on the UI thread.
            activity.runOnUiThread(() -> {
                progressDialog.dismiss();
                if (message == null) {
                    PlayerUtils.play(activity, file.getPath(), control);
                } else {
                    Toast.makeText(activity, "Audio could not be downloaded: " + message, Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }
}
