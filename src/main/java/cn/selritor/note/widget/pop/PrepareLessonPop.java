/*
 * Shows a bottom sheet, half the screen tall, that lists CheckBean options and marks as checked
 * the one whose code matches the given selection. Tapping a row closes the sheet and passes that
 * row's bean to the callback set through setOnResultCallback, which has to be set before the tap
 * to receive it. An empty list shows a NoDataLayout placeholder instead of rows.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.adapter.CheckAdapter2;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.LayoutBottomListBinding;
import cn.selritor.note.widget.NoDataLayout;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 备课
 */
public class PrepareLessonPop extends BottomPopupView {
    private final List<CheckBean> data;
    private final CheckBean select;
    private OnResultCallback callback;

    public PrepareLessonPop(Context context, CheckBean select, List<CheckBean> data) {
        super(context);
        this.data = data;
        this.select = select;
    }

    @Override
    protected int getPopupHeight() {
        // Half the display height in pixels, e.g. a 1920 px tall screen gives a 960 px sheet.
        return getResources().getDisplayMetrics().heightPixels / 2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LayoutBottomListBinding binding = LayoutBottomListBinding.bind(getPopupImplView());
        RecyclerView rc = binding.recyclerView;
        CheckAdapter2 adapter = new CheckAdapter2(data);
        rc.setAdapter(adapter);

        for (CheckBean temp : adapter.getData()) {
            // TextUtils.equals treats two nulls as equal, so rows with a null code are checked
            // when select.code is also null; a null select throws here as soon as the list has an
            // item.
            temp.check = TextUtils.equals(temp.code, select.code);
        }

        if (adapter.getData().isEmpty()) {
            adapter.setNewData(null);
            adapter.setEmptyView(new NoDataLayout(getContext()));
        }
        // Redraws every row with payload 0 so the check flags set above are shown.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The sheet is already closing when the caller acts on the chosen bean.
            dismiss();
            if (callback != null) {
                callback.onResult(adapter.getData().get(position));
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_bottom_list;
    }

    public PrepareLessonPop setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnResultCallback {
        void onResult(CheckBean bean);
    }
}
