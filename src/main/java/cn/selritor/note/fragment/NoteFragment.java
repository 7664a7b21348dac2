/*
 * Shows a three-column grid of notebooks split into "in use" and "archived" sections, loaded
 * through NotePresenter. A pull-to-refresh or a CODE_GET_ALL_BOOK event calls getAllBookInfo.
 * getAllNoteFormMetaSuccess then caches form metadata and asks for the cloud book list, and
 * getCloudBookSuccess rebuilds mList and redraws the grid. With no "id" argument, that list is
 * also written to the local Room tables and long-press menus are enabled. Search text offers
 * matching names in a dropdown, and picking one shows only matching books without touching mList.
 * The fragment registers with EventBus in initData and unregisters in onDestroy.
 */
package cn.selritor.note.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.activity.DrawActivity;
import cn.selritor.note.activity.NoteDownloadActivity;
import cn.selritor.note.activity.NoteSelectActivity;
import cn.selritor.note.activity.NoteTeamActivity;
import cn.selritor.note.activity.NoteTypeActivity;
import cn.selritor.note.activity.ScanActivity;
import cn.selritor.note.adapter.NoteAdapter;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.EventPenBean;
import cn.selritor.note.bean.NoteBookBean;
import cn.selritor.note.bean.NoteFormMetaBean;
import cn.selritor.note.bean.SectionNoteBook;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.databinding.FragmentNoteBinding;
import cn.selritor.note.databinding.LayoutDataEmpty3Binding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.NotePresenter;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookArchiveAreaDao;
import cn.selritor.note.room.BookLibrary;
import cn.selritor.note.room.BookLibraryDao;
import cn.selritor.note.room.DrawDotDao;
import cn.selritor.note.room.MyBookDao;
import cn.selritor.note.room.MyBookInfo;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.NoteView;
import cn.selritor.note.widget.LayoutTitleFragment;
import cn.selritor.note.widget.pop.BookMenuPop;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.PopConfirm;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the NoteView callback target of NotePresenter and as the refresh listener of the
 * pull-to-refresh layout; every presenter result lands back in one of the overridden view methods
 * below.
 */
public class NoteFragment extends BaseFragment<NotePresenter, FragmentNoteBinding> implements NoteView, OnRefreshListener {

    /**
     * Full section list (headers plus books) from the last cloud load; search results are shown
     * through the adapter only, so this list stays the source that the clear button restores from.
     */
    private List<SectionNoteBook> mList;
    private NoteAdapter mAdapter;
    private String title;
    /**
     * Empty or absent selects the branch that persists books locally and allows long-press menus;
     * when present it is passed to every getCloudBookInfo call and changes title icons and click
     * targets.
     */
    private String id;
    /**
     * Search dropdown currently on screen, or null once it is dismissed, so typing either
     * refreshes it or builds a new one.
     */
    private MenuItemListAttachPop pop;
    private boolean showBackAndHideSearch;

    /**
     * The bundle carries no "id", "title" or "boolean" keys, so an instance built here always
     * takes the empty-id path in initData.
     */
    public static NoteFragment getInstance() {
        Bundle bundle = new Bundle();
        NoteFragment noteFragment = new NoteFragment();
        noteFragment.setArguments(bundle);
        return noteFragment;
    }

    @Override
    protected NotePresenter createPresenter() {
        return new NotePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the keys "id", "title" and "boolean"; the last defaults to false when missing.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            title = getArguments().getString("title");
            showBackAndHideSearch = getArguments().getBoolean("boolean", false);
        }

        // Only the empty-id layout pads the title bar for the status bar; with an id, the flag
        // picks either a back arrow with search hidden or a close icon.
        if (TextUtils.isEmpty(id)) {
            StatusBarUtil.setPaddingSmart(requireContext(), mBinding.layoutTitleNote);
        } else {
            if (showBackAndHideSearch) {
                mBinding.layoutTitleNote.setBack(R.mipmap.bg_back);
                mBinding.searchLayout.setVisibility(View.GONE);
            } else {
                mBinding.layoutTitleNote.setIcon(R.mipmap.icon_close);
            }
        }
        if (!TextUtils.isEmpty(title)) {
            mBinding.layoutTitleNote.setTitle(title + " 笔记");
        }
        // Must be balanced by the unregister in onDestroy, otherwise the bus keeps delivering pen
        // and book events to a destroyed fragment.
        EventBus.getDefault().register(this);
        mBinding.refreshLayout.setOnRefreshListener(this);

        // The adapter is handed mList itself, so initAdapter can later hand the same list back
        // after a search has replaced the data.
        mList = new ArrayList<>();
        mAdapter = new NoteAdapter(mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvNote.setLayoutManager(gridLayoutManager);
        mBinding.rvNote.setAdapter(mAdapter);

        // First load; the result arrives in getAllNoteFormMetaSuccess, which chains to
        // getCloudBookInfo.
        mPresenter.getAllBookInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the pen connection each time the fragment resumes, as receivePenType does for
        // every pen event.
        mBinding.layoutTitleNote.checkPanConnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPenBean event) {
        if (event == null) {
            return;
        }
        mBinding.layoutTitleNote.checkPanConnect();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleNote.setClickListener(new LayoutTitleFragment.ClickListener() {
            @Override
            public void onClickBack() {
                // The activity can be gone if the click arrives after detachment; finishing is
                // skipped then.
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
            }

            @Override
            public void onClickScan() {
                NoteTeamActivity.startActivity(requireContext());
            }
        });

        //搜索图标大小
        Drawable searchDrawable = mBinding.search.getCompoundDrawablesRelative()[0];
        // Index 0 of the relative drawables is the start drawable; setCompoundDrawablesRelative
        // keeps the bounds set here, so the icon is forced to a 14dp square instead of its
        // intrinsic size.
        searchDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.sw_14dp), getResources().getDimensionPixelOffset(R.dimen.sw_14dp));
        mBinding.search.setCompoundDrawablesRelative(searchDrawable, null, null, null);

        //adapter item事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Section headers carry no book, so taps on them are ignored before reading t.
            if (mAdapter.getData().get(position).isHeader) return;
            CloudBookBean.BookCollectionBean bean = mAdapter.getData().get(position).t;
            String SBookId = bean.getCover();
            HLog.e("点击:" + SBookId + "  position:" + position);

            // A book whose cover equals the default cover acts as the add tile and opens the
            // scanner for a REQUEST_QR result.
            if (GlobalNoteBook.DEFAULT_COVER.equals(SBookId)) {
                EventTrack.event("scan_module", "key_referrer", getString(R.string.add_note));
                ScanActivity.startActivity(getActivity(), BaseConstant.REQUEST_QR);
            } else {
                // With an empty id the book opens for drawing, with the sealed flag true only when
                // isSealed is exactly "1"; with an id, the flag decides between the select screen
                // and the team category of the type screen.
                if (TextUtils.isEmpty(id)) {
                    EventTrack.event("note_show_event", "key_referrer", getString(R.string.cloud_note));
                    DrawActivity.startActivity(mContext, bean.getBookId(), TextUtils.equals(bean.getIsSealed(), "1"));
                } else {
                    EventTrack.event("note_show_event", "key_referrer", "团队笔记");
                    if (showBackAndHideSearch) {
                        NoteSelectActivity.startActivity(mContext, bean.getBookId(), bean.getBookName());
                    } else {
                        NoteTypeActivity.startActivity(mContext, bean.getBookId(), bean.getBookName(), NoteTypeActivity.CATEGORY_TEAM);
                    }
                }
            }
        });

        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Long press is off whenever an id is set; returning false leaves the event
            // unconsumed, while true is returned only after the menu is shown.
            if (!TextUtils.isEmpty(id)) {
                return false;
            }
            if (mAdapter.getData().get(position).isHeader) return false;
            CloudBookBean.BookCollectionBean bean = mAdapter.getData().get(position).t;
            String SBookId = bean.getCover();
            if (GlobalNoteBook.DEFAULT_COVER.equals(SBookId)) {
                return false;
            } else {
                showPopupWindow(bean.getBookId(), bean.getIsSealed(), bean);
                return true;
            }
        });

        mBinding.search.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field does not close or clear an open dropdown; it keeps its last
                // results until dismissed or cleared.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Collects book names that contain the typed text, dropping headers and blank
                // names; the first distinct removes repeated names, for example a "Math" book in
                // use and a "Math" book archived give one entry.
                List<CheckBean> result = mList.stream()
                        .filter(item -> !item.isHeader && !TextUtils.isEmpty(item.getItem().getBookName()) && item.getItem().getBookName().contains(s))
                        .map(sectionEntity -> sectionEntity.getItem().getBookName())
                        .distinct()
                        .map(name -> new CheckBean("test",name))
                        .distinct()
                        .collect(Collectors.toList());
                // An open dropdown is refreshed in place; a new one is built only when pop was
                // reset by onDismiss.
                if (pop != null) {
                    pop.refresh(result);
                } else {
                    new XPopup.Builder(requireContext())
                            .isViewMode(true)
                            .hasShadowBg(false)
                            .atView(mBinding.search)
                            .popupWidth(mBinding.search.getWidth())
                            .isRequestFocus(false)
                            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                            .setPopupCallback(new SimpleXPopupCallback() {
                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    // Clearing the field here is what lets the next non-empty
                                    // input open a fresh dropdown.
                                    pop = null;
                                }
                            })
                            .asCustom(pop = new MenuItemListAttachPop(requireContext(), null, result, true).setListener((position, item) -> {
                                // Detaching this watcher around setText keeps the programmatic
                                // text change from rerunning the filter and reopening the
                                // dropdown.
                                mBinding.search.removeTextChangedListener(this);
                                mBinding.search.setText(item);
                                mBinding.search.addTextChangedListener(this);
                                mBinding.clear.setVisibility(View.VISIBLE);
                                // Rebuilds sections from mList using contains, so picking "Math"
                                // also shows "Math 2"; each header is added only when its section
                                // has matches, and the result goes to the adapter while mList
                                // stays whole.
                                List<SectionNoteBook> result1 = new ArrayList<>();
                                List<SectionNoteBook> result2 = mList.stream()
                                        .filter(item1 -> !item1.isHeader && !TextUtils.equals(item1.getItem().getIsSealed(), "1") && !TextUtils.isEmpty(item1.getItem().getBookName()) && item1.getItem().getBookName().contains(item))
                                        .collect(Collectors.toList());
                                if (!result2.isEmpty()) {
                                    result1.add(new SectionNoteBook(true, "icon_note_ing", "使用中"));
                                    result1.addAll(result2);
                                }
                                List<SectionNoteBook> result3 = mList.stream()
                                        .filter(item1 -> !item1.isHeader && TextUtils.equals(item1.getItem().getIsSealed(), "1") && !TextUtils.isEmpty(item1.getItem().getBookName()) && item1.getItem().getBookName().contains(item))
                                        .collect(Collectors.toList());
                                if (!result3.isEmpty()) {
                                    result1.add(new SectionNoteBook(true, "icon_note_seal", "已归档"));
                                    result1.addAll(result3);
                                }
                                mAdapter.setNewData(result1);
                            }))
                            .show();
                }
            }
        });
        // Restores the full list from mList; setText(null) leaves the field empty, which the
        // watcher ignores.
        mBinding.clear.setOnClickListener(v -> {
            mBinding.search.setText(null);
            mBinding.clear.setVisibility(View.GONE);
            initAdapter();
        });
    }

    /**
     * Builds the long-press menu, whose options depend on the archive flag and the book type.
     */
    private void showPopupWindow(String bookId, String isArchiveBook, CloudBookBean.BookCollectionBean bookCollectionBean) {
        new XPopup.Builder(getActivity())
                .isViewMode(true)
                .asCustom(new BookMenuPop(mContext, isArchiveBook, bookCollectionBean.getType()).setClickListener(new BookMenuPop.ClickListener() {
                    @Override
                    public void onClickDownload() {
                        NoteDownloadActivity.startActivity(requireContext(), bookId);
                    }

                    @Override
                    public void onClickBack() {
                        new XPopup.Builder(getContext()).isViewMode(true).asCustom(new PopConfirm(mContext, "归档", "归档后，内容无法进行修改，仅查阅。").setListener(() -> {
                            // Before the archive request, local dot records for every page of the
                            // book are deleted; each pageId is expected to be two numbers joined
                            // by a dot, for example "12.3" giving 12 and 3.
                            DrawDotDao dotDao = AppDatabase.getInstance().drawDotDao();

                            List<MyBookInfo> list = AppDatabase.getInstance().myBookInfoDao().getAllBookInfoWithSBookId(bookId);
                            for (MyBookInfo item : list) {
                                String[] split = item.pageId.split("\\.");
                                dotDao.deleteAllWithBookAndPageID(NumberUtil.parseInt(split[0]), NumberUtil.parseInt(split[1]));
                            }
                            // The loading state shown here is hidden by sealedBookSuccess or by
                            // error.
                            showLoading();
                            mPresenter.sealedBook(bookId);
                        })).show();
                    }

                    @Override
                    public void onClickDelete() {
                        new XPopup.Builder(getContext()).isViewMode(true).asCustom(new PopConfirm(mContext, "删除", "是否删除笔记本？").setListener(() -> {
                            DrawDotDao dotDao = AppDatabase.getInstance().drawDotDao();

                            // Deletion clears local dots the same way as archiving before the
                            // server request; the type is passed along with the book id.
                            List<MyBookInfo> list = AppDatabase.getInstance().myBookInfoDao().getAllBookInfoWithSBookId(bookId);
                            for (MyBookInfo item : list) {
                                String[] split = item.pageId.split("\\.");
                                dotDao.deleteAllWithBookAndPageID(NumberUtil.parseInt(split[0]), NumberUtil.parseInt(split[1]));
                            }
                            // The loading state shown here is hidden by deleteBookSuccess or by
                            // error.
                            showLoading();
                            mPresenter.deleteBook(bookId,bookCollectionBean.getType());
                        })).show();
                    }
                })).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean event) {
        if (event == null) {
            return;
        }
        // CODE_REFRESH_MY_BOOK and CODE_ADD_NEW_BOOK reload only the cloud list and differ just in
        // the boolean passed; CODE_GET_ALL_BOOK restarts from the metadata load; other codes are
        // ignored.
        switch (event.getCode()) {
            case EventBean.CODE_REFRESH_MY_BOOK:
                mPresenter.getCloudBookInfo(id, false);
                break;
            case EventBean.CODE_GET_ALL_BOOK:
                mPresenter.getAllBookInfo();
                break;
            case EventBean.CODE_ADD_NEW_BOOK:
                mPresenter.getCloudBookInfo(id, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void getAllBookMetaDataSuccess(NoteBookBean bookBean) {
    }

    @Override
    public void getAllNoteFormMetaSuccess(List<NoteFormMetaBean> data) {
        // The refresh spinner is stopped and the cloud list requested before the empty check, so
        // the grid reloads even when no metadata came back.
        mBinding.refreshLayout.finishRefresh();
        mPresenter.getCloudBookInfo(id, false);

        if (data == null || data.size() == 0) {
            return;
        }
        BookLibraryDao libraryDao = AppDatabase.getInstance().bookLibraryDao();
        BookArchiveAreaDao archiveAreaDao = AppDatabase.getInstance().bookArchiveAreaDao();
        for (NoteFormMetaBean item : data) {
            // Only entries with a printing id are cached, into both the library table and the
            // archive-area table.
            if (!TextUtils.isEmpty(item.getPrintingId())) {
                //图书库
                libraryDao.insertWrap(new BookLibrary(item.getBookId(), item.getCountSize(), item.getPrintingId(), item.getQrCode(), item.getHeight(), item.getWidth()));
                archiveAreaDao.insertWrap(item.getBookId(), item.getPage());
            }
        }
    }

    @Override
    public void loadFromDatabase() {
        // With an id set this callback does nothing, so the spinner and the list reload rely on
        // the other callbacks.
        if (!TextUtils.isEmpty(id)) {
            return;
        }
        mBinding.refreshLayout.finishRefresh();
        mPresenter.getCloudBookInfo(id, false);
    }

    @Override
    public void getCloudBookSuccess(CloudBookBean cloudBookBean, boolean isPenId) {
        // mList is rebuilt from scratch; books without an id or with zero width or height are
        // dropped, and each header is added when its source list is non-empty, so a section whose
        // books all fail the filter still shows its header.
        mList.clear();
        if (!cloudBookBean.getData().getUseBookList().isEmpty()) {
            mList.add(new SectionNoteBook(true, "icon_note_ing", "使用中"));
            mList.addAll(cloudBookBean.getData().getUseBookList().stream()
                    .filter(item -> !TextUtils.isEmpty(item.getBookId()) && item.getWidth() != 0 && item.getHeight() != 0)
                    .map(item -> new SectionNoteBook(item))
                    .collect(Collectors.toList()));
        }
        if (!cloudBookBean.getData().getArchivedBookList().isEmpty()) {
            mList.add(new SectionNoteBook(true, "icon_note_seal", "已归档"));
            mList.addAll(cloudBookBean.getData().getArchivedBookList().stream()
                    .filter(item -> !TextUtils.isEmpty(item.getBookId()) && item.getWidth() != 0 && item.getHeight() != 0)
                    .map(item -> new SectionNoteBook(item))
                    .collect(Collectors.toList()));
        }
        initAdapter();
        // The grid is already updated at this point; only the empty-id case goes on to write the
        // books to local storage.
        if (!TextUtils.isEmpty(id)) {
            return;
        }
        MyBookDao myBookDao = AppDatabase.getInstance().myBookDao();
        BookLibraryDao libraryDao = AppDatabase.getInstance().bookLibraryDao();
        // Both sections go through the same filter as the grid, so only displayed books are
        // inserted and have their library entry updated by exercise id and ip.
        Stream.concat(cloudBookBean.getData().getUseBookList().stream(),
                cloudBookBean.getData().getArchivedBookList().stream())
                .filter(item -> !TextUtils.isEmpty(item.getBookId()) && item.getWidth() != 0 && item.getHeight() != 0)
                .forEach(bookCollectionBean -> {
                    //本地数据
                    myBookDao.insertWrap(bookCollectionBean);
                    libraryDao.updateWrap(bookCollectionBean.getExerciseId(), bookCollectionBean.getIp());
                });
    }

    private void initAdapter() {
        // An empty list clears the adapter and installs a freshly inflated empty view each time.
        if (mList.isEmpty()) {
            mAdapter.setNewData(null);
            LayoutDataEmpty3Binding emptyBinding = LayoutDataEmpty3Binding.inflate(getLayoutInflater());
            mAdapter.setEmptyView(emptyBinding.getRoot());
        } else {
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void error(String msg) {
        // Every failure path clears the loading state started by the archive and delete
        // confirmations.
        hideLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    public void renameBookSuccess(BaseStringBean baseStringBean) {
        // Rename, archive and delete results all reload the cloud list with the current id and
        // then hide loading.
        mPresenter.getCloudBookInfo(id, false);
        hideLoading();
    }

    @Override
    public void sealedBookSuccess(BaseStringBean baseStringBean) {
        mPresenter.getCloudBookInfo(id, false);
        hideLoading();
    }

    @Override
    public void deleteBookSuccess(BaseStringBean bean) {
        mPresenter.getCloudBookInfo(id, false);
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration is in onDestroy rather than onDestroyView, matching the registration made
        // once in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the full chain; the spinner stops in getAllNoteFormMetaSuccess
        // or loadFromDatabase.
        mPresenter.getAllBookInfo();
    }
}
