/*
 * Binds a mixed list of workroom rows (a profile header, personal lesson preparations, preparation
 * groups, case groups and listening records) to their layouts, one layout per item type registered
 * in the constructor. convert fills each row from the bean that the entity wraps. Every row except
 * the profile then passes through render, which tints the row and sets up the trailing menu icon
 * from the bean's own select flag. In select mode, tapping the icon flips that flag and asks for a
 * partial refresh with payload 0, which convertPayloads handles by running render again and
 * nothing else. Outside select mode, the tap opens a manage popup whose confirmation reports the
 * bean's column-selected id to the callback set through setListener.
 */
package cn.selritor.note.activity.workroom;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.activity.lesson.group.LessonGroup;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.pop.MenuWorkroomMasterManagePop;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class MasterMultiAdapter extends BaseMultiItemQuickAdapter<MasterMultipleEntity, BaseViewHolder> {

    /**
     * Receives the bean's column-selected id when the manage popup confirms. It may be null, in
     * which case the confirmation does nothing.
     */
    private IResultCallBack listener;

    /**
     * Fixed at construction. True puts every row in multi-select mode, where the icon becomes a
     * check and a tap toggles selection. False shows the menu icon that opens the popup.
     */
    private final boolean select;

    /**
     * Each type id from MasterMultipleEntity is paired with a layout here, so an entity whose type
     * is not registered has no layout to inflate.
     */
    public MasterMultiAdapter(List<MasterMultipleEntity> data, boolean select) {
        super(data);
        addItemType(MasterMultipleEntity.TYPE_PROFILE, R.layout.item_workroom_master_profile);
        addItemType(MasterMultipleEntity.TYPE_PREPARE_PERSONAL, R.layout.item_lesson_personal_prepare);
        addItemType(MasterMultipleEntity.TYPE_PREPARE_GROUP, R.layout.item_lesson_group);
        addItemType(MasterMultipleEntity.TYPE_CASE_GROUP, R.layout.item_lesson_group_case);
        addItemType(MasterMultipleEntity.TYPE_LISTEN_RECORD, R.layout.item_lesson_listened);
        this.select = select;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MasterMultiAdapter setListener(IResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Handles partial refreshes. Payloads are read as Integers, so a payload of another type fails
     * with ClassCastException while iterating. Only 0 is acted on: it runs render again with the
     * row's wrapped bean, so only the tint and icon change and text and avatars stay as they are.
     * A profile row or any other type returns early because it has no selection state.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, MasterMultipleEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Nothing to do without payloads, because the full bind is handled by convert.
        if (payloads.isEmpty()) return;
        for (Integer i : (List<Integer>) (List) payloads) {
            if (i == 0) {
                Object obj;
                if (helper.getItemViewType() == MasterMultipleEntity.TYPE_PREPARE_PERSONAL) {
                    obj = item.getPreparePersonal();
                } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_PREPARE_GROUP) {
                    obj = item.getPrepareGroup();
                } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_LISTEN_RECORD) {
                    obj = item.getListenedRecord();
                } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_CASE_GROUP) {
                    obj = item.getCaseGroup();
                } else {
                    return;
                }
                // render needs views with R.id.root and R.id.menu in every non-profile layout.
                render(helper.getView(R.id.root), helper.getView(R.id.menu), helper.getLayoutPosition(), obj);
            }
        }
    }

    /**
     * Full bind. It dispatches on the holder's view type and sets every field of the row, because
     * a recycled holder still carries the values of the row it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, MasterMultipleEntity entity) {
        if (helper.getItemViewType() == MasterMultipleEntity.TYPE_PROFILE) {
            MasterProfile profile = entity.getProfile();
            // The profile row has no selection state, so it is the only branch that skips render.
            helper.setText(R.id.title, profile.getTitle())
                    .setText(R.id.name, profile.getUser().getName())
                    .setText(R.id.timestamp, profile.getTimestamp());
        } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_PREPARE_PERSONAL) {
            LessonBean.Lesson lesson = entity.getPreparePersonal();
            // Status 0 gets the first background, colour and publish string, and any other status
            // value gets the published set. Menu visibility follows isMine(), and group-prepare
            // visibility follows whether the group preparation id is empty. The prepare, date and
            // rethink checks mirror the upload, time-set and reflect flags.
            helper.setBackgroundRes(R.id.status, lesson.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5
                            : R.drawable.shape_solid_defce2_corner_5)
                    .setTextColor(R.id.status, mContext.getResources().getColor(lesson.getStatus() == 0 ? R.color.color_C9381E
                            : R.color.color_1EC91E))
                    .setText(R.id.status, mContext.getResources().getString(lesson.getStatus() == 0
                            ? R.string.lesson_group_publish_normal : R.string.lesson_group_published_normal))
                    .setText(R.id.title, lesson.getTitle())
                    .setText(R.id.timestamp, lesson.getTimestamp())
                    .setGone(R.id.groupPrepare, !TextUtils.isEmpty(lesson.getGroupPreparationId()))
                    .setText(R.id.groupPrepare, lesson.getGroupPreparationTitle())
                    .setText(R.id.gradeSubject, lesson.getGradeSubjectName())
                    .setGone(R.id.gradeSubject, lesson.hasGradeSubject())
                    .setText(R.id.textbookVersionName, lesson.getTextbookVersionName())
                    .setGone(R.id.textbookVersionName, lesson.hasTextbook())
                    .setText(R.id.clazzHour, lesson.getClassHour())
                    .setGone(R.id.clazzHour, !TextUtils.isEmpty(lesson.getHour()))
                    .setChecked(R.id.prepare, lesson.isUploadFile())
                    .setChecked(R.id.date, lesson.isSetTime())
                    .setChecked(R.id.rethink, lesson.isReflect())
                    .setGone(R.id.menu, lesson.isMine());
            // Passes the bean itself, not the entity, so the click lambda can toggle the bean's
            // flag and findPosition can match it by identity.
            render(helper.getView(R.id.root), helper.getView(R.id.menu), helper.getLayoutPosition(), lesson);
        } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_PREPARE_GROUP) {
            LessonGroup group = entity.getPrepareGroup();
            helper.setText(R.id.title, group.getTitle())
                    .setGone(R.id.mainer, group.isMain())
                    .setText(R.id.team, group.getTeam())
                    .setText(R.id.school, group.getSchool())
                    .setText(R.id.timestamp, group.getTimestamp())
                    .setText(R.id.gradeSubject, group.getGradeSubject())
                    .setGone(R.id.menu, group.isCreator());

            // Status 0, 1 and any other value map to the first, second and third colour pair and
            // label. For example, status 2 and an unexpected 7 both take the third set.
            TextView tv = helper.getView(R.id.status);
            // A new drawable per bind means rows never share one mutable background, so
            // recolouring this row cannot change another.
            GradientDrawable mGroupDrawable = new GradientDrawable();
            mGroupDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
            mGroupDrawable.setColor(mContext.getResources().getColor(group.getStatus() == 0 ? R.color.color_F0F0F0 :
                    group.getStatus() == 1 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
            tv.setTextColor(mContext.getResources().getColor(group.getStatus() == 0 ? R.color.color_A1A1A1 :
                    group.getStatus() == 1 ? R.color.color_1EC91E : R.color.color_C9381E));
            tv.setText(group.getStatus() == 0 ? "未开始" : group.getStatus() == 1 ? "进行中" : "已结束");
            tv.setBackground(mGroupDrawable);

            // Cleared first because a recycled holder still holds the previous group's avatar
            // views, and new ones would otherwise be appended after them.
            LinearLayout ll = helper.getView(R.id.users);
            ll.removeAllViews();
            // At most five avatars are drawn: with 8 users, j runs from 0 to 4. The first avatar
            // has zero left margin, and each later one takes R.dimen.sw_m_8dp as its left margin.
            for (int j = 0; j < Math.min(group.getUsers().size(), 5); j++) {
                CircleImageView civ = new CircleImageView(mContext);
                civ.setBorderColor(Color.WHITE);
                civ.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp),
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp));
                params.setMargins(j == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp), 0, 0, 0);
                ImageLoader.loadImage(mContext, group.getUsers().get(j).getAvatar(), civ);
                ll.addView(civ, params);
            }
            render(helper.getView(R.id.root), helper.getView(R.id.menu), helper.getLayoutPosition(), group);
        } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_CASE_GROUP) {
            // Score and users visibility both follow whether the preparation id is empty.
            // Grade-subject visibility needs both grade and subject to be non-empty.
            LessonCase caseGroup = entity.getCaseGroup();
            helper.setText(R.id.title, caseGroup.getTitle())
                    .setGone(R.id.menu, caseGroup.isCreator())
                    .setGone(R.id.mainer, caseGroup.isMain())
                    .setText(R.id.timestamp, caseGroup.getTimestamp())
                    .setGone(R.id.score, !TextUtils.isEmpty(caseGroup.getPreparationId()))
                    .setGone(R.id.users, !TextUtils.isEmpty(caseGroup.getPreparationId()))
                    .setGone(R.id.gradeSubject, !TextUtils.isEmpty(caseGroup.getGrade()) &&
                            !TextUtils.isEmpty(caseGroup.getSubject()))
                    .setText(R.id.gradeSubject, caseGroup.getGradeSubject());

            CheckableTextView ctv = helper.getView(R.id.score);
            // Status 3 shows the evaluation level icon at 34dp square. If the level resource is 0
            // there is no icon, so padding drops to 0 and the text label shows instead.
            if (caseGroup.getStatus() == 3) {
                int levelRes = caseGroup.getEvaluateLevelResource();
                ctv.setDrawableStart(levelRes,
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_34dp),
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_34dp));
                ctv.setCompoundDrawablePadding(levelRes != 0 ?
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_18dp) : 0);
                ctv.setText(levelRes != 0 ? null : "主备教师");
            } else {
                // Clears the icon and padding that a status-3 case may have left on this recycled
                // holder.
                ctv.setDrawableStart(0, 0, 0);
                ctv.setCompoundDrawablePadding(0);
                ctv.setText("主备教师");
            }


            // Case statuses are shifted by one from groups: 1, 2 and any other value pick the
            // first, second and third colour pair and label. So a case with status 0 falls into
            // the third set, while a group with status 0 takes the first.
            TextView tv = helper.getView(R.id.status);
            GradientDrawable mGroupDrawable = new GradientDrawable();
            mGroupDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
            mGroupDrawable.setColor(mContext.getResources().getColor(caseGroup.getStatus() == 1 ? R.color.color_F0F0F0 :
                    caseGroup.getStatus() == 2 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
            tv.setTextColor(mContext.getResources().getColor(caseGroup.getStatus() == 1 ? R.color.color_A1A1A1 :
                    caseGroup.getStatus() == 2 ? R.color.color_1EC91E : R.color.color_C9381E));
            tv.setText(caseGroup.getStatus() == 1 ? "未开始" : caseGroup.getStatus() == 2 ? "进行中" : "已结束");
            tv.setBackground(mGroupDrawable);

            LinearLayout ll = helper.getView(R.id.users);
            ll.removeAllViews();
            // Same five-avatar cap and margin rule as the group branch, and the same clearing step
            // before it.
            for (int j = 0; j < Math.min(caseGroup.getUsers().size(), 5); j++) {
                CircleImageView civ = new CircleImageView(mContext);
                civ.setBorderColor(Color.WHITE);
                civ.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp),
                        mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp));
                params.setMargins(j == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp), 0, 0, 0);
                ImageLoader.loadImage(mContext, caseGroup.getUsers().get(j).getAvatar(), civ);
                ll.addView(civ, params);
            }
            render(helper.getView(R.id.root), helper.getView(R.id.menu), helper.getLayoutPosition(), caseGroup);
        } else if (helper.getItemViewType() == MasterMultipleEntity.TYPE_LISTEN_RECORD) {
            LessonListened record = entity.getListenedRecord();
            ImageLoader.loadImage(mContext, record.getAvatar(), helper.getView(R.id.img));
            // The status chip follows the personal-lesson rule: 0 gets the publish set and any
            // other value the published set. clazzSession gets its text only for type 1. For other
            // types it is set to an empty string, which clears text left over from a recycled row.
            helper.setBackgroundRes(R.id.status, record.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5
                            : R.drawable.shape_solid_defce2_corner_5)
                    .setTextColor(R.id.status, mContext.getResources().getColor(record.getStatus() == 0 ?
                            R.color.color_C9381E : R.color.color_1EC91E))
                    .setText(R.id.status, mContext.getResources().getString(record.getStatus() == 0
                            ? R.string.lesson_group_publish_normal : R.string.lesson_group_published_normal))
                    .setText(R.id.title, record.getTitle())
                    .setText(R.id.text, record.getName())
                    .setGone(R.id.menu, record.isCreator())
                    .setGone(R.id.open, record.showOpenEvent())
                    .setText(R.id.open, record.getOpenEventTitle())
                    .setGone(R.id.gradeSubject, !TextUtils.isEmpty(record.getGrade()) &&
                            !TextUtils.isEmpty(record.getSubject()))
                    .setText(R.id.gradeSubject, record.getGradeSubject())
                    .setText(R.id.school, record.getSchool())
                    .setText(R.id.timestamp, record.getTimestamp())
                    .setText(R.id.clazzSession, record.getType() == 1 ? record.getClazzSection() : "");

            // An open event overrides type for the tag's text and colours. Without one, type 1
            // picks the offline set and every other type the online set.
            TextView tv = helper.getView(R.id.type);
            tv.setText(mContext.getString(record.showOpenEvent() ? R.string.lesson_public :
                    record.getType() == 1 ? R.string.lesson_pre_offline : R.string.lesson_pre_online));
            tv.setTextColor(mContext.getResources().getColor(record.showOpenEvent() ? R.color.color_F08A0E :
                    record.getType() == 1 ? R.color.color_3388ff : R.color.color_30DBA5));
            // A ColorStateList with one empty state set matches every state, so the tint is one
            // colour whatever state the view is in.
            tv.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}},
                    new int[]{mContext.getResources().getColor(record.showOpenEvent() ? R.color.color_FFEED4 :
                            record.getType() == 1 ? R.color.color_F0F6FF : R.color.color_E8FAF4)}));
            render(helper.getView(R.id.root), helper.getView(R.id.menu), helper.getLayoutPosition(), record);
        }
    }

    /**
     * Shared by all four selectable row types. The object is the wrapped bean, so both the tint
     * and the click handler read and write the bean's own select flag. Anything that is not a
     * Lesson, LessonGroup or LessonCase is cast to LessonListened, so any other type throws
     * ClassCastException.
     */
    private void render(View bg, ImageView menu, int position, Object object) {
        boolean flag;
        if (object instanceof LessonBean.Lesson) {
            LessonBean.Lesson lesson = (LessonBean.Lesson) object;
            flag = lesson.isSelect();
        } else if (object instanceof LessonGroup) {
            LessonGroup group = (LessonGroup) object;
            flag = group.isSelect();
        } else if (object instanceof LessonCase) {
            LessonCase caseGroup = (LessonCase) object;
            flag = caseGroup.isSelect();
        } else {
            LessonListened record = (LessonListened) object;
            flag = record.isSelect();
        }
        // A row is highlighted only when the adapter is in select mode and the bean is selected. A
        // selected bean in non-select mode still shows white.
        bg.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}},
                new int[]{mContext.getResources().getColor(select && flag ? R.color.color_EBF3FF : R.color.white)}));
        // Select mode swaps the menu icon for the check drawable, and the view's selected state
        // carries the bean's flag.
        menu.setImageResource(select ? R.drawable.bg_select_right : R.mipmap.icon_menu);
        menu.setSelected(flag);
        menu.setOnClickListener(v -> {
            // The flag is toggled on the wrapped bean itself. Payload 0 then routes the refresh
            // through convertPayloads. The row's current position is looked up at tap time.
            if (select) {
                if (object instanceof LessonBean.Lesson) {
                    LessonBean.Lesson lesson = (LessonBean.Lesson) object;
                    lesson.setSelect(!lesson.isSelect());
                } else if (object instanceof LessonGroup) {
                    LessonGroup group = (LessonGroup) object;
                    group.setSelect(!group.isSelect());
                } else if (object instanceof LessonCase) {
                    LessonCase caseGroup = (LessonCase) object;
                    caseGroup.setSelect(!caseGroup.isSelect());
                } else {
                    LessonListened record = (LessonListened) object;
                    record.setSelect(!record.isSelect());
                }
                notifyItemChanged(findPosition(object, position), 0);
                // Returning here keeps a select-mode tap from also opening the popup.
                return;
            }
            // Outside select mode the tap opens the manage popup in view mode. Its confirmation
            // passes the bean's column-selected id to listener, choosing the getter by the bean's
            // runtime type.
            new XPopup.Builder(mContext).isViewMode(true)
                    .asCustom(new MenuWorkroomMasterManagePop(mContext).
                            setListener(() -> {
                                if (listener != null) {
                                    listener.onSuccess(object instanceof LessonBean.Lesson ?
                                            ((LessonBean.Lesson) object).getColumnSelectedId() :
                                            object instanceof LessonGroup ?
                                                    ((LessonGroup) object).getColumnSelectedId() :
                                                    object instanceof LessonCase ?
                                                            ((LessonCase) object).getColumnSelectedId() :
                                                            ((LessonListened) object).getColumnSelectedId());
                                }
                            })).show();
        });
    }

    /**
     * Finds a bean's adapter position by reference equality against each entity's four wrapped
     * beans. The entity getters return a fresh empty object for unset fields, which never equals
     * object, so only the field actually set can match. Header views shift adapter positions, so
     * the header count is added: with one header and the bean at data index 3, the result is 4. If
     * the bean is no longer in mData, the position captured at bind time is returned.
     */
    private int findPosition(Object object, int fallback) {
        for (int i = 0; i < mData.size(); i++) {
            MasterMultipleEntity e = mData.get(i);
            if (e.getPreparePersonal() == object || e.getPrepareGroup() == object
                    || e.getCaseGroup() == object || e.getListenedRecord() == object) {
                return i + getHeaderLayoutCount();
            }
        }
        return fallback;
    }

}
