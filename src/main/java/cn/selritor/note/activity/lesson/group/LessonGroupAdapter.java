/*
 * Binds each LessonGroup to an item row: title, team, a timestamp with an optional deadline
 * suffix, a coloured status badge, up to five avatars, a nested progress list from getGroupFlow,
 * and a manage menu. The menu popup passes its choices to the OnManageCallback given through
 * setListener, together with the row's layout position.
 */
package cn.selritor.note.activity.lesson.group;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonGroupAdapter extends BaseQuickAdapter<LessonGroup, BaseViewHolder> {
    /**
     * Read when a menu is clicked, not when a row binds, so setting it after binding still reaches
     * later popups.
     */
    private OnManageCallback listener;

    public LessonGroupAdapter(List<LessonGroup> data) {
        super(R.layout.item_lesson_group, data);
    }

    public void setListener(OnManageCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonGroup item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int flag = (int) payload;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonGroup item) {
        // The user hint shows when either the loaded user list or usersCount exceeds 5 and
        // displays the larger of the two: 3 loaded users with usersCount 8 shows 8. The menu shows
        // only when the item's creator flag is set and its school id equals
        // UserManager.getSchoolId().
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.mainer, item.isMain())
                .setText(R.id.team, item.getTeam())
                .setText(R.id.timestamp, item.getTimestamp() + (TextUtils.isEmpty(item.getSubmissionTime()) ? "" : "(补交截止" + item.getSubmissionTime() + ")"))
                .setVisible(R.id.userHint, item.getUsers().size() > 5 || item.getUsersCount() > 5)
                .setText(R.id.userHint, "等" + Math.max(item.getUsers().size(), item.getUsersCount()) + "位教师")
                .setGone(R.id.menu, item.isCreator() && TextUtils.equals(UserManager.getSchoolId(), item.getSchoolId()));
        TextView status = helper.getView(R.id.status);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // Status 0 gets grey, 1 green, and any other value gets the red colours and the ended
        // label; the badge, text colour and label all follow the same branch.
        drawable.setColor(mContext.getResources().getColor(item.getStatus() == 0 ? R.color.color_F0F0F0 : item.getStatus() == 1 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        status.setTextColor(mContext.getResources().getColor(item.getStatus() == 0 ? R.color.color_A1A1A1 : item.getStatus() == 1 ? R.color.color_1EC91E : R.color.color_C9381E));
        status.setText(item.getStatus() == 0 ? "未开始" : item.getStatus() == 1 ? "进行中" : "已结束");
        status.setBackground(drawable);

        LinearLayout users = helper.getView(R.id.users);
        // Recycled rows still hold the previous item's avatars, so they are cleared first.
        users.removeAllViews();
        for (int i = 0; i < Math.min(item.getUsers().size(), 5); i++) {
            CircleImageView atar = new CircleImageView(mContext);
            atar.setBorderColor(Color.WHITE);
            atar.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp));
            // The first avatar has a zero left margin; each later one uses sw_m_8dp.
            params.setMargins(i == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp), 0, 0, 0);
            ImageLoader.loadImage(mContext, item.getUsers().get(i).getAvatar(), atar);
            users.addView(atar, params);
        }
        RecyclerView flow = helper.getView(R.id.recyclerView);
        // The nested adapter is created once per view and then given new data, so a rebound row
        // reuses it.
        if (flow.getAdapter() == null) {
            flow.setAdapter(new LessonGroupProcessProgressAdapter(item.getGroupFlow()));
        } else {
            ((LessonGroupProcessProgressAdapter) flow.getAdapter()).setNewData(item.getGroupFlow());
        }
        helper.getView(R.id.menu).setOnClickListener(v -> {
            // The popup gets the row's layout position and true unless the status is 2.
            new XPopup.Builder(mContext).isViewMode(true).asCustom(new MenuLessonManagePop(mContext, helper.getLayoutPosition(), item.getStatus() != 2).setListener(listener)).show();
        });
    }
}
