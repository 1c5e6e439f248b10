/*
 * A single shared instance resolves a picked Uri to a local file path in stages. A file Uri
 * returns its path directly. A document Uri from the external storage, downloads or media
 * providers is mapped either to a path or to a MediaStore row whose data column is read. Any other
 * content Uri has its data column read directly. The path that results is then checked, and when
 * it is empty or unreadable the content is streamed into a file in the cache directory's pick
 * folder, so callers get a readable path or null.
 */
package com.lormetra.smallart.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由选图 / 选视频返回的 Uri 得到文件路径（用于上传）。
 */
public class GetPathFromUri {

    private static final GetPathFromUri INSTANCE = new GetPathFromUri();

    private GetPathFromUri() {
    }

    public static GetPathFromUri getInstance() {
        return INSTANCE;
    }

    public String getPath(Context context, Uri uri) {
        // A file Uri already carries the filesystem path, so it returns before any lookup, copy or
        // readability check.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Document ids here look like "primary:DCIM/a.jpg", which becomes the external
                // storage root plus "/DCIM/a.jpg". Ids for other volumes leave path null, so the
                // copy below handles them.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Only ids with the raw: prefix hold a path: for "raw:/storage/x.pdf" the
                // four-character prefix is cut, leaving "/storage/x.pdf". Other download ids fall
                // through to the copy.
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Ids here are type:rowId, so "video:123" becomes row 123 of the video collection,
                // whose data column is then queried. An unknown type leaves contentUri null and
                // falls through to the copy.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    path = getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // A content Uri that is not a document is looked up by its data column directly.
            path = getDataColumn(context, uri);
        }
        // 分区存储下 _data 可能为空或不可读，这时把内容复制到缓存目录再返回缓存文件路径
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            path = copyToCache(context, uri);
        }
        return path;
    }

    /**
     * Returns the first row's data column. It gives null when the query returns no cursor or no
     * rows, lacks the column, or throws. The try-with-resources block closes the cursor in every
     * case.
     */
    private String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // 查不到 _data 时走复制
        }
        return null;
    }

    private String copyToCache(Context context, Uri uri) {
        String name = getDisplayName(context, uri);
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "";
        }
        File dir = new File(context.getCacheDir(), "pick");
        // The result of mkdirs is not checked; if the folder is missing, opening the output stream
        // throws an IOException and null is returned.
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can yield null, and the method then returns null instead of a path.
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1, writing only the len bytes each read
            // filled.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the provider's display name. When the name is missing or the query fails, the Uri's
     * last path segment is used, and the caller falls back to a timestamp only if that is empty
     * too.
     */
    private String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // 没有文件名时用时间戳
        }
        return uri.getLastPathSegment();
    }
}
