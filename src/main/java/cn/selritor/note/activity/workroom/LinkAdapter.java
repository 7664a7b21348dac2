/*
 * Shows each LinkBean as an item_link row that contains only its title. The url is not bound here,
 * because the click handler of the detail screen reads it from the adapter's data.
 */
package cn.selritor.note.activity.workroom;

import androidx.annotation.Nullable;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LinkAdapter extends BaseQuickAdapter<LinkBean, BaseViewHolder> {

    public LinkAdapter(@Nullable List<LinkBean> data) {
        super(R.layout.item_link, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkBean item) {
        helper.setText(R.id.title, item.getTitle());
    }
}
