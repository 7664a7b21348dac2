/*
 * Shows a lesson-preparation inspection dashboard at the level picked by the category argument: a
 * grid of summary figures, five ratio lines, and a list of child units. initData reads the
 * category and filter config from the arguments, builds the grid with zero placeholders, wires the
 * compare button and list clicks, then calls getData. getData loads the summary and only on
 * success calls getDataMetric to load the child list, so the two requests run in that order. The
 * config field feeds both requests and every click handler, and setConfig replaces it and reruns
 * the chain.
 */
package cn.selritor.note.activity.inspection;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.OverviewAdapter;
import cn.selritor.note.activity.lesson.OverviewBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentTeachingPrepareBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for one inspection level; it issues its own requests rather than going through a
 * presenter.
 */
public class TeachingPrepareFragment extends BaseFragment<IBasePresenter, FragmentTeachingPrepareBinding> {
    
    private int category;//按学校:0 按教研组:1 按备课组:2
    /**
     * Filter config read from the arguments or given later by setConfig; while null, requests and
     * the compare button do nothing.
     */
    private LayoutTeachingInspectionFilter.FilterConfig config;
    /**
     * Adapter for the summary grid; its item names are the keys that getData's response handler
     * matches on.
     */
    private OverviewAdapter adapter;
    /**
     * Adapter for the child-unit list filled by getDataMetric.
     */
    private TeachingMultiAdapter categoryAdapter;
    
    /**
     * The bundle keys "category" and "config" must match the ones initData reads back.
     */
    public static TeachingPrepareFragment getInstance(int category, LayoutTeachingInspectionFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        TeachingPrepareFragment fragment = new TeachingPrepareFragment();
        bundle.putInt("category", category);
        bundle.putSerializable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments nothing is set up: no adapters, listeners or requests.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        category = bundle.getInt("category");
        config = (LayoutTeachingInspectionFilter.FilterConfig) bundle.getSerializable("config");
        
        // Gap between grid items: screen width minus two sw_14dp margins and four sw_80dp widths,
        // split into twelve parts. For example, a 1080 px width with 42 px and 240 px dimensions
        // gives (1080 - 84 - 960) / 12 = 3. Each dimension is truncated to int before subtracting.
        int space = (getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_14dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_80dp) * 4)) / 12;
        // Style flag passed to every OverviewBean: 1 at the union level, 0 otherwise.
        int type = category == BaseConstant.TEACHING_INSPECTION_UNION ? 1 : 0;
        
        // The grid holds only the counts for levels below the current one, then five preparation
        // figures. Union gives 9 items (school, group, team, teacher, then the five), school gives
        // 8, and group gives only the five.
        List<OverviewBean> list = new ArrayList<>();
        if (category == BaseConstant.TEACHING_INSPECTION_UNION) {
            list.addAll(Arrays.asList(new OverviewBean(type, "学校", "icon_teaching_inspection_school", "0"), new OverviewBean(type, "教研组", "icon_teaching_inspection_group", "0")));
        }
        if (category == BaseConstant.TEACHING_INSPECTION_SCHOOL) {
            list.add(new OverviewBean(type, "教研组", "icon_teaching_inspection_group", "0"));
        }
        // True for any category except group, so union and school both get the team and teacher
        // tiles.
        if (category != BaseConstant.TEACHING_INSPECTION_GROUP) {
            list.addAll(Arrays.asList(new OverviewBean(type, "备课组", "icon_teaching_inspection_team", "0"), new OverviewBean(type, "教师", "icon_teaching_inspection_teacher", "0")));
        }
        // Rate tiles start at "0%" and count tiles at "0" until the summary arrives.
        list.addAll(Arrays.asList(new OverviewBean(type, "案例数", "icon_teaching_inspection_prepare_case", "0"), new OverviewBean(type, "备课课时", "icon_teaching_inspection_prepare_time", "0"), new OverviewBean(type, "人均备课", "icon_teaching_inspection_prepare_avg", "0"), new OverviewBean(type, "备课率", "icon_teaching_inspection_prepare_rate", "0%"), new OverviewBean(type, "备授一致率", "icon_teaching_inspection_prepare_same_rate", "0%")));
        adapter = new OverviewAdapter(list);
        mBinding.overview.setAdapter(adapter);
        // The second argument is handed to SpaceItemDecoration together with the gap computed
        // above.
        mBinding.overview.addItemDecoration(new SpaceItemDecoration(space, 4));
        
        // Ratio lines show zero until getData's response overwrites them.
        mBinding.rateInitCase.setText(new SpannableBuilder().textBlackGreen("初案创新率：", "0%"));
        mBinding.rateFeedback.setText(new SpannableBuilder().textBlackGreen("反馈参与率：", "0%"));
        mBinding.rateTogether.setText(new SpannableBuilder().textBlackGreen("共案优化率：", "0%"));
        mBinding.rateDiscuss.setText(new SpannableBuilder().textBlackGreen("研讨参与率：", "0%"));
        mBinding.rateSingleCase.setText(new SpannableBuilder().textBlackGreen("个案提交率：", "0%"));
        
        // Header label for the child list: schools at union level, research groups at school
        // level, otherwise preparation teams.
        mBinding.category.setText(category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组" : "备课组");
        
        // Ignored while config is null, because the compare screen is started with the config.
        mBinding.compare.setOnClickListener(v -> {
            if (config == null) {
                return;
            }
            // Opens the comparison screen in portrait for the current level. The title is set on
            // config through its chained setter before the config is passed on.
            TeachingInspectionCompareActivity.startActivity(requireContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, category, 0, config.setTitle(category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校指标对比" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组指标对比" : "备课组指标对比"));
        });
    
        categoryAdapter = new TeachingMultiAdapter(new ArrayList<>());
        categoryAdapter.setEmptyView(getEmptyView(null));
        // Each row drills down one level. Its type comes from the category in getDataMetric, so a
        // school row opens the school-level inspection, a group row opens the group level, and a
        // team row opens the teacher comparison. Any other type does nothing.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeachingMultiBean bean = categoryAdapter.getData().get(position);
            switch (bean.getItemType()) {
                case TeachingMultiBean.TYPE_SCHOOL:
                    // The clicked entity's id and name go into config before the next screen
                    // starts.
                    TeachingInspectionActivity.startActivity(requireContext(), BaseConstant.TEACHING_INSPECTION_SCHOOL, config.setSchoolId(bean.getEntity().getId()).setTitle(bean.getEntity().getName()));
                    break;
                case TeachingMultiBean.TYPE_GROUP:
                    TeachingInspectionActivity.startActivity(requireContext(), BaseConstant.TEACHING_INSPECTION_GROUP, config.setGroupId(bean.getEntity().getId()).setTitle(bean.getEntity().getName()));
                    break;
                case TeachingMultiBean.TYPE_TEAM:
                    TeachingInspectionCompareActivity.startActivity(requireContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, BaseConstant.TEACHING_INSPECTION_TEAM, 0, config.setTeamId(bean.getEntity().getId()).setTitle("教师指标对比"));
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(categoryAdapter);
        
        // Starts the summary-then-list chain; it returns at once if no config was passed.
        getData();
    }
    
    /**
     * Swaps in a new filter and reloads both the summary and the child list.
     */
    public void setConfig(LayoutTeachingInspectionFilter.FilterConfig config) {
        this.config = config;
        getData();
    }
    
    /**
     * Loads the summary for the current level and filter, then fills the grid and ratio lines.
     */
    private void getData() {
        if (config == null) {
            return;
        }
        RequestParams params = new RequestParams();
        // Endpoint chosen by category; any value other than union or school uses the group
        // endpoint.
        params.setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_UNION : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_SCHOOL : GlobalUrl.API_MODULE_TEACHING_INSPECTION_GROUP);
        params.setMethod(RequestMethod.GET);
        params.addParams("selectDataType", 1);
        // Each scope id is sent only for its own level and is null otherwise, so one request shape
        // serves all three levels.
        params.addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null);
        params.addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null);
        // At school level, an empty or null schoolId in config falls back to the signed-in user's
        // school.
        params.addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TextUtils.isEmpty(config.getSchoolId()) ? UserManager.getSchoolId() : config.getSchoolId() : null);
        params.addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null);
        // Date filter type and range come from config and are sent unchanged.
        params.addParams("dateType", config.getCategory());
        params.addParams("startDate", config.getDateStart());
        params.addParams("endDate", config.getDateEnd());
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API);
        params.setOnResponseClass(SummaryBean.class);
        params.setOnResponse(new IResponseView<SummaryBean>() {
            @Override
            public void onSuccess(SummaryBean result) {
                super.onSuccess(result);
                // Updates the grid items in place by label. A label missing from this switch keeps
                // its placeholder, so labels here must match those built in initData.
                adapter.getData().stream().forEach(item -> {
                    OverviewBean bean = item;
                    switch (bean.name) {
                        case "学校":
                            bean.count = result.getData().getSchoolCount();
                            break;
                        case "教研组":
                            bean.count = result.getData().getGroupCount();
                            break;
                        case "备课组":
                            bean.count = result.getData().getTeamCount();
                            break;
                        case "教师":
                            bean.count = result.getData().getTeacherCount();
                            break;
                        case "案例数":
                            bean.count = result.getData().getPrepareCase();
                            break;
                        case "备课课时":
                            bean.count = result.getData().getPrepareTime();
                            break;
                        case "人均备课":
                            bean.count = result.getData().getPrepareAvg();
                            break;
                        case "备课率":
                            bean.count = result.getData().getPrepareRate();
                            break;
                        case "备授一致率":
                            bean.count = result.getData().getPrepareSameRate();
                            break;
                    }
                });
                // Redraws every grid item, passing a payload so the adapter can bind a partial
                // update.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    
                mBinding.rateInitCase.setText(new SpannableBuilder().textBlackGreen("初案创新率：", result.getData().getInitCaseRate()));
                mBinding.rateFeedback.setText(new SpannableBuilder().textBlackGreen("反馈参与率：", result.getData().getFeedbackRate()));
                mBinding.rateTogether.setText(new SpannableBuilder().textBlackGreen("共案优化率：", result.getData().getTogetherRate()));
                mBinding.rateDiscuss.setText(new SpannableBuilder().textBlackGreen("研讨参与率：", result.getData().getDiscussionRate()));
                mBinding.rateSingleCase.setText(new SpannableBuilder().textBlackGreen("个案提交率：", result.getData().getSingleCaseRate()));
    
                // The child list is requested only after the summary succeeds; on failure it is
                // not fetched.
                getDataMetric();
            }
    
            // Failure is left to the base handler; the grid keeps its previous values.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
        params.request();
    }
    
    /**
     * Loads the child-unit list that the level compares against, such as schools under a union.
     */
    private void getDataMetric() {
        if (config == null) {
            return;
        }
        // The loading indicator appears only while the fragment is visible, but both callbacks
        // still call hideLoading.
        if (isVisible) {
            showLoading();
        }
        RequestParams params = new RequestParams();
        params.setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_SCHOOL : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_GROUP : GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_TEAM);
        params.setMethod(RequestMethod.GET);
        // Beyond the filters shared with getData, this request also sends a fixed rangeType of 1.
        params.addParams("rangeType", 1);
        params.addParams("selectDataType", 1);
        params.addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null);
        params.addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null);
        params.addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TextUtils.isEmpty(config.getSchoolId()) ? UserManager.getSchoolId() : config.getSchoolId() : null);
        params.addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null);
        params.addParams("dateType", config.getCategory());
        params.addParams("startDate", config.getDateStart());
        params.addParams("endDate", config.getDateEnd());
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API);
        params.setOnResponseClass(SummaryListBean.class);
        params.setOnResponse(new IResponseView<SummaryListBean>() {
            @Override
            public void onSuccess(SummaryListBean result) {
                super.onSuccess(result);
                TeachingPrepareFragment.this.hideLoading();
                // Wraps each returned entity with the row type for this level and the preparation
                // category. That type is what the click listener switches on.
                List<TeachingMultiBean> list = result.getData().stream().map(entity -> new TeachingMultiBean(category == BaseConstant.TEACHING_INSPECTION_UNION ? TeachingMultiBean.TYPE_SCHOOL : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TeachingMultiBean.TYPE_GROUP : TeachingMultiBean.TYPE_TEAM, TeachingMultiBean.CATEGORY_PREPARE, entity)).collect(Collectors.toList());
                // An empty result clears the list and resets the empty view, so the old rows do
                // not stay on screen.
                if (list.isEmpty()) {
                    categoryAdapter.setNewData(null);
                    categoryAdapter.setEmptyView(TeachingPrepareFragment.this.getEmptyView(null));
                } else {
                    categoryAdapter.setNewData(list);
                }
            }
            
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                TeachingPrepareFragment.this.hideLoading();
            }
        });
        params.request();
    }
    
    /**
     * No presenter is used; getData and getDataMetric build their requests directly.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
    
    @Override
    public void onClick(View v) {
    
    }
}
