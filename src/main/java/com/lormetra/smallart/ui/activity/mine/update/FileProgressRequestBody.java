/*
 * Streams a file as an OkHttp request body in 2 KB reads, flushing after each one and reporting
 * the running byte total to the listener.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Description：上传文件的 RequestBody，分段写入并回调已写字节数
 */

public class FileProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        /**
         * @param size 已写入的总字节数
         */
        void transferred(long size);
    }

    //每段的长度
    public static final int SEGMENT_SIZE = 2 * 1024;

    protected File file;
    protected ProgressListener listener;
    protected String contentType;

    /**
     * 子类自己设置内容、contentType 和 listener
     */
    protected FileProgressRequestBody() {
    }

    public FileProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        // The declared length is the file's size on disk at the moment OkHttp asks.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            long total = 0;
            long read;
            // Each read moves at most SEGMENT_SIZE bytes into the sink's buffer. A 5000-byte file
            // gives reads of 2048, 2048 and 904, and the listener sees 2048, 4096 and 5000.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                listener.transferred(total);
            }
        }
    }
}
