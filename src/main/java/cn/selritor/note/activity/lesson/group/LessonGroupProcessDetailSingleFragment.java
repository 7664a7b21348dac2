/*
 * Shows one status tab: a paged list of cases above a row of teacher chips that filter it, both
 * loaded through the presenter. autoRefresh scrolls to the top and triggers onRefresh, which
 * resets the page to 1 and requests the list with the selected teacher id and this tab's status.
 * singleCaseList then either replaces the list and rebuilds the chips (page 1) or appends the
 * rows. Load-more requests the page held in current. A delete goes through the presenter to
 * deleteSingleCaseSuccess, which marks the host intent with "refresh" so the host returns
 * RESULT_OK.
 */
package cn.selritor.note.activity.lesson.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalDetailActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.common.OnOperateCallback;
import cn.selritor.note.databinding.FragmentLessonGroupProcessDetailSingleBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LessonGroupProcessDetailSingleFragment extends BaseFragment<LessonNodePresenter, FragmentLessonGroupProcessDetailSingleBinding>
        implements LessonCaseView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private String id;
    private int status;
    private LessonMainer data;
    private LessonGroupProcessDetailSingleUserAdapter userAdapter;
    private LessonGroupProcessSingleCaseAdapter adapter;
    /**
     * Backs the chip adapter and is rebuilt from each first-page result.
     */
    private final CopyOnWriteArrayList<TeacherInfo> users = new CopyOnWriteArrayList<>();
    /**
     * The id of the checked chip, sent as the filter. "-1" is the id given to the leading "all"
     * chip.
     */
    private String userId = "-1";
    /**
     * current is the next page to request, and page is the total page count from the last result.
     */
    private int current = 1, page = 1;

    public static LessonGroupProcessDetailSingleFragment getInstance(String id, int status, LessonMainer data) {
        final Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("status", status);
        bundle.putSerializable("data", data);
        final LessonGroupProcessDetailSingleFragment fragment = new LessonGroupProcessDetailSingleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Drops isEnd and haveTogether, and builds a status-0 instance with null data, so that
     * instance's edit action does nothing.
     */
    public static LessonGroupProcessDetailSingleFragment getInstance(boolean isEnd, String id, boolean haveTogether) {
        return getInstance(id, 0, null);
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // Without arguments the method returns before any listener or adapter is set up.
        if (null == arguments) return;
        id = arguments.getString("id");
        status = arguments.getInt("status");
        data = (LessonMainer) arguments.getSerializable("data");
        mBinding.refreshLayout.setOnRefreshListener(this);

        userAdapter = new LessonGroupProcessDetailSingleUserAdapter(users);
        // Selecting a teacher moves the check to that entry, redraws the entries with payload 0, and
        // reloads from page 1 filtered by that id.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            userAdapter.getData().stream().forEach(user -> user.setChecked(false));
            userId = userAdapter.getData().get(position).getId();
            userAdapter.getData().get(position).setChecked(true);
            userAdapter.notifyItemRangeChanged(0, userAdapter.getData().size(), 0);
            autoRefresh();
        });
        mBinding.users.setAdapter(userAdapter);

        adapter = new LessonGroupProcessSingleCaseAdapter(new ArrayList<>());
        adapter.setListener(new OnOperateCallback() {
            @Override
            public void edit(int position, String casesId) {
                // Editing needs the LessonMainer, so it is skipped when none was passed.
                if (null == data) return;
                final LessonSingleCaseBean.Data bean = adapter.getData().get(position);
                LessonGroupProcessDetailPrepareActivity.startActivityEdit(requireActivity(), casesId, bean.getTitle(), bean.getHour(), data);
            }

            @Override
            public void delete(int position, String casesId) {
                showLoading();
                // The presenter reports back through deleteSingleCaseSuccess with the same
                // position, or through error.
                mPresenter.deleteSingleCase(position, casesId);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            final LessonSingleCaseBean.Data bean = this.adapter.getData().get(position);
            // The tapped child picks the mode: the prepare view gives 0, the date view gives 1,
            // and any other child gives 3. The last flag is true only for status 1.
            LessonPersonalPrepareActivity.startActivity(requireActivity(), bean.getUserId(), view.getId() == R.id.prepare ? 0 : view.getId() == R.id.date ? 1 : 3,
                    true, id, bean.getId(), bean.isMine(), bean.getStatus() == 1);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            final LessonSingleCaseBean.Data bean = this.adapter.getData().get(position);
            LessonPersonalDetailActivity.startActivity(requireActivity(), bean.getId());
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Load-more stays off until a result shows that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        autoRefresh();
    }

    public void autoRefresh() {
        mBinding.scrollView.scrollTo(0, 0);
        // Waits 100 ms and then triggers onRefresh through the refresh layout.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void error(String s) {
        hideLoading();
        ToastUtil.showToast(s);
        mBinding.refreshLayout.finishRefresh();
        // Marks load-more as failed so it can be retried, and stops any running refresh.
        adapter.loadMoreFail();
    }

    @Override
    public void singleCaseList(LessonSingleCaseBean.DataBean data) {
        mBinding.refreshLayout.finishRefresh();
        final List<LessonSingleCaseBean.Data> infos = data.getRecords();

        current = data.getCurrent();
        page = data.getPages();

        // Load-more ends when the result has fewer than 10 records or is the last page. For
        // example, 10 records with current 2 of 3 leaves it open, while 4 records or current 3 of
        // 3 ends it.
        adapter.loadMoreEnd((infos.size() < 10) || (current == page));
        adapter.loadMoreComplete();
        // The first page replaces the list, and any later page is appended.
        if (current == 1) {
            if (infos.isEmpty()) {
                adapter.setNewData(null);
                adapter.setEmptyView(getEmptyView(null));
            } else {
                adapter.setNewData(infos);
            }
            // An empty user list clears the chip adapter but leaves users as it was.
            if (data.getUsers().isEmpty()) {
                userAdapter.setNewData(null);
            } else {
                users.clear();
                users.add(new TeacherInfo("-1", "全部", "", true));
                users.addAll(data.getUsers());
                // Only the chip whose id matches userId is checked. If that teacher is missing
                // from the new result, no chip is checked.
                users.stream().forEach(user -> user.setChecked(TextUtils.equals(user.getId(), userId)));
                userAdapter.setNewData(users);
            }
        } else {
            adapter.addData(infos);
        }
        // For example, current 1 with page 3 enables load-more and advances current to 2, so the
        // next load-more asks for page 2. When current equals page, load-more is switched off and
        // current stays put.
        final boolean isMore = page > current;
        adapter.setEnableLoadMore(isMore);
        if (isMore)
            current++;
    }

    @Override
    public void deleteSingleCaseSuccess(int position) {
        hideLoading();
        adapter.remove(position);
        // Removing the last row swaps in the empty view.
        if (adapter.getItemCount() == 0) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView(null));
        }
        try {
            // The host's onBackPressed reads this extra to return RESULT_OK. requireActivity
            // throws when the fragment is detached, which is why the call sits in a try.
            requireActivity().getIntent().putExtra("refresh", true);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from page 1 and keeps the current teacher filter.
        current = 1;
        mPresenter.getSingleCaseList(id, userId, status, current);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getSingleCaseList(id, userId, status, current);
    }

    @Override
    public void onClick(View v) {

    }
}
