/*
 * Lists, adds and deletes teaching slots for the preparation whose id arrives in the "id" extra.
 * Each slot is a school, class, date and section. On start it seeds the school and class pickers
 * from UserManager and sets the date to today, then loads the existing slots from the server. The
 * four fields keep their choices in schoolId, clazzId, the date text and sectionCode, and addData
 * posts those values. A successful add or delete sets isOperate, and onBackPressed then reports
 * RESULT_OK to the caller that opened the screen with request code 100.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonEditDateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.PopDate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonEditDateActivity extends BaseActivity<IBasePresenter, ActivityLessonEditDateBinding> {

    private Adapter adapter;
    /**
     * Becomes true after any successful add or delete on the server, and stays true for the life
     * of the screen.
     */
    private boolean isOperate;

    /**
     * Filled once from UserManager; the school picker offers exactly these entries.
     */
    private final List<LoginUserBean.Bean> schoolList = new ArrayList<>();
    /**
     * Id of the chosen school; while it is empty, both the class picker and the add button refuse
     * to proceed.
     */
    private String schoolId;

    /**
     * Holds only the classes of the chosen school, and is rebuilt whenever the school changes.
     */
    private final List<LoginUserBean.ClazzBean> clazzList = new ArrayList<>();
    private String clazzId;

    /**
     * One of the codes "1" to "10" from the section menu; it is null until picked and is reset
     * after every successful add.
     */
    private String sectionCode;

    /**
     * The id extra is later sent as preparationId by both getData and addData.
     */
    public static void startActivity(Activity mContext, String id) {
        mContext.startActivityForResult(new Intent(mContext, LessonEditDateActivity.class).putExtra("id", id), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.isOperate = false;

        // The list request is posted 100 ms later rather than run inline, so the adapter that
        // onSuccess fills is already created further down in initData.
        new Handler().postDelayed(this::getData, 100);

        schoolList.addAll(UserManager.getSchool());
        schoolId = UserManager.getSchoolId();
        mBinding.school.setText(UserManager.getSchoolInfo().getSchoolName());

        // The default class is the first class of the user's current school; with no classes, a
        // new empty ClazzBean supplies the id and label instead of throwing.
        clazzList.addAll(UserManager.getSchoolInfo().getClassList());
        LoginUserBean.ClazzBean bean = clazzList.stream().findFirst().orElse(new LoginUserBean.ClazzBean());
        clazzId = bean.getId();
        mBinding.clazz.setText(bean.getName());

        mBinding.date.setText(TimeUtil.getDateWithYearMonthDay(System.currentTimeMillis()));

        mBinding.school.setOnClickListener(view -> {
            if (schoolList.isEmpty()) {
                ToastUtil.showToast("暂无授课学校");
                return;
            }
            showSchoolPop();
        });

        mBinding.clazz.setOnClickListener(view -> {
            // Switching school clears clazzId but keeps schoolId, so this check only blocks when
            // no school has been chosen at all.
            if (TextUtils.isEmpty(schoolId)) {
                ToastUtil.showToast("请先选择授课学校");
                return;
            }
            if (clazzList.isEmpty()) {
                ToastUtil.showToast("暂无授课班级");
                return;
            }
            showClazzPop();
        });

        // The picker opens on the date currently shown, parsed back from the field's text.
        mBinding.date.setOnClickListener(view -> new XPopup.Builder(this).isViewMode(true)
                .asCustom(new PopDate(this,
                        1,
                        TimeUtil.getLongTime1(mBinding.date.getText().toString()))
                        .setClickListener(l -> {
                            // A picked value below the current time, converted by
                            // convertTimestamp2Date and parsed by the same getLongTime1, is
                            // refused, and the field keeps its previous date.
                            if (l < TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis()))) {
                                ToastUtil.showToast("日期不能小于当前日期");
                                return;
                            }
                            mBinding.date.setText(TimeUtil.getDateWithYearMonthDay(l));
                        }))
                .show());

        // A fixed menu of ten sections with codes "1" to "10"; the current sectionCode is passed
        // so the menu can mark it.
        mBinding.section.setOnClickListener(view -> new XPopup.Builder(this)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.section)
                .popupPosition(PopupPosition.Bottom)
                .popupWidth(mBinding.section.getWidth())
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this, sectionCode, Arrays.asList(
                        new CheckBean("1", "第1节"),
                        new CheckBean("2", "第2节"),
                        new CheckBean("3", "第3节"),
                        new CheckBean("4", "第4节"),
                        new CheckBean("5", "第5节"),
                        new CheckBean("6", "第6节"),
                        new CheckBean("7", "第7节"),
                        new CheckBean("8", "第8节"),
                        new CheckBean("9", "第9节"),
                        new CheckBean("10", "第10节")))
                        .setListener((sectionCode, s) -> {
                            // The lambda parameter shadows the field, so this.sectionCode is the
                            // stored choice; re-picking the same section changes nothing.
                            if (TextUtils.equals(this.sectionCode, sectionCode)) {
                                return;
                            }
                            this.sectionCode = sectionCode;
                            mBinding.section.setText(s);
                        }))
                .show());

        // true shows the delete button on every row of this screen.
        adapter = new Adapter(new ArrayList<>(), true);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.delete:
                    new XPopup.Builder(this)
                            .isViewMode(true)
                            .asConfirm("删除", "确认删除?", () -> removeData(i, this.adapter.getData().get(i).getId()))
                            .show();
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        // Checks run in the order school, class, date, section; the first missing value shows its
        // toast and no request is sent.
        mBinding.add.setOnClickListener(view -> {
            if (TextUtils.isEmpty(schoolId)) {
                ToastUtil.showToast("请选择授课学校");
                return;
            }
            if (TextUtils.isEmpty(clazzId)) {
                ToastUtil.showToast("请选择授课班级");
                return;
            }
            if (TextUtils.isEmpty(mBinding.date.getText())) {
                ToastUtil.showToast("请选择授课日期");
                return;
            }
            if (TextUtils.isEmpty(sectionCode)) {
                ToastUtil.showToast("请选择授课节次");
                return;
            }
            addData();
        });
    }

    /**
     * Anchored dropdown of the user's schools, with the current schoolId marked.
     */
    private void showSchoolPop() {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.school)
                .popupPosition(PopupPosition.Bottom)
                .popupWidth(mBinding.school.getWidth())
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this, schoolId, schoolList.stream().map(bean -> new CheckBean(bean.getSchoolId(), bean.getSchoolName())).collect(Collectors.toList()))
                        .setListener((schoolId, s) -> {
                            // Re-picking the current school returns early, so its class list and
                            // class choice are kept.
                            if (TextUtils.equals(this.schoolId, schoolId)) {
                                return;
                            }
                            this.schoolId = schoolId;
                            mBinding.school.setText(s);
                            clazzList.clear();
                            // Loads the classes of the matching school; if no school matches, a
                            // new empty Bean provides the class list.
                            clazzList.addAll(
                                    schoolList.stream()
                                            .filter(bean -> TextUtils.equals(bean.getSchoolId(), schoolId))
                                            .findFirst()
                                            .orElse(new LoginUserBean.Bean())
                                            .getClassList());
                            // The old class belongs to another school, so the class choice is
                            // cleared and must be picked again before adding.
                            this.clazzId = null;
                            mBinding.clazz.setText(null);
                        }))
                .show();
    }

    /**
     * Offers only the classes in clazzList, so the choices always follow the selected school.
     */
    private void showClazzPop() {
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.clazz)
                .popupPosition(PopupPosition.Bottom)
                .popupWidth(mBinding.clazz.getWidth())
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this, clazzId, clazzList.stream().map(bean -> new CheckBean(bean.getId(), bean.getName())).collect(Collectors.toList()))
                        .setListener((clazzId, s) -> {
                            if (TextUtils.equals(this.clazzId, clazzId)) {
                                return;
                            }
                            this.clazzId = clazzId;
                            mBinding.clazz.setText(s);
                        }))
                .show();
    }

    @Override
    public void setListener() {
        super.setListener();

        // The title bar goes through onBackPressed, so it reports the same result as the back key.
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    @Override
    public void onBackPressed() {
        // Without any change, no result is set, and Android's default RESULT_CANCELED reaches the
        // caller.
        if (isOperate) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Fetches all slots of this preparation and replaces the adapter contents; it also runs again
     * after each successful add.
     */
    private void getData() {
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", getIntent().getStringExtra("id"))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonDateBean.class)
                .setOnResponse(new IResponse<LessonDateBean>() {
                    @Override
                    public void onSuccess(LessonDateBean data) {
                        hideLoading();

                        // An empty list clears the rows and shows an empty view with the "no
                        // teaching time" message.
                        if (data.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView("暂无授课时间"));
                        } else {
                            adapter.setNewData(data.getData());
                        }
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
     * Posts the chosen school, class, date text and section as JSON for this preparation.
     */
    private void addData() {
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", getIntent().getStringExtra("id"))
                .addParams("schoolId", schoolId)
                .addParams("classId", clazzId)
                .addParams("date", mBinding.date.getText().toString())
                .addParams("section", sectionCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // hideLoading is not called here because getData shows its own loading
                        // state and hides it when its own response arrives.
                        getData();
                        isOperate = true;
                        // Only the section is cleared, so the next slot for the same school, class
                        // and date needs just a new section.
                        sectionCode = null;
                        mBinding.section.setText(null);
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
     * Deletes one slot by id; on success the row is removed from the list without reloading.
     */
    private void removeData(int position, String id) {
        showLoading();

        // The request body is a one-element list holding a map of "id" to the slot id.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();

                        isOperate = true;

                        adapter.remove(position);
                        // Removing the last row swaps in the same empty view that getData shows
                        // for an empty result.
                        if (adapter.getItemCount() == 0) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView("暂无授课时间"));
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; this screen sends its requests directly through RequestParams.
        return null;
    }

    /**
     * Row adapter for slots; showDelete decides whether each row's delete button is visible.
     */
    public static class Adapter extends BaseQuickAdapter<LessonDateBean.Bean, BaseViewHolder> {

        private final boolean showDelete;

        public Adapter(List<LessonDateBean.Bean> data, boolean showDelete) {
            super(R.layout.item_lesson_date, data);
            this.showDelete = showDelete;
        }

        @Override
        protected void convert(BaseViewHolder helper, LessonDateBean.Bean item) {
            // Registering delete as a child click routes taps to the activity's
            // OnItemChildClickListener with the row position.
            helper.addOnClickListener(R.id.delete);
            helper.setText(R.id.school, item.getSchoolName())
                    .setText(R.id.clazz, item.getClassName())
                    .setText(R.id.timestamp, item.getDate())
                    .setText(R.id.section, item.getSection())
                    .setVisible(R.id.delete, showDelete);
        }
    }
}
