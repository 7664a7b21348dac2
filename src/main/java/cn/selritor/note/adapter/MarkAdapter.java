/*
 * Shows bookmarked pages as thumbnails with a formatted page label and a select marker. The marker
 * appears only while select mode is on, and switching the mode redraws every row. Clicks on the
 * thumbnail go to the child-click listener.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarkAdapter extends BaseQuickAdapter<BookMarkBean.DataBean, BaseViewHolder> {

    /**
     * Off by default, so markers stay hidden until setSelectType(true) is called.
     */
    private boolean selectType = false;

    public MarkAdapter(List<BookMarkBean.DataBean> data) {
        super(R.layout.item_mark, data);
    }

    /**
     * The context argument is not used; binding reads the base adapter's own mContext.
     */
    public MarkAdapter(Context context, List<BookMarkBean.DataBean> data) {
        this(data);
    }

    /**
     * In select mode each mark shows its select marker.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, BookMarkBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_mark_pic);
        ImageView selectIv = helper.getView(R.id.iv_item_mark_select);
        ImageLoader.loadImage(mContext, item.getShrinkIcon(), imageView);
        // The page_index format string is filled with the page number from getExercisePage.
        helper.setText(R.id.tv_item_mark_page, String.format(mContext.getString(R.string.page_index), item.getExercisePage()));
        // The marker's selected state mirrors the item flag even while hidden, so it is already
        // correct when select mode shows it.
        selectIv.setSelected(item.isSelected());
        selectIv.setVisibility(selectType ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_item_mark_pic);
    }
}
