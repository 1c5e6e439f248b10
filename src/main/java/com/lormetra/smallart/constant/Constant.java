package com.lormetra.smallart.constant;

import android.Manifest;

/**
 * 常量
 */
public class Constant {

    /**
     * 服务器地址，结尾不带 "/"。可用系统属性 smallart.base_url 改指向。
     */
    public static final String BASE_URL = System.getProperty("smallart.base_url", "http://localhost:8080");

    /**
     * 选图片（相册 + 拍照）所需权限
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 从相册选视频所需权限
     */
    public static final String[] PERMISSIONS_VIDEO = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
