// Stands in for the downloader library's segment progress (com.ss.android.socialbase.downloader.writer): the offset written so far.
package com.ss.android.socialbase.downloader.writer;

public class ProgressTracker {
    private long currentOffset;

    public ProgressTracker(long startOffset) {
        currentOffset = startOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void increaseCurrentOffset(int count) {
        currentOffset += count;
    }
}
