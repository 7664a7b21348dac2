/*
 * Lists team announcements with their content, author and update time, plus a pin toggle whose
 * label and colour follow the item's isTop value. Clicks on the toggle, the delete button and the
 * content area are forwarded to the host's child-click listener.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.bean.TeamAnnouncementBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamAnnouncementAdapter extends BaseQuickAdapter<TeamAnnouncementBean.DataBean, BaseViewHolder> {

    /**
     * Labels and colours are resolved once from the constructor's context instead of on every
     * bind.
     */
    private final String TOP;
    private final String CANCEL_TOP;
    private final int COLOR_TOP;
    private final int COLOR_CANCEL_TOP;

    public TeamAnnouncementAdapter(Context mContext, List<TeamAnnouncementBean.DataBean> data) {
        super(R.layout.item_team_announcement, data);

        TOP = mContext.getString(R.string.to_top);
        CANCEL_TOP = mContext.getString(R.string.cancel_to_top);
        COLOR_TOP = ContextCompat.getColor(mContext, R.color.color_ffbc19);
        COLOR_CANCEL_TOP = ContextCompat.getColor(mContext, R.color.color_999999);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAnnouncementBean.DataBean item) {
        helper.setText(R.id.tv_team_announcement_content, item.getNoticeContent());
        helper.setText(R.id.tv_team_announcement_name, item.getName() + " 最近更新于 " + item.getCreateTime());
        TextView textView = helper.getView(R.id.tv_item_announcement_top);
        // isTop 0 means not pinned, so the toggle offers pinning in amber (ffbc19); any other
        // value offers unpinning in grey (999999).
        if (item.getIsTop() == 0) {
            textView.setText(TOP);
            textView.setBackgroundColor(COLOR_TOP);
        } else {
            textView.setText(CANCEL_TOP);
            textView.setBackgroundColor(COLOR_CANCEL_TOP);
        }
        helper.addOnClickListener(R.id.tv_item_announcement_top, R.id.tv_item_announcement_delete, R.id.cl_item_announcement_content);
    }
}
