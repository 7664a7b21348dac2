/*
 * Centered popup listing files being uploaded, with a name, a progress bar, a percentage and an
 * error line per row. The caller gets the list from getData, updates each bean's progress or
 * error, then calls refresh. refresh rebinds all rows with payload 0, so only the progress fields
 * are redrawn. Cancel, and confirm once showConfirm has revealed it, release CCUploader, cancel
 * OkHttp requests tagged "request_upload_tag" and close. showConfirm and refresh use views created
 * in onCreate.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.FileUploadBean;
import cn.selritor.note.cc.CCUploader;
import cn.selritor.note.databinding.PopFileUploadBinding;
import cn.selritor.note.net.OkHttpRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class FileUploadPop extends CenterPopupView {

    /**
     * The caller's list when one is given, so changes the caller makes to its beans are what the
     * adapter shows.
     */
    private final List<FileUploadBean> data;
    private PopFileUploadBinding mBinding;
    private Adapter adapter;
    private final Activity context;

    public FileUploadPop(@NonNull Activity context, List<FileUploadBean> data) {
        super(context);
        this.context = context;
        // A null list becomes an empty one, so the adapter never gets null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_file_upload;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopFileUploadBinding.bind(getPopupImplView());
        // Stops both upload paths before closing, so no transfer keeps running after the popup is
        // gone.
        mBinding.cancel.setOnClickListener(v -> {
            CCUploader.release(context);
            OkHttpRequest.cancelByTag("request_upload_tag");
            dismiss();
        });
        // Confirm reuses the cancel handler, so it releases uploads the same way.
        mBinding.sure.setOnClickListener(v -> mBinding.cancel.callOnClick());
        mBinding.recyclerView.setAdapter(adapter = new Adapter(data));
    }

    public void showConfirm() {
        mBinding.sure.setVisibility(View.VISIBLE);
    }

    public List<FileUploadBean> getData() {
        return data;
    }

    /**
     * Notifies every row with payload 0, so convertPayloads updates the progress views from the
     * beans instead of doing a full convert.
     */
    public void refresh(FileUploadBean data) {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    }

    static class Adapter extends BaseQuickAdapter<FileUploadBean, BaseViewHolder> {

        public Adapter(List<FileUploadBean> data) {
            super(R.layout.item_file_upload, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FileUploadBean item) {
            helper.setText(R.id.title, item.getName())
                    .setText(R.id.progress, "0%");
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, FileUploadBean item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) return;
            // Each payload is cast to int, so only Integer payloads may be sent; any value other
            // than 0 is ignored.
            for (Object payload : payloads) {
                int type = (int) payload;
                if (type == 0) {
                    ((ProgressBar) helper.getView(R.id.indicator)).setProgress(item.getProgress());
                    // Both the bar and the label come from the bean's progress; a progress of 42
                    // shows "42%".
                    helper.setText(R.id.progress, item.getProgress() + "%")
                            .setGone(R.id.error, !TextUtils.isEmpty(item.getError()))
                            .setText(R.id.error, item.getError());
                }
            }
        }
    }
}
