/*
 * Writes one download segment's bytes into the task's temp file, starting at the segment's current
 * offset. The constructor opens the output, seeks it, then builds a StreamChunkWriter with this
 * object, which callers get through getWriter. Each write advances the tracker's offset by the
 * buffer size. flush, sync and close pass straight to the output.
 */
package com.ss.android.socialbase.downloader.writer;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.RandomAccessOutput;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.IOException;
import java.io.SyncFailedException;

class FileChunkWriter implements ChunkWriter {

    private final RandomAccessOutput stream;
    private final ChunkWriter writer;
    private final ProgressTracker segment;

    /**
     * 初始化
     *
     * @param info    Info
     * @param config  Config
     * @param segment Segment
     * @throws BaseException Exception
     */
    public FileChunkWriter(
        final DownloadInfo info,
        final DownloadConfig config,
        final ProgressTracker segment
    ) throws BaseException {
        this.segment = segment;
        stream = createStream(info, segment);
        // Built last, so the output stream already exists when this object is handed to the
        // wrapper.
        writer = new StreamChunkWriter(config, this);
    }

    private RandomAccessOutput createStream(
        final DownloadInfo info, final ProgressTracker segment
    ) throws BaseException {

        final RandomAccessOutput stream = DownloadUtils.createOutput(
                info, info.getTempPath(), info.getTempName(),
                DownloadSetting.obtain(info.getId()).optInt(
                        "flush_buffer_size_byte", -1
                )
        );

        try {
            // 定位到当前分段的写入位置
            stream.seek(segment.getCurrentOffset());
        } catch (final IOException e) {
            // If seeking fails, the newly opened output is closed before error 1054 wraps the
            // IOException.
            DownloadUtils.safeClose(stream);
            throw new BaseException(1054, e);
        }

        return stream;

    }

    public ChunkWriter getWriter() {
        return writer;
    }

    public void flush() throws IOException {
        stream.flush();
    }

    /**
     * The offset moves only after the write returns, so a throwing write leaves it unchanged; for
     * example, offset 1000 plus a 512-byte buffer gives 1512.
     */
    @Override
    public void write(@NonNull final WriteBuffer buffer) throws IOException {
        /*
         * 注意，这里使用的缓冲流，不会每次都写文件，而是根据 buffer 大小
         */
        stream.write(buffer.data, 0, buffer.size);

        // 更新写进度
        segment.increaseCurrentOffset(buffer.size);
    }

    public void sync() throws SyncFailedException {
        stream.sync();
    }

    public void close() {
        DownloadUtils.safeClose(stream);
    }

    public ProgressTracker getSegment() {
        return segment;
    }

}
