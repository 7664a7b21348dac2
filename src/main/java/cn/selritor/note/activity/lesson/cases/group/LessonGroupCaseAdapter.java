/*
 * Binds each LessonCase to an item row showing its title, time, grade and subject, a status badge,
 * a score icon or label, and up to five member avatars. The menu icon opens a manage popup that
 * reports the row position and whether the case is still open to the listener given through
 * setListener. Views are rebuilt on every bind, because rows are recycled.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

public class LessonGroupCaseAdapter extends BaseQuickAdapter<LessonCase, BaseViewHolder> {
    /**
     * Passed to each manage popup; if it is never set, the popups receive null.
     */
    private OnManageCallback listener;

    public LessonGroupCaseAdapter(@Nullable List<LessonCase> data) {
        super(R.layout.item_lesson_group_case, data);
    }

    public void setListener(OnManageCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(@NotNull BaseViewHolder helper, LessonCase item, @NotNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads the full bind in convert has already run, so there is nothing left to
        // update.
        if (payloads.isEmpty()) {
            // payloads is empty, fullupdate instead of partialupdate
            return;
        }
        for (Object object : payloads) {
            // Each payload must be an Integer, or this cast throws.
            int payload = (int) object;
            switch (payload) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCase item) {
        // Each setGone flag is the view's visibility condition: the menu shows only for the
        // creator, and score and avatars show only when the case has a preparation id.
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.menu, item.isCreator())
                .setGone(R.id.mainer, item.isMain())
                .setText(R.id.timestamp, item.getTimestamp())
                .setGone(R.id.score, !TextUtils.isEmpty(item.getPreparationId()))
                .setGone(R.id.users, !TextUtils.isEmpty(item.getPreparationId()))
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject());

        // 评分设置
        CheckableTextView scoreView = helper.getView(R.id.score);
        // Only an ended case (status 3) shows its evaluation icon; when the resource is 0, the
        // label text returns and the padding drops to 0.
        if (item.getStatus() == 3) {
            // 已结束
            int resource = item.getEvaluateLevelResource();
            scoreView.setDrawableStart(resource, mContext.getResources().getDimensionPixelSize(R.dimen.sw_34dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_34dp));
            scoreView.setCompoundDrawablePadding(resource == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_18dp));
            scoreView.setText(resource == 0 ? "主备教师" : null);
        } else {
            // 未开始、进行中
            scoreView.setDrawableStart(0, 0, 0);
            scoreView.setCompoundDrawablePadding(0);
            scoreView.setText("主备教师");
        }

        // 状态标签
        TextView status = helper.getView(R.id.status);
        GradientDrawable batch = new GradientDrawable();
        batch.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // Status 1 and 2 each get their own color pair and label; any other status is shown as
        // ended.
        batch.setColor(mContext.getResources().getColor(item.getStatus() == 1 ? R.color.color_F0F0F0 : item.getStatus() == 2 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        status.setTextColor(mContext.getResources().getColor(item.getStatus() == 1 ? R.color.color_A1A1A1 : item.getStatus() == 2 ? R.color.color_1EC91E : R.color.color_C9381E));
        status.setText(item.getStatus() == 1 ? "未开始" : item.getStatus() == 2 ? "进行中" : "已结束");
        status.setBackground(batch);

        // 用户清单
        LinearLayout container = helper.getView(R.id.users);
        // Avatars from a recycled row are cleared first, so they never pile up across binds.
        container.removeAllViews();
        // Caps the avatars at five, so a case with eight users shows five; every avatar after the
        // first gets a start margin from sw_m_8dp.
        for (int i = 0; i < Math.min(item.getUsers().size(), 5); i++) {
            CircleImageView circleImageView = new CircleImageView(mContext);
            circleImageView.setBorderColor(Color.WHITE);
            circleImageView.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp));
            params.setMargins(i == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp), 0, 0, 0);
            ImageLoader.loadImage(mContext, item.getUsers().get(i).getAvatar(), circleImageView);
            container.addView(circleImageView, params);
        }

        // The layout position is read when the popup is built, and the open flag is true only for
        // status 1 or 2.
        helper.getView(R.id.menu).setOnClickListener(v -> new XPopup.Builder(mContext)
                .isViewMode(true)
                .asCustom(
                        new MenuLessonManagePop(mContext, helper.getLayoutPosition(), Arrays.asList(1, 2).contains(item.getStatus()))
                                .setListener(listener)
                ).show()
        );
    }
}
