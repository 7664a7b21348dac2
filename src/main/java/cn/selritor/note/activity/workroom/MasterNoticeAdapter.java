/*
 * Binds each notice's title and timestamp into a row; the show flag, fixed at construction, sets
 * the icon's visibility and keeps the delete button hidden when true.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterNoticeAdapter extends BaseQuickAdapter<MasterNotice, BaseViewHolder> {

    private final boolean show;

    public MasterNoticeAdapter(List<MasterNotice> data, boolean show) {
        super(R.layout.item_workroom_master_notice, data);
        this.show = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterNotice item) {
        // Registering delete as a child click routes its taps to the adapter's child-click
        // listener; the button is visible only when show is false and the item reports itself
        // deletable.
        helper.addOnClickListener(R.id.delete);
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.timestamp, item.getTimestamp())
                .setGone(R.id.icon, show)
                .setVisible(R.id.delete, !show && item.deletable())
        ;
    }
}
