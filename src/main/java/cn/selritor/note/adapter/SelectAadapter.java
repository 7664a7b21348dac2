/*
 * Single-choice list of strings in which the row at selectPosition gets the highlight background
 * and text colors and every other row gets the plain ones. Row taps go to the registered
 * OnItemClickListner with the position and text. The adapter never changes selectPosition itself,
 * so the caller must call setSelectPosition and then refresh the list to move the highlight.
 */
package cn.selritor.note.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>文件描述：选择适配器<p>
 */
public class SelectAadapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no layout position, so nothing is highlighted until a position is set.
     */
    private int selectPosition = -1;
    private OnItemClickListner listner;

    public SelectAadapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Captured at bind time, so a click reports the row's position as of its last bind, not
        // after later moves.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_select_dialog_item_content, item);
        if (position == selectPosition) {
            helper.setBackgroundColor(R.id.ll_item_collect, mContext.getResources().getColor(R.color.color_e4e4e7));
            helper.setTextColor(R.id.tv_select_dialog_item_content, mContext.getResources().getColor(R.color.color_136cf2));
        } else {
            helper.setBackgroundColor(R.id.ll_item_collect, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_select_dialog_item_content, mContext.getResources().getColor(R.color.color_212121));

        }
        helper.setOnClickListener(R.id.ll_item_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are silently ignored.
                if (listner != null)
                    listner.onItemClicked(position, item);
            }
        });
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setDatas(List<String> datas) {
        // Swaps the backing list without notifying, so the caller must refresh the view
        // afterwards.
        this.mData = datas;
    }

    public void setOnItemClickListner(OnItemClickListner listner) {
        this.listner = listner;
    }

    public interface OnItemClickListner {
        void onItemClicked(int position, String item);
    }
}
