/*
 * Each setText variant starts from the caller's plain text, appends one or two agreement titles as
 * clickable spans joined by 和, switches the TextView to link movement and returns the text. Titles
 * and their pages are paired here, with the pages built on the server base URL. setText2 and
 * setText4 take the title from the caller, and setText4 takes its URL as well. These methods do
 * not set the returned text on the TextView, so callers must pass it to setText themselves.
 */
package com.lormetra.smallart.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lormetra.smallart.R;
import com.lormetra.smallart.constant.Constant;
import com.lormetra.smallart.ui.activity.web.WebViewActivity;

/**
 * 协议提示文字：前面是普通文字，后面的《协议》可点击，打开对应网页。
 */
public class Span {

    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String REGISTER_AGREEMENT = "《用户注册协议》";
    private static final String PRIVACY = "《隐私政策》";

    /**
     * All fixed agreement pages live under the server base URL; UPDATE_AGREEMENT_URL is the upload
     * agreement page that setText2 links to.
     */
    private static final String USER_AGREEMENT_URL = Constant.BASE_URL + "/pages/user_agreement.html";
    private static final String REGISTER_AGREEMENT_URL = Constant.BASE_URL + "/pages/register_agreement.html";
    private static final String PRIVACY_URL = Constant.BASE_URL + "/pages/privacy.html";
    private static final String UPDATE_AGREEMENT_URL = Constant.BASE_URL + "/pages/update_agreement.html";

    /**
     * 登录：text《用户协议》和《隐私政策》
     */
    public static CharSequence setText(String text, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        appendLink(builder, USER_AGREEMENT, USER_AGREEMENT_URL);
        builder.append("和");
        appendLink(builder, PRIVACY, PRIVACY_URL);
        // Without LinkMovementMethod a TextView does not pass touches to its ClickableSpans, so
        // the links would not respond.
        setLinkMovement(textView);
        return builder;
    }

    /**
     * 上传视频：text + agreement（视频上传协议）
     */
    public static CharSequence setText2(String text, TextView textView, String agreement) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        appendLink(builder, agreement, UPDATE_AGREEMENT_URL);
        setLinkMovement(textView);
        return builder;
    }

    /**
     * 注册（用户、机构）：text《用户注册协议》和《隐私政策》
     */
    public static CharSequence setText3(String text, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        appendLink(builder, REGISTER_AGREEMENT, REGISTER_AGREEMENT_URL);
        builder.append("和");
        appendLink(builder, PRIVACY, PRIVACY_URL);
        setLinkMovement(textView);
        return builder;
    }

    /**
     * 活动报名：text + agreement，点击打开服务器给的协议地址 url；url 为空时（还没拿到地址）只显示不打开
     */
    public static CharSequence setText4(String text, TextView textView, String agreement, String url) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        appendLink(builder, agreement, url);
        setLinkMovement(textView);
        return builder;
    }

    private static void appendLink(SpannableStringBuilder builder, final String title, final String url) {
        // The span starts at the builder's length before the append and ends after it, so only the
        // title is clickable. For example, text "同意" (two chars) followed by "《隐私政策》" (six chars)
        // gives a span from 2 to 8.
        int start = builder.length();
        builder.append(title);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(url, title);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links are drawn in the primary color, without the default underline.
                ds.setColor(ResUtils.getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void setLinkMovement(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight hides the colored background that LinkMovementMethod paints
        // behind a pressed link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
