// Stands in for the downloader library's DownloadSetting (common.sdk.base.downloader.core.settings): settings of one download.
package common.sdk.base.downloader.core.settings;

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
