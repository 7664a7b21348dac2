/*
 * Binds team rows, choosing one of four layouts by team type: PERSONAL, SUB_ITEM, ADD_ITEM, and
 * any other type (NORMAL included) as a regular team. convert does the full bind, setting the
 * avatar or placeholder, the unread badge and the name colour. convertPayloads with code 0
 * refreshes only the unread badge, without rebinding the rest of the row.
 */
package cn.selritor.note.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.global.TeamTypeEnum;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.LayoutLeftMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<UserGroupBean, BaseViewHolder> {

    /**
     * Holds the list given to the second constructor; the no-argument constructor leaves it as an
     * empty list.
     */
    private List<UserGroupBean> mList = new ArrayList<>();
    private LayoutLeftMenu.OnClickListener mListener;

    public TeamAdapter() {
        super(R.layout.item_group);
    }

    public TeamAdapter(List<UserGroupBean> data) {
        super(R.layout.item_group, data);
        mList = data;
    }

    public void setOnClickListener(LayoutLeftMenu.OnClickListener l) {
        this.mListener = l;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, UserGroupBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty())
            return;

        // Code 0 shows the badge only when unread > 0 and the type is PERSONAL or NORMAL, so
        // SUB_ITEM and ADD_ITEM rows keep it hidden. Payloads must be Integers, and other codes
        // are ignored.
        for (int type : (List<Integer>) (List) payloads) {
            switch (type) {
                case 0:
                    helper.setGone(R.id.tv_item_count, item.getUnRead() > 0 && Arrays
                            .asList(TeamTypeEnum.PERSONAL.getNum(), TeamTypeEnum.NORMAL.getNum())
                            .contains(item.getTeamType()));
                    helper.setText(R.id.tv_item_count, String.valueOf(item.getUnRead()));
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupBean item) {
        // Each branch sets every view it depends on, because a recycled row may come from another
        // type. A personal row shows the launcher icon as its avatar and a badge when unread > 0,
        // with its name blue (638bfb) when active and grey otherwise.
        if (item.getTeamType() == TeamTypeEnum.PERSONAL.getNum()) {
            helper.setVisible(R.id.view_team_bg, false);
            helper.setVisible(R.id.tv_team_name_first, false);
            helper.setVisible(R.id.iv_team_avatar, true);
            helper.setGone(R.id.tv_item_count, item.getUnRead() > 0);
            helper.setText(R.id.tv_item_count, String.valueOf(item.getUnRead()));
            helper.setImageResource(R.id.iv_team_avatar, R.mipmap.ic_launcher);
            helper.setText(R.id.tv_team_name, item.getTeamName());
            if (item.isActive()) {
                helper.setTextColor(R.id.tv_team_name, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_638bfb));
            } else {
                helper.setTextColor(R.id.tv_team_name, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            }
        } else if (item.getTeamType() == TeamTypeEnum.SUB_ITEM.getNum()) {
            helper.setVisible(R.id.view_team_bg, false);
            helper.setVisible(R.id.tv_team_name_first, false);
            helper.setVisible(R.id.iv_team_avatar, true);
            helper.setImageResource(R.id.iv_team_avatar, R.drawable.icon_team_submiss);
            helper.setText(R.id.tv_team_name, item.getTeamName());
            helper.setTextColor(R.id.tv_team_name, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            helper.setGone(R.id.tv_item_count, false);
        } else if (item.getTeamType() == TeamTypeEnum.ADD_ITEM.getNum()) {
            helper.setVisible(R.id.view_team_bg, false);
            helper.setVisible(R.id.tv_team_name_first, false);
            helper.setVisible(R.id.iv_team_avatar, true);
            helper.setImageResource(R.id.iv_team_avatar, R.drawable.icon_team_add);
            helper.setText(R.id.tv_team_name, item.getTeamName());
            helper.setTextColor(R.id.tv_team_name, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            helper.setGone(R.id.tv_item_count, false);
        } else {
            helper.setGone(R.id.tv_item_count, item.getUnRead() > 0);
            helper.setText(R.id.tv_item_count, String.valueOf(item.getUnRead()));
            ImageView view_team_bg = helper.getView(R.id.iv_team_avatar);
            // Without an icon the avatar becomes INVISIBLE and keeps its space, while the coloured
            // background and tv_team_name_first show instead. With an icon the placeholder is
            // hidden and the icon is loaded through ImageLoader.
            if (TextUtils.isEmpty(item.getIcon())) {
                view_team_bg.setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.view_team_bg, true);
                helper.setVisible(R.id.tv_team_name_first, true);
            } else {
                view_team_bg.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.view_team_bg, false);
                helper.setVisible(R.id.tv_team_name_first, false);
                ImageLoader.loadImage(mContext, item.getIcon(), view_team_bg);
            }
            helper.setText(R.id.tv_team_name, item.getTeamName());
            // Both labels get the full team name; tv_team_name_first is visible only in the
            // no-icon case.
            helper.setText(R.id.tv_team_name_first, item.getTeamName());
            if (item.isActive()) {
                helper.setTextColor(R.id.tv_team_name, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_638bfb));
            } else {
                helper.setTextColor(R.id.tv_team_name, ContextCompat.getColor(MyApplication.getInstance(), R.color.color_9d9d9d));
            }
        }
    }
}
