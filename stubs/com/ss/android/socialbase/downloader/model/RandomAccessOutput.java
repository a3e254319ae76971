// Stands in for the downloader library's RandomAccessOutput (com.ss.android.socialbase.downloader): a buffered, seekable file output.
package com.ss.android.socialbase.downloader.model;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

public class RandomAccessOutput implements Closeable {
    private final RandomAccessFile file;
    private final BufferedOutputStream out;

    /**
     * The buffer writes through the file's descriptor, so it shares the position set by seek.
     * A buffer size below 1 takes the default of 8192 bytes.
     */
    public RandomAccessOutput(File target, int bufferSize) throws IOException {
        file = new RandomAccessFile(target, "rw");
        out = new BufferedOutputStream(new FileOutputStream(file.getFD()), bufferSize > 0 ? bufferSize : 8192);
    }

    public void seek(long offset) throws IOException {
        out.flush();
        file.seek(offset);
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void sync() throws SyncFailedException {
        try {
            out.flush();
        } catch (IOException e) {
            throw new SyncFailedException(e.getMessage());
        }
        try {
            file.getFD().sync();
        } catch (SyncFailedException e) {
            throw e;
        } catch (IOException e) {
            throw new SyncFailedException(e.getMessage());
        }
    }

    @Override
    public void close() throws IOException {
        try {
            out.flush();
        } finally {
            file.close();
        }
    }
}
