package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterNotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Plain text rows in the row layout of TextSimpleAdapter2: a String shows as it is, a workroom
 * notice by its title.
 */
public class TextSimpleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public TextSimpleAdapter(List<T> data) {
        super(R.layout.item_text_3388ff_0f0828_padding_14, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_item_name, item instanceof MasterNotice ? ((MasterNotice) item).getTitle() : String.valueOf(item));
    }
}
