/*
 * Plays short audio clips through one shared MediaPlayer and keeps a play/pause image in step with
 * it. Both play overloads work as a toggle: a press while anything is playing pauses it, a press
 * for the source already loaded resumes it, and any other press releases the old player and starts
 * the new source. mPlayer and mSource are static, so every screen shares one player. stopPlaying
 * releases the player, and isPlaying reports its state.
 */
package com.melvolio.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.selteria.android.R;

public class PlayerUtils {

    /**
     * Public so other classes can reach the player; null before the first play and after
     * stopPlaying.
     */
    public static MediaPlayer mPlayer = null;
    // The raw id or path that mPlayer was started on; pressing play on it again resumes it.
    private static Object mSource = null;

    public static void play(Context context, int rawId, ImageView pressedImage) {
        try {
            // Pauses whatever is playing even when rawId names another clip. Example: clip A
            // playing, press B pauses A; pressing B again releases A and starts B.
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                pressedImage.setBackgroundResource(R.drawable.play);
            } else if (mPlayer != null && Integer.valueOf(rawId).equals(mSource)) {
                mPlayer.start();
                pressedImage.setBackgroundResource(R.drawable.pause);
            } else {
                if (mPlayer != null) {
                    mPlayer.release();
                    mSource = null;
                }
                // MediaPlayer.create prepares the player itself and returns null on failure; start
                // then throws into the catch below, leaving mPlayer null.
                mPlayer = MediaPlayer.create(context, rawId);
                mPlayer.start();
                mSource = rawId;
                pressedImage.setBackgroundResource(R.drawable.pause);
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Resets only the image passed with this press once the clip ends.
                        pressedImage.setBackgroundResource(R.drawable.play);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void play(Context context, String path, ImageView pressedImage) {
        try {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                pressedImage.setBackgroundResource(R.drawable.play);
            } else if (mPlayer != null && path.equals(mSource)) {
                mPlayer.start();
                pressedImage.setBackgroundResource(R.drawable.pause);
            } else {
                if (mPlayer != null) {
                    mPlayer.release();
                    mSource = null;
                }
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(path);
                // prepare is synchronous, so the calling thread waits until the file or stream is
                // ready.
                mPlayer.prepare();
                mPlayer.start();
                mSource = path;
                pressedImage.setBackgroundResource(R.drawable.pause);
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        pressedImage.setBackgroundResource(R.drawable.play);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopPlaying(ImageView pressedImage) {
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                // mSource is not cleared, but with mPlayer null the resume branch in play cannot
                // be taken.
                mPlayer = null;
                pressedImage.setBackgroundResource(R.drawable.play);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no player or when querying its state throws.
     */
    public static boolean isPlaying() {
        try {
            if (mPlayer != null && mPlayer.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
