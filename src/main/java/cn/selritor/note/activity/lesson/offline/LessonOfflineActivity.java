/*
 * Shows an offline lesson timetable for one school and date, with one row per class and one column
 * per lesson section, filtered by stage, grade and subject. initData sets the school and today's
 * date, fetches the school list in advance, then calls getStage. getStage fetches per-stage
 * section counts and either builds stage tabs or calls getData directly. getData posts the query
 * and fills the TableGroupLayout. The filter fields are shared state that getData reads: a school
 * or date change goes back through getStage, while a stage tab or same-date filter change only
 * reloads the table, usually after a 200 ms delay posted on a new Handler.
 */
package cn.selritor.note.activity.lesson.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.inspection.RegionListBean;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonOfflineBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.MenuDateGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.PopItem;
import cn.selritor.note.widget.table.TableGroupContentEntity;
import cn.selritor.note.widget.table.TableGroupHeaderEntity;
import cn.selritor.note.widget.table.TableGroupLayout;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

public class LessonOfflineActivity extends BaseActivity<IBasePresenter, ActivityLessonOfflineBinding> {
    /**
     * Renders the body cells; its click callback passes classId, grade and the lesson to
     * LessonDetailActivity with the fixed arguments 1 and false.
     */
    private TableGroupContentAdapter contentAdapter;
    private TableGroupLayout tableGroupLayout;
    /**
     * Starts the screen with no extras; all filter state is built in initData instead.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, LessonOfflineActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Header entities, one per section column, and content entities, one per class row; both lists
     * are cleared and refilled on every successful getData response.
     */
    List<TableGroupHeaderEntity> tableGroupHeaderEntityList = new ArrayList<>();
    List<TableGroupContentEntity> tableContentList = new ArrayList<>();

    /**
     * Filter state read by getData. An empty or null stageId, gradeId or subjectId means that key
     * is not sent; the name fields only seed the filter popup.
     */
    private String schoolId;
    private String stageId;
    private String gradeId;
    private String subjectId;
    private String gradeName;
    private String subjectName;
    /**
     * Wires the adapter, labels and click handlers, then fetches schools in advance (no callback)
     * and calls getStage, whose response leads to the first getData call.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.custom.setText(getString(R.string.custom_listen_lesson));
        schoolId = UserManager.getSchoolId();
        tableGroupLayout = mBinding.tabGroupLayout;
        contentAdapter = new TableGroupContentAdapter();
        contentAdapter.setOnItemClickCallback((classId, grade, session) -> LessonDetailActivity.startActivity(this, session, classId, grade, 1, false));
        tableGroupLayout.setContentAdapter(contentAdapter);

        // Looks up the current schoolId among the logged-in user's schools; orElse with a new bean
        // means a missing match does not throw when the label is set.
        mBinding.school.setText(UserManager.getSchool().stream().filter(bean -> TextUtils.equals(bean.getSchoolId(), schoolId)).findFirst().orElse(new LoginUserBean.Bean()).getSchoolName());
        mBinding.date.setText(Utils.convertTimestamp2Date(System.currentTimeMillis()));

        mBinding.school.setOnClickListener(view -> {
            // An empty cache means the fetch from initData has not filled it yet, so the list is
            // fetched and the popup opens from the callback.
            if (schoolList.isEmpty()) {
                getSchoolList(this::showSchoolList);
            } else {
                showSchoolList();
            }
        });
        mBinding.date.setOnClickListener(view -> {
            // The right-side filter popup is seeded with the current filters and the date label
            // text; its callback returns the chosen date string plus stage, grade and subject ids
            // and names.
            new XPopup.Builder(this).isViewMode(true)
                    .popupPosition(PopupPosition.Right)//右边
                    .asCustom(new MenuDateGradeSubjectFilterPop(this, schoolId, stageId, gradeId, this.gradeName, subjectId, this.subjectName, mBinding.date.getText().toString(), (string, stageId, gradeId, gradeName, subjectId, subjectName) -> {
                        // The old label text is compared before it is overwritten, so only a real
                        // date change rebuilds the stage tabs.
                        boolean dateChanged = !TextUtils.equals(mBinding.date.getText().toString(), string);
                        mBinding.date.setText(string);
                        this.stageId = stageId;
                        this.gradeId = gradeId;
                        this.gradeName = gradeName;
                        this.subjectId = subjectId;
                        this.subjectName = subjectName;
                        if (dateChanged) {
                            // Stage tabs and counts depend on the date, so they are rebuilt and
                            // the table load follows from that response.
                            mBinding.tabLayout.setVisibility(View.GONE);
                            new Handler().postDelayed(this::getStage, 200);
                        } else if (mBinding.tabLayout.getVisibility() == View.VISIBLE) {
                            try {
                                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                                    TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
                                    if (TextUtils.equals(tabAt.getTag().toString(), stageId)) {
                                        tabAt.select();
                                        break;
                                    }
                                }
                            } catch (Exception ignored) {
                                // a broken tab only skips the selection, the data is reloaded anyway
                            } finally {
                                new Handler().postDelayed(this::getData, 200);
                            }
                        } else {
                            // Tabs are hidden (one stage or none), so there is no tab to sync and
                            // the table is simply reloaded.
                            new Handler().postDelayed(this::getData, 200);
                        }
                    })).show();
        });
        mBinding.custom.setOnClickListener(view -> LessonCustomActivity.startActivity(this));
        getSchoolList(null);
        getStage();
    }

    /**
     * Sends date and schoolId always and each of stageId, gradeId and subjectId only when
     * non-empty. On success, the first class decides the column count: if it has 8 lessons,
     * headers read section 1 to 8. Each class then adds one row holding its lesson list and class
     * name. If data is empty, setHeaderData is not called and an empty row list is pushed.
     */
    private void getData() {
        showLoading();
        RequestParams params = new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_TABLE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("date", mBinding.date.getText().toString())
                .addParams("schoolId", schoolId);
        if (!TextUtils.isEmpty(stageId)) {
            params.addParams("stageId", stageId);
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params.addParams("gradeId", gradeId);
        }
        if (!TextUtils.isEmpty(subjectId)) {
            params.addParams("subjectId", subjectId);
        }
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(SessionDetailBaseBean.class)
                .setOnResponse(new IResponseView<SessionDetailBaseBean>() {
                    @Override
                    public void onSuccess(SessionDetailBaseBean result) {
                        super.onSuccess(result);
                        LessonOfflineActivity.this.hideLoading();
                        tableGroupHeaderEntityList.clear();
                        tableContentList.clear();
                        for (int i = 0; i < result.getData().size(); i++) {
                            if (i == 0) {
                                int size = 0;
                                for (int j = 0; j < result.getData().get(i).getLessonInfoList().size(); j++) {
                                    // size is incremented before use, so it equals j + 1 and
                                    // labels start at 1, not 0.
                                    TableGroupHeaderEntity tableGroupHeaderEntity = new TableGroupHeaderEntity("第" + (++size) + "节");
                                    tableGroupHeaderEntityList.add(tableGroupHeaderEntity);
                                }
                                tableGroupLayout.setHeaderData(tableGroupHeaderEntityList, LessonOfflineActivity.this);
                            }
                            TableGroupContentEntity tableContentEntity = new TableGroupContentEntity();
                            tableContentEntity.setRowDatalist(result.getData().get(i).getLessonInfoList());
                            tableContentEntity.setValue(result.getData().get(i).getClassName());
                            tableContentList.add(tableContentEntity);
                        }
                        tableGroupLayout.refreshContentData(tableContentList);
                    }

                    // On failure the spinner is hidden and the server message is shown; the table
                    // keeps its previous contents.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        LessonOfflineActivity.this.hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Cached school choices for the picker; empty means not yet loaded. It is replaced wholesale
     * by each successful getSchoolList call.
     */
    private final List<BaseIdNameBean.IdNameBean> schoolList = new ArrayList<>();

    /**
     * GETs the region list and maps each entry's id and name into an IdNameBean, replacing the
     * cache. The callback runs only on success and only when non-null, which lets initData fetch
     * in advance without opening the popup.
     */
    private void getSchoolList(OnSimpleCallback callback) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_AREA_PROJECT_SCHOOL_LIST)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(RegionListBean.class)
                .setOnResponse(new IResponseView<RegionListBean>() {
                    @Override
                    public void onSuccess(RegionListBean result) {
                        super.onSuccess(result);
                        schoolList.clear();
                        schoolList.addAll(result.getData().stream().map(regionEntity -> new BaseIdNameBean.IdNameBean(regionEntity.getId(), regionEntity.getName())).collect(Collectors.toList()));
                        if (callback == null) return;
                        callback.onResult();
                    }

                    // On failure the callback is not run, so a tap that triggered the fetch opens
                    // no popup.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        LessonOfflineActivity.this.hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Opens the picker with the current school preselected, built from schoolId and the label
     * text.
     */
    private void showSchoolList() {
        new XPopup.Builder(this).enableDrag(false)
                .isThreeDrag(false)
                .isViewMode(true).asCustom(new PopItem(this, new BaseIdNameBean.IdNameBean(schoolId, mBinding.school.getText().toString()), schoolList).setClickListener(bean -> {
                    // Picking the current school again does nothing, which avoids a needless tab
                    // rebuild.
                    if (TextUtils.equals(schoolId, bean.getCode())) return;
                    // Stage, grade and subject belong to the old school, so all are cleared before
                    // getStage rebuilds the tabs. A null stageId later makes getStage select the
                    // first tab.
                    stageId = subjectName = gradeName = subjectId = gradeId = null;
                    mBinding.tabLayout.setVisibility(View.GONE);
                    schoolId = bean.getCode();
                    mBinding.school.setText(bean.getName());
                    new Handler().postDelayed(this::getStage, 200);
                })).show();
    }

    /**
     * POSTs schoolId and the date label, and gets a map of stages with section counts. No stages:
     * the table is loaded with the current filters. One stage: its id becomes the filter and no
     * tabs are shown. Several: tabs are built with an extra leading aggregate tab.
     */
    private void getStage() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_STAGE_SECTION_COUNT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("schoolId", schoolId)
                .addParams("date", mBinding.date.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(SessionStageBean.class)
                .setOnResponse(new IResponseView<SessionStageBean>() {
                    @Override
                    public void onSuccess(SessionStageBean result) {
                        super.onSuccess(result);
                        if (result.getData().isEmpty() || result.getData().values().isEmpty()) {
                            new Handler().postDelayed(LessonOfflineActivity.this::getData, 200);
                        } else {
                            // The listener must be attached before a tab is selected. The tabs are
                            // added unselected, and the selection made after them is what loads
                            // the table.
                            mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
                            // Tabs from the previous school or date are dropped before the new set
                            // is added.
                            mBinding.tabLayout.removeAllTabs();
                            if (result.getData().size() == 1) {
                                // With a single stage, its id is used as the filter without
                                // showing tabs; the tab bar stays as it was, hidden when reached
                                // through a school or date change.
                                stageId = result.getData().values().iterator().next().id;
                                new Handler().postDelayed(LessonOfflineActivity.this::getData, 200);
                            } else {
                                mBinding.tabLayout.setVisibility(View.VISIBLE);
                                LinkedHashMap<String, SessionStageBean.DataBean> stages = new LinkedHashMap<>();
                                // The aggregate tab has id "", so selecting it makes getData send
                                // no stageId. Its count is the sum of the parsed stage counts; for
                                // example, 12, 8 and 5 give "25". Putting it under key "-1" first
                                // in the LinkedHashMap makes it the first tab, and putAll keeps
                                // the server's order after it.
                                if (result.getData().size() > 1) {
                                    SessionStageBean.DataBean all = new SessionStageBean.DataBean();
                                    all.id = "";
                                    all.name = "全部";
                                    all.count = String.valueOf(result.getData().values().stream().mapToInt(SessionStageBean.DataBean::getCount).sum());
                                    stages.put("-1", all);
                                }
                                stages.putAll(result.getData());
                                for (SessionStageBean.DataBean dataBean : stages.values()) {
                                    // Each tab uses a custom layout whose CheckableTextView with
                                    // id tab shows name(count), and mOnTabChange toggles its
                                    // checked state.
                                    TabLayout.Tab tabAt = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line2);
                                    // The tag and custom view must be set before the tab is
                                    // selected, because the listener reads both.
                                    tabAt.setTag(dataBean.id);
                                    View customView = tabAt.getCustomView();
                                    if (customView != null) ((CheckableTextView) customView.findViewById(R.id.tab)).setText(dataBean.name + "(" + dataBean.count + ")");
                                    mBinding.tabLayout.addTab(tabAt, false);
                                }
                                // Finds the tab whose tag equals the current stageId, and the last
                                // match wins. After a school change stageId is null, and even the
                                // aggregate tag "" does not equal null, so no tab matches.
                                TabLayout.Tab current = null;
                                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                                    if (TextUtils.equals(String.valueOf(mBinding.tabLayout.getTabAt(i).getTag()), stageId)) current = mBinding.tabLayout.getTabAt(i);
                                }
                                // No match: the first tab (the aggregate one) is selected. Because
                                // tabs were added unselected, this fires mOnTabChange, which sees
                                // a new stage, clears grade and subject, and loads.
                                if (current == null) {
                                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                                } else {
                                    // The listener returns early for the current stage, so the
                                    // table is loaded here.
                                    mBinding.tabLayout.selectTab(current);
                                    new Handler().postDelayed(LessonOfflineActivity.this::getData, 200);
                                }
                            }
                        }
                    }

                    // A failed stage request still loads the table with whatever filters are
                    // already set.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        new Handler().postDelayed(LessonOfflineActivity.this::getData, 200);
                    }
                })
                .request();
    }

    /**
     * Unchecks every tab's custom view, checks the selected one, then reads its tag as the stage.
     * The same stage stops here with no reload. A new stage replaces stageId, clears grade and
     * subject with their names, and schedules getData. A missing custom view or tag throws, is
     * printed, and skips the reload.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
                    CheckableTextView tabView = tabAt.getCustomView().findViewById(R.id.tab);
                    tabView.setChecked(false);
                }
                TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(tab.getPosition());
                View tabView = tabAt.getCustomView();
                ((CheckableTextView) tabView.findViewById(R.id.tab)).setChecked(true);

                String stageId = mBinding.tabLayout.getTabAt(tab.getPosition()).getTag().toString();
                if (TextUtils.equals(stageId, LessonOfflineActivity.this.stageId)) return;
                LessonOfflineActivity.this.stageId = stageId;
                gradeId = subjectId = gradeName = subjectName = null;
                new Handler().postDelayed(LessonOfflineActivity.this::getData, 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Tapping the title bar closes the screen.
     */
    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Returns no presenter; every request here is sent directly through RequestParams.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
