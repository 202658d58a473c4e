/*
 * Downloads a file over HTTP into a folder under the app's storage root, skipping the download
 * when the file already exists. getRoot picks shared external storage below Android 10 (Q) and the
 * app-specific external files directory from Q on. ROOT caches that path once, when the class
 * loads, so on Q and later MyApplication.application must already be set by then. downloadFile
 * resolves its target through getFile, reads the whole response into memory while reporting
 * percent progress to ViewPagerAdapter.progressDialog, then writes it out in one go.
 */
package com.melvolio.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.selteria.android.ViewPagerAdapter;
import com.melvolio.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    public static final int INTERNAL_STORAGE_DIRECTORY_START_VERSION = Build.VERSION_CODES.Q;
    /**
     * Computed once at class load; later changes in storage state are not picked up.
     */
    public static final String ROOT = getRootDir();


    /**
     * Returns null on success and also when the file already exists; otherwise it returns text
     * describing the failure, so callers must treat a non-null result as an error.
     */
    public static String downloadFile(String folder, String file, String fileURL, Context context) throws Exception {
        String outputString = null;
        File destination = getFile(folder, file, context);
        if (!destination.exists()) {
            URL url;
            int BUFFER_SIZE = 1024;
            byte[] buf;
            try {
                url = new URL(fileURL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only the connect phase has a timeout; reads are not limited here.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    int progress = 0;
                    int fileLength = urlConnection.getContentLength();
                    InputStream inputStream = urlConnection.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    buf = new byte[BUFFER_SIZE];
                    int len = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        progress += len;
                        if (len > 0) {
                            // Percent of the declared Content-Length: 512 bytes read of 2048 gives
                            // 512 * 100 / 2048 = 25.
                            int progressPer = progress * 100 / fileLength;
                            ViewPagerAdapter.progressDialog.setProgress(progressPer);
                            baos.write(buf, 0, len);
                        }
                    }

                    // The file is written only after the whole body is in memory and only when it
                    // is non-empty, so a transfer that throws midway or returns nothing leaves no
                    // file, and a later call downloads again.
                    buf = baos.toByteArray();
                    baos.close();
                    try {
                        if (buf != null) {
                            if (buf.length > 0) {
                                FileOutputStream fos = new FileOutputStream(destination);
                                fos.write(buf);
                                fos.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        outputString = e.toString();
                    }

                    inputStream.close();
                    urlConnection.disconnect();
                } else {
                    urlConnection.disconnect();
                    // Example result for a missing resource: "Server returned HTTP404 Not Found".
                    outputString = "Server returned HTTP" + urlConnection.getResponseCode() + " "
                            + urlConnection.getResponseMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
                outputString = e.toString();
                System.out.println(outputString);
            }

        }
        return outputString;
    }

    public static String getRootDir() {
        return getRoot() + "/";
    }

    /**
     * Below API 29 (Q) files go to shared external storage; from Q on they go to the app-specific
     * directory, which needs no storage permission.
     */
    public static File getRoot() {
        if (Build.VERSION.SDK_INT < INTERNAL_STORAGE_DIRECTORY_START_VERSION) {
            return Environment.getExternalStorageDirectory();
        } else {
            return MyApplication.application.getExternalFilesDir(null);
        }
    }

    /**
     * Creates the folder under ROOT if needed and returns the file inside it without creating the
     * file itself; returns null if building the path throws.
     */
    public static final File getFile(String folder, String file, Context context) {
        File destination = null;
        try {
            File dir = new File(ROOT, folder + "/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            destination = new File(dir, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destination;
    }

}
