// Stand-in for UMeng share's SHARE_MEDIA: the share platforms the app names. Written from the
// app's callers.
package com.umeng.socialize.bean;

/**
 * Only four of the library's many platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
