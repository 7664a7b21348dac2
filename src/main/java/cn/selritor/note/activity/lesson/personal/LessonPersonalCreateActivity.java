/*
 * Creates a new personal lesson preparation, or edits an existing one when an "id" extra is passed
 * in. A new entry is prefilled from the choices cached by UserManager; an edit loads its detail
 * from the server instead. The user picks grade and subject and, when the textbook switch is on, a
 * textbook version, a textbook and chapter sections. Each pick clears the picks that depend on it,
 * and all picks live in shared fields that the submit handler reads. Submitting posts to the add
 * or edit endpoint and caches the picks, then either returns RESULT_OK or opens the preparation
 * screen, whose return closes this one.
 */
package cn.selritor.note.activity.lesson.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonBaseBean;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.bean.PrepareCacheBean;
import cn.selritor.note.activity.lesson.group.ExpandableSectionAdapter;
import cn.selritor.note.activity.lesson.group.TextBookSection;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LevelItem;
import cn.selritor.note.bean.LevelNodeItem;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.bean.TextBookSectionBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonPersonalCreateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 个人备课-新建
 */
public class LessonPersonalCreateActivity extends BaseActivity<IBasePresenter, ActivityLessonPersonalCreateBinding> {

    /**
     * Empty or null means a new preparation is being created; otherwise it is the server id of the
     * one being edited, and it is also sent as "id" on submit.
     */
    private String id;
    /**
     * Each pick keeps an id and a code: the ids are what submit validates and sends, and the codes
     * are the query keys for the dependent version, textbook and section requests.
     */
    private String gradeId, gradeCode;
    private String subjectId, subjectCode;
    private String versionId, versionCode;
    private String textbookId, textbookCode;
    /**
     * Grade options, filled lazily by getGrade the first time the grade field is tapped and reused
     * after that.
     */
    private List<BaseIdNameBean.IdNameBean> grades = new ArrayList<>();
    /**
     * Id of the chosen class-hour option ("1" to "10" from the hours popup, or the value loaded
     * from the detail); it also marks the current item when the popup reopens.
     */
    private String hours;
    /**
     * Adapter for the expandable chapter tree; it is created once in initData and refilled by
     * getSection.
     */
    private ExpandableSectionAdapter section;
    /**
     * Ids of the checked section rows, kept in step with the adapter's check flags; submit
     * requires it to be non-empty when the textbook switch is on.
     */
    private List<String> sectionIds = new ArrayList<>();

    /**
     * Started for a result with request code 100, so the caller learns when a create or edit has
     * finished; pass null or an empty id to create.
     */
    public static void startActivity(Activity mContext, String id) {
        mContext.startActivityForResult(new Intent(mContext, LessonPersonalCreateActivity.class)
                .putExtra("id", id), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both thumb colors are white, so the thumb looks the same in either state. In the
        // ColorStateList the first matching state set wins, and the empty set is the fallback for
        // the unchecked case.
        DrawableCompat.setTintList(mBinding.switchTextbook.getThumbDrawable(),
                new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                        new int[]{
                                mContext.getResources().getColor(R.color.white),
                                mContext.getResources().getColor(R.color.white)
                        }));
        // The track is colored by state: the first color when checked, the second (the empty-set
        // fallback) when unchecked.
        DrawableCompat.setTintList(mBinding.switchTextbook.getTrackDrawable(),
                new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                        new int[]{
                                mContext.getResources().getColor(R.color.color_3DD474),
                                mContext.getResources().getColor(R.color.color_B5B5B5)
                        }));
        // The switch mirrors its state onto switchText and shows or hides the textbook block.
        // Submit also reads it to decide whether version, textbook and section fields are required
        // and sent.
        mBinding.switchTextbook.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.switchText.setChecked(isChecked);
            mBinding.textbookLL.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // The adapter starts with no rows; rows arrive only after getSection has loaded a
        // textbook's chapters.
        section = new ExpandableSectionAdapter(new ArrayList<>(), true);
        // Row taps toggle the row's check flag and keep sectionIds in step with it, so the list
        // sent on submit matches what is shown.
        section.setOnCheckedCallback(position -> {
            LevelItem item = (LevelItem) section.getData().get(position);
            item.check = !item.check;
            if (item.check) {
                sectionIds.add(item.id);
            } else {
                // Every copy of the id is removed, not just the first, so a duplicate added
                // earlier cannot stay selected after the row is unchecked.
                Iterator<String> iterator = sectionIds.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (TextUtils.equals(s, item.id)) {
                        iterator.remove();
                    }
                }
            }
            // getParentPositionInAll returns -1 for a top-level leaf row, which has no header.
            // Otherwise the header's check flag is set to match the last toggled child, so tapping
            // a child on then off also clears the header.
            int parent = section.getParentPositionInAll(position);
            if (parent != -1) {
                LevelNodeItem parentItem = (LevelNodeItem) section.getData().get(parent);
                parentItem.check = item.check;
            }
            // The whole list is refreshed with a payload, so header and child rows both redraw
            // with their new check state.
            section.notifyItemRangeChanged(0, section.getItemCount(), 0);
        });
        mBinding.recyclerView.setAdapter(section);

        // This decides the mode: no id means create with cached defaults, and an id means edit
        // with server data.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            // The cache holds the picks saved after the last successful submit. Restoring them
            // spares the user from picking grade and subject again.
            PrepareCacheBean prepare = UserManager.getUserPrepare();
            // isClosed in the cache means the textbook switch was off, so the switch is restored
            // to its inverse.
            mBinding.switchTextbook.setChecked(!prepare.isClosed());

            // 年级
            gradeId = prepare.getGradeId();
            gradeCode = prepare.getGradeCode();
            mBinding.grade.setText(prepare.getGradeName());

            // 科目
            Optional<LoginUserBean.SubjectBean> subjectOptional = UserManager.getSchoolInfo().getSubjectList().stream()
                    .filter(item -> TextUtils.equals(item.getId(), prepare.getSubjectId())).findFirst();
            // The cached subject is restored only while it still appears in the school's subject
            // list. When it does not, version, textbook and sections stay empty as well, because
            // they depend on it.
            subjectOptional.ifPresent(item -> {
                subjectId = prepare.getSubjectId();
                subjectCode = prepare.getSubjectCode();
                mBinding.subject.setText(prepare.getSubjectName());
                // With the textbook switch off there is nothing more to restore; the textbook
                // fields were cached as null anyway.
                if (prepare.isClosed()) {
                    return;
                }

                // 教材版本
                versionId = prepare.getVersionId();
                versionCode = prepare.getVersionCode();
                mBinding.version.setText(prepare.getVersionName());

                // 教材
                textbookId = prepare.getTextbookId();
                textbookCode = prepare.getTextbookCode();
                mBinding.textbook.setText(prepare.getTextbookName());

                // sectionIds is still empty here, so the chapter tree loads with nothing checked;
                // only the textbook itself is restored from the cache.
                getSection(textbookCode, sectionIds);
            });
        } else {
            // 编辑备课
            mBinding.layoutTitle.setTitle("编辑备课");
            mBinding.done.setText("完成");
            getDetail();
        }
    }

    /**
     * Loads the saved preparation and fills every field from it. Requests for the textbook's
     * sections then follow, so the tree opens with the saved sections checked and their chapters
     * expanded.
     */
    private void getDetail() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBaseBean.class)
                .setOnResponse(new IResponse<LessonBaseBean>() {
                    @Override
                    public void onSuccess(LessonBaseBean data) {
                        hideLoading();
                        mBinding.title.setText(data.getData().getTitle());

                        // hours keeps the hour id used for submit and popup marking, while the
                        // field shows getClassHour as its display text.
                        hours = data.getData().getHour();
                        mBinding.hours.setText(data.getData().getClassHour());

                        gradeId = data.getData().getGradeId();
                        gradeCode = data.getData().getGradeCode();
                        mBinding.grade.setText(data.getData().getGradeName());
                        subjectId = data.getData().getSubjectId();
                        subjectCode = data.getData().getSubjectCode();
                        mBinding.subject.setText(data.getData().getSubjectName());

                        // Type 0 means the preparation is tied to a textbook, matching submit,
                        // which sends 0 when the switch is checked.
                        boolean isClose = data.getData().getType() == 0;
                        mBinding.switchTextbook.setChecked(isClose);
                        // Without a textbook the version, textbook and section fields stay empty
                        // and no section request is made.
                        if (!isClose) {
                            return;
                        }

                        versionId = data.getData().getVersionId();
                        versionCode = data.getData().getVersionCode();
                        mBinding.version.setText(data.getData().getVersionName());
                        textbookId = data.getData().getTextbookId();
                        textbookCode = data.getData().getTextbookCode();
                        mBinding.textbook.setText(data.getData().getTextbookName());

                        // The server's list replaces the field, so later row toggles add to and
                        // remove from the saved selection itself.
                        sectionIds = data.getData().getSectionIds();
                        getSection(data.getData().getTextbookCode(), sectionIds);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Wires the field pickers and the submit button. The pickers form a chain: grade, then
     * subject, then version, then textbook, then sections.
     */
    @Override
    public void setListener() {
        super.setListener();
        // The title bar click only closes the screen, without setting a result.
        mBinding.layoutTitle.setOnClickListener(this::finish);

        SoftInputUtil softInputUtil = new SoftInputUtil();
        // The submit button is hidden while the soft keyboard is up and shown again when it
        // closes.
        softInputUtil.attachSoftInput(mBinding.scrollView, (visiable, keyBoardRect, keyBoardHeight) ->
                mBinding.done.setVisibility(visiable ? View.GONE : View.VISIBLE));

        // On the first tap the grades are fetched and the popup opens from the callback; later
        // taps reuse the list already held.
        mBinding.grade.setOnClickListener(v -> {
            if (grades.isEmpty()) {
                getGrade(this::showGrade);
            } else {
                showGrade();
            }
        });

        mBinding.subject.setOnClickListener(v -> showSubject());

        // Versions are looked up by grade and subject code, so the tap does nothing until both are
        // chosen.
        mBinding.version.setOnClickListener(v -> {
            if (TextUtils.isEmpty(gradeCode) || TextUtils.isEmpty(subjectCode)) {
                return;
            }
            getTextbookVersion(gradeCode, subjectCode, datas -> {
                if (datas.isEmpty()) {
                    ToastUtil.showToast("当前年级学科暂无教材版本");
                    return;
                }
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .atView(mBinding.version)
                        .popupWidth(mBinding.version.getWidth())
                        .asCustom(new MenuItemListAttachPop(this, versionId, datas.stream()
                                .map(item -> new CheckBean(item.getId(), item.getName()))
                                .collect(Collectors.toList())).setListener((id, name) -> {
                            // Picking the version that is already selected does nothing, which
                            // keeps the chosen textbook and sections.
                            if (TextUtils.equals(id, versionId)) {
                                return;
                            }
                            Optional<BaseIdNameBean.IdNameBean> versionOptional = datas.stream()
                                    .filter(item -> TextUtils.equals(item.getId(), id)).findFirst();
                            versionOptional.ifPresent(item -> {
                                versionId = item.getId();
                                versionCode = item.getCode();
                            });

                            mBinding.version.setText(name);
                            // A new version makes the current textbook and its sections invalid,
                            // so both are cleared and the chapter tree is emptied.
                            textbookId = textbookCode = null;
                            mBinding.textbook.setText(null);
                            sectionIds.clear();
                            section.setNewData(null);
                        }))
                        .show();
            });
        });

        mBinding.textbook.setOnClickListener(v -> {
            // Textbooks are queried by grade, subject and version code, so nothing happens until a
            // version is chosen.
            if (TextUtils.isEmpty(versionCode)) {
                return;
            }
            getTextbook(gradeCode, subjectCode, versionCode, datas -> {
                if (datas.isEmpty()) {
                    ToastUtil.showToast("当前教材版本暂无教材");
                    return;
                }
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .atView(mBinding.textbook)
                        .popupWidth(mBinding.textbook.getWidth())
                        .asCustom(new MenuItemListAttachPop(this, textbookId, datas.stream()
                                .map(item -> new CheckBean(item.getId(), item.getName()))
                                .collect(Collectors.toList())).setListener((id, name) -> {
                            if (TextUtils.equals(id, textbookId)) {
                                return;
                            }
                            Optional<BaseIdNameBean.IdNameBean> textbookOptional = datas.stream()
                                    .filter(item -> TextUtils.equals(item.getId(), id)).findFirst();
                            // A new textbook starts with no sections checked: the list is cleared
                            // before getSection, so every loaded row comes in unchecked.
                            textbookOptional.ifPresent(item -> {
                                textbookId = item.getId();
                                textbookCode = item.getCode();
                                sectionIds.clear();
                                getSection(textbookCode, sectionIds);
                            });
                            mBinding.textbook.setText(name);
                        }))
                        .show();
            });
        });

        // Offers a fixed list of 1 to 10 class hours; the option id ("1" to "10") is stored and
        // the label is shown.
        mBinding.hours.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .atView(mBinding.hours)
                    .popupWidth(mBinding.hours.getWidth())
                    .asCustom(new MenuItemListAttachPop(this, hours, Arrays.asList(new CheckBean("1", "1课时"), new CheckBean("2", "2课时")
                            , new CheckBean("3", "3课时"), new CheckBean("4", "4课时"), new CheckBean("5", "5课时"), new CheckBean("6", "6课时")
                            , new CheckBean("7", "7课时"), new CheckBean("8", "8课时"), new CheckBean("9", "9课时")
                            , new CheckBean("10", "10课时")))
                            .setListener((id, name) -> {
                                hours = id;
                                mBinding.hours.setText(name);
                            }))
                    .show();
        });

        // Checks run in on-screen order and stop at the first failure with a toast. Version,
        // textbook and sections are required only while the textbook switch is on.
        mBinding.done.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.title.getText())) {
                ToastUtil.showToast("未填写课程标题");
                // The scroll is posted to the main looper rather than run at once, so it happens
                // on a later pass; a missing title scrolls to the top.
                new Handler().post(() ->
                        mBinding.scrollView.fullScroll(ScrollView.FOCUS_UP));
                return;
            }
            if (TextUtils.isEmpty(gradeId)) {
                ToastUtil.showToast("未选择年级");
                return;
            }
            if (TextUtils.isEmpty(subjectId)) {
                ToastUtil.showToast("未选择学科");
                return;
            }
            if (mBinding.switchTextbook.isChecked() && TextUtils.isEmpty(versionId)) {
                ToastUtil.showToast("未选择教材版本");
                return;
            }
            if (mBinding.switchTextbook.isChecked() && TextUtils.isEmpty(textbookId)) {
                ToastUtil.showToast("未选择教材");
                return;
            }
            if (mBinding.switchTextbook.isChecked() && sectionIds.isEmpty()) {
                ToastUtil.showToast("未选择章节");
                return;
            }
            if (TextUtils.isEmpty(hours)) {
                ToastUtil.showToast("未选择课时");
                // The hours field sits near the bottom, so a missing value scrolls the form down
                // to it.
                new Handler().post(() ->
                        mBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN));
                return;
            }

            showLoading();
            // id is null for a new preparation. When the switch is off, type is 1 and all textbook
            // fields are sent as null, so stale picks left from a prior switch-on state are not
            // submitted.
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("title", mBinding.title.getText().toString());
            params.put("classHour", hours);
            params.put("type",  !mBinding.switchTextbook.isChecked() ? 1 : 0);
            params.put("gradeId", gradeId);
            params.put("gradeCode", gradeCode);
            params.put("subjectId", subjectId);
            params.put("subjectCode", subjectCode);
            params.put("textbookVersionId", mBinding.switchTextbook.isChecked() ? versionId : null);
            params.put("textbookVersionCode", mBinding.switchTextbook.isChecked() ? versionCode : null);
            params.put("textbookId", mBinding.switchTextbook.isChecked() ? textbookId : null);
            params.put("textbookCode", mBinding.switchTextbook.isChecked() ? textbookCode : null);
            params.put("textbookMenuIdList", mBinding.switchTextbook.isChecked() ? sectionIds : null);

            // An empty id posts to the add endpoint and anything else to the edit endpoint, with
            // the same body both ways.
            new RequestParams()
                    .setUrl(TextUtils.isEmpty(id) ? GlobalUrl.API_MODULE_PERSONAL_PREPARATION_ADD :
                            GlobalUrl.API_MODULE_PERSONAL_PREPARATION_EDIT)
                    .setMethod(RequestMethod.POST_JSON)
                    .addParamsClass(params)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(BaseStringBean.class)
                    .setOnResponse(new IResponse<BaseStringBean>() {
                        @Override
                        public void onSuccess(BaseStringBean data) {
                            hideLoading();
                            // 保存备课信息到本地
                            boolean close = !mBinding.switchTextbook.isChecked();
                            PrepareCacheBean prepareCacheBean = new PrepareCacheBean(
                                    gradeId, gradeCode, mBinding.grade.getText().toString(),
                                    subjectId, subjectCode, mBinding.subject.getText().toString(),
                                    close,
                                    close ? null : versionId, close ? null : versionCode, close ? null : mBinding.version.getText().toString(),
                                    close ? null : textbookId, close ? null : textbookCode, close ? null : mBinding.textbook.getText().toString()
                            );
                            UserManager.saveUserPrepare(prepareCacheBean);

                            // An edit returns RESULT_OK to its caller and closes the screen.
                            if (!TextUtils.isEmpty(id)) {
                                setResult(RESULT_OK);
                                finish();
                                ToastUtil.showToast("修改成功");
                            } else {
                                // 跳转备课
                                LessonPersonalPrepareActivity.startActivityInit(LessonPersonalCreateActivity.this,
                                        0, false, data.getData(), null, true, false);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            hideLoading();
                            ToastUtil.showToast(errorMsg);
                        }
                    })
                    .request();
        });
    }

    /**
     * Fetches the grade list into the grades field and then runs the callback. On failure the
     * callback does not run and no popup opens.
     */
    private void getGrade(OnSimpleCallback callBack) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_GRADE)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        grades = result.getData();
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Shows the grade popup with the current grade marked. A different grade resets subject,
     * version, textbook and sections, since each of them depends on the grade.
     */
    private void showGrade() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .hasShadowBg(false)
                .atView(mBinding.grade)
                .popupWidth(mBinding.grade.getWidth())
                .asCustom(new MenuItemListAttachPop(this, gradeId, grades.stream()
                        .map(item -> new CheckBean(item.getId(), item.getName()))
                        .collect(Collectors.toList())).setListener((id, name) -> {
                    if (TextUtils.equals(id, gradeId)) {
                        return;
                    }
                    // The id and code are taken from the matching list entry; if none matches,
                    // they keep their old values while the label still changes.
                    Optional<BaseIdNameBean.IdNameBean> gradeOptional = grades.stream()
                            .filter(item -> TextUtils.equals(item.getId(), id)).findFirst();
                    gradeOptional.ifPresent(item -> {
                        gradeId = item.getId();
                        gradeCode = item.getCode();
                    });
                    mBinding.grade.setText(name);
                    subjectId = subjectCode = null;
                    mBinding.subject.setText(null);// 清空学科
                    versionId = versionCode = null;
                    mBinding.version.setText(null);// 清空版本
                    textbookId = textbookCode = null;
                    mBinding.textbook.setText(null);// 清空教材
                    sectionIds.clear();
                    section.setNewData(null);
                }))
                .show();
    }

    /**
     * Subjects come from the school info held by UserManager, not from a request. An empty list
     * only shows a toast.
     */
    private void showSubject() {
        List<LoginUserBean.SubjectBean> datas = UserManager.getSchoolInfo().getSubjectList();
        if (datas.isEmpty()) {
            ToastUtil.showToast("暂无学科信息");
            return;
        }
        new XPopup.Builder(this)
                .isViewMode(true)
                .hasShadowBg(false)
                .atView(mBinding.subject)
                .popupWidth(mBinding.subject.getWidth())
                .asCustom(new MenuItemListAttachPop(this, subjectId, datas.stream()
                        .map(item -> new CheckBean(item.getId(), item.getName()))
                        .collect(Collectors.toList())).setListener((id, name) -> {
                    // A different subject resets version, textbook and sections, which depend on
                    // it, but keeps the grade.
                    if (TextUtils.equals(id, subjectId)) {
                        return;
                    }
                    Optional<LoginUserBean.SubjectBean> subjectOptional = datas.stream()
                            .filter(item -> TextUtils.equals(item.getId(), id)).findFirst();
                    subjectOptional.ifPresent(item -> {
                        subjectId = item.getId();
                        subjectCode = item.getCode();
                    });
                    mBinding.subject.setText(name);
                    versionId = versionCode = null;
                    mBinding.version.setText(null);// 清空版本
                    textbookId = textbookCode = null;
                    mBinding.textbook.setText(null);// 清空教材
                    sectionIds.clear();
                    section.setNewData(null);
                }))
                .show();
    }

    /**
     * Fetches the versions for a grade and subject and sorts them by code before passing them on.
     * Codes are compared as strings, so for example "01", "10", "2" keeps that order.
     */
    private void getTextbookVersion(String gradeCode, String subjectCode, OnIdCodeNameListCallback callBack) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEXTBOOK_VERSION)
                .setMethod(RequestMethod.GET)
                .addParams("gradeCode", gradeCode)
                .addParams("subjectCode", subjectCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        if (callBack != null) {
                            List<BaseIdNameBean.IdNameBean> datas = result.getData().stream()
                                    .sorted(Comparator.comparing(BaseIdNameBean.IdNameBean::getCode))
                                    .collect(Collectors.toList());
                            callBack.onResult(datas);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Fetches the textbooks for a grade, subject and version and hands over the server's list
     * unsorted.
     */
    private void getTextbook(String gradeCode, String subjectCode, String bookVersionCode, OnIdCodeNameListCallback callBack) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEXTBOOK)
                .setMethod(RequestMethod.GET)
                .addParams("gradeCode", gradeCode)
                .addParams("subjectCode", subjectCode)
                .addParams("bookVersionCode", bookVersionCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        if (callBack != null) {
                            callBack.onResult(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Fetches a textbook's chapter tree as top-level entries with nested children. getSection is
     * the only caller.
     */
    private void getTextbookSection(String bookCode, OnSectionListCallback callBack) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEXTBOOK_SECTION)
                .setMethod(RequestMethod.GET)
                .addParams("bookCode", bookCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TextBookSectionBean.class)
                .setOnResponse(new IResponseView<TextBookSectionBean>() {
                    @Override
                    public void onSuccess(TextBookSectionBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        if (callBack != null) {
                            callBack.onResult(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * The screen makes its requests directly through RequestParams, so it uses no presenter.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Hands back the id, code and name list loaded by the version and textbook requests.
     */
    private interface OnIdCodeNameListCallback {
        void onResult(List<BaseIdNameBean.IdNameBean> datas);
    }

    /**
     * Hands back the top-level chapter entries loaded by the section request.
     */
    private interface OnSectionListCallback {
        void onResult(List<TextBookSection.DataBean> datas);
    }

    /**
     * Every result that comes back marks this screen RESULT_OK and closes it, whatever the request
     * code. This is how the return from the preparation screen closes it after a create.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Flattens a chapter subtree depth-first into the single header node, recording each entry's
     * depth as its level. For top-level chapter A with children B (children C, D) and E, A's node
     * gets B level 0, C level 1, D level 1, E level 0.
     */
    private void deep(LevelNodeItem node, ArrayList<TextBookSection.DataBean> subData, int deep, List<String> checkedSection) {
        for (TextBookSection.DataBean datum : subData) {
            Integer level = new Integer(deep);
            // A row is a leaf when it has no children (null or empty). It starts checked when its
            // id is in the given selection.
            LevelItem levelItem = new LevelItem(level, datum.getChildren() == null || datum.getChildren().isEmpty(), datum.getId(), StringUtil.replaceBlank(datum.getLabel()),
                    checkedSection.contains(datum.getId()));
            node.addSubItem(levelItem);
            // Entries with children recurse one level deeper, and their rows follow right after
            // the parent row in the node.
            if (datum.getChildren() == null || datum.getChildren().isEmpty()) {
                continue;
            }
            deep(node, datum.getChildren(), level + 1, checkedSection);
        }
    }

    /**
     * Rebuilds the chapter tree for a textbook, checking rows whose ids are in checkedSection. The
     * list is emptied first so old rows never show while the request runs, and an empty code
     * leaves it empty.
     */
    private void getSection(String bookCode, List<String> checkedSection) {
        section.setNewData(null);
        if (TextUtils.isEmpty(bookCode)) {
            return;
        }
        getTextbookSection(bookCode, datas -> {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            for (TextBookSection.DataBean datum : datas) {
                // Top-level entries with children become collapsible headers holding the whole
                // subtree flattened. Childless top-level entries become level-0 leaf rows, and
                // their label is used as is.
                if (datum.getChildren() != null && !datum.getChildren().isEmpty()) {
                    LevelNodeItem node = new LevelNodeItem(StringUtil.replaceBlank(datum.getLabel()));
                    deep(node, datum.getChildren(), 0, checkedSection);
                    list.add(node);
                } else {
                    LevelItem item = new LevelItem(0, true, datum.getId(), datum.getLabel(), checkedSection.contains(datum.getId()));
                    list.add(item);
                }
            }
            section.setNewData(list);
            // Headers holding any checked row are expanded so saved picks are visible. The size is
            // read on every pass, so rows inserted by expand are visited too; being LevelItems,
            // they are skipped.
            for (int i = 0; i < section.getData().size(); i++) {
                MultiItemEntity multiItemEntity = section.getData().get(i);
                if (multiItemEntity instanceof LevelNodeItem) {
                    LevelNodeItem nodeItem = (LevelNodeItem) multiItemEntity;
                    boolean anyMatch = nodeItem.getSubItems() != null
                            && nodeItem.getSubItems().stream().anyMatch(item -> item.check);
                    if (anyMatch) {
                        if (!nodeItem.isExpanded()) {
                            section.expand(i);
                        }
                    }
                }
            }
        });
    }
}
