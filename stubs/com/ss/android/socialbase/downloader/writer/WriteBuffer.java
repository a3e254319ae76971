// Stands in for the downloader library's WriteBuffer (com.ss.android.socialbase.downloader.writer): bytes read and their count.
package com.ss.android.socialbase.downloader.writer;

public class WriteBuffer {
    public final byte[] data;
    public int size;

    public WriteBuffer(int capacity) {
        data = new byte[capacity];
    }
}
