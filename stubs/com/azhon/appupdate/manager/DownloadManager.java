// Stand-in for AppUpdate (azhon) 2.x/3.x's DownloadManager: getInstance(Context).setApkName()
// .setApkUrl().setSmallIcon().download() fetches the APK over HTTP (OkHttp) on a background thread
// into the app's external files dir (or cache dir) under the apk name. Written from the app's
// callers; no notification or install step.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.DrawableRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * AppUpdate validates the apk URL, the apk name and the small icon before it downloads; this stub
 * checks none of them.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static DownloadManager sManager;

    private final Context mContext;
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;
    private volatile boolean mDownloading;

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sManager == null) {
            sManager = new DownloadManager(context);
        }
        return sManager;
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(@DrawableRes int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    /**
     * Starts the download unless one is already running.
     */
    public void download() {
        if (mDownloading) {
            return;
        }
        mDownloading = true;
        final String url = mApkUrl;
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        final File target = new File(dir, mApkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        try (InputStream in = response.body().byteStream();
                             OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                    Log.i(TAG, "downloaded " + url + " to " + target);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                    target.delete();
                } finally {
                    mDownloading = false;
                }
            }
        }, "apk-download").start();
    }
}
