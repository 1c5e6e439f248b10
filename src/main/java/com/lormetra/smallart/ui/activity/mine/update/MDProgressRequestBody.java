package com.lormetra.smallart.ui.activity.mine.update;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Description：自定义 RequestBody，添加监听
 */

public class MDProgressRequestBody extends FileProgressRequestBody {

    //BLOCK_SIZE的长度
    private final static int BLOCK_SIZE = 2048 * 1;
    /**
     * Number of blocks the last writeTo call split the content into; only set and read inside
     * writeTo.
     */
    private int count;

    //实际的待包装请求体
    protected final byte[] content;

    /**
     * 包装待上传的数据
     *
     * @param requestBody 待上传的数据
     * @param contentType 内容类型
     * @param listener    进度回调接口
     */
    public MDProgressRequestBody(byte[] requestBody, String contentType, ProgressListener listener) {
        // The array is kept as given, so later changes by the caller show up in what is written.
        this.content = requestBody;
        this.contentType = contentType;
        this.listener = listener;
    }

    //重写调用实际的请求体的contentLength
    @Override
    public long contentLength() {
        // Length in bytes of the wrapped array; an empty array gives 0 and writeTo then writes
        // nothing.
        return content.length;
    }

    //重写进行写入
    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // Example: 5000 bytes with a 2048 block give 2 full blocks, and the remainder of 904 adds
        // a third, so count is 3.
        int fullBlocks = content.length / BLOCK_SIZE;
        int lastBlock = content.length % BLOCK_SIZE != 0 ? 1 : 0;

        //BLOCK_SIZE的数量
        count = fullBlocks + lastBlock;

        int writed = 0;
        for (int i = 0; i < count; i++) {
            int len = BLOCK_SIZE;
            // Only the last block may be shorter; here it takes whatever is left, 904 in the
            // example above.
            if (i == count - 1) {
                len = content.length - writed;
            }
            //Write the content into the sink one part at a time.
            sink.write(content, writed, len);
            sink.flush();
            writed += len;
            // The listener gets the running total of bytes written, not the size of this block.
            listener.transferred(writed);
        }
    }
}
