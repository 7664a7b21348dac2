/*
 * Centered privacy consent dialog. It shows the privacy text as clickable HTML, saves consent and
 * closes on agree, and on reject notifies the listener and ends the app.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.util.ActivityRunUtil;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.Utils;

import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPop extends CenterPopupView {
    private ClickListener mListener;
    /**
     * Kept to build the text and to write the consent flag.
     */
    private Context context;

    public PrivacyPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_privacy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView privacy = findViewById(R.id.privacy);
        // LinkMovementMethod lets the links in the text respond to taps, and the transparent
        // highlight hides the tap color.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.setText(Utils.getClickableHtml(context, context.getString(R.string.privacy_protocol_newest)));
        privacy.setClickable(true);
        privacy.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.agree).setOnClickListener(view -> {
            // The flag is stored before the dialog closes and before onAccept, so the listener can
            // already read it.
            SharedPreferenceUtils.setAgreePrivacy(context, true);
            dismiss();
            if (mListener != null) {
                mListener.onAccept();
            }
        });

        findViewById(R.id.reject).setOnClickListener(view -> {
            // Reject never closes the dialog; onReject runs before the app is ended.
            if (mListener != null) {
                mListener.onReject();
            }
            // 拒绝后直接退出app
            ActivityRunUtil.killApp();
        });
    }

    public PrivacyPop setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ClickListener {
        void onAccept();

        void onReject();
    }
}
