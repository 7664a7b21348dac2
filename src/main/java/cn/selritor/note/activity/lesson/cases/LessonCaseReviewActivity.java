/*
 * Shows the reviews of one lesson case as a paged list, filtered by a strip of member avatars
 * above it. A refresh calls member() to reload the members. On success it resets current to 1 and
 * calls getData() for the first page. Load-more calls getData() alone, using the page number
 * already advanced by the previous response. The chosen member lives in userId and userSchoolId,
 * where "-1" means all members. The strip shows at most five avatars, and a footer toggles the
 * full list when there are more.
 */
package cn.selritor.note.activity.lesson.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupMainerAdapter;
import cn.selritor.note.activity.lesson.group.LessonMainer;
import cn.selritor.note.activity.lesson.teacher.TeacherInfoListBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonCaseModuleReviewBinding;
import cn.selritor.note.databinding.ViewExpand2Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LessonCaseReviewActivity extends BaseActivity<IBasePresenter, ActivityLessonCaseModuleReviewBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String id;
    /**
     * Full member list; index 0 is always the "全部" entry with ids "-1", rebuilt on every
     * successful member() call, while userAdapter may show only its first five.
     */
    private final CopyOnWriteArrayList<LessonMainer> users = new CopyOnWriteArrayList<>();
    private LessonGroupMainerAdapter userAdapter;
    private LessonCaseReviewAdapter adapter;
    /**
     * "-1" in both ids selects the "全部" entry; getData() then sends null for the member filters
     * instead of the ids.
     */
    private String userId = "-1";
    private String userSchoolId = "-1";

    /**
     * Read from the "status" extra; when true, a tapped review has isPublish set to 1 before the
     * rate screen opens.
     */
    private boolean isEnd;

    /**
     * Leaves "status" unset, so isEnd defaults to false.
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, LessonCaseReviewActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String id, boolean isEnd) {
        Intent intent = new Intent(mContext, LessonCaseReviewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", isEnd);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.id = getIntent().getStringExtra("id");
        this.isEnd = getIntent().getBooleanExtra("status", false);
        mBinding.refreshLayout.setOnRefreshListener(this);

        int itemSize = 5;//显示的条目数量
        // Space left after two 12dp margins, two 6dp paddings and five 64dp avatars, divided by
        // 20. For example, if these resolve to 12, 6 and 64 px on a 400 px wide screen: (400 - 24
        // - 12 - 320) / 20 = 2 px, with integer division.
        int itemSpace = (getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_12dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_6dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_64dp) * itemSize)) / ((itemSize * 2) * 2);//头像间隔项

        this.users.clear();
        this.users.add(new LessonMainer("-1", "-1", null, "全部"));
        // At this point users holds only the "全部" entry, so the strip starts with that single item
        // until member() succeeds.
        userAdapter = new LessonGroupMainerAdapter(true, new ArrayList<>(this.users.subList(0, Math.min(this.users.size(), itemSize))));
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears the shown items, stores the tapped ids, then marks the matching entry in the
            // full list so the checked state survives the footer's expand and collapse.
            userAdapter.getData().stream().forEach(item -> item.setChecked(false));
            userId = userAdapter.getData().get(position).getUserId();
            userSchoolId = userAdapter.getData().get(position).getSchoolId();
            users.stream().forEach(item -> item.setChecked(TextUtils.equals(userId, item.getUserId()) && TextUtils.equals(userSchoolId, item.getSchoolId())));
            userAdapter.getData().get(position).setChecked(true);
            // Payload 0 asks for a partial rebind; the refresh that follows reloads members and
            // then the first filtered page.
            userAdapter.notifyItemRangeChanged(0, userAdapter.getItemCount(), 0);
            //刷新
            mBinding.refreshLayout.autoRefresh(100);
        });
        // users has one entry here, so this adds only an empty placeholder View.
        userAdapter.addFooterView(getFootView());
        mBinding.users.setAdapter(userAdapter);
        mBinding.users.addItemDecoration(new SpaceItemDecoration(itemSpace, itemSize));

        adapter = new LessonCaseReviewAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonCaseReview info = this.adapter.getData().get(position);
            if (isEnd) {
                info.setIsPublish(1);
            }
            LessonCaseReviewRateActivity.startActivity(this, info);
        });
        // Stays off until a response reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.operate.setText(R.string.case_review);

        //刷新
        mBinding.refreshLayout.autoRefresh(100);
    }

    private View getFootView() {
        // Removes any earlier footer first, so repeated calls from member() never stack footers.
        userAdapter.removeAllFooterView();
        // Five or fewer members fit the strip, so an empty View stands in and there is no toggle.
        if (users.size() <= 5) {
            return new View(this);
        }

        ViewExpand2Binding view = ViewExpand2Binding.inflate(getLayoutInflater());
        view.getRoot().setOnClickListener(v -> {
            // Checked means expanded: collapsing shows the first five members with the arrow at
            // 0°, and expanding shows all of them with the arrow at 180°.
            if (view.text.isChecked()) {
                view.img.setRotation(0);
                userAdapter.setNewData(users.subList(0, 5));
                view.text.setChecked(false);
            } else {
                view.img.setRotation(180);
                userAdapter.setNewData(users);
                view.text.setChecked(true);
            }
        });
        return view.getRoot();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 1 reloads the screen; other results leave it as
        // it is.
        if (requestCode == 100 && resultCode == 1) {
            //刷新
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

    /**
     * Loads the members for this case with reviewType 1 and type 4. It must succeed before any
     * review page is fetched, because getData() is called only from its success path or from
     * load-more.
     */
    private void member() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_MODULE_MEMBER)
                .setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("reviewType", 1)
                .addParams("type", 4)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherInfoListBean.class)
                .setOnResponse(new IResponseView<TeacherInfoListBean>() {
                    @Override
                    public void onSuccess(TeacherInfoListBean result) {
                        super.onSuccess(result);
                        users.clear();
                        users.add(new LessonMainer("-1", "-1", null, "全部"));
                        users.addAll(result.getData().stream().map(e -> new LessonMainer(e.getId(), e.getSchoolId(), e.getAvatar(), e.getName())).collect(Collectors.toList()));

                        // Restores the selection by matching both ids; if the chosen member is
                        // missing from the new list, no entry is checked.
                        users.stream().forEach(item -> item.setChecked(TextUtils.equals(userId, item.getUserId()) && TextUtils.equals(userSchoolId, item.getSchoolId())));
                        userAdapter.setNewData(users.subList(0, Math.min(users.size(), 5)));
                        userAdapter.addFooterView(getFootView());

                        // A new member list always restarts paging from page 1.
                        current = 1;
                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the spinner stops, and the review list keeps its old data.
                        mBinding.refreshLayout.finishRefresh();
                    }
                }).request();
    }

    /**
     * current is the page number the next getData() call sends; page is the total page count from
     * the last response.
     */
    private int current = 1, page = 1;

    /**
     * Requests 10 reviews per page for the current member filter, with the same reviewType and
     * type as member().
     */
    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_MODULE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("memberUserId", TextUtils.equals("-1", userId) ? null : userId)
                .addParams("memberSchoolId", TextUtils.equals("-1", userSchoolId) ? null : userSchoolId)
                .addParams("preparationCaseId", id)
                .addParams("reviewType", 1)
                .addParams("type", 4)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonCaseModuleBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        String reviewId = result.getData().getReviewRecordId();

                        // The bottom button appears only when the response's isReview() is true.
                        // It opens the rate screen for a new review built from the current user
                        // and this response's review record id.
                        mBinding.operate.setVisibility(result.getData().isReview() ? View.VISIBLE : View.GONE);
                        mBinding.operate.setOnClickListener(v -> LessonCaseReviewRateActivity.startActivity(LessonCaseReviewActivity.this, new LessonCaseReview(id, reviewId, UserManager.getUserId(), 0)));

                        // Bottom padding is 58dp while the button shows and 10dp otherwise.
                        mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(mBinding.operate.getVisibility() == View.VISIBLE ? R.dimen.sw_58dp : R.dimen.sw_10dp));

                        List<LessonCaseReview> list = result.getData().getReviewList().getRecords();
                        // current is replaced by the server's value, so paging follows the page
                        // number the response reports.
                        current = result.getData().getReviewList().getCurrent();
                        page = result.getData().getReviewList().getPages();
                        // Ends loading when the page is short or is the last one. For example,
                        // with current 3 and pages 3, the end is shown.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // The first page replaces the list and shows the empty view when it has no
                        // rows; later pages are appended.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                            }
                        } else {
                            adapter.addData(list);
                        }
                        // Moves current to the next page only when more remain. For example,
                        // current 1 with pages 3 gives current 2 and leaves load-more on; with
                        // current 3 of 3, load-more is turned off.
                        boolean isLoadMore = page > current;
                        adapter.setEnableLoadMore(isLoadMore);
                        if (isLoadMore) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current was not advanced, so a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are built directly in this class.
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        member();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
