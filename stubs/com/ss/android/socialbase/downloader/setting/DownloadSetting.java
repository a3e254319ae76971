// Stands in for the downloader library's DownloadSetting (com.ss.android.socialbase.downloader.setting): settings of one download.
package com.ss.android.socialbase.downloader.setting;

public class DownloadSetting {

    public static DownloadSetting obtain(int downloadId) {
        return new DownloadSetting();
    }

    /**
     * No download carries settings of its own here, so every key answers its fallback.
     */
    public int optInt(String key, int fallback) {
        return fallback;
    }
}
