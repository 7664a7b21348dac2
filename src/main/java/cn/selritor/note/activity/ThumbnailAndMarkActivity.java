/*
 * Shows a book's page thumbnails and bookmarks as two tabs, and lets the user select pages and
 * delete them through the presenter. initData reads bookId, sets up the bookmark grid and asks the
 * presenter for both lists; the success callbacks replace the list fields and rebuild the views.
 * The title's save button turns selection mode on and off, and setSelect decides whether a tap
 * opens a page or toggles its selection. Opening a page posts an EventBus event and finishes.
 * Selected page ids are gathered from the bookmark adapter and from every LayoutThumbnail child,
 * and both lists are fetched again after a successful delete.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.adapter.MarkAdapter;
import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.bean.BookThumbnailBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.databinding.ActivityThumbnailAndMarkBinding;
import cn.selritor.note.presenter.ThumbnailAndMarkPresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.view.ThumbnailAndMarkView;
import cn.selritor.note.widget.LayoutThumbnail;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.pop.PopupMarkTip;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;
import cn.selritor.note.widget.pop.TipPopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 缩略图和书签页面
 */
public class ThumbnailAndMarkActivity extends BaseActivity<ThumbnailAndMarkPresenter, ActivityThumbnailAndMarkBinding> implements ThumbnailAndMarkView {

    /**
     * Starts true while setSelect starts false, and the two flip together on every save click, so
     * isSelect always equals !setSelect.
     */
    private boolean isSelect = true;//true 时点击进入选择模式，false 时点击取消选择
    private int currentTab; //当前页签 0-缩略图 1-书签
    private int colorBlack;
    private int colorGray;

    private List<BookThumbnailBean.DataBean> mListThumbnail;
    private List<BookMarkBean.DataBean> mListMark;
    private MarkAdapter mAdapterMark;
    private String bookId;
    /**
     * Selection-mode flag. The bookmark click handler and clickSelectThumbnail read it, and
     * parseThumbnail passes it to each LayoutThumbnail.
     */
    private boolean setSelect;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * bookId travels as the "bookId" extra and is read back in initData; a missing extra gives
     * null there.
     */
    public static void startActivity(Context mContext, String bookId) {
        Intent intent = new Intent(mContext, ThumbnailAndMarkActivity.class);
        intent.putExtra("bookId", bookId);
        mContext.startActivity(intent);
    }

    @Override
    protected ThumbnailAndMarkPresenter createPresenter() {
        return new ThumbnailAndMarkPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");

        setSelect = false;
        mListThumbnail = new ArrayList<>();
        mListMark = new ArrayList<>();

        // The adapter starts on an empty list. getMarkSuccess later assigns the fetched list to
        // mListMark and hands it to the adapter.
        mAdapterMark = new MarkAdapter(mContext, mListMark);
        // Four columns when WindowUtil.boxMode() is true, otherwise three.
        mBinding.rvMark.setLayoutManager(new GridLayoutManager(mContext, WindowUtil.boxMode() ? 4 : 3));
        mBinding.rvMark.setAdapter(mAdapterMark);

        colorBlack = ContextCompat.getColor(mContext, R.color.color_212121);
        colorGray = ContextCompat.getColor(mContext, R.color.color_555555);

        // Both requests go out at start-up, and their results arrive through getThumbnailSuccess
        // and getMarkSuccess.
        mPresenter.getThumbnailData(bookId);
        mPresenter.getMarkData(bookId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleThumbnailAndMark.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                // The flag is tested before it is flipped, so it still holds the state from before
                // this click.
                if (isSelect) {
                    selectType();
                } else {
                    cancelType();
                }
                isSelect = !isSelect;
            }

            @Override
            public void onClickScan() {

            }
        });

        mBinding.layoutTitleThumbnailAndMark.setOnClickListener(this::finish);

        mBinding.tvThumbnail.setOnClickListener(view -> clickThumbnail());

        mBinding.tvMark.setOnClickListener(view -> clickMark());

        // Outside selection mode a tap opens the page, after a bounds check on mListMark. In
        // selection mode the tapped item's selected flag flips and only that row is redrawn.
        mAdapterMark.setOnItemChildClickListener((adapter, view, i) -> {
            if (!setSelect) {
                if (mListMark.size() > i) {
                    BookMarkBean.DataBean dataBean = mListMark.get(i);
                    clickStartDrawActivity(dataBean.getPageId());
                }
            } else {
                BookMarkBean.DataBean dataBean = mAdapterMark.getData().get(i);
                dataBean.setSelected(!dataBean.isSelected());
                mAdapterMark.notifyItemChanged(i);
            }
        });

        // This button is shown only in selection mode. It opens the action popup only when at
        // least one page is selected in either tab.
        mBinding.tvThumbnailNext.setOnClickListener(view -> {
            if (getSelectItem().size() > 0) {
                showMarkPopup();
            } else {
                ToastUtil.showToast("请至少选择一个！");
            }
        });
    }

    /**
     * The Publish action only rechecks the selection, and the Delete action opens a confirm
     * dialog.
     */
    private void showMarkPopup() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new PopupMarkTip(this).setClickListener(new PopupMarkTip.ClickListener() {
                    @Override
                    public void onClickPublish() {
                        clickPublish();
                    }

                    @Override
                    public void onClickDelete() {
                        showPopup();
                    }

                    @Override
                    public void onClickSend() {

                    }
                }))
                .show();
    }

    /**
     * Bookmarks are checked first, then each LayoutThumbnail child in order. Example: bookmarks p1
     * (selected) and p2, thumbnail p3 (selected), gives [p1, p3]. A page selected in both tabs
     * appears twice.
     */
    private ArrayList<String> getSelectItem() {
        ArrayList<String> listCode = new ArrayList<>();
        for (BookMarkBean.DataBean dataBean : mAdapterMark.getData()) {
            if (dataBean.isSelected()) {
                listCode.add(dataBean.getPageId());
            }
        }

        for (int i = 0; i < mBinding.llThumbnail.getChildCount(); i++) {
            // Relies on every child of llThumbnail being a LayoutThumbnail, which is what
            // parseThumbnail adds.
            LayoutThumbnail layoutThumbnail = (LayoutThumbnail) mBinding.llThumbnail.getChildAt(i);
            List<BookThumbnailBean.BookMarkBean> list = layoutThumbnail.getData();
            for (BookThumbnailBean.BookMarkBean bean : list) {
                if (bean.isSelected()) {
                    listCode.add(bean.getPageId());
                }
            }
        }
        return listCode;
    }

    private void clickPublish() {
        if (getSelectItem().size() <= 0) {
            ToastUtil.showToast("请至少选择一个！");
        }
    }

    /**
     * The tip text, button label and red colour are set in onCreated, once the popup view exists.
     * On confirm the selection is read again and sent with bookId to deletedPointCode.
     */
    private void showPopup() {
        new XPopup.Builder(this)
                .isViewMode(true)
                .setPopupCallback(new SimpleXPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        TipPopup tip = (TipPopup) popupView;
                        tip.setTip("是否删除笔记", "")
                                .setButton("", "删除")
                                .setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_ff4d4d));
                    }
                })
                .asCustom(new TipPopup(this).setClickListener(new TipPopup.ClickListener() {
                    @Override
                    public void onClickSure() {
                        ArrayList<String> listSelectCode = getSelectItem();
                        if (listSelectCode.size() > 0) {
                            mPresenter.deletedPointCode(listSelectCode, bookId);
                        } else {
                            ToastUtil.showToast("请至少选择一个！");
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }))
                .show();
    }


    /**
     * Shows the thumbnail indicator and list, hides the bookmark ones, and colours this tab's
     * label black and the other grey; clickMark is the mirror image.
     */
    private void clickThumbnail() {
        currentTab = 0;
        mBinding.viewThumbnail.setVisibility(View.VISIBLE);
        mBinding.llThumbnail.setVisibility(View.VISIBLE);
        mBinding.viewMark.setVisibility(View.GONE);
        mBinding.rvMark.setVisibility(View.GONE);
        mBinding.tvThumbnail.setTextColor(colorBlack);
        mBinding.tvMark.setTextColor(colorGray);
    }

    private void clickMark() {
        currentTab = 1;
        mBinding.viewThumbnail.setVisibility(View.GONE);
        mBinding.llThumbnail.setVisibility(View.GONE);
        mBinding.viewMark.setVisibility(View.VISIBLE);
        mBinding.rvMark.setVisibility(View.VISIBLE);
        mBinding.tvThumbnail.setTextColor(colorGray);
        mBinding.tvMark.setTextColor(colorBlack);
    }


    /**
     * Enters selection mode. The save label becomes cancel, the next button appears and the
     * adapter becomes selectable. The thumbnails are then rebuilt so each LayoutThumbnail gets
     * setSelect as true.
     */
    private void selectType() {
        setSelect = true;
        mBinding.layoutTitleThumbnailAndMark.setSave(getString(R.string.cancel));
        mBinding.tvThumbnailNext.setVisibility(View.VISIBLE);
        mAdapterMark.setSelectType(true);
        parseThumbnail();
    }

    /**
     * Reverses selectType, and again rebuilds the thumbnails so they receive setSelect as false.
     */
    private void cancelType() {
        setSelect = false;
        mBinding.layoutTitleThumbnailAndMark.setSave(getString(R.string.select));
        mBinding.tvThumbnailNext.setVisibility(View.GONE);
        mAdapterMark.setSelectType(false);
        parseThumbnail();
    }

    /**
     * 发送跳转到指定页的event并关闭当前页面
     */
    private void clickStartDrawActivity(String pageId) {
        EventBean eventBean = new EventBean(EventBean.CODE_CLICK_THUMBNAIL);
        eventBean.setPageId(pageId);
        // Goes to the default EventBus, so any subscriber there for EventBean gets the page id
        // before this screen finishes.
        EventBus.getDefault().post(eventBean);
        finish();
    }


    /**
     * Entry point for page taps made from outside this class; it does nothing while selection mode
     * is on.
     */
    public void clickSelectThumbnail(String pageId) {
        if (!setSelect) {
            clickStartDrawActivity(pageId);
        }
    }

    /**
     * 解析缩略图
     */
    private void parseThumbnail() {
        // Removes every child, then adds one LayoutThumbnail per DataBean. Calling it after new
        // data or a mode change therefore leaves no stale rows.
        mBinding.llThumbnail.removeAllViews();
        for (BookThumbnailBean.DataBean dataBean : mListThumbnail) {
            LayoutThumbnail layoutThumbnail = new LayoutThumbnail(mContext);
            layoutThumbnail.setData(dataBean, setSelect);
            mBinding.llThumbnail.addView(layoutThumbnail);
        }
    }


    @Override
    public void getThumbnailSuccess(BookThumbnailBean bookThumbnailBean) {
        // A null response keeps the old list and views as they are.
        if (bookThumbnailBean == null) return;
        // The field is replaced rather than filled, so parseThumbnail iterates the new list.
        mListThumbnail = bookThumbnailBean.getData();
        parseThumbnail();
    }

    @Override
    public void getThumbnailFailure(String errorMsg) {
    }

    @Override
    public void getMarkSuccess(BookMarkBean bookMarkBean) {
        // A null response leaves the bookmark grid unchanged.
        if (bookMarkBean == null) return;
        // The field and the adapter get the same list, so the click handler's mListMark lookup
        // matches the rows shown.
        mListMark = bookMarkBean.getData();
        mAdapterMark.setNewData(mListMark);
    }

    @Override
    public void getMarkFailure(String errorMsg) {
    }

    @Override
    public void deletedPointCodeSuccess() {
        // Both lists are fetched again, so the deleted pages disappear from both tabs once the
        // success callbacks run. The selection-mode flags are not reset here.
        ToastUtil.showToast(R.string.delete_ok);
        mPresenter.getThumbnailData(bookId);
        mPresenter.getMarkData(bookId);
    }

    @Override
    public void deletedPointCodeFailure(String errorMsg) {
        // The presenter's message is shown as it is.
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
