package com.yy.android.yyedu.course.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat-area text: each [name] tag naming a drawable of the app (such as [ic_chat_warn]) is shown
 * as that picture, centred on the line; other text and spans stay as they are.
 */
public class ChatSpanUtils {

    private static final Pattern TAG = Pattern.compile("\\[(\\w+)\\]");

    public static CharSequence getSpanText(Context context, CharSequence text) {
        SpannableString span = new SpannableString(text);
        Matcher matcher = TAG.matcher(text);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            if (resId != 0) {
                span.setSpan(new MyImageSpan(context, resId, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
