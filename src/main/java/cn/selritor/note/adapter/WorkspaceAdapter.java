/*
 * Lists workspace entries with an icon looked up by resource name, a label, and an operate button.
 * The button's visibility and selected state depend on the editable flag and on the type fixed at
 * construction. setCan flips the flag and posts payload 0 over every row, so convertPayloads
 * refreshes only the button instead of rebinding the icon and text. Type 2 rows get a darker label
 * and an unselected button. Other types show a selected button only for entries not already shown
 * in the window.
 */
package cn.selritor.note.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.WorkspaceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkspaceAdapter extends BaseQuickAdapter<WorkspaceBean, BaseViewHolder> {

    private final int type;
    //是否可点击状态
    private boolean can;

    public WorkspaceAdapter(int type, List<WorkspaceBean> data) {
        super(R.layout.item_workspace, data);
        this.type = type;
    }

    public void setCan(boolean can) {
        this.can = can;
        // The payload makes the RecyclerView route each rebind to convertPayloads rather than
        // convert, and the range covers every item currently in the data.
        notifyItemRangeChanged(0, getData().size(), 0);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, WorkspaceBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads there is nothing partial to refresh here; the full bind is done in
        // convert.
        if (payloads.isEmpty()) {
            return;
        }
        // Payloads are read as Integers and only 0 is handled, so other values are skipped; a
        // payload of any other type would throw ClassCastException during this loop.
        for (Integer integer : (List<Integer>) (List) payloads) {
            if (integer != 0) {
                continue;
            }
            ImageView operate = helper.getView(R.id.operate);
            if (can) {
                operate.setVisibility(View.VISIBLE);
                if (type != 2) {
                    // For types other than 2, this overrides the VISIBLE set just above: entries
                    // already shown in the window hide the button.
                    operate.setVisibility(item.showInWindow ? View.GONE : View.VISIBLE);
                    operate.setSelected(true);
                } else {
                    operate.setSelected(false);
                }
                helper.addOnClickListener(R.id.operate);
            } else {
                operate.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkspaceBean item) {
        // getIdentifier resolves the mipmap id from the name stored in the entry and returns 0
        // when no mipmap has that name; the label colour is darker only for type 2.
        helper.setImageResource(R.id.img, mContext.getResources().getIdentifier(item.resource, "mipmap", mContext.getPackageName()))
                .setText(R.id.text, item.name)
                .setTextColor(R.id.text, Color.parseColor(type != 2 ? "#888888" : "#212121"));

        ImageView operate = helper.getView(R.id.operate);
        if (can) {
            operate.setVisibility(View.VISIBLE);
            if (type != 2) {
                operate.setVisibility(item.showInWindow ? View.GONE : View.VISIBLE);
                operate.setSelected(true);
            } else {
                operate.setSelected(false);
            }
            helper.addOnClickListener(R.id.operate);
        } else {
            operate.setVisibility(View.GONE);
        }
    }
}
