/*
 * Shows one group lesson case. After a short delay it fetches the case by the id passed in the
 * intent, then fills the status, title, creator, school, description and a member grid from the
 * reply. The member grid shows at most six members, with a footer that expands to the full list
 * and collapses back. Click handlers on the prepare, video, listened and review entries open other
 * screens or show a toast. Which one depends on whether the case has a linked preparation, whether
 * the caller is the creator, and the case status. A successful result from a launched screen
 * reloads the case.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.activity.lesson.cases.LessonCaseListenedToActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateSimpleActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupMemberAdapter;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonGroupCaseDetailBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.GroupCaseCreatePop;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class LessonGroupCaseDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseDetailBinding> {
    /**
     * Full member list from the last loaded case; the adapter is handed either a copy of its first
     * six entries or, when expanded, this list object itself.
     */
    private final List<TeacherInfo> users = new ArrayList<>();
    private LessonGroupMemberAdapter adapter;
    /**
     * Case id taken from the launch intent; sent with the detail request and passed on to the
     * video, listened and review screens.
     */
    private String id;

    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonGroupCaseDetailActivity.class).putExtra("id", id));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // The fetch is posted 200 ms later, so it runs after the adapter below is created;
        // initView relies on that adapter already being set.
        new Handler().postDelayed(this::getData, 200);
        // Gap for a six-column grid: screen width minus two side margins and six 42dp cells,
        // divided by 30. For example, with width 1080px, 66px margins and 126px cells: 1080 − 132
        // − 756 = 192, and 192 / 30 = 6px.
        int size = getResources().getDisplayMetrics().widthPixels;
        size -= (int) (getResources().getDimension(R.dimen.sw_22dp) * 2);
        size -= (int) (getResources().getDimension(R.dimen.sw_42dp) * 6);
        size /= 6 * 5;

        // users is still empty at this point, so the adapter starts with an empty copy and a blank
        // placeholder footer.
        adapter = new LessonGroupMemberAdapter(new ArrayList<>(users.subList(0, Math.min(users.size(), 6))));
        adapter.addFooterView(getFootView(adapter, users));
        mBinding.member.setAdapter(adapter);
        mBinding.member.addItemDecoration(new SpaceItemDecoration(size, 6));
    }

    /**
     * Called with the detail reply. Status 1 and 2 each get their own colors and label, and every
     * other status value falls into the third style.
     */
    private void initView(LessonCase bean) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        drawable.setColor(getResources().getColor(bean.getStatus() == 1 ? R.color.color_F0F0F0 : bean.getStatus() == 2 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        mBinding.status.setTextColor(getResources().getColor(bean.getStatus() == 1 ? R.color.color_A1A1A1 : bean.getStatus() == 2 ? R.color.color_1EC91E : R.color.color_C9381E));
        mBinding.status.setText(bean.getStatus() == 1 ? "未开始" : bean.getStatus() == 2 ? "进行中" : "已结束");
        mBinding.status.setBackground(drawable);
        mBinding.title.setText(bean.getTitle());
        mBinding.date.setText(bean.getTimestamp());
        mBinding.creator.setText(bean.getCreateUserInfo().getName());
        mBinding.school.setText(bean.getCreateUserSchoolInfo().getName());
        mBinding.groupDescribe.setVisibility(TextUtils.isEmpty(bean.getDescription()) ? View.GONE : View.VISIBLE);
        Utils.onMessage(mBinding.describe, bean.getDescription());
        mBinding.groupMember.setVisibility(bean.getUsers().isEmpty() ? View.GONE : View.VISIBLE);
        // The list is refilled in place because footer click handlers keep a reference to this
        // same list object.
        users.clear();
        users.addAll(bean.getUsers());
        // Shows only the first six members. getFootView clears old footers before returning the
        // new one, so repeated reloads don't stack footers.
        adapter.setNewData(new ArrayList<>(users.subList(0, Math.min(users.size(), 6))));
        adapter.addFooterView(getFootView(adapter, users));
        mBinding.prepare.setOnClickListener(v -> {
            // With no linked preparation, only the creator may create one, and not once status is
            // 3; everyone else gets a toast.
            if (TextUtils.isEmpty(bean.getPreparationId())) {
                if (bean.isCreator()) {
                    if (bean.getStatus() == 3) {
                        ToastUtil.showToast("案例已结束");
                        return;
                    }
                    new XPopup.Builder(this)
                            .isViewMode(true).asCustom(
                            new GroupCaseCreatePop(this, bean.getTitle()).setCallback(() ->
                                    LessonGroupCreateSimpleActivity.startActivity(this, bean.getId(), bean.getTitle(), bean.getStartTime(), bean.getEndTime())))
                            .show();
                } else {
                    ToastUtil.showToast("集体备课活动未创建");
                }
            } else {
                LessonGroupDetailActivity.startActivity(this, bean.getPreparationId());
            }
        });
        mBinding.video.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.getPreparationId())) {
                ToastUtil.showToast("暂未关联集体备课");
            } else {
                // The flag tells the video screen whether the current user's id appears among the
                // case members.
                LessonCaseVideoActivity.startActivity(this, id, bean.getUsers().stream().anyMatch(l -> TextUtils.equals(UserManager.getUserId(), l.getId())));
            }
        });
        mBinding.listened.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.getPreparationId())) {
                ToastUtil.showToast("暂未关联集体备课");
            } else {
                LessonCaseListenedToActivity.startActivity(this, id);
            }
        });
        mBinding.review.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.getPreparationId())) {
                ToastUtil.showToast("暂未关联集体备课");
            } else {
                // The last argument is true only when the case status is 3.
                LessonCaseReviewActivity.startActivity(this, id, bean.getStatus() == 3);
            }
        });
    }

    /**
     * Clears existing footers first. For six or fewer members it returns a blank view. Otherwise
     * it returns an expand row whose click toggles between the first six and the whole list,
     * rotating the arrow 180 degrees and keeping the state in the checkable text.
     */
    private View getFootView(LessonGroupMemberAdapter adapter, List<TeacherInfo> users) {
        adapter.removeAllFooterView();
        if (users.size() <= 6) {
            return new View(this);
        }
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.view_expand2, null);
        CheckableTextView text = view.findViewById(R.id.text);
        ImageView img = view.findViewById(R.id.img);
        view.setOnClickListener(v -> {
            if (text.isChecked()) {
                img.setRotation(0);
                adapter.setNewData(new ArrayList<>(users.subList(0, 6)));
                text.setChecked(false);
            } else {
                img.setRotation(180);
                // The expanded state hands the adapter the shared users list itself rather than a
                // copy.
                adapter.setNewData(users);
                text.setChecked(true);
            }
        });
        return view;
    }

    /**
     * Shows the loader and requests the case detail by id. On success it hides the loader and
     * rebuilds the view; on failure it hides the loader and toasts the server message.
     */
    private void getData() {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_DETAIL).setMethod(RequestMethod.GET).addParams("id", id).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseDetailBean.class).setOnResponse(new IResponseView<LessonGroupCaseDetailBean>() {
            @Override
            public void onSuccess(LessonGroupCaseDetailBean bean) {
                super.onSuccess(bean);
                LessonGroupCaseDetailActivity.this.hideLoading();
                initView(bean.getData());
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                LessonGroupCaseDetailActivity.this.hideLoading();
                ToastUtil.showToast(msg);
            }
        }).request();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the launched screen reports RESULT_OK; any other result leaves the
        // shown data as it is.
        if (resultCode != RESULT_OK) return;
        getData();
    }
}
