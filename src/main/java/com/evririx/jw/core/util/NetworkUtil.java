/*
 * Checks for a connected network and runs work on a shared background pool.
 */
package com.evririx.jw.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkUtil {

    /**
     * A cached pool creates threads as needed and reuses idle ones, with no upper limit on their
     * number.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static boolean isAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only checks for a connection; a connected network without internet access still counts
        // as available.
        return info != null && info.isConnected();
    }

    /**
     * 在后台线程执行
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
