/*
 * Checks that FileChunkWriter, given a ProgressTracker that starts at offset 4, writes its buffers
 * into an existing temp file from that offset. It must change only those bytes and advance the
 * tracker by the bytes written.
 */
package com.ss.android.socialbase.downloader.writer;

import static org.junit.Assert.assertEquals;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileChunkWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copies the ASCII bytes into a WriteBuffer and sets size to their count. Text longer than
     * buffer.data makes arraycopy throw.
     */
    private static WriteBuffer buffer(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        WriteBuffer buffer = new WriteBuffer(16);
        System.arraycopy(bytes, 0, buffer.data, 0, bytes.length);
        buffer.size = bytes.length;
        return buffer;
    }

    @Test
    public void resumedSegmentWritesItsChunksFromItsOffset() throws Exception {
        File dir = folder.newFolder("dl");
        File temp = new File(dir, "goods.apk.tmp");
        // The file holds 10 bytes. Writing "ab" and "cde" from offset 4 must give "0123abcde9",
        // with byte 9 kept, and end at 4 + 2 + 3 = 9.
        Files.write(temp.toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
        ProgressTracker segment = new ProgressTracker(4);

        FileChunkWriter writer = new FileChunkWriter(
                new DownloadInfo(7, dir.getPath(), "goods.apk.tmp"), new DownloadConfig(), segment);
        writer.getWriter().write(buffer("ab"));
        writer.getWriter().write(buffer("cde"));
        // sync and close push buffered bytes to the file before it is read back.
        writer.sync();
        writer.close();

        assertEquals("0123abcde9", new String(Files.readAllBytes(temp.toPath()), StandardCharsets.US_ASCII));
        assertEquals(9, segment.getCurrentOffset());
    }
}
