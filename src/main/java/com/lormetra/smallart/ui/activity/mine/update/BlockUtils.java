/*
 * Reads a file in fixed 2 MB blocks: the caller passes the byte offset where a block starts, and
 * getBlock returns at most BLOCKSIZE bytes from there, trimmed to the bytes actually read.
 */
package com.lormetra.smallart.ui.activity.mine.update;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BlockUtils {
    //分割文件每块大小(2M)
    public static final int BLOCKSIZE = 1024 * 1024 * 2;

    /**
     * 参数offset代表当前块的起始位置
     *
     */
    public static byte[] getBlock(long offset, File file) {

        byte[] result = new byte[BLOCKSIZE];
        RandomAccessFile accessFile = null;
        try {
            // 随机读文件
            accessFile = new RandomAccessFile(file, "r");
            // 移动文件指针位置
            accessFile.seek(offset);
            int readSize = accessFile.read(result); // 读取文件
            // -1 means the offset is at or past the end of the file; an IOException also ends in
            // null below, so callers cannot tell the two apart.
            if (readSize == -1) {
                return null;
            } else if (readSize == BLOCKSIZE) {
                return result;
            } else { // 说明是文件的最后一块
                // For a 5 MB file read at offset 4 MB, 1,048,576 bytes come back in an exact-size
                // array.
                byte[] tmpByte = new byte[readSize];
                System.arraycopy(result, 0, tmpByte, 0, readSize);
                return tmpByte;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭资源
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException ex) {
                }
            }
        }
        return null;
    }
}
