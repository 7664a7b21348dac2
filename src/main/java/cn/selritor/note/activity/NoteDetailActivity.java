/*
 * Shows one note book page by page: the presenter fetches the pages for the book id, and the
 * activity builds a horizontal page strip, shows the chosen page's image, and shows its comment
 * and attachment counts. The state is two cursors: realPosition indexes mList (real pages), and
 * showIndex indexes the strip, which also holds NO_PAGE gap cells. Tapping a strip cell, swiping
 * left or swiping right moves both cursors, then calls showItem and reloads the image.
 * Comment-count events arrive over EventBus, which is registered in initData and unregistered in
 * onDestroy.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PageMenuAdapter;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.databinding.ActivityNoteDetailBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.NoteDetailPresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.NoteDetailView;
import cn.selritor.note.widget.CenterLayoutManager;
import cn.selritor.note.widget.LayoutTouchWithSlide;
import cn.selritor.note.widget.pop.CommentNotePopup;
import cn.selritor.note.widget.pop.NoteAttachmentListPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 云笔记-笔记内容详情
 */
public class NoteDetailActivity extends BaseActivity<NoteDetailPresenter, ActivityNoteDetailBinding> implements NoteDetailView {

    /**
     * Holds the strip labels; gap cells mean its positions do not line up with mList indexes.
     */
    private PageMenuAdapter adapter;
    private final List<NoteCloudBookBean.DataBean> mList = new ArrayList<>();
    /**
     * Maps each mList index to its strip label so swipes can find the matching strip cell.
     */
    private final Map<Integer, String> mapIndex = new ArrayMap<>();
    private String bookId;
    private CenterLayoutManager manager;
    /**
     * Exercise page of the previous item while the strip is built; it is only read for items after
     * the first, so a value left from an earlier load has no effect.
     */
    private int lastPage = -1;
    private int realPosition;
    private int showIndex;

    /**
     * pageNum is an exercise page number, not a list index; show decides whether the close button
     * is visible. The extra keys must match the ones read in initData and getBookDetailSuccess.
     */
    public static void startActivity(Context context, String bookId, String bookName, int pageNum, boolean show) {
        context.startActivity(new Intent(context, NoteDetailActivity.class)
                .putExtra("id", bookId).putExtra("title", bookName)
                .putExtra("position", pageNum).putExtra("boolean", show));
    }

    @Override
    protected NoteDetailPresenter createPresenter() {
        return new NoteDetailPresenter(this);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The new count is applied only when the event's page id matches the page on screen. If an
     * event arrives before any data has loaded, mList.get throws on the empty list, and the catch
     * swallows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Events.NoteCommentEvent event) {
        if (event == null) return;
        try {
            NoteCloudBookBean.DataBean dataBean = mList.get(realPosition);
            if (!TextUtils.equals(dataBean.getPageId(), event.getPageId())) return;
            dataBean.setCommentCount(event.getCount());
            showItem();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the request, so comment events can arrive at any time after this
        // point, including before data loads.
        EventBus.getDefault().register(this);
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        mBinding.close.setVisibility(getIntent().getBooleanExtra("boolean", false) ? View.VISIBLE : View.GONE);
        bookId = getIntent().getStringExtra("id");
        adapter = new PageMenuAdapter(new ArrayList<>());
        manager = new CenterLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.pages.setLayoutManager(manager);
        mBinding.pages.setAdapter(adapter);
        // The result comes back through getBookDetailSuccess or error.
        mPresenter.getNoteCloudBook(bookId);
    }

    /**
     * Builds the strip, where each run of missing pages becomes one NO_PAGE cell. Example: pages
     * 2, 3 and 5 of 6 give [NO_PAGE, 第2页, 第3页, NO_PAGE, 第5页, NO_PAGE], because page 1 is missing
     * at the start, page 4 in the middle and page 6 at the end.
     */
    @Override
    public void getBookDetailSuccess(List<NoteCloudBookBean.DataBean> data_book_detail) {
        mList.clear();
        mapIndex.clear();
        mList.addAll(data_book_detail);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            NoteCloudBookBean.DataBean dataBean = mList.get(i);
            int page = dataBean.getExercisePage();
            if (i == 0) {
                if (page == 1) {
                    data.add("第1页");
                } else {
                    data.add(GlobalNoteBook.NO_PAGE);
                    data.add("第" + page + "页");
                }
                // A single-page book ends with a NO_PAGE cell when its page is not the book's final page.
                if (mList.size() == 1 && page != dataBean.getPageTotalNum()) {
                    data.add(GlobalNoteBook.NO_PAGE);
                }
            } else {
                if (lastPage == page - 1) {
                    data.add("第" + page + "页");
                } else {
                    data.add(GlobalNoteBook.NO_PAGE);
                    data.add("第" + page + "页");
                }
                if (i == mList.size() - 1) {
                    if (page != dataBean.getPageTotalNum()) {
                        data.add(GlobalNoteBook.NO_PAGE);
                    }
                }
            }
            lastPage = page;
            mapIndex.put(i, "第" + page + "页");
        }
        adapter.setNewData(data);
        showIndex = 0;
        realPosition = 0;
        // Starts on the requested exercise page when some item has it, otherwise on the first
        // item's page. With pages 2, 3, 5 and a requested page of 5, realPosition becomes 2 and
        // showIndex becomes 4.
        int first = mList.get(0).getExercisePage();
        int firstPage = getIntent().getIntExtra("position", -1);
        if (mList.stream().anyMatch(item -> item.getExercisePage() == firstPage)) {
            first = firstPage;
        }
        // Every page is shown with the aspect ratio (height over width) of the first item.
        mBinding.img.setRatio(mList.get(0).getHeight() * 1f / mList.get(0).getWidth());
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getExercisePage() == first) {
                realPosition = i;
                break;
            }
        }
        showItem();
        ImageLoader.loadImage(this, mList.get(realPosition).getWriteIcon(), mBinding.img);
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals("第" + first + "页", data.get(i))) {
                showIndex = i;
                break;
            }
        }
        adapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.pages, new RecyclerView.State(), showIndex);
        // The tap listener is attached only once the strip data exists.
        adapter.setOnItemChildClickListener(listener);
    }

    /**
     * Reads realPosition, so callers must move the cursor first. The comment badge is hidden at
     * zero and capped at 99; the attachment label is hidden when the count is zero or below.
     */
    private void showItem() {
        mBinding.commentCount.setVisibility(mList.get(realPosition).getCommentCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.commentCount.setText(String.valueOf(Math.min(mList.get(realPosition).getCommentCount(), 99)));
        mBinding.attachmentCount.setVisibility(mList.get(realPosition).getFileCount() <= 0 ? View.INVISIBLE : View.VISIBLE);
        mBinding.attachmentCount.setText("查看附件：" + mList.get(realPosition).getFileCount());
    }

    /**
     * Matches the tapped label against each item's page label. If the label matches no page,
     * preUrl stays null and realPosition keeps its old value, but the strip selection still moves.
     */
    private final BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            adapter.setSelectPosition(position);
            manager.smoothScrollToPosition(mBinding.pages, new RecyclerView.State(), position);
            String preUrl = null;
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals("第" + mList.get(i).getExercisePage() + "页", adapter.getData().get(position))) {
                    preUrl = mList.get(i).getWriteIcon();
                    realPosition = i;
                    break;
                }
            }
            showItem();
            // Passes the current drawable along with the new URL.
            ImageLoader.loadImageShowPrev(NoteDetailActivity.this, preUrl, mBinding.img.getDrawable(), mBinding.img);
        }
    };

    @Override
    public void error(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // Opens the team screen without finishing this one.
        mBinding.close.setOnClickListener(v -> NoteTeamActivity.startActivity(NoteDetailActivity.this));
        mBinding.replay.setOnClickListener(v -> {
            if (mList.isEmpty()) return;
            // The bean returned by setBookName, stamped with the title, is what gets passed on.
            NoteReplayActivity.startActivity(NoteDetailActivity.this,
                    mList.get(realPosition).setBookName(mBinding.layoutTitle.getTitle()));
        });
        mBinding.comment.setOnClickListener(v -> {
            if (mList.isEmpty()) return;
            NoteCloudBookBean.DataBean dataBean = mList.get(realPosition);
            new XPopup.Builder(this)
                    .isViewMode(true).moveUpToKeyboard(false).enableDrag(false)
                    .asCustom(new CommentNotePopup(this, dataBean.getBookId(), dataBean.getPageId(), String.valueOf(dataBean.getExercisePage())))
                    .show();
        });
        mBinding.attachmentCount.setOnClickListener(v -> {
            if (mList.isEmpty()) return;
            NoteCloudBookBean.DataBean dataBean = mList.get(realPosition);
            new XPopup.Builder(this)
                    .isViewMode(true).enableDrag(false)
                    .asCustom(new NoteAttachmentListPopup(this, bookId, dataBean.getExercisePage(), false))
                    .show();
        });
        // Tapping the badge does the same as tapping the comment button.
        mBinding.commentCount.setOnClickListener(v -> mBinding.comment.callOnClick());

        mBinding.layoutTouch.setListener(new LayoutTouchWithSlide.ClickListener() {
            @Override
            public void moveLeft() {
                // Quick repeated swipes are dropped, so one gesture moves only one page.
                if (TimeUtil.isFastClick()) {
                    return;
                }
                // At the first page, the cursor stays put and a toast reports that all data is
                // shown.
                if (realPosition <= 0) {
                    ToastUtil.showToast(R.string.load_all_data);
                    return;
                }
                realPosition--;
                showItem();
                ImageLoader.loadImageShowPrev(NoteDetailActivity.this, mList.get(realPosition).getWriteIcon(),
                        mBinding.img.getDrawable(), mBinding.img);
                // Looks up the new page's label, then searches the strip for it to get showIndex;
                // this skips gap cells, which mapIndex never holds.
                String pos = mapIndex.get(realPosition);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(pos, adapter.getData().get(i))) {
                        showIndex = i;
                        break;
                    }
                }
                adapter.setSelectPosition(showIndex);
                manager.smoothScrollToPosition(mBinding.pages, new RecyclerView.State(), showIndex);
            }

            @Override
            public void moveRight() {
                if (TimeUtil.isFastClick()) {
                    return;
                }
                // This mirrors moveLeft: the last item is the limit, and the cursor moves forward
                // by one.
                if (realPosition >= mList.size() - 1) {
                    ToastUtil.showToast(R.string.load_all_data);
                    return;
                }
                realPosition++;
                showItem();
                ImageLoader.loadImageShowPrev(NoteDetailActivity.this, mList.get(realPosition).getWriteIcon(),
                        mBinding.img.getDrawable(), mBinding.img);
                String pos = mapIndex.get(realPosition);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(pos, adapter.getData().get(i))) {
                        showIndex = i;
                        break;
                    }
                }
                adapter.setSelectPosition(showIndex);
                manager.smoothScrollToPosition(mBinding.pages, new RecyclerView.State(), showIndex);
            }
        });
    }
}
