/*
 * Shows a horizontal strip of page labels for a note book and keeps one of them selected. setData
 * turns the book's entries into display labels, inserting a NO_PAGE entry wherever page numbers
 * skip and at the ends. Two maps link each entry's position in the input list to its label and its
 * pageId. Every selection path converts an input index, a pageId or a label into a strip position
 * by label lookup. Only clickThumbnail and item clicks report the input index back through
 * ClickListener.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.adapter.PageMenuAdapter;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.databinding.LayoutPageMenuBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.util.HLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LayoutPageMenu extends ConstraintLayout {
    private final LayoutPageMenuBinding mBinding;
    private PageMenuAdapter mAdapter;
    /**
     * Display labels. Positions here are adapter positions, which differ from input-list indices
     * once a NO_PAGE entry has been inserted.
     */
    private List<String> mList = new ArrayList<>();
    private ClickListener mListener;
    private CenterLayoutManager manager;
    private final Context mContext;
    /**
     * Adapter position of the selected label. It keeps its old value whenever a lookup finds no
     * match.
     */
    private int showIndex;
    /**
     * Page number of the previous entry while setData runs. It is read only for entries after the
     * first.
     */
    private int lastPage = -1;

    // pageIndex 对应 页码值
    private final Map<Integer, String> mapIndex = new ArrayMap<>();
    // pageIndex 对应 id
    private final Map<Integer, String> mapPageIdAndIndex = new ArrayMap<>();

    public LayoutPageMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mBinding = LayoutPageMenuBinding.inflate(LayoutInflater.from(context), this, true);
        initData();
        setListener();
    }

    /**
     * 设置页码数据
     *
     * @param list         列表
     * @param currentIndex 当前页
     */
    public void setData(List<NoteCloudBookBean.DataBean> list, int currentIndex) {
        // A null list keeps the previous data. An empty list leaves the strip empty and showIndex
        // unchanged.
        if (list == null) return;
        mList = new ArrayList<>();
        mapIndex.clear();
        mapPageIdAndIndex.clear();
        for (int i = 0; i < list.size(); i++) {
            NoteCloudBookBean.DataBean data = list.get(i);
            int page = data.getExercisePage();
            // Example: input pages 3, 4 and 6 in a 6-page book give NO_PAGE, "第3页", "第4页",
            // NO_PAGE, "第6页". No trailing NO_PAGE is added because 6 equals the total.
            if (i == 0) { // first
                if (page == 1) {
                    mList.add("第1页");
                } else {
                    mList.add(GlobalNoteBook.NO_PAGE);
                    mList.add("第" + page + "页");
                }
                // A single-entry list gets a trailing NO_PAGE when its page is not the book's final page.
                if (list.size() == 1 && page != data.getPageTotalNum()) {
                    mList.add(GlobalNoteBook.NO_PAGE);
                }
            } else { // others
                // A gap is detected only against the previous entry's page. For pages 1, 2, 5 the
                // 5 follows 2, so NO_PAGE is inserted before "第5页".
                if (lastPage == page - 1) {
                    mList.add("第" + page + "页");
                } else {
                    mList.add(GlobalNoteBook.NO_PAGE);
                    mList.add("第" + page + "页");
                }
                // last
                if (i == list.size() - 1 && page != data.getPageTotalNum()) {
                    mList.add(GlobalNoteBook.NO_PAGE);
                }
            }
            lastPage = page;
            // Keys are input indices 0 to size-1 and contain no gaps, which lets the later loops
            // walk them with a plain counter.
            mapIndex.put(i, "第" + page + "页");
            mapPageIdAndIndex.put(i, data.getPageId());
        }
        mAdapter.setOriginData(list);
        mAdapter.setNewData(mList);
        // Example: for pages 1, 2, 5 in a 6-page book, mList is "第1页", "第2页", NO_PAGE, "第5页",
        // NO_PAGE. currentIndex 2 maps to "第5页", which gives showIndex 3.
        String page = mapIndex.get(currentIndex);
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(page, mList.get(i))) {
                showIndex = i;
                break;
            }
        }
        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);
        HLog.e("switch target page success " + currentIndex + ".." + page);
    }

    /**
     * 无数据
     */
    public void setNoData() {
        mAdapter.setNewData(null);
    }

    /**
     * target is an input-list index. onMoveLeft and onMoveRight do the same lookup as the end of
     * setData and differ only in their log text.
     */
    public void onMoveLeft(int target) {
        String page = mapIndex.get(target);
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(page, mList.get(i))) {
                showIndex = i;
                break;
            }
        }
        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);
        HLog.e("switch per page success " + target + ".." + page);
    }

    public void onMoveRight(int target) {
        String page = mapIndex.get(target);
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(page, mList.get(i))) {
                showIndex = i;
                break;
            }
        }
        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);
        HLog.e("switch next page success " + target + ".." + page);
    }

    /**
     * When no pageId matches, index stays 0, so the first page is selected and reported.
     */
    public void clickThumbnail(String pageId) {
        //根据pageId找到目标页position
        int index = 0;
        for (int i = 0; i < mapPageIdAndIndex.size(); i++) {
            if (TextUtils.equals(mapPageIdAndIndex.get(i), pageId)) {
                index = i;
                break;
            }
        }
        String page = mapIndex.get(index);
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(page, mList.get(i))) {
                showIndex = i;
                break;
            }
        }
        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);
        if (this.mListener != null) mListener.onClickPosition(index);
    }

    /**
     * Converts a label back to an input index, falling back to 0 when nothing matches. Selection
     * is not changed here; the item-click handler does that itself.
     */
    public void clickExercisePageThumbnail(String page) {
        int index = 0;
        for (int i = 0; i < mapIndex.size(); i++) {
            if (TextUtils.equals(mapIndex.get(i), page)) {
                index = i;
                break;
            }
        }
        if (this.mListener != null) mListener.onClickPosition(index);
    }

    private void initData() {
        // The adapter starts with the initial empty list. setData later replaces it through
        // setNewData.
        mAdapter = new PageMenuAdapter(mList);
        manager = new CenterLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvLayoutPageMenu.setLayoutManager(manager);
        mBinding.rvLayoutPageMenu.setAdapter(mAdapter);
    }

    private void setListener() {
        // The listener receives the input index first. The clicked adapter position is then
        // selected directly, with no label lookup.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickExercisePageThumbnail(mList.get(position));
            mAdapter.setSelectPosition(position);
            manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), position);
        });
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickPosition(int position);
    }
}
