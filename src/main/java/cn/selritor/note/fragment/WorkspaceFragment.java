/*
 * Builds the workspace tab: a school selector in the title bar and a grid of tiles that open
 * lesson screens. initData reads the user's schools from UserManager, picks the stored school id
 * or else the first school, saves it and shows that school's name. With more than one school, the
 * label opens a popup, and the chosen school is sent to the server by changeOrg before it is saved
 * locally. setListener connects each tile to its activity; three management tiles check the admin
 * role at click time, and two tiles always answer with a no-permission toast.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.cases.LessonGroupCaseActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupActivity;
import cn.selritor.note.activity.lesson.offline.LessonOfflineActivity;
import cn.selritor.note.activity.lesson.online.LessonOnlineActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageActivity;
import cn.selritor.note.activity.lesson.record.LessonRecordActivity;
import cn.selritor.note.activity.lesson.rm.LessonRecordManageActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherListActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.bean.UpgradeEntity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentWorkspaceBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuSchoolAttachPop;

import com.lxj.xpopup.XPopup;

import java.util.List;

public class WorkspaceFragment extends BaseFragment<IBasePresenter, FragmentWorkspaceBinding> {

    public static final String WEB_PREPARE = "/#/teacher/lesson/mobile/myLessonList";
    public static final String WEB_NOTE = "/#/teacher/lesson/mobile/myLessonNote";
    public static final String WEB_SET_TIME = "/#/teacher/lesson/mobile/myLessonSetTime";
    public static final String WEB_LESSON_DETAIL = "/#/teacher/lesson/mobile/myLessonDetail";

    /**
     * Id of the school shown in the title. It is set in initData and replaced only when the server
     * accepts a switch, so it stays on the old school if the change request fails. It is read each
     * time the popup is built, so the menu can mark the current entry.
     */
    private String currentSchool;

    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing from the
     * arguments.
     */
    public static WorkspaceFragment getInstance() {
        Bundle args = new Bundle();
        WorkspaceFragment fragment = new WorkspaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(requireContext(), mBinding.layoutTitle);
        List<LoginUserBean.Bean> schools = UserManager.getSchool();
        // With no schools the selector is hidden and the rest of this method is skipped, so
        // currentSchool stays null.
        if (schools.isEmpty()) {
            mBinding.school.setVisibility(View.GONE);
        } else {
            // A resource id of 0 clears the drawable. The switch icon appears and the label is
            // clickable only with two or more schools; with exactly one, the name is shown but no
            // popup can open.
            mBinding.school.setCompoundDrawablesWithIntrinsicBounds(schools.size() > 1 ? R.mipmap.icon_switch2 : 0, 0, 0, 0);
            mBinding.school.setEnabled(schools.size() > 1);

            String schoolId = UserManager.getSchoolId();
            // Falls back to the first school when nothing is stored. For example, schools [A, B]
            // with no saved id select A and write A back, so the stored id and currentSchool
            // agree.
            if (TextUtils.isEmpty(schoolId)) {
                schoolId = schools.get(0).getSchoolId();
            }
            currentSchool = schoolId;
            UserManager.saveSchoolId(schoolId);

            mBinding.school.setVisibility(View.VISIBLE);
            // Looks up the display name by id. If the stored id matches none of the schools, the
            // text is left unchanged while that id is still kept as current.
            schools.stream().filter(bean -> TextUtils.equals(bean.getSchoolId(), currentSchool))
                    .findFirst()
                    .ifPresent(bean -> mBinding.school.setText(bean.getSchoolName()));
            // A new popup is built on every click and reads currentSchool at that moment, so it
            // reflects the last successful switch; the schools list is the one captured when
            // initData ran.
            mBinding.school.setOnClickListener(v -> new XPopup.Builder(requireContext())
                    .atView(mBinding.school)
                    .isViewMode(true)
                    .asCustom(new MenuSchoolAttachPop(requireContext(), schools, currentSchool)
                            .setListener((id, name) -> {
                                // Loading is shown before the request and hidden in both the
                                // success and the failure callback.
                                showLoading();
                                changeOrg(id, new IResponseView<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean o) {
                                        super.onSuccess(o);
                                        hideLoading();
                                        // Local state changes only after the server confirms,
                                        // which keeps the stored id, the field and the label in
                                        // step with the organisation the server now uses.
                                        UserManager.saveSchoolId(id);
                                        currentSchool = id;
                                        mBinding.school.setText(name);
                                        ToastUtil.showToast("切换成功");
                                    }

                                    @Override
                                    public void onFailure(String code, String errorMsg) {
                                        super.onFailure(code, errorMsg);
                                        // On failure the saved id, the field and the label are all
                                        // left as they were, so the previous school stays
                                        // selected.
                                        hideLoading();
                                        ToastUtil.showToast("切换失败，请稍后重试");
                                    }
                                });
                            }))
                    .show());
        }
    }

    /**
     * Posts the chosen id as the JSON field orgId to the app API base; the outcome reaches the
     * caller only through iResponse.
     */
    private void changeOrg(String id, IResponseView<BaseBean> iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CHANGE_ORG)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("orgId", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(UpgradeEntity.class)
                .setOnResponse(iResponse)
                .request();
    }


    @Override
    public void setListener() {
        super.setListener();
        // Each tile opens its screen from the host activity; requireActivity throws
        // IllegalStateException if the fragment is detached when the click arrives.
        mBinding.prepare.setOnClickListener(v -> LessonPersonalActivity.startActivity(requireActivity()));
        mBinding.groupPrepare.setOnClickListener(v -> LessonGroupActivity.startActivity(requireActivity()));
        mBinding.offline.setOnClickListener(v -> LessonOfflineActivity.startActivity(requireActivity()));
        mBinding.online.setOnClickListener(v -> LessonOnlineActivity.startActivity(requireActivity()));
        mBinding.open.setOnClickListener(v -> LessonOpenActivity.startActivity(requireActivity()));
        mBinding.record.setOnClickListener(v -> LessonRecordActivity.startActivity(requireActivity()));
        mBinding.plan.setOnClickListener(v -> LessonPlanActivity.startActivity(requireActivity()));

        // This tile opens nothing and answers every tap with a no-permission toast, as teamNote
        // does below.
        mBinding.casePrepare.setOnClickListener(v -> ToastUtil.showToast("暂无权限"));
        mBinding.caseGroupPrepare.setOnClickListener(v -> LessonGroupCaseActivity.startActivity(requireActivity()));

        mBinding.dashboard.setOnClickListener(v -> DashboardActivity.startActivity(requireActivity()));
        mBinding.teamNote.setOnClickListener(v -> ToastUtil.showToast("暂无权限"));

        // The role is checked on each tap rather than when the listeners are set, so the stored
        // role at tap time decides; non-admins get the no-permission toast. The two tiles that
        // follow use the same check.
        mBinding.userManage.setOnClickListener(v -> {
            if (UserManager.isRoleAdmin()) {
                TeacherListActivity.startActivity(requireActivity());
            } else {
                ToastUtil.showToast("暂无权限");
            }
        });
        mBinding.recordManage.setOnClickListener(v -> {
            if (UserManager.isRoleAdmin()) {
                LessonRecordManageActivity.startActivity(requireActivity());
            } else {
                ToastUtil.showToast("暂无权限");
            }
        });
        mBinding.planManage.setOnClickListener(v -> {
            if (UserManager.isRoleAdmin()) {
                LessonManageActivity.startActivity(requireActivity());
            } else {
                ToastUtil.showToast("暂无权限");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
