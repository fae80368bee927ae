/*
 * Makes a span of text clickable so that a tap starts AgreementShowActivity with the stored title
 * and HTML content as the extras "title" and "content", while updateDrawState keeps the link
 * colour and drops the underline.
 */
package com.capgemini.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.capgemini.app.ui.activity.AgreementShowActivity;

/**
 * A link in a terms text: a tap opens the terms page (AgreementShowActivity) with the given HTML
 * content and title.
 */
public class CustomUrlSpan extends ClickableSpan {

    private Context context;
    private String content;
    private String title;

    public CustomUrlSpan(Context context, String content, String title) {
        this.context = context;
        this.content = content;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, AgreementShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Takes the paint's own link colour, so the span follows the TextView's link colour rather
        // than a fixed one.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
