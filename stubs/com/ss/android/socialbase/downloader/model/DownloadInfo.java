// Stands in for the downloader library's DownloadInfo (com.ss.android.socialbase.downloader): id and temp file of one download.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final int id;
    private final String tempPath;
    private final String tempName;

    public DownloadInfo(int id, String tempPath, String tempName) {
        this.id = id;
        this.tempPath = tempPath;
        this.tempName = tempName;
    }

    public int getId() {
        return id;
    }

    public String getTempPath() {
        return tempPath;
    }

    public String getTempName() {
        return tempName;
    }
}
