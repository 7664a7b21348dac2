/*
 * Shows the lesson-evaluation summary for one inspection level (union, school or group, chosen by
 * category) and a list of that level's child units. initData reads the category and filter config
 * from the arguments, builds the overview tiles and the child list, then calls getData. getData
 * fetches the summary, fills the tile counts and progress bars, and only on success chains into
 * getDataMetric, which fetches the child list. setConfig stores a new filter config and reruns
 * that chain. Every request is skipped while config is null. Tapping a child row opens the next
 * level down, with the config narrowed to that child.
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
import cn.selritor.note.databinding.FragmentTeachingEvaluateBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter.FilterConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class TeachingEvaluateFragment extends BaseFragment<IBasePresenter, FragmentTeachingEvaluateBinding> {

    private int category;//0-学校 1-教研组 2-备课组
    private OverviewAdapter adapter;
    private TeachingMultiAdapter categoryAdapter;
    /**
     * Null until it arrives through the arguments or setConfig; while null, no request is made and
     * the compare button does nothing.
     */
    private FilterConfig config;

    /**
     * Packs category and config into the arguments Bundle that initData reads back. The config
     * goes through putSerializable, so it must be Serializable.
     */
    public static TeachingEvaluateFragment getInstance(int category, FilterConfig config) {
        Bundle bundle = new Bundle();
        TeachingEvaluateFragment fragment = new TeachingEvaluateFragment();
        bundle.putInt("category", category);
        bundle.putSerializable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: both adapters stay null and getData is not called
        // from here.
        if (bundle == null) {
            return;
        }
        category = bundle.getInt("category");
        config = (FilterConfig) bundle.getSerializable("config");

        //概览布局边距计算规则：（屏幕宽度-左右padding*2-子项item宽度*4）/12
        int padding = (getResources().getDisplayMetrics().widthPixels - (int) (getResources()
                .getDimension(R.dimen.sw_14dp) * 2) -
                (int) (getResources().getDimension(R.dimen.sw_80dp) * 4)) / 12;
        // Tile type is 1 only at the union level and 0 otherwise; the same type is given to every
        // tile.
        int type = category == BaseConstant.TEACHING_INSPECTION_UNION ? 1 : 0;

        // Tiles by level: union gets school, teaching group, lesson group and teacher (4 tiles);
        // school gets teaching group, lesson group and teacher (3); the group level gets none,
        // because the last block excludes it. Each count starts at "0" until getData fills it.
        List<OverviewBean> overview = new ArrayList<>();
        if (category == BaseConstant.TEACHING_INSPECTION_UNION) {
            overview.addAll(Arrays.asList(new OverviewBean(type, "学校", "icon_teaching_inspection_school", "0"),
                    new OverviewBean(type, "教研组", "icon_teaching_inspection_group", "0")));
        }
        if (category == BaseConstant.TEACHING_INSPECTION_SCHOOL) {
            overview.add(new OverviewBean(type, "教研组", "icon_teaching_inspection_group", "0"));
        }
        if (category != BaseConstant.TEACHING_INSPECTION_GROUP) {
            overview.addAll(Arrays.asList(new OverviewBean(type, "备课组", "icon_teaching_inspection_team", "0"),
                    new OverviewBean(type, "教师", "icon_teaching_inspection_teacher", "0")));
        }
        adapter = new OverviewAdapter(overview);
        mBinding.overview.setAdapter(adapter);
        // padding is the per-gap spacing from the rule above, using integer division. For example,
        // a 1080px screen with 42px side padding and 240px tiles gives (1080 − 84 − 960) / 12 =
        // 3px.
        mBinding.overview.addItemDecoration(new SpaceItemDecoration(padding, 4));

        // Heading over the child list: union lists schools, school lists teaching groups, and any
        // other level lists lesson groups. These match the row types built in getDataMetric.
        mBinding.category.setText(category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组" : "备课组");
        mBinding.compare.setOnClickListener(v -> {
            if (config == null) return;
            // Opens a portrait comparison for the current level, with a title chosen the same way
            // as the heading above.
            TeachingInspectionCompareActivity.startActivity(requireContext(),
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                category, 2,
                config.setTitle(category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校指标对比" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组指标对比" : "备课组指标对比"));
        });

        categoryAdapter = new TeachingMultiAdapter(new ArrayList<>());
        categoryAdapter.setEmptyView(getEmptyView(null));
        // The row's item type decides where a tap leads. A school row reopens
        // TeachingInspectionActivity at school level, and a teaching-group row reopens it at group
        // level. A lesson-group row opens the teacher comparison. The tapped row's id and name are
        // set on config before it is passed on.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeachingMultiBean bean = categoryAdapter.getData().get(position);
            switch (bean.getItemType()) {
                case TeachingMultiBean.TYPE_SCHOOL://学校
                    TeachingInspectionActivity.startActivity(requireContext(),
                            BaseConstant.TEACHING_INSPECTION_SCHOOL,
                            config.setSchoolId(bean.getEntity().getId()).setTitle(bean.getEntity().getName()));
                    break;
                case TeachingMultiBean.TYPE_GROUP://教研组
                    TeachingInspectionActivity.startActivity(requireContext(),
                            BaseConstant.TEACHING_INSPECTION_GROUP,
                            config.setGroupId(bean.getEntity().getId()).setTitle(bean.getEntity().getName()));
                    break;
                case TeachingMultiBean.TYPE_TEAM://备课组
                    TeachingInspectionCompareActivity.startActivity(requireContext(),
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                            BaseConstant.TEACHING_INSPECTION_TEAM,
                            2,
                            config.setTeamId(bean.getEntity().getId()).setTitle("教师指标对比"));
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(categoryAdapter);

        // Runs last, so both adapters exist before any response can arrive.
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are built directly with RequestParams.
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called by the host activity when the filter changes. It replaces config and reloads both the
     * summary and the list.
     */
    public void setConfig(FilterConfig config) {
        this.config = config;
        getData();
    }

    /**
     * Endpoint and id parameter follow category: union sends coalitionId and regionId, school
     * sends schoolId, and group sends groupResearchId. The ids for other levels are added as null.
     * schoolId falls back to UserManager.getSchoolId() when the config's is empty. The date filter
     * parameters are sent at every level.
     */
    private void getData() {
        if (config == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_UNION :
                category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_SCHOOL :
                        GlobalUrl.API_MODULE_TEACHING_INSPECTION_GROUP)
                .setMethod(RequestMethod.GET)
                .addParams("selectDataType", 3)
                .addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null)
                .addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null)
                .addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? (!TextUtils.isEmpty(config.getSchoolId()) ? config.getSchoolId() : UserManager.getSchoolId()) : null)
                .addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null)
                .addParams("dateType", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(SummaryBean.class)
                .setOnResponse(new IResponseView<SummaryBean>() {
                    @Override
                    public void onSuccess(SummaryBean result) {
                        super.onSuccess(result);
                        //概览
                        adapter.getData().stream().forEach(overview -> {
                            // Counts are matched to tiles by label text, so these cases must equal
                            // the labels used when the tiles were built; a tile whose label is not
                            // matched keeps its count.
                            switch (overview.name) {
                                case "备课组":
                                    overview.count = (result.getData().getTeamCount());
                                    break;
                                case "教研组":
                                    overview.count = (result.getData().getGroupCount());
                                    break;
                                case "教师":
                                    overview.count = (result.getData().getTeacherCount());
                                    break;
                                case "学校":
                                    overview.count = (result.getData().getSchoolCount());
                                    break;
                            }
                        });
                        // Notifies every tile with a payload of 0, rather than a full data-set
                        // change.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                        //进度条
                        mBinding.progress.setProgress((int) NumberUtil.parseFloat(result.getData().getEvaluateStandard()));
                        // Each bar takes the raw value truncated to int, e.g. "85.7" becomes 85.
                        // Its label shows that value with a "%" unit when the matching rate string
                        // contains "%"; otherwise it shows the rate string unchanged. The same
                        // pattern repeats for the good-rate and prepare-same bars.
                        mBinding.progressValue.setText(result.getData().getEvaluateStandardRate().contains("%") ?
                                new SpannableBuilder().valueUnit(result.getData().getEvaluateStandard(), "%") : result.getData().getEvaluateStandardRate());

                        mBinding.progress2.setProgress((int) NumberUtil.parseFloat(result.getData().getEvaluateGood()));
                        mBinding.progressValue2.setText(result.getData().getEvaluateGoodRate().contains("%") ?
                                new SpannableBuilder().valueUnit(result.getData().getEvaluateGood(), "%") : result.getData().getEvaluateGoodRate());

                        // The average score uses a different widget: the truncated value feeds the
                        // gauge, and the raw string becomes its bottom title.
                        mBinding.progress3.setProgressValue((int) NumberUtil.parseFloat(result.getData().getEvaluateAvgScore()));
                        mBinding.progress3.setBottomTitle(result.getData().getEvaluateAvgScore());

                        mBinding.progress4.setProgress((int) NumberUtil.parseFloat(result.getData().getPrepareSame()));
                        mBinding.progressValue4.setText(result.getData().getPrepareSameRate().contains("%") ?
                                new SpannableBuilder().valueUnit(result.getData().getPrepareSame(), "%") : result.getData().getPrepareSameRate());

                        // The list request runs only after the summary succeeds, so a failed
                        // summary leaves the list as it was.
                        getDataMetric();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // A failure only shows a toast; the tiles and bars keep their previous
                        // values.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * 指标信息
     */
    private void getDataMetric() {
        if (config == null) {
            return;
        }
        // The loading indicator is shown only while the fragment is visible; hideLoading is called
        // on both success and failure.
        if (isVisible) showLoading();

        RequestParams params = new RequestParams();
        // Sends the same level-based ids and dates as getData, plus rangeType 1, to the comparison
        // endpoint for the child level: schools for union, groups for school, teams otherwise.
        params.setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_SCHOOL :
                                category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_GROUP
                                        : GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_TEAM)
                .setMethod(RequestMethod.GET)
                .addParams("rangeType", 1)
                .addParams("selectDataType", 3)
                .addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null)
                .addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null)
                .addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? (!TextUtils.isEmpty(config.getSchoolId()) ? config.getSchoolId() : UserManager.getSchoolId()) : null)
                .addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null)
                .addParams("dateType", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(SummaryListBean.class)
                .setOnResponse(new IResponseView<SummaryListBean>() {
                    @Override
                    public void onSuccess(SummaryListBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Each returned entity becomes a row whose type follows category, tagged
                        // CATEGORY_EVALUATE; these types drive the click handling set up in
                        // initData.
                        List<TeachingMultiBean> categoryList = result.getData().stream().map(entity ->
                                new TeachingMultiBean(category == BaseConstant.TEACHING_INSPECTION_UNION ? TeachingMultiBean.TYPE_SCHOOL : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TeachingMultiBean.TYPE_GROUP :
                                        TeachingMultiBean.TYPE_TEAM, TeachingMultiBean.CATEGORY_EVALUATE, entity)).collect(Collectors.toList());
                        // An empty result clears the rows and re-sets the empty view, so the
                        // placeholder shows instead of stale data.
                        if (categoryList.isEmpty()) {
                            categoryAdapter.setNewData(null);
                            categoryAdapter.setEmptyView(getEmptyView(null));
                        } else categoryAdapter.setNewData(categoryList);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Unlike getData, a failure here shows no message, and the list keeps its
                        // previous rows.
                        hideLoading();
                    }
                }).request();
    }
}
