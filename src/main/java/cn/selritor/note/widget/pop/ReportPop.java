/*
 * Shows a fixed list of five report reasons in a centered dialog; tapping any reason calls the
 * listener's onResult and then closes the dialog.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.adapter.TextSimpleAdapter;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

/**
 * 举报弹窗
 */
public class ReportPop extends CenterPopupView {
    private OnItemClickListener listener;
    public ReportPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up with findViewById rather than a binding, so the layout has to contain
        // rv_report.
        RecyclerView rvReport = findViewById(R.id.rv_report);

        ArrayList<String> arr = new ArrayList<>();
        arr.add("色情");
        arr.add("违法犯罪及违禁品");
        arr.add("赌博");
        arr.add("政治谣言");
        arr.add("暴恐血腥");

        TextSimpleAdapter textSimpleAdapter = new TextSimpleAdapter(arr);
        rvReport.setAdapter(textSimpleAdapter);
        // The listener gets no argument, so the caller cannot tell which of the reasons was
        // tapped.
        textSimpleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Without a listener the tap only closes the dialog.
            if (listener != null){
                listener.onResult();
            }
            dismiss();
        });
    }

    public ReportPop setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report;
    }

    public interface OnItemClickListener {
        void onResult();
    }
}
