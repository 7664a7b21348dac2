/*
 * Centered confirmation dialog that shows a tip text with one range colored and runs a callback
 * when the user confirms. Cancel only closes the dialog.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.selritor.note.R;

import com.lxj.xpopup.core.CenterPopupView;

public class JoinTeamPop extends CenterPopupView {

    private final Context context;
    private ClickListener mListener;
    String tip;
    /**
     * Character range [start, end) of tip to color. It must lie within tip's length, or setSpan
     * throws.
     */
    int start, end;

    public JoinTeamPop(@NonNull Context context, String tip, int start, int end) {
        super(context);
        this.context = context;
        this.tip = tip;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView view = findViewById(R.id.tv_popup_join_team_tip);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_668cff));
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        // Example: tip "Join team Alpha?" with start 10 and end 15 colors "Alpha".
        builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
        findViewById(R.id.tv_popup_join_team_sure).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so the callback runs with the dialog
            // already closing.
            dismiss();
            if (mListener != null) mListener.onClickSure();
        });
        findViewById(R.id.tv_popup_join_team_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Optional; without it, confirm only closes the dialog. It returns this for chaining.
     */
    public JoinTeamPop setClickListener(ClickListener listener) {
        mListener = listener;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_join_team;
    }

    public interface ClickListener {
        void onClickSure();
    }
}
