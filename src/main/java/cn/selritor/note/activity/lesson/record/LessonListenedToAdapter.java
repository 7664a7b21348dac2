/*
 * Binds LessonListened records to the item_lesson_listened_to card, which shows the title, type
 * label, an evaluation badge and a strip of observer avatars. One UserManager check, school
 * evaluation display or admin role, decides both whether the badge appears and whether real
 * avatars load. Users who fail it see an anonymous icon for each observer. Each bind rebuilds the
 * avatar strip, so a recycled holder does not keep the previous record's images.
 */
package cn.selritor.note.activity.lesson.record;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonListenedToAdapter extends BaseQuickAdapter<LessonListened, BaseViewHolder> {
    public LessonListenedToAdapter(List<LessonListened> data) {
        super(R.layout.item_lesson_listened_to, data);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LessonListened item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        //局部刷新
        if (payloads.isEmpty()) return;
        for (Object payload : payloads) {
            switch ((int) payload) {
                case 0:
                    break;
                case 1:
                    break;
                default:
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonListened item) {
        // The score badge appears only for users who pass the evaluation-display or admin check.
        // userHint uses setVisible, so it keeps its space when hidden. It shows the full count,
        // such as "等8人", only beyond 5 observers, matching the five avatars drawn below.
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.open, item.showOpenEvent())
                .setText(R.id.open, item.getOpenEventTitle())
                .setGone(R.id.gradeSubject, !TextUtils.isEmpty(item.getGrade()) && !TextUtils.isEmpty(item.getSubject()))
                .setText(R.id.gradeSubject, item.getGradeSubject())
                .setText(R.id.timestamp, item.getTimestamp())
                .setGone(R.id.score, UserManager.isSchoolEvaluateShow() || UserManager.isRoleAdmin())
                .setText(R.id.clazzSession, item.getType() == 1 ? item.getClazzSection() : "")
                .setVisible(R.id.userHint, item.getUsers().size() > 5)
                .setText(R.id.userHint, "等" + item.getUsers().size() + "人");
        TextView type = helper.getView(R.id.type);
        // This uses the same label rule as LessonListenedAdapter: an open event wins, then type 1
        // is offline and other types are online.
        type.setText(mContext.getString(item.showOpenEvent() ? R.string.lesson_public : item.getType() == 1 ? R.string.lesson_pre_offline : R.string.lesson_pre_online));
        type.setTextColor(mContext.getResources().getColor(item.showOpenEvent() ? R.color.color_F08A0E : item.getType() == 1 ? R.color.color_3388ff : R.color.color_30DBA5));
        type.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(item.showOpenEvent() ? R.color.color_FFEED4 : item.getType() == 1 ? R.color.color_F0F6FF : R.color.color_E8FAF4)}));
        //班级点评
        CheckableTextView score = helper.getView(R.id.score);
        // There are three badge cases. Evaluation disabled shows the none icon at 54 by 21 with no
        // text, letter grading shows the A–D icon at 40 square with no text, and otherwise an
        // 18-square star is shown beside the score string.
        if (item.isForbiddenEvaluate()) {
            score.setDrawableStart(R.mipmap.icon_level_none, mContext.getResources().getDimensionPixelSize(R.dimen.sw_54dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_21dp));
            score.setText(null);
        } else if (item.isEvaluateLevel()) {
            // getEvaluateLevelResource passes 0 here for a missing or unrecognized letter.
            score.setDrawableStart(item.getEvaluateLevelResource(), mContext.getResources().getDimensionPixelSize(R.dimen.sw_40dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_40dp));
            score.setText(null);
        } else {
            score.setDrawableStart(R.mipmap.icon_star, mContext.getResources().getDimensionPixelSize(R.dimen.sw_18dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_18dp));
            score.setText(item.getScore());
        }
        //头像
        LinearLayout users = helper.getView(R.id.users);
        // Old avatars are cleared first because the holder may be reused for a different record.
        users.removeAllViews();
        // At most five avatars are drawn, and null entries in the user list are skipped.
        for (int i = 0; i < Math.min(item.getUsers().size(), 5); i++) {
            if (item.getUsers().get(i) == null) continue;
            CircleImageView iv = new CircleImageView(mContext);
            iv.setBorderColor(Color.WHITE);
            iv.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp), mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp));
            // Every avatar after index 0 takes the sw_m_8dp start margin, while the first sits
            // flush.
            lp.setMargins(i == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp), 0, 0, 0);
            // Real avatars load only under the same check that shows the score; everyone else gets
            // the anonymous icon.
            if (UserManager.isSchoolEvaluateShow() || UserManager.isRoleAdmin()) {
                ImageLoader.loadImage(mContext, item.getUsers().get(i).getAvatar(), iv);
            } else {
                ImageLoader.loadImage(mContext, R.mipmap.icon_anonymous, iv);
            }
            users.addView(iv, lp);
        }
    }
}
