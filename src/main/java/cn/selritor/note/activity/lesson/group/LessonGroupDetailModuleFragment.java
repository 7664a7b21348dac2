/*
 * Shows one module of a lesson group's case as a row of member filter avatars above a single list.
 * The list holds videos when type is 2, listening records when type is 3 and reviews for any other
 * type. A pull to refresh calls member(), which reloads the members, resets the page to 1 and then
 * calls getData() for the list. The fields userId and userSchoolId carry the chosen member between
 * the avatar clicks and each list request, and current and page carry the paging state between
 * getData() and load-more calls.
 */
package cn.selritor.note.activity.lesson.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.cases.LessonCaseModuleBean;
import cn.selritor.note.activity.lesson.cases.LessonCaseReview;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewAdapter;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewRateActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideo;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoAdapter;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoItemActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoOperateActivity;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedToAdapter;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfoListBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentLessonGroupDetailModuleBinding;
import cn.selritor.note.databinding.ViewExpand2Binding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as its own refresh and load-more listener, so both the pull gesture and reaching the end
 * of the list route back into member() or getData().
 */
public class LessonGroupDetailModuleFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupDetailModuleBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private String id;

    private int type;

    private LessonGroupMainerAdapter userAdapter;

    private LessonCaseVideoAdapter videoAdapter;

    private LessonListenedToAdapter listenedAdapter;

    private LessonCaseReviewAdapter reviewAdapter;

    private final CopyOnWriteArrayList<LessonMainer> users = new CopyOnWriteArrayList<>();

    /**
     * A value of "-1" in both fields means no member filter, which matches the "全部" entry added to
     * users.
     */
    private String userId = "-1", userSchoolId = "-1";

    /**
     * current is the next page to request; page is the total page count from the last list
     * response.
     */
    private int current = 1, page = 1;

    /**
     * The id and type go into the fragment arguments, and initData reads them back from there.
     */
    public static LessonGroupDetailModuleFragment getInstance(String id, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        LessonGroupDetailModuleFragment fragment = new LessonGroupDetailModuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments nothing is set up, so no adapter is attached and no request is made.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        id = bundle.getString("id");
        type = bundle.getInt("type");

        mBinding.refreshLayout.setOnRefreshListener(this);

        int width = getResources().getDisplayMetrics().widthPixels,
                padding = (int) (getResources().getDimension(R.dimen.sw_12dp) * 2),
                item = (int) (getResources().getDimension(R.dimen.sw_6dp) * 2),
                size = (int) (getResources().getDimension(R.dimen.sw_64dp) * 5);

        // Splits the width left over by the screen padding, the item margins and five 64dp avatars
        // into spacing for the decoration; for example 1080 − 60 − 30 − 800 = 190 px, and 190 / 20
        // = 9 px, because integer division drops the remainder.
        int space = (width - padding - item - size) / 20;

        users.clear();
        // Until member() succeeds, the "全部" entry with ids "-1" is the only choice, so the first
        // list request is unfiltered.
        users.add(new LessonMainer("-1", "-1", null, "全部"));

        // The adapter gets a copy of at most the first five entries; the footer lets the user
        // expand to the full list.
        userAdapter = new LessonGroupMainerAdapter(true, new ArrayList<>(users.subList(0, Math.min(users.size(), 5))));
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Checks are cleared on the shown entries and then recomputed on the whole users list
            // by the id pair, so the state stays right whether the row is collapsed or expanded.
            userAdapter.getData().stream().forEach(mainer -> mainer.setChecked(false));
            userId = userAdapter.getData().get(position).getUserId();
            userSchoolId = userAdapter.getData().get(position).getSchoolId();
            users.stream().forEach(mainer -> mainer.setChecked(TextUtils.equals(userId, mainer.getUserId()) && TextUtils.equals(userSchoolId, mainer.getSchoolId())));
            userAdapter.getData().get(position).setChecked(true);
            // The payload argument 0 asks for a partial rebind of every row rather than a full
            // rebind.
            userAdapter.notifyItemRangeChanged(0, userAdapter.getItemCount(), 0);
            // A changed filter reloads members and then the list from page 1, through onRefresh.
            autoRefresh();
        });
        userAdapter.addFooterView(getFootView());
        mBinding.users.setAdapter(userAdapter);
        mBinding.users.addItemDecoration(new SpaceItemDecoration(space, 5));

        videoAdapter = new LessonCaseVideoAdapter(new ArrayList<>());
        videoAdapter.setListener(new OnManageCallback() {
            @Override
            public void edit(int position) {
                LessonCaseVideoOperateActivity.startActivity(requireActivity(), type, id, videoAdapter.getData().get(position).getId());
            }

            @Override
            public void delete(int position) {
                doDelete(videoAdapter.getData().get(position).getId());
            }
        });
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When show() is true on the item, the tap is ignored and no video page opens.
            if (videoAdapter.getData().get(position).show()) {
                return;
            }
            LessonCaseVideoItemActivity.startActivity(requireActivity(), videoAdapter.getData().get(position).getId());
        });
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> LessonCaseVideoOperateActivity.startActivity(requireActivity(), type, id, videoAdapter.getData().get(position).getId()));

        listenedAdapter = new LessonListenedToAdapter(new ArrayList<>());
        listenedAdapter.setOnItemClickListener((adapter, view, position) -> LessonListenedToDetailActivity.startActivity(requireActivity(), listenedAdapter.getData().get(position).getId(), listenedAdapter.getData().get(position).getActivityId()));
        // Load more stays off until a list response reports more pages; the video adapter gets no
        // load-more listener, so videos come from a single request.
        listenedAdapter.setEnableLoadMore(false);
        listenedAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        reviewAdapter = new LessonCaseReviewAdapter(new ArrayList<>());
        reviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            LessonCaseReview review = reviewAdapter.getData().get(position);
            LessonCaseReviewRateActivity.startActivity(requireActivity(), type, review);
        });
        reviewAdapter.setEnableLoadMore(false);
        reviewAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);


        // Any type other than 2 or 3 falls through to the review adapter, which is also how
        // getData branches.
        mBinding.recyclerView.setAdapter(type == 2 ? videoAdapter : type == 3 ? listenedAdapter : reviewAdapter);

        // The label is null for listening records because getData always hides the button for type
        // 3.
        mBinding.operate.setText(type == 2 ? "上传视频" : type == 3 ? null : "评审");

        autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 1 for a request code equal to this fragment's type triggers a
        // reload.
        if (requestCode == type && resultCode == 1) {
            autoRefresh();
        }
    }

    public void autoRefresh() {
        // Scrolling to the top first makes the refresh header visible before the refresh starts
        // 100 ms later.
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.refreshLayout.autoRefresh(100);
    }

    private View getFootView() {
        // Removing the old footers first keeps repeated calls, one per member reload, from
        // stacking expand toggles.
        userAdapter.removeAllFooterView();

        // Five or fewer members fit in one row, so an empty view stands in for the toggle.
        if (users.size() <= 5) {
            return new View(requireContext());
        } else {
            ViewExpand2Binding binding = ViewExpand2Binding.inflate(getLayoutInflater());
            binding.getRoot().setOnClickListener(v -> {
                // The checked state of the text tracks whether the row is expanded: collapsing
                // shows the first five entries with the arrow at 0°, and expanding shows all
                // entries with the arrow turned 180°.
                if (binding.text.isChecked()) {
                    binding.img.setRotation(0);
                    userAdapter.setNewData(users.subList(0, 5));
                    binding.text.setChecked(false);
                } else {
                    binding.img.setRotation(180);
                    userAdapter.setNewData(users);
                    binding.text.setChecked(true);
                }
            });
            return binding.getRoot();
        }
    }

    /**
     * Loads the members for this case and type, then starts the list request only after they
     * arrive, so the operate-button check in getData sees the new members.
     */
    private void member() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_CASE_MODULE_MEMBER)
                .setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("reviewType", 1)
                .addParams("type", type)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherInfoListBean.class)
                .setOnResponse(new IResponseView<TeacherInfoListBean>() {
                    @Override
                    public void onSuccess(TeacherInfoListBean result) {
                        super.onSuccess(result);

                        users.clear();
                        users.add(new LessonMainer("-1", "-1", null, "全部"));
                        users.addAll(result.getData().stream().map(info -> new LessonMainer(info.getId(), info.getSchoolId(), info.getAvatar(), info.getName())).collect(Collectors.toList()));
                        // Checks are restored from the stored id pair, so a chosen member stays
                        // selected across reloads; if that member is no longer returned, no entry
                        // is checked.
                        users.stream().forEach(mainer -> mainer.setChecked(TextUtils.equals(userId, mainer.getUserId()) && TextUtils.equals(userSchoolId, mainer.getSchoolId())));
                        userAdapter.setNewData(users.subList(0, Math.min(users.size(), 5)));
                        userAdapter.addFooterView(getFootView());

                        // A refresh always restarts paging at page 1.
                        current = 1;

                        getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                        // On failure the list request is skipped and only the refresh spinner is
                        // stopped.
                        mBinding.refreshLayout.finishRefresh();
                    }
                }).request();
    }

    /**
     * Requests one page of 10 records for the current type and member filter, then fills whichever
     * adapter that type uses.
     */
    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_CASE_MODULE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("memberUserId", TextUtils.equals("-1", userId) ? null : userId)
                .addParams("memberSchoolId", TextUtils.equals("-1", userSchoolId) ? null : userSchoolId)
                .addParams("preparationCaseId", id)
                .addParams("reviewType", 1)
                .addParams("type", type)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonCaseModuleBean result) {
                        super.onSuccess(result);

                        mBinding.refreshLayout.finishRefresh();

                        if (type == 2) {
                            // The upload button shows only when the signed-in user, matched by
                            // both user id and school id, is one of the loaded members.
                            mBinding.operate.setVisibility(users.stream().anyMatch(mainer -> TextUtils.equals(UserManager.getUserId(), mainer.getUserId()) && TextUtils.equals(UserManager.getSchoolId(), mainer.getSchoolId())) ? View.VISIBLE : View.GONE);
                            mBinding.operate.setOnClickListener(v -> LessonCaseVideoOperateActivity.startActivity(requireActivity(), type, id, null));
                            // The larger bottom padding when the button is visible leaves room
                            // under the last item.
                            mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(mBinding.operate.getVisibility() == View.VISIBLE ? R.dimen.sw_58dp : R.dimen.sw_10dp));

                            List<LessonCaseVideo> videos = result.getData().getVideoList();
                            // Every video is marked editable before it is shown, on both the edit
                            // and delete paths.
                            videos.stream().forEach(video -> video.setEditable(true));
                            if (videos.isEmpty()) {
                                videoAdapter.setNewData(null);
                                videoAdapter.setEmptyView(getEmptyView(null));
                            } else
                                videoAdapter.setNewData(videos);
                        } else if (type == 3) {
                            mBinding.operate.setVisibility(View.GONE);
                            mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.sw_10dp));

                            List<LessonListened> listeneds = result.getData().getListenedList().getRecords();
                            // The page numbers come from the response, not from the request, so
                            // the next steps follow what the server returned.
                            current = result.getData().getListenedList().getCurrent();
                            page = result.getData().getListenedList().getPages();

                            // Loading is marked as ended when the page is short or is the last
                            // one; loadMoreComplete then clears any loading state still showing.
                            listenedAdapter.loadMoreEnd(listeneds.size() < 10 || current == page);
                            listenedAdapter.loadMoreComplete();

                            // Page 1 replaces the list, or shows the empty view when it has no
                            // records; later pages are appended.
                            if (current == 1) {
                                if (listeneds.isEmpty()) {
                                    listenedAdapter.setNewData(null);
                                    listenedAdapter.setEmptyView(getEmptyView(null));
                                } else
                                    listenedAdapter.setNewData(listeneds);
                            } else
                                listenedAdapter.addData(listeneds);

                            // For example, with 3 pages a response for page 1 turns load more on
                            // and sets current to 2; a response for page 3 turns it off and leaves
                            // current at 3.
                            boolean more = page > current;

                            listenedAdapter.setEnableLoadMore(more);
                            if (more)
                                current++;
                        } else {
                            String reviewRecordId = result.getData().getReviewRecordId();
                            // The review button follows isReview() from the response rather than
                            // membership.
                            mBinding.operate.setVisibility(result.getData().isReview() ? View.VISIBLE : View.GONE);
                            // The new review is built from the case id, the review record id from
                            // this response, the signed-in user id and 0.
                            mBinding.operate.setOnClickListener(v -> LessonCaseReviewRateActivity.startActivity(requireActivity(), type, new LessonCaseReview(id, reviewRecordId, UserManager.getUserId(), 0)));
                            mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(mBinding.operate.getVisibility() == View.VISIBLE ? R.dimen.sw_58dp : R.dimen.sw_10dp));

                            List<LessonCaseReview> reviews = result.getData().getReviewList().getRecords();
                            current = result.getData().getReviewList().getCurrent();
                            page = result.getData().getReviewList().getPages();

                            reviewAdapter.loadMoreEnd(reviews.size() < 10 || current == page);
                            reviewAdapter.loadMoreComplete();

                            if (current == 1) {
                                if (reviews.isEmpty()) {
                                    reviewAdapter.setNewData(null);
                                    reviewAdapter.setEmptyView(getEmptyView(null));
                                } else
                                    reviewAdapter.setNewData(reviews);
                            } else
                                reviewAdapter.addData(reviews);

                            // Uses the same paging steps as the listening branch: a later page
                            // means load more is enabled and current moves to the next page.
                            boolean more = page > current;

                            reviewAdapter.setEnableLoadMore(more);
                            if (more)
                                current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                        mBinding.refreshLayout.finishRefresh();

                        // Only the adapter that belongs to the current type is told that the load
                        // failed, so its load-more footer can show the failure.
                        if (type == 2)
                            videoAdapter.loadMoreFail();
                        else if (type == 3)
                            listenedAdapter.loadMoreFail();
                        else
                            reviewAdapter.loadMoreFail();
                    }
                }).request();
    }

    /**
     * Sends the video id as a one-element JSON array of {"id": id}; the parameter shadows the case
     * id field.
     */
    private void doDelete(String id) {
        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        List<Object> list = new ArrayList<>();
        list.add(map);

        new RequestParams().setUrl(GlobalUrl.API_MODULE_CASE_VIDEO_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);

                        hideLoading();

                        // A successful delete reloads members and then the list, without the
                        // scroll-to-top that autoRefresh() does.
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                        hideLoading();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh reloads the members first, and member() then requests page 1 of the list.
        member();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in current, which getData already moved forward after the last
        // response.
        getData();
    }
}
