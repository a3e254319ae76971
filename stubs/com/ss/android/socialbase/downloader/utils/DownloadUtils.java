// Stands in for the downloader library's DownloadUtils (com.ss.android.socialbase.downloader.utils): opening and closing download files.
package com.ss.android.socialbase.downloader.utils;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.RandomAccessOutput;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class DownloadUtils {

    /**
     * Opens (creating the folder if needed) the file name under path. A file that can't be opened
     * fails with code 1000.
     */
    public static RandomAccessOutput createOutput(DownloadInfo info, String path, String name, int flushBufferSize)
            throws BaseException {
        File dir = new File(path);
        dir.mkdirs();
        try {
            return new RandomAccessOutput(new File(dir, name), flushBufferSize);
        } catch (IOException e) {
            throw new BaseException(1000, e);
        }
    }

    public static void safeClose(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
