// Stands in for the downloader library's ChunkWriter (com.ss.android.socialbase.downloader.writer): takes one buffer of a download.
package com.ss.android.socialbase.downloader.writer;

import java.io.IOException;

interface ChunkWriter {
    void write(WriteBuffer buffer) throws IOException;
}
