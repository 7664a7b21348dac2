/*
 * Bottom sheet that offers two actions, publish and shared; either button closes the sheet and
 * then calls the matching method of the callback set through setOnSelectListener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupPublishSharedBinding;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 是否确认发布弹窗
 */
public class PublishSharedPop extends BottomPopupView implements View.OnClickListener {

    private OnSelectCallback callback;

    public PublishSharedPop(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupPublishSharedBinding binding = PopupPublishSharedBinding.bind(getPopupImplView());

        binding.publish.setOnClickListener(this);
        binding.shared.setOnClickListener(this);
    }

    public PublishSharedPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes on every click, even when no callback is set.
        dismiss();
        if (callback == null) {
            return;
        }
        // Picks the callback method by the clicked view's id; an id with no case here only closes
        // the sheet.
        switch (view.getId()) {
            case R.id.publish:
                callback.publish();
                break;
            case R.id.shared:
                callback.shared();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_publish_shared;
    }

    public interface OnSelectCallback {
        void publish();

        void shared();
    }
}
