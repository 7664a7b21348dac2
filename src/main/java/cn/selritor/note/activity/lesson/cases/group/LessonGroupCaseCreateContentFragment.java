/*
 * First wizard page: collects a case title, description, grade and subject, writes them into the
 * activity's shared RequestBody and advances to the next page. The grade and subject choices come
 * from one GET request. Its result fills data, a list of grades that each carry their subjects,
 * and grade is derived from it; subject is rebuilt from whichever grade is chosen. In edit mode,
 * when the body already holds a grade id, the list is fetched at once and the matching grade and
 * subject names are restored. A subject can only be picked once a grade has been chosen, because
 * the subject list stays empty until then.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentLessonGroupCaseCreateContentBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuDateGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LessonGroupCaseCreateContentFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupCaseCreateContentBinding> {
    /**
     * Selected codes. The text views show the matching names, and the next button validates those
     * texts but stores these ids.
     */
    private String gradeId, subjectId;
    /**
     * Raw response kept so that the subject list can be rebuilt for any chosen grade; grade and
     * subject are the option lists shown in the popups.
     */
    private List<MenuDateGradeSubjectFilterPop.Data.Bean> data = new ArrayList<>();
    private List<CheckBean> grade = new ArrayList<>(), subject = new ArrayList<>();

    public static LessonGroupCaseCreateContentFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonGroupCaseCreateContentFragment fragment = new LessonGroupCaseCreateContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Prefilling happens only when this page is hosted by the wizard activity.
        if (getActivity() instanceof LessonGroupCaseCreateActivity) {
            LessonGroupCaseCreateActivity.RequestBody data = ((LessonGroupCaseCreateActivity) getActivity()).getData();
            mBinding.theme.setText(data.getCaseTitle());
            mBinding.describe.setText(data.getCaseDescription());
            // The subject is restored only if it appears in the restored grade's subject list. If
            // the stored grade id matches no loaded grade, both fields stay blank.
            if (!TextUtils.isEmpty(data.getGradeId())) {
                getGradeSubject(() -> {
                    grade.stream()
                            .filter(x -> x.getCode().equals(data.getGradeId()))
                            .findFirst().ifPresent(item -> {
                                gradeId = item.getCode();
                                mBinding.grade.setText(item.name);
                                this.data.stream()
                                        .filter(x -> TextUtils.equals(x.getId(), gradeId))
                                        .findFirst().ifPresent(bean -> {
                                            subject = bean.getSubjectList().stream()
                                                    .map(x -> new CheckBean(x.getId(), x.getName()))
                                                    .collect(Collectors.toList());
                                            if (!TextUtils.isEmpty(data.getSubjectId())) {
                                                subject.stream()
                                                        .filter(x -> x.getCode().equals(data.getSubjectId()))
                                                        .findFirst()
                                                        .ifPresent(subjectItem -> {
                                                            subjectId = subjectItem.getCode();
                                                            mBinding.subject.setText(subjectItem.name);
                                                        });
                                            }
                                        });
                            });
                });
            }
        }
        // Hides the next button while the soft keyboard is showing.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isShow, height, extra) -> mBinding.next.setVisibility(isShow ? View.GONE : View.VISIBLE));
        mBinding.grade.setOnClickListener(v -> {
            // The first click loads the list and then shows it; later clicks reuse the cached
            // list. If the request fails, the callback is not run and no popup appears.
            if (grade.isEmpty()) {
                getGradeSubject(this::showGrade);
            } else {
                showGrade();
            }
        });
        mBinding.subject.setOnClickListener(v -> {
            // The subject list is empty until a grade is chosen or restored.
            if (subject.isEmpty()) {
                ToastUtil.showToast("请先选择年级");
                return;
            }
            showSubject();
        });
        mBinding.next.setOnClickListener(v -> {
            // Checks run in order, and the first failure shows a toast and stops. They test the
            // displayed text, not the stored ids.
            if (TextUtils.isEmpty(mBinding.theme.getText())) {
                ToastUtil.showToast("请输入备课主题");
                return;
            }
            if (TextUtils.isEmpty(mBinding.grade.getText())) {
                ToastUtil.showToast("请选择年级");
                return;
            }
            if (TextUtils.isEmpty(mBinding.subject.getText())) {
                ToastUtil.showToast("请选择学科");
                return;
            }
            // Writes the collected fields into the shared body first, so later pages see them,
            // then moves to page 1 with the step2 pair checked.
            if (getActivity() instanceof LessonGroupCaseCreateActivity) {
                ((LessonGroupCaseCreateActivity) getActivity())
                        .getData()
                        .setCaseTitle(mBinding.theme.getText().toString())
                        .setGradeId(gradeId)
                        .setSubjectId(subjectId)
                        .setCaseDescription(mBinding.describe.getText().toString());

                ((LessonGroupCaseCreateActivity) getActivity()).setNextItem(1);
            }
        });
    }

    private void showGrade() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.grade)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.grade.getWidth())
                .asCustom(new MenuItemListAttachPop(getContext(), gradeId, grade)
                        .setListener((id, name) -> {
                            // Picking the grade already selected does nothing, so the chosen
                            // subject is kept. A different grade clears the subject text and id
                            // and rebuilds the subject list from that grade's entry.
                            if (TextUtils.equals(id, gradeId)) {
                                return;
                            }
                            gradeId = id;
                            mBinding.grade.setText(name);
                            mBinding.subject.setText(null);
                            subjectId = null;
                            this.data.stream().filter(bean -> TextUtils.equals(bean.getId(), gradeId)).findFirst()
                                    .ifPresent(bean -> {
                                        subject = bean.getSubjectList().stream()
                                                .map(item -> new CheckBean(item.getId(), item.getName()))
                                                .collect(Collectors.toList());
                                    });
                        }))
                .show();
    }

    private void showSubject() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.subject)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.subject.getWidth())
                .asCustom(new MenuItemListAttachPop(getContext(), subjectId, subject)
                        .setListener((id, name) -> {
                            // Re-picking the current subject is ignored.
                            if (TextUtils.equals(id, subjectId)) {
                                return;
                            }
                            subjectId = id;
                            mBinding.subject.setText(name);
                        }))
                .show();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each call issues a new GET filtered by orgId, the current school id, and replaces both data
     * and grade wholesale. callBack may be null.
     */
    private void getGradeSubject(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_GRADE_SUBJECT)
                .setMethod(RequestMethod.GET)
                .addParams("orgId", UserManager.getSchoolId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuDateGradeSubjectFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuDateGradeSubjectFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuDateGradeSubjectFilterPop.Data result) {
                        super.onSuccess(result);
                        // The order matters: grade is built from data before the callback runs,
                        // because both the restore code and showGrade read these lists.
                        data = result.getData();
                        grade = data.stream()
                                .map(item -> new CheckBean(item.getId(), item.getName()))
                                .collect(Collectors.toList());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }
}
