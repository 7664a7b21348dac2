/*
 * Lists public lessons, grouped under activity headers, loaded page by page, and lets the user
 * check one course to sync the passed-in attribute results to. Pages are requested with presenter
 * get(page) and arrive in success(DataBean). current is the page to request next, and page 0
 * replaces the list instead of appending to it. onItemClick keeps a single course checked; apply
 * sends that course and the intent's "data" to sync, and success() shows a confirmation that
 * closes the screen when dismissed.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PublicLessonAdapter;
import cn.selritor.note.bean.GoodTeacherPublicLesson;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.SectionPublicLesson;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityPublicLessonBinding;
import cn.selritor.note.presenter.PublicLessonPresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.PublicLessonView;
import cn.selritor.note.widget.NoDataLayout;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class PublicLessonActivity extends BaseActivity<PublicLessonPresenter, ActivityPublicLessonBinding> implements PublicLessonView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * @param result 细粒度属性
     */
    public static void startActivity(Context mContext, ArrayList<StructuralAttrRateResult> result) {
        Intent intent = new Intent(mContext, PublicLessonActivity.class);
        intent.putExtra("data", result);
        mContext.startActivity(intent);
    }

    private PublicLessonAdapter adapter;
    /**
     * Page index for the next request; it only advances while more activities remain.
     */
    private int current = 0;

    @Override
    public void onFailure(String e) {
        hideLoading();
        // A failed load-more page is marked failed, so the footer leaves its loading state.
        if (adapter != null && adapter.isLoading()) adapter.loadMoreFail();
        ToastUtil.showToast(e);
    }

    @Override
    protected PublicLessonPresenter createPresenter() {
        return new PublicLessonPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GoodTeacherUser.DataBean dataBean = UserManager.getGoodTeacherIdentity();
        if (dataBean == null || TextUtils.isEmpty(dataBean.getID())) {
            finish();
            ToastUtil.showToast(R.string.prepare_lesson_invalid);
            return;
        }
        adapter = new PublicLessonAdapter(new ArrayList<>());
        // Load more stays off until the first page reports that more remain.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(View.inflate(mContext, R.layout.rv_header_public_lesson, null));
        mBinding.recyclerView.setAdapter(adapter);

        mPresenter.get(0);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.apply.setOnClickListener(view -> {
            // Header rows carry no course, so only course rows are searched for the first checked
            // one.
            SectionPublicLesson item = adapter.getData().stream().filter(d -> !d.isHeader && d.t.isChecked()).findFirst().orElse(null);
            if (item == null) {
                ToastUtil.showToast(R.string.lesson_listen_must_select_lesson);
                return;
            }
            mPresenter.sync(item.t, (ArrayList<StructuralAttrRateResult>) getIntent().getSerializableExtra("data"));
        });
    }

    @Override
    public void success() {
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleXPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        finish();
                    }
                })
                .asConfirm(getString(R.string.lesson_public_hint), getString(R.string.lesson_public_apply_success), null, getString(R.string.sure), null, null, true)
                .show();
    }

    @Override
    public void success(GoodTeacherPublicLesson.DataBean data) {
        List<SectionPublicLesson> transDataList = new ArrayList<>();
        for (GoodTeacherPublicLesson.EvaActivity lesson : data.getEvaActivityList()) {
            // Each activity adds a header row followed by one row per course.
            transDataList.add(new SectionPublicLesson(true, lesson.getActivityName()));
            for (GoodTeacherPublicLesson.Course course : lesson.getCourseList()) {
                transDataList.add(new SectionPublicLesson(course));
            }
        }
        if (current == 0) {
            adapter.setNewData(transDataList);
            if (transDataList.isEmpty()) adapter.setEmptyView(new NoDataLayout(mContext));
        } else adapter.addData(transDataList);
        // Only header rows are counted, so totalCount is compared with the number of activities
        // loaded. Example: totalCount 5 and 3 headers gives isNext true, current goes from 0 to 1,
        // and the next load asks for page 1 and appends to the list.
        long count = adapter.getData().stream().filter(d -> d.isHeader).count();
        boolean isNext = data.getTotalCount() > count;

        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(isNext);
        if (isNext)
            ++current;
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.get(current);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SectionPublicLesson item = this.adapter.getData().get(position);
        // Tapping a header row changes nothing.
        if (item.isHeader) return;
        // Every course is unchecked before the tapped one is checked, so at most one stays
        // selected for apply.
        for (SectionPublicLesson lesson : this.adapter.getData()) {
            if (lesson.isHeader) continue;
            lesson.t.setChecked(false);
        }
        item.t.setChecked(true);
        this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
    }
}
