/*
 * Shows a list of page labels, each colored dark when it is at the selected position, blue when it
 * matches a written page in the origin data, and grey otherwise. The origin data is supplied
 * separately through setOriginData and matched by rebuilding each page's label. setSelectPosition
 * repaints every row's color with payload 0. Every row except the NO_PAGE label gets a click
 * listener.
 */
package cn.selritor.note.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.global.GlobalNoteBook;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PageMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is dark until a position is set.
     */
    private int selectPosition = -1;

    public PageMenuAdapter(List<String> data) {
        super(R.layout.item_page_menu, data);
    }

    /**
     * Stores the page beans used by isWrite. No redraw is triggered, so rows already bound keep
     * their color until notified.
     */
    public void setOriginData(List<NoteCloudBookBean.DataBean> data) {
        this.data = data;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Notifies all rows with payload 0 so convertPayloads recolors only the text, without a
        // full rebind.
        notifyItemRangeChanged(0, getItemCount(), 0);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, String item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object obj : payloads) {
            if ((int) obj == 0) {
                // Each payload must be an Integer. The selected position takes precedence over the
                // written color.
                helper.setTextColor(R.id.tv_item_page_menu, ContextCompat.getColor(mContext, helper.getLayoutPosition() == selectPosition ? R.color.color_222222 : isWrite(item) ? R.color.color_3388ff : R.color.color_b3b3b3));
            }
        }
    }

    /**
     * This field shadows the base adapter's data list. It holds the page beans, while the labels
     * shown come from the base list.
     */
    private List<NoteCloudBookBean.DataBean> data;

    private boolean isWrite(String item) {
        if (data == null || data.isEmpty()) return false;

        // Scans every bean on each call. A label matches when it equals 第, the page number and 页
        // for a bean flagged as written, so 第5页 turns blue only if a written bean has page 5.
        return data.stream().anyMatch(dataBean -> TextUtils.equals(item, "第" + dataBean.getExercisePage() + "页") && dataBean.isWrite());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper
                .setText(R.id.tv_item_page_menu, item)
                .setTextColor(R.id.tv_item_page_menu,
                        ContextCompat.getColor(mContext,
                                helper.getLayoutPosition() == selectPosition
                                        ? R.color.color_222222
                                        : isWrite(item)
                                        ? R.color.color_3388ff
                                        : R.color.color_b3b3b3))
                .setVisible(R.id.view_item_page_menu, false);
        // The NO_PAGE row gets no click listener, so taps on it are not reported.
        if (!GlobalNoteBook.NO_PAGE.equals(item)) {
            helper.addOnClickListener(R.id.tv_item_page_menu);
        }
    }
}
