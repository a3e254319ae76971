// Stands in for the downloader library's DownloadConfig (com.ss.android.socialbase.downloader.writer): the writer chain's options.
package com.ss.android.socialbase.downloader.writer;

public class DownloadConfig {
}
