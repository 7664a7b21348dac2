package cn.selritor.note.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.selritor.note.R;

/**
 * The page loading indicator: api_request_loading in a popup that covers the window and keeps
 * touches from the page while it shows. The hint, when given, replaces the layout's text.
 */
public class LoadingPopupWindow extends PopupWindow {

    private final View viewRoot;

    public LoadingPopupWindow(Context context) {
        this(context, null);
    }

    public LoadingPopupWindow(Context context, String hint) {
        super(View.inflate(context, R.layout.api_request_loading, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        viewRoot = getContentView();
        if (!TextUtils.isEmpty(hint)) {
            ((TextView) viewRoot.findViewById(R.id.hint)).setText(hint);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    public View getViewRoot() {
        return viewRoot;
    }
}
