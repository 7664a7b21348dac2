/*
 * Binds workspace entries into window-style cards, using the entry's resourceInWindow mipmap icon
 * and its name, and tinting the card background when the entry carries a colour string.
 */
package cn.selritor.note.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import cn.selritor.note.R;
import cn.selritor.note.bean.WorkspaceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkspaceWindowAdapter extends BaseQuickAdapter<WorkspaceBean, BaseViewHolder> {

    public WorkspaceWindowAdapter(List<WorkspaceBean> data) {
        super(R.layout.item_workspace_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkspaceBean item) {
        helper.setImageResource(R.id.img, mContext.getResources().getIdentifier(item.resourceInWindow, "mipmap", mContext.getPackageName()))
                .setText(R.id.text, item.name);

        // Entries without a colour keep the card's current background. Color.parseColor accepts
        // forms such as "#RRGGBB" and throws IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(item.color)) {
            CardView cardView = helper.getView(R.id.rootView);
            cardView.setCardBackgroundColor(Color.parseColor(item.color));
        }
    }
}
