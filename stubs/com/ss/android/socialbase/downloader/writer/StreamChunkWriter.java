// Stands in for the downloader library's StreamChunkWriter (com.ss.android.socialbase.downloader.writer): the stream end of the writer chain.
package com.ss.android.socialbase.downloader.writer;

import java.io.IOException;

/**
 * Hands each buffer of the stream on to the writer behind it.
 */
class StreamChunkWriter implements ChunkWriter {
    private final ChunkWriter target;

    StreamChunkWriter(DownloadConfig config, ChunkWriter target) {
        this.target = target;
    }

    @Override
    public void write(WriteBuffer buffer) throws IOException {
        target.write(buffer);
    }
}
