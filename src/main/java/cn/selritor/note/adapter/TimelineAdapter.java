/*
 * Binds each CheckBean to a CheckableTextView, so the checked state shown is restored from the
 * item's check flag on every bind.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.widget.CheckableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimelineAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

    public TimelineAdapter(List<CheckBean> data) {
        super(R.layout.item_timeline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        CheckableTextView rootView = helper.getView(R.id.rootView);
        rootView.setText(item.name);
        rootView.setChecked(item.check);
    }
}
