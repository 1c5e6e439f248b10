/*
 * Holds the last request's limit and camera Uri in static fields that setRequest writes and
 * obtainResult reads, so each read reflects the most recent Picker.forResult call.
 */
package com.lormetra.smallart.utils.picker.utils;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取 Picker 返回的图片 Uri。
 */
public class PicturePickerUtils {

    /**
     * 上一次 forResult 允许的张数
     */
    private static int sCount = 1;
    /**
     * 上一次拍照时相机写入的 Uri；没有拍照为 null
     */
    private static Uri sCameraUri;

    /**
     * Picker.forResult 打开选图或相机前记下张数和拍照的输出 Uri
     */
    public static void setRequest(int count, Uri cameraUri) {
        sCount = count;
        sCameraUri = cameraUri;
    }

    /**
     * 多选时在 getClipData，单选时在 getData；拍照的结果不在 Intent 里，取相机写入的 Uri。
     * 最多返回 count 张。
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        // A camera request returns only its output Uri and never reads data, so data may be null
        // here. sCameraUri stays set until the next setRequest.
        if (sCameraUri != null) {
            result.add(sCameraUri);
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // Stops at sCount items: with a limit of 3 and five items selected, only the first
            // three are kept.
            for (int i = 0; i < clipData.getItemCount() && result.size() < sCount; i++) {
                result.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }
}
