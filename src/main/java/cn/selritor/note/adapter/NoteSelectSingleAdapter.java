/*
 * Shows one image per page, loaded from getWriteIcon rather than the thumbnail used by the page
 * grids. No text is bound and no click listeners are added here.
 */
package cn.selritor.note.adapter;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteSelectSingleAdapter extends BaseQuickAdapter<NoteCloudBookBean.DataBean, BaseViewHolder> {

    public NoteSelectSingleAdapter(List<NoteCloudBookBean.DataBean> data) {
        super(R.layout.item_note_select_single, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NoteCloudBookBean.DataBean item) {
        ImageLoader.loadImage(mContext, item.getWriteIcon(), (ImageView) helper.getView(R.id.cover));
    }
}
