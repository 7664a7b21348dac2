/*
 * Bottom action sheet with publish, send, delete and cancel rows. One onClick handles all four and
 * forwards the first three to ClickListener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupMarkTipBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class PopupMarkTip extends BottomPopupView implements View.OnClickListener {
    private ClickListener mListener;
    /**
     * Assigned in onCreate; setListener reads it, so it must run after the binding is made.
     */
    private PopupMarkTipBinding mBinding;

    public PopupMarkTip(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupMarkTipBinding.bind(getPopupImplView());
        setListener();
    }

    private void setListener() {
        mBinding.tvPopupMarkTipPublish.setOnClickListener(this);
        mBinding.tvPopupMarkTipSend.setOnClickListener(this);
        mBinding.tvPopupMarkTipDelete.setOnClickListener(this);
        mBinding.tvPopupMarkTipCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, every row, cancel included, is ignored and the sheet stays open.
        if (mListener == null) {
            return;
        }
        // The sheet closes before the dispatch. Cancel reaches the default branch and only closes
        // the sheet.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_popup_mark_tip_publish:
                mListener.onClickPublish();
                break;
            case R.id.tv_popup_mark_tip_send:
                mListener.onClickSend();
                break;
            case R.id.tv_popup_mark_tip_delete:
                mListener.onClickDelete();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_mark_tip;
    }

    /**
     * Returns this so the call can be chained.
     */
    public PopupMarkTip setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ClickListener {
        void onClickPublish();

        void onClickSend();

        void onClickDelete();
    }
}
