/*
 * Screen where a lesson preparation is either copied into a new flow or edited. It collects a
 * title, a class-hour count and a view of textbook sections. The intent extras chosen by the two
 * static starters decide the mode, and initData fills the header fields from the passed
 * LessonMainer. It then loads the book's section tree into an expandable list, with entries
 * already in the lesson's section ids shown checked. Pressing done validates the form and posts
 * either an edit request or a copy request. After the copy, the screen waits for the next screen's
 * result before finishing itself.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LevelItem;
import cn.selritor.note.bean.LevelNodeItem;
import cn.selritor.note.bean.TextBookSectionBean;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailPrepareBinding;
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
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class LessonGroupProcessDetailPrepareActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupProcessDetailPrepareBinding> {

    /**
     * Set only from the "boolean" extra, which startActivityEdit alone supplies; it switches the
     * done handler from copy to edit.
     */
    private boolean isEditMode;
    /**
     * hours holds the chosen key "1" to "10" (or the value passed in for editing), not the
     * displayed label; an empty value blocks submission.
     */
    private String id, hours;
    /**
     * copyFlowType is -1 when no "type" extra was given, and that value keeps it out of the copy
     * request.
     */
    private int copyFlowType, flowType, source;
    private LessonMainer data;
    /**
     * Stays null when no LessonMainer extra arrives, because initData returns before creating it.
     */
    private ExpandableSectionAdapter section;

    /**
     * Opens the copy mode with request code 100; the three ints travel under the "type", "state"
     * and "category" keys that initData reads back.
     */
    public static void startActivity(Activity mContext, String id, int copyFlowType, int flowType, int source, LessonMainer data) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailPrepareActivity.class)
                .putExtra("id", id)
                .putExtra("type", copyFlowType)
                .putExtra("state", flowType)
                .putExtra("category", source)
                .putExtra("data", data), 100);
    }

    /**
     * Opens the edit mode with request code 100, with hours under "position" and the mode flag
     * under "boolean". No flow ints are passed, so copyFlowType, flowType and source fall back to
     * -1, 3 and 1.
     */
    public static void startActivityEdit(Activity mContext, String id, String title, String hours, LessonMainer data) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailPrepareActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("position", hours)
                .putExtra("boolean", true)
                .putExtra("data", data), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        copyFlowType = getIntent().getIntExtra("type", -1);
        // Defaults apply when the starter did not supply the key, e.g. the edit starter leaves
        // flowType at 3 and source at 1.
        flowType = getIntent().getIntExtra("state", 3);
        source = getIntent().getIntExtra("category", 1);
        isEditMode = getIntent().getBooleanExtra("boolean", false);
        if (isEditMode) {
            mBinding.layoutTitle.setTitle("编辑备课");
            hours = getIntent().getStringExtra("position");
            mBinding.title.setText(getIntent().getStringExtra("title"));
            if (!TextUtils.isEmpty(hours)) {
                // A preset hours of "4" is shown as "4课时", matching the labels the popup offers.
                mBinding.hours.setText(hours + "课时");
            }
            mBinding.done.setText(R.string.finish);
        }

        data = (LessonMainer) getIntent().getSerializableExtra("data");
        // Without a LessonMainer the hours popup is never wired and no sections load, so the user
        // cannot pick hours when none was passed in.
        if (data == null)
            return;
        section = new ExpandableSectionAdapter(new ArrayList<>(), false);
        mBinding.recyclerView.setAdapter(section);
        // Derives the preselected ids from the lesson's section menu; both the check marks built
        // later and the edit request's textbookMenuIdList read this list.
        data.setSectionIds(data.getSectionMenu().stream().map(LessonMainer.Section::getId).collect(Collectors.toList()));
        // Popup is anchored under the hours view and sized to its width. The lambda's first
        // parameter shadows the field, hence the explicit this.hours; choosing "3课时" stores "3"
        // and displays the label.
        mBinding.hours.setOnClickListener(view -> new XPopup.Builder(this)
                .isViewMode(true)
                .hasShadowBg(false)
                .atView(mBinding.hours)
                .popupWidth(mBinding.hours.getWidth())
                .asCustom(new MenuItemListAttachPop(this, hours, Arrays.asList(
                        new CheckBean("1", "1课时"), new CheckBean("2", "2课时"),
                        new CheckBean("3", "3课时"), new CheckBean("4", "4课时"),
                        new CheckBean("5", "5课时"), new CheckBean("6", "6课时"),
                        new CheckBean("7", "7课时"), new CheckBean("8", "8课时"),
                        new CheckBean("9", "9课时"), new CheckBean("10", "10课时")
                )).setListener((hours, s) -> {
                    this.hours = hours;
                    mBinding.hours.setText(s);
                })).show());
        mBinding.grade.setText(data.getGrade());
        mBinding.subject.setText(data.getSubject());
        mBinding.version.setText(data.getVersion());
        mBinding.textbook.setText(data.getTextbook());
        // Runs after the header fields are filled; an empty textbook code just leaves the section
        // list cleared.
        getTextbookSection(data.getTextbookCode(), data);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // Hides the done button while the soft keyboard is showing and restores it when the
        // keyboard closes.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isShow, height, offset) -> mBinding.done.setVisibility(isShow ? View.GONE : View.VISIBLE));
        mBinding.done.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.title.getText())) {
                ToastUtil.showToast("未填写课程标题");
                // The scroll is posted to the main thread rather than run at once; the title sits
                // at the top of the form, so the view scrolls up to it.
                new Handler().post(() -> mBinding.scrollView.fullScroll(View.FOCUS_UP));
                return;
            }
            if (TextUtils.isEmpty(hours)) {
                ToastUtil.showToast("未选择课时");
                // Missing hours scrolls the form the other way, toward the hours control lower
                // down.
                new Handler().post(() -> mBinding.scrollView.fullScroll(View.FOCUS_DOWN));
                return;
            }
            showLoading();
            if (isEditMode) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", mBinding.title.getText().toString());
                map.put("classHour", hours);
                // Edit always sends type 0 together with the current section id list, whichever
                // mode flags came in.
                map.put("type", 0);
                map.put("id", id);
                map.put("textbookMenuIdList", this.data.getSectionIds());
                new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_EDIT)
                        .setMethod(RequestMethod.POST_JSON)
                        .addParamsClass(map)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(BaseBean.class)
                        .setOnResponse(new IResponse<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean data) {
                                hideLoading();
                                // Editing returns RESULT_OK straight to the caller, unlike
                                // copying, which finishes only after the next screen returns.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                hideLoading();
                                ToastUtil.showToast(errorMsg);
                            }
                        }).request();
                return;
            }
            RequestParams params = new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_COPY)
                    .setMethod(RequestMethod.POST_JSON)
                    .addParams("title", mBinding.title.getText().toString())
                    .addParams("classHour", hours)
                    .addParams("preparationId", id)
                    .addParams("newFlowType", flowType)
                    .addParams("source", source);
            // The copy flow type is optional: the -1 default means the key is left out of the
            // request body.
            if (copyFlowType != -1) params.addParams("copyFlowType", copyFlowType);
            params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(BaseStringBean.class)
                    .setOnResponse(new IResponse<BaseStringBean>() {
                        @Override
                        public void onSuccess(BaseStringBean data) {
                            hideLoading();
                            // The string returned by the copy request is handed to the personal
                            // preparation screen along with the original id; this activity stays
                            // open until that screen reports back.
                            LessonPersonalPrepareActivity.startActivityInit(LessonGroupProcessDetailPrepareActivity.this, 0, true, id, data.getData(), true, false);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            hideLoading();
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning child, whatever its request or result code, makes this screen report
        // RESULT_OK and close, passing the copy outcome up to the opener.
        setResult(RESULT_OK);
        finish();
    }

    private interface OnSectionListCallback {
        /**
         * Receives the top-level section beans only on a successful fetch; it is not called on
         * failure.
         */
        void onResult(List<TextBookSection.DataBean> list);
    }

    // Adds all nested sections to the node as a flat list, each tagged with its depth.
    private void deep(LevelNodeItem node, ArrayList<TextBookSection.DataBean> data, int deep, List<String> checkedList) {
        for (TextBookSection.DataBean bean : data) {
            Integer parentDeep = new Integer(deep);
            // Leaf status comes from having no children, and the check state comes from membership
            // of the id in checkedList.
            LevelItem item = new LevelItem(
                    deep,
                    bean.getChildren() == null || bean.getChildren().isEmpty(),

                    bean.getId(),
                    StringUtil.replaceBlank(bean.getLabel()),
                    checkedList.contains(bean.getId())
            );
            node.addSubItem(item);
            // Recursion happens right after the parent is added, so each descendant follows its
            // parent in the list at one level deeper. A top-level chapter's children start at 0
            // and their children at 1.
            if (bean.getChildren() != null && !bean.getChildren().isEmpty())
                deep(node, bean.getChildren(), parentDeep + 1, checkedList);
        }
    }

    private void getTextbookSection(String bookCode, LessonMainer data) {
        // Cleared before the fetch, so a failed or skipped load leaves an empty list rather than a
        // previous book's sections.
        section.setNewData(null);
        if (TextUtils.isEmpty(bookCode))
            return;
        getTextbookSection(bookCode, list -> {
            ArrayList<MultiItemEntity> list1 = new ArrayList<>();
            for (TextBookSection.DataBean bean : list) {
                // Top-level entries with children become collapsible headers holding their
                // flattened subtree; childless ones become standalone depth-0 items.
                if (bean.getChildren() != null && !bean.getChildren().isEmpty()) {
                    LevelNodeItem item = new LevelNodeItem(StringUtil.replaceBlank(bean.getLabel()));
                    deep(item, bean.getChildren(), 0, data.getSectionIds());
                    list1.add(item);
                } else {
                    list1.add(new LevelItem(0, true, bean.getId(), bean.getLabel(), data.getSectionIds().contains(bean.getId())));
                }
            }
            section.setNewData(list1);
            // Headers that contain any checked sub item are expanded so preselected sections are
            // visible. Expanding inserts sub items after i, and the size is re-read each pass, so
            // headers further down are still reached while the inserted items are skipped as
            // non-headers.
            for (int i = 0; i < section.getData().size(); i++) {
                MultiItemEntity entity = section.getData().get(i);
                if (entity instanceof LevelNodeItem) {
                    LevelNodeItem item = (LevelNodeItem) entity;
                    if (item.getSubItems() != null && item.getSubItems().stream().anyMatch(subItem -> subItem.check) && !item.isExpanded()) {
                        section.expand(i);
                    }
                }
            }
        });
    }

    /**
     * Fetches the section tree for a book code by GET, showing loading until the response and
     * hiding it on both outcomes.
     */
    private void getTextbookSection(String bookCode, OnSectionListCallback callback) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_TEXTBOOK_SECTION)
                .setMethod(RequestMethod.GET)
                .addParams("bookCode", bookCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TextBookSectionBean.class)
                .setOnResponse(new IResponseView<TextBookSectionBean>() {
                    @Override
                    public void onSuccess(TextBookSectionBean result) {
                        // The base response handling runs before this activity's own loading and
                        // callback steps.
                        super.onSuccess(result);
                        LessonGroupProcessDetailPrepareActivity.this.hideLoading();
                        if (callback != null)
                            callback.onResult(result.getData());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        LessonGroupProcessDetailPrepareActivity.this.hideLoading();
                        // On failure only the error message is shown, and the list stays empty
                        // from the earlier clear.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created; all requests here are issued directly from the activity.
        return null;
    }
}
