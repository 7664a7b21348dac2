/*
 * Shows listening statistics for one inspection level (union, school or group, set by the category
 * argument) and lists the child units below that level. initData reads category and FilterConfig
 * from the arguments, builds the overview tiles for that level, wires the compare button and list
 * clicks, and then calls getData. getData fetches the summary counts and rates. Only when that
 * succeeds does it call getDataMetric, which fetches the per-unit list, so a failed summary also
 * leaves the list unchanged. setConfig swaps the filter and runs the same chain again, and both
 * requests return early while config is null.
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
import cn.selritor.note.databinding.FragmentTeachingListenedBinding;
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

/**
 * Instances come from getInstance so that category and config live in the arguments;
 * createPresenter returns null, so both requests below are built and sent directly from this
 * fragment.
 */
public class TeachingListenFragment extends BaseFragment<IBasePresenter,FragmentTeachingListenedBinding> {

    /**
     * Overview tile adapter; getData's success handler finds its items by label text to fill their
     * counts.
     */
    private OverviewAdapter adapter;
    /**
     * One of the BaseConstant TEACHING_INSPECTION_* levels; it selects the tiles, headings,
     * endpoints, request parameters and child item type everywhere below.
     */
    private int category;
    /**
     * Current filter; while it is null both requests and the compare button do nothing, and
     * setConfig replaces it.
     */
    private FilterConfig config;
    private TeachingMultiAdapter categoryAdapter;


    /**
     * Packs category and config into the arguments Bundle that initData reads back; config goes in
     * through putSerializable, so FilterConfig must be Serializable.
     */
    public static TeachingListenFragment getInstance(int category, FilterConfig config) {
        Bundle bundle = new Bundle();
        TeachingListenFragment fragment = new TeachingListenFragment();
        bundle.putInt("category", category);
        bundle.putSerializable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override protected IBasePresenter createPresenter() {
        return null;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the method returns before any view or adapter is set up.
        if (arguments == null) return;
        category = arguments.getInt("category");
        config = (FilterConfig) arguments.getSerializable("config");

        //item间隔
        int spaceTotal = getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_14dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_80dp) * 4);
        // Example: a 1080px screen with sw_14dp = 42px and sw_80dp = 240px gives spaceTotal 1080 -
        // 84 - 960 = 36, so space is 3. Integer division drops any remainder, and a narrow screen
        // can give zero or a negative value.
        int space = spaceTotal / 12;

        // Model is 1 for the union level and 0 otherwise, and every tile built below receives it.
        int model = category == BaseConstant.TEACHING_INSPECTION_UNION ? 1 : 0;
        List<OverviewBean> beans = new ArrayList<>();

        // Tiles accumulate by level. Union gets school, group, team and teacher tiles plus the
        // three listening tiles (7). School gets group, team and teacher plus three (6). Group
        // gets only the three listening tiles. Every count starts at "0" until getData fills it.
        if (category == BaseConstant.TEACHING_INSPECTION_UNION) beans.addAll(Arrays.asList(new OverviewBean(model, "学校", "icon_teaching_inspection_school", "0"), new OverviewBean(model, "教研组", "icon_teaching_inspection_group", "0")));

        if (category == BaseConstant.TEACHING_INSPECTION_SCHOOL) beans.add(new OverviewBean(model, "教研组", "icon_teaching_inspection_group", "0"));

        if (category != BaseConstant.TEACHING_INSPECTION_GROUP) beans.addAll(Arrays.asList(new OverviewBean(model, "备课组", "icon_teaching_inspection_team", "0"), new OverviewBean(model, "教师", "icon_teaching_inspection_teacher", "0")));

        beans.addAll(Arrays.asList(new OverviewBean(model, "被听总人数", "icon_teaching_inspection_listened", "0"), new OverviewBean(model, "公开课听课", "icon_teaching_inspection_listened_public", "0"), new OverviewBean(model, "常规听课", "icon_teaching_inspection_listened_normal", "0")));
        adapter = new OverviewAdapter(beans);

        mBinding.overview.setAdapter(adapter);
        // The spacing computed above goes to the decoration with 4, the same factor applied to the
        // sw_80dp width in spaceTotal.
        mBinding.overview.addItemDecoration(new SpaceItemDecoration(space, 4));

        // Heading for the child list: schools under a union, groups under a school, and teams for
        // any other level.
        mBinding.category.setText(category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组" : "备课组");
        mBinding.compare.setOnClickListener(v -> {
            // The button does nothing until a config exists, because the compare screen receives
            // the config with a title chosen for the level.
            if (config == null) return;
            TeachingInspectionCompareActivity.startActivity(requireContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, category, 1, config.setTitle(category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校指标对比" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组指标对比" : "备课组指标对比"));
        });

        categoryAdapter = new TeachingMultiAdapter(new ArrayList<>());
        // The empty view is attached before any data arrives, so the list shows it until
        // getDataMetric fills it.
        categoryAdapter.setEmptyView(getEmptyView(null));
        // Each click opens the next level down with the clicked entity's id and name set on the
        // config. A school opens the school-level inspection screen, a group opens the group-level
        // one, and a team goes straight to the teacher comparison screen. Items only exist after
        // getDataMetric has run with a non-null config.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeachingMultiBean item = categoryAdapter.getData().get(position);
            switch (item.getItemType()) {
                case TeachingMultiBean.TYPE_SCHOOL:
                    TeachingInspectionActivity.startActivity(requireContext(), BaseConstant.TEACHING_INSPECTION_SCHOOL, config.setSchoolId(item.getEntity().getId()).setTitle(item.getEntity().getName()));
                    break;
                case TeachingMultiBean.TYPE_GROUP: {
                    TeachingInspectionActivity.startActivity(requireContext(), BaseConstant.TEACHING_INSPECTION_GROUP, config.setGroupId(item.getEntity().getId()).setTitle(item.getEntity().getName()));
                }
                break;
                case TeachingMultiBean.TYPE_TEAM:
                    TeachingInspectionCompareActivity.startActivity(requireContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, BaseConstant.TEACHING_INSPECTION_TEAM, 1, config.setTeamId(item.getEntity().getId()).setTitle("教师指标对比"));
            }
        });
        mBinding.recyclerView.setAdapter(categoryAdapter);

        // First load; it returns at once if the arguments carried no config.
        getData();
    }

    /**
     * Replaces the filter and runs getData again, which then reloads the list; passing null leaves
     * the current data on screen.
     */
    public void setConfig(FilterConfig config) {
        this.config = config;
        getData();
    }


    /**
     * Requests the summary for the current level. Any category other than union or school uses the
     * group endpoint. Each id parameter is filled only for its own level and is null otherwise,
     * and schoolId falls back to UserManager.getSchoolId() when the config's school id is empty.
     * Date type and date range come from the config at every level.
     */
    private void getData() {
        if (config == null) return;

        new RequestParams().setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_UNION : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_SCHOOL : GlobalUrl.API_MODULE_TEACHING_INSPECTION_GROUP).setMethod(RequestMethod.GET).addParams("selectDataType", 2)
                .addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null)
                .addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null)
                .addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TextUtils.isEmpty(config.getSchoolId()) ? UserManager.getSchoolId() : config.getSchoolId() : null)
                .addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null)
                .addParams("dateType", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd()).setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(SummaryBean.class).setOnResponse(new IResponseView<SummaryBean>() {
                    @Override public void onSuccess(SummaryBean result) {
                        super.onSuccess(result);
                        // Tiles are matched by their label text, so a tile whose name is not in
                        // this switch keeps its previous count; renaming a tile in initData
                        // without updating this switch leaves it at "0".
                        adapter.getData().stream().forEach(x -> {
                            switch (x.name) {
                                case "学校":
                                    x.count = result.getData().getSchoolCount();
                                    break;
                                case "教研组":
                                    x.count = result.getData().getGroupCount();
                                    break;
                                case "备课组":
                                    x.count = result.getData().getTeamCount();
                                    break;
                                case "教师":
                                    x.count = result.getData().getTeacherCount();
                                    break;
                                case "被听总人数":
                                    x.count = result.getData().getListenToCount();
                                    break;
                                case "公开课听课":
                                    x.count = result.getData().getListenPublic();
                                    break;
                                case "常规听课":
                                    x.count = result.getData().getListenNormal();
                                    break;
                            }
                        });
                        // Rebinds every tile with payload 0, so RecyclerView does a partial rebind
                        // rather than a full one.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);

                        //听课节数
                        mBinding.section.setText(result.getData().getListenSection());
                        //人均听课
                        mBinding.avg.setText(result.getData().getListenAvg());
                        //听课完成率
                        mBinding.progress.setProgress((int) NumberUtil.parseFloat(result.getData().getListenFinish()));
                        // The bar above takes the integer part of the parsed finish value, e.g.
                        // "87.5" becomes 87. The label shows the rate string as it is when it has
                        // no "%". Otherwise it is rebuilt from the finish value plus a "%" unit,
                        // e.g. rate "87.5%" with finish "87.5" gives "87.5" and "%".
                        String finish = result.getData().getListenFinish();
                        mBinding.progressValue.setText(!result.getData().getListenFinishRate().contains("%") ? result.getData().getListenFinishRate() : new SpannableBuilder().valueUnit(finish, "%"));
                        // The listened-to bar and label follow the same pattern, using the
                        // listenTo value and its rate.
                        mBinding.progress2.setProgress((int) NumberUtil.parseFloat(result.getData().getListenTo()));
                        String to = result.getData().getListenTo();
                        mBinding.progressValue2.setText(!result.getData().getListenToRate().contains("%") ? result.getData().getListenToRate() : new SpannableBuilder().valueUnit(to, "%"));

                        // The child list is requested only after the summary has been applied, so
                        // the list is refreshed only together with the tiles.
                        getDataMetric();
                    }

                    @Override public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Failure only shows a toast; the tiles keep their last values and
                        // getDataMetric is not called.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }


    /**
     * Loads the child unit list for the current level: school comparison under a union, group
     * comparison under a school, team comparison otherwise. It sends rangeType 1 and the same
     * filter parameters as getData. The loading indicator is shown only while the fragment is
     * visible, and both callbacks hide it.
     */
    private void getDataMetric() {
        if (config == null) return;

        if (isVisible) showLoading();

        new RequestParams().setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_SCHOOL : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_GROUP : GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_TEAM).setMethod(RequestMethod.GET).addParams("rangeType", 1).addParams("selectDataType", 2)
                .addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null)
                .addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null)
                .addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TextUtils.isEmpty(config.getSchoolId()) ? UserManager.getSchoolId() : config.getSchoolId() : null)
                .addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null)
                .addParams("dateType", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd()).setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(SummaryListBean.class).setOnResponse(new IResponseView<SummaryListBean>() {
                    @Override public void onSuccess(SummaryListBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Each returned entity becomes one item of this level's child type, tagged
                        // CATEGORY_LISTENED so the adapter fills the listening indicators.
                        List<TeachingMultiBean> beans = result.getData().stream().map(x -> new TeachingMultiBean(category == BaseConstant.TEACHING_INSPECTION_UNION ? TeachingMultiBean.TYPE_SCHOOL : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? TeachingMultiBean.TYPE_GROUP : TeachingMultiBean.TYPE_TEAM, TeachingMultiBean.CATEGORY_LISTENED, x)).collect(Collectors.toList());
                        if (beans.isEmpty()) {
                            // An empty result clears the list and attaches the empty view again.
                            categoryAdapter.setNewData(null);
                            categoryAdapter.setEmptyView(getEmptyView(null));
                        } else categoryAdapter.setNewData(beans);
                    }

                    @Override public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Failure only hides the loading indicator, and the previous list stays.
                        hideLoading();
                    }
                }).request();
    }

    @Override public void onClick(View v) {

    }
}
