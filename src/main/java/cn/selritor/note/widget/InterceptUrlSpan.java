/*
 * Wraps a URL link in text as a clickable span that opens the link's address in WebActivity with
 * an empty second argument, drops clicks that TimeUtil flags as too fast, and draws the link
 * without an underline.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import cn.selritor.note.activity.WebActivity;
import cn.selritor.note.util.TimeUtil;

public class InterceptUrlSpan extends ClickableSpan {

    private URLSpan urlSpan;

    private Context context;

    public InterceptUrlSpan(Context context, URLSpan urlSpan){
        this.context = context;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(View widget) {
        if (!TimeUtil.isFastClick()) {
            WebActivity.startActivity(context,urlSpan.getURL(),"");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the text keeps its normal colour rather than the link colour.
        ds.setUnderlineText(false);
    }
}
