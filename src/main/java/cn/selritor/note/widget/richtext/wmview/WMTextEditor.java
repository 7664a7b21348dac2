/*
 * Hosts a WMEditText in a frame and converts its content to and from html. fromHtml parses the
 * text and starts a Glide load for each img span. Each loaded bitmap is scaled to the usable width
 * and put at its placeholder's range as a WMImageSpan, whose source Html.toHtml in getHtml writes
 * back as the img src.
 */
package cn.selritor.note.widget.richtext.wmview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.widget.richtext.span.WMImageSpan;
import cn.selritor.note.widget.richtext.util.WMUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Rich-text editor: a text field whose content is read and written as html. Pictures (img)
 * are loaded from their src and shown as wide as the screen allows.
 */
public class WMTextEditor extends FrameLayout {
    private final WMEditText editText;

    public WMTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new WMEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setGravity(Gravity.TOP | Gravity.START);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Whether the text can be edited; out of edit mode it is only shown.
     */
    public void setEditMode(boolean editMode) {
        // isEditMode reads only the enabled flag, so the focus setting must change together with
        // it here.
        editText.setEnabled(editMode);
        editText.setFocusableInTouchMode(editMode);
    }

    public boolean isEditMode() {
        return editText.isEnabled();
    }

    public WMEditText getEditText() {
        return editText;
    }

    public void fromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            editText.setText("");
            return;
        }
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        editText.setText(new SpannableStringBuilder(spanned));
        Editable editable = editText.getText();
        if (editable == null) return;
        // Each ImageSpan here is the placeholder that fromHtml made for an img tag, carrying its
        // src.
        for (ImageSpan span : editable.getSpans(0, editable.length(), ImageSpan.class)) {
            loadImage(span);
        }
    }

    /**
     * Replaces the placeholder of an img with the picture once it is loaded.
     */
    private void loadImage(ImageSpan placeholder) {
        String src = placeholder.getSource();
        if (TextUtils.isEmpty(src)) return;
        // A CustomTarget is used because the picture goes into a span, not an ImageView; a failed
        // load leaves the placeholder in place.
        Glide.with(getContext()).asBitmap().load(src).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Editable editable = editText.getText();
                if (editable == null) return;
                // The range is read when the bitmap arrives, since the text may have been edited
                // meanwhile; a placeholder already deleted gives -1 and the bitmap is dropped.
                int start = editable.getSpanStart(placeholder);
                int end = editable.getSpanEnd(placeholder);
                if (start < 0) return;
                // Width is the screen width minus the field's left and right padding minus the
                // outer padding: with 1080, 24, 24 and 32 it is 1000, and a 500×300 bitmap becomes
                // 1000×600. A width of zero or less keeps the bitmap as it is.
                Bitmap bitmap = WMUtil.scaleBitmapToFitWidth(resource, WMUtil.getScreenWidthAndHeight(getContext())[0]
                        - editText.getPaddingLeft() - editText.getPaddingRight() - editText.getPadding());
                editable.removeSpan(placeholder);
                editable.setSpan(new WMImageSpan(getContext(), bitmap, src), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholderDrawable) {
            }
        });
    }

    public String getHtml() {
        Editable editable = editText.getText();
        return editable == null ? "" : Html.toHtml(editable, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
