/*
 * Shows a table that compares teaching-inspection figures for one organisational level, and lets
 * the user drill down to the next level by clicking a row. The table's columns are chosen by
 * category (first-column label) and type (metric group). getData then fetches rows from a
 * category-specific endpoint using the current FilterConfig and maps each record into cells in the
 * same column order. Header clicks pin the first column or sort the rows in place by a parsed
 * numeric cell value. setConfig swaps the filter and fetches again.
 */
package cn.selritor.note.activity.inspection;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentTeachingInspectionCompareBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter.FilterConfig;
import cn.selritor.note.widget.table.TableGroupContentEntity2;
import cn.selritor.note.widget.table.TableGroupHeaderEntity2;
import cn.selritor.note.widget.table.TableGroupLayout2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class TeachingInspectionCompareFragment extends BaseFragment<IBasePresenter, FragmentTeachingInspectionCompareBinding> {

    private int category;
    private int type;
    private FilterConfig config;

    /**
     * Packs all three values into the fragment's arguments, so initData can read them back by
     * these same keys.
     */
    public static TeachingInspectionCompareFragment getInstance(int category, int type, FilterConfig config) {
        Bundle bundle = new Bundle();
        TeachingInspectionCompareFragment fragment = new TeachingInspectionCompareFragment();
        bundle.putInt("category", category);
        bundle.putInt("type", type);
        bundle.putSerializable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, the fields keep their defaults: no header is built and no request is
        // sent.
        if (arguments == null) return;
        category = arguments.getInt("category");
        type = arguments.getInt("type");
        this.config = (FilterConfig) arguments.getSerializable("config");

        // The first-column label depends on category: GROUP and GRADE share the same label, and
        // any other value, including TEAM, falls through to the last one.
        String unit = category == BaseConstant.TEACHING_INSPECTION_UNION ? "学校" : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? "教研组" : category == BaseConstant.TEACHING_INSPECTION_GROUP ? "备课组" : category == BaseConstant.TEACHING_INSPECTION_GRADE ? "备课组" : "教师";
        List<TableGroupHeaderEntity2> header = new ArrayList<>();
        header.add(new TableGroupHeaderEntity2(new CheckBean(false, unit)));
        // The header count per type must equal the rowData size built in onSuccess, and in the
        // same order, because sorting reads rowData by header position. Type 0 gives 9 columns,
        // type 1 gives 7 (6 for TEAM), and any other type gives 5.
        if (type == 0) {
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "备课率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "案例数")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "备课课时")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "初案创新率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "具体反馈率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "共案优化率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "研讨参与率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "个案提交率")));
        } else if (type == 1) {
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "听课完成率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "听课节数")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "公开课听课")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "常规听课")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "被听率")));
            // onSuccess drops the matching listen-to-count cell for TEAM, which keeps headers and
            // cells aligned.
            if (category != BaseConstant.TEACHING_INSPECTION_TEAM) {
                header.add(new TableGroupHeaderEntity2(new CheckBean(false, "被听总人数")));
            }
        } else {
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "评分达标率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "被评优质率")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "评课平均分")));
            header.add(new TableGroupHeaderEntity2(new CheckBean(false, "备授一致率")));
        }
        mBinding.tabGroupLayout.setHeaderData(header, requireContext());
        TableContentAdapter contentAdapter = new TableContentAdapter();
        // Drills down one level from the clicked row. The category parameter shadows the field; it
        // comes from setCategory on the row, which onSuccess sets to this fragment's category.
        contentAdapter.setListener(new OnValueCallback() {
            @Override
            public void onChange(String id, int category) {
                boolean grade = false;
                int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                int position = 0;
                // When the host is a different activity, the drill-down uses portrait orientation,
                // position 0 and the non-grade branch.
                if (getActivity() instanceof TeachingInspectionCompareActivity) {
                    grade = ((TeachingInspectionCompareActivity) getActivity()).isGrade();
                    orientation = ((TeachingInspectionCompareActivity) getActivity()).orientation();
                    position = ((TeachingInspectionCompareActivity) getActivity()).position();
                }
                // UNION opens SCHOOL with the row id as school id. SCHOOL opens GRADE or GROUP
                // depending on the host's grade flag. GROUP and GRADE both open TEAM. Any other
                // category, such as TEAM, does nothing.
                switch (category) {
                    case BaseConstant.TEACHING_INSPECTION_UNION:
                        TeachingInspectionCompareActivity.startActivity(mContext, orientation, BaseConstant.TEACHING_INSPECTION_SCHOOL, position, config.setSchoolId(id).setTitle("教研组指标对比"));
                        break;
                    case BaseConstant.TEACHING_INSPECTION_SCHOOL:
                        if (grade) {
                            TeachingInspectionCompareActivity.startActivity(mContext, orientation, BaseConstant.TEACHING_INSPECTION_GRADE, position, config.setGradeId(id).setTitle("备课组指标对比"));
                        } else {
                            TeachingInspectionCompareActivity.startActivity(mContext, orientation, BaseConstant.TEACHING_INSPECTION_GROUP, position, config.setGroupId(id).setTitle("备课组指标对比"));
                        }
                        break;
                    case BaseConstant.TEACHING_INSPECTION_GROUP:
                    case BaseConstant.TEACHING_INSPECTION_GRADE:
                        TeachingInspectionCompareActivity.startActivity(mContext, orientation, BaseConstant.TEACHING_INSPECTION_TEAM, position, config.setTeamId(id).setTitle("教师指标对比"));
                        break;
                }

            }
        });
        mBinding.tabGroupLayout.setContentAdapter(contentAdapter);
        // Starts the table with no rows, so only the header shows until the request returns.
        mBinding.tabGroupLayout.refreshContentData(new ArrayList<>());
        mBinding.tabGroupLayout.setOnTableClickListener(new TableGroupLayout2.OnTableClickListener() {
            @Override
            public void onHeaderItemClick(int position) {
                // Only the first header column turns pinning on. Every header click still
                // refreshes the header at that position.
                if (position == 0) {
                    contentAdapter.setPined(true);
                }
                mBinding.tabGroupLayout.refreshHeader(position);
            }

            @Override
            public void onHeaderUnPinedClick() {
                contentAdapter.setPined(false);
            }

            // Cell text is stripped of display markers ("[progress]", "%", ",") before numeric comparison
            @Override
            public void onHeaderSortAsc(int position) {
                // Sorts a copy of the rows and pushes it back, keyed on the float parsed from that
                // column. For example, "[progress]85.5%" becomes 85.5 and "1,204" becomes 1204.
                List<TableGroupContentEntity2> contentData = mBinding.tabGroupLayout.getContentData();
                mBinding.tabGroupLayout.refreshContentData(contentData.stream().sorted(Comparator.comparing(item -> NumberUtil.parseFloat(item.getRowData().get(position).replace("[progress]", "").replace("%", "").replace(",", "")))).collect(Collectors.toList()));
            }

            @Override
            public void onHeaderSortDsc(int position) {
                List<TableGroupContentEntity2> contentData = mBinding.tabGroupLayout.getContentData();
                // The lambda parameter type is spelled out because the compiler cannot infer it
                // once .reversed() is chained onto Comparator.comparing.
                mBinding.tabGroupLayout.refreshContentData(contentData.stream().sorted(Comparator.comparing((TableGroupContentEntity2 item) -> NumberUtil.parseFloat(item.getRowData().get(position).replace("[progress]", "").replace("%", "").replace(",", ""))).reversed()).collect(Collectors.toList()));
            }

            @Override
            public void onHeaderTitleClick() {

            }
        });
        getData();
    }

    public void refreshUI() {
        // Any exception from the table refresh is caught and dropped, so onSuccess goes on to fill
        // the rows.
        try {
            mBinding.tabGroupLayout.refreshUI();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the filter and fetches again. getData returns early if the new config is null.
     */
    public void setConfig(FilterConfig config) {
        this.config = config;
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; getData builds and sends its request directly.
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public void getData() {
        // Loading is skipped entirely until a config exists. initData reads it from the arguments,
        // and setConfig can supply it later.
        if (config == null) return;
        // The loading indicator is shown only while visible, but both callbacks call hideLoading
        // regardless.
        if (isVisible) {
            showLoading();
        }
        boolean grade = false;
        if (getActivity() instanceof TeachingInspectionCompareActivity) {
            grade = ((TeachingInspectionCompareActivity) getActivity()).isGrade();
        }
        // Only the SCHOOL level refreshes its first header with the grade flag, because only that
        // level branches on it below.
        if (category == BaseConstant.TEACHING_INSPECTION_SCHOOL) {
            mBinding.tabGroupLayout.refreshFirstHeader(grade);
        }
        // The endpoint follows category: UNION uses the school endpoint, SCHOOL uses the group or
        // grade endpoint depending on the grade flag, GROUP and GRADE use the team endpoint, and
        // anything else uses the teacher endpoint. selectDataType maps type 0, 1 and other to 1, 2
        // and 3. Each id parameter is filled only at its own level and is null otherwise.
        // schoolId, used at SCHOOL and GRADE, falls back to UserManager.getSchoolId() when the
        // config's school id is empty. Dates and dateType come from the config at every level.
        new RequestParams()
                .setUrl(category == BaseConstant.TEACHING_INSPECTION_UNION ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_SCHOOL : category == BaseConstant.TEACHING_INSPECTION_SCHOOL ? (!grade ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_GROUP : GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_GRADE) : (category == BaseConstant.TEACHING_INSPECTION_GROUP || category == BaseConstant.TEACHING_INSPECTION_GRADE) ? GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_TEAM : GlobalUrl.API_MODULE_TEACHING_INSPECTION_COMPARE_TEACHER)
                .setMethod(RequestMethod.GET)
                .addParams("selectDataType", type == 0 ? 1 : type == 1 ? 2 : 3)
                .addParams("coalitionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getUnionId() : null)
                .addParams("regionId", category == BaseConstant.TEACHING_INSPECTION_UNION ? config.getAreaId() : null)
                .addParams("schoolId", category == BaseConstant.TEACHING_INSPECTION_SCHOOL || category == BaseConstant.TEACHING_INSPECTION_GRADE ? (!TextUtils.isEmpty(config.getSchoolId()) ? config.getSchoolId() : UserManager.getSchoolId()) : null)
                .addParams("groupResearchId", category == BaseConstant.TEACHING_INSPECTION_GROUP ? config.getGroupId() : null)
                .addParams("gradeId", category == BaseConstant.TEACHING_INSPECTION_GRADE ? config.getGradeId() : null)
                .addParams("preparingGroupId", category == BaseConstant.TEACHING_INSPECTION_TEAM ? config.getTeamId() : null)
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
                        refreshUI();
                        // With an empty result, the empty view shows and the table is still
                        // refreshed with no rows, which clears any previous content.
                        mBinding.empty.setVisibility(result.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        List<TableGroupContentEntity2> data = result.getData().stream().map(entity -> {
                            TableGroupContentEntity2 entity1 = new TableGroupContentEntity2();
                            // Each row keeps the server id and this fragment's category for the
                            // click callback. For type 1, the finish-rate cell is prefixed with
                            // "[progress]", which the sort handlers strip again. A non-TEAM type 1
                            // row has 7 cells: name, the 5 listening values and the listen-to
                            // count.
                            entity1.setId(entity.getId())
                                    .setCategory(category)
                                    .setRowData(type == 0 ? Arrays.asList(entity.getName(), entity.getPrepareRate(), entity.getPrepareCase(), entity.getPrepareTime(), entity.getInitCaseRate(), entity.getSpecificRate(), entity.getTogetherRate(), entity.getDiscussionRate(), entity.getSingleCaseRate()) :
                                            type == 1 ? Stream.concat(Stream.of(entity.getName(), "[progress]" + entity.getListenFinishRate(), entity.getListenSection(), entity.getListenPublic(), entity.getListenNormal(), entity.getListenToRate()),
                                                    category != BaseConstant.TEACHING_INSPECTION_TEAM ? Stream.of(entity.getListenToCount()) : Stream.of(new String[]{})).collect(Collectors.toList()) :
                                                    Arrays.asList(entity.getName(), entity.getEvaluateStandardRate(), entity.getEvaluateGoodRate(), entity.getEvaluateAvgScore(), entity.getPrepareSameRate()));
                            return entity1;
                        }).collect(Collectors.toList());
                        // Replaces all rows, so a column sort applied earlier is not kept after a
                        // refetch.
                        mBinding.tabGroupLayout.refreshContentData(data);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure only the loading indicator is hidden; the rows from the last
                        // success stay on screen.
                        hideLoading();
                    }
                })
                .request();
    }
}
