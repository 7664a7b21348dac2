/*
 * Lets the user pick pages of a cloud note book and have them sent by email as a PDF. On start it
 * reads the book id from the launching intent, fetches the book's pages and loads that list into
 * both a grid adapter and a one-page-per-screen pager adapter. A mode toggle swaps which view is
 * visible and passes the current list from one adapter to the other. Selection flags live on the
 * page beans themselves rather than in either adapter. The done button collects the selected
 * pages, asks for confirmation and then an email address through two chained popups, and finally
 * posts page data with that email to a send endpoint.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.adapter.NoteSelectGridAdapter;
import cn.selritor.note.adapter.NoteSelectSingleAdapter;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.common.OnSimplePageChange2Callback;
import cn.selritor.note.databinding.ActivityNoteDownloadBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.EmailSendPop;
import cn.selritor.note.widget.pop.NoteDownloadPop;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 选择笔记页面并通过邮箱下载
 */
public class NoteDownloadActivity extends BaseActivity<IBasePresenter, ActivityNoteDownloadBinding> {

    /**
     * Puts the book id under the "id" extra, which initData reads back into bookId.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, NoteDownloadActivity.class)
                .putExtra("id", id));
    }

    /**
     * 书本id
     */
    private String bookId;

    private NoteSelectGridAdapter gridAdapter;
    private NoteSelectSingleAdapter singleAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; both requests are built directly with RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("id");

        // Both adapters start empty and are filled only when getBookInfo gets a successful
        // response.
        gridAdapter = new NoteSelectGridAdapter(new ArrayList<>());
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoteCloudBookBean.DataBean bean = gridAdapter.getData().get(position);
            bean.setSelected(!bean.isSelected());
            // Passes a payload so only the tapped cell is partly refreshed instead of fully
            // rebound.
            this.gridAdapter.notifyItemChanged(position, 0);

            // The count is recomputed by scanning the whole list on every tap rather than kept as
            // a running total.
            mBinding.hint.setText("选择下载页面，已选" + gridAdapter.getData().stream().filter(NoteCloudBookBean.DataBean::isSelected).count() + "页");
            // The whole-book box is checked only when every page is selected. On an empty list
            // allMatch returns true, so it shows as checked.
            mBinding.select.setChecked(gridAdapter.getData().stream().allMatch(NoteCloudBookBean.DataBean::isSelected));
        });
        mBinding.recyclerView.setAdapter(gridAdapter);

        singleAdapter = new NoteSelectSingleAdapter(new ArrayList<>());
        mBinding.viewPager2.registerOnPageChangeCallback(new OnSimplePageChange2Callback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the select box in step with the page shown after each swipe in single
                // mode.
                NoteCloudBookBean.DataBean data = singleAdapter.getData().get(position);
                mBinding.select.setChecked(data.isSelected());
            }
        });
        mBinding.viewPager2.setAdapter(singleAdapter);


        // Runs after both adapters are attached, so the response always has somewhere to go.
        getBookInfo();
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(this::finish);

        //切换模式
        mBinding.mode.setOnClickListener(v -> {
            // A selected mode button means single-page mode, and an unselected one means grid
            // mode.
            mBinding.mode.setSelected(!mBinding.mode.isSelected());
            if (mBinding.mode.isSelected()) {
                mBinding.modeSingle.setVisibility(View.VISIBLE);
                mBinding.modeGrid.setVisibility(View.GONE);

                mBinding.select.setText("选择");

                // Hands the grid's list to the pager, so selections made in the grid are kept when
                // switching.
                singleAdapter.setNewData(gridAdapter.getData());

                // Guards the lookup of the current item, which would fail when there are no pages.
                if (!singleAdapter.getData().isEmpty()) {
                    NoteCloudBookBean.DataBean data = singleAdapter.getData().get(mBinding.viewPager2.getCurrentItem());
                    mBinding.select.setChecked(data.isSelected());
                }
            } else {
                mBinding.modeSingle.setVisibility(View.GONE);
                mBinding.modeGrid.setVisibility(View.VISIBLE);

                mBinding.select.setText("整本");
                gridAdapter.setNewData(singleAdapter.getData());

                mBinding.select.setChecked(gridAdapter.getData().stream().allMatch(NoteCloudBookBean.DataBean::isSelected));
            }
        });

        mBinding.select.setOnClickListener(v -> {
            // In single mode with no pages there is no current page to flag, so the click is
            // ignored. In grid mode an empty list falls through and gives a count of 0.
            if (mBinding.mode.isSelected() && singleAdapter.getData().isEmpty()) return;
            // The box is flipped by hand first, and every later branch reads this new state.
            mBinding.select.setChecked(!mBinding.select.isChecked());
            long count;
            if (mBinding.mode.isSelected()) {
                NoteCloudBookBean.DataBean data = singleAdapter.getData().get(mBinding.viewPager2.getCurrentItem());
                data.setSelected(mBinding.select.isChecked());
                // Only the current page changes, but the count still covers the whole book.
                count = singleAdapter.getData().stream().filter(NoteCloudBookBean.DataBean::isSelected).count();
            } else {
                gridAdapter.getData().stream()
                        .forEach(e -> e.setSelected(mBinding.select.isChecked()));
                gridAdapter.notifyItemRangeChanged(0, gridAdapter.getItemCount(), 0);
                // Every page was just set to the same value, so the count is all or nothing. For
                // example, 12 pages gives 12 when checked and 0 when unchecked.
                count = mBinding.select.isChecked() ? gridAdapter.getItemCount() : 0;
            }

            mBinding.hint.setText("选择下载页面，已选" + count + "页");
        });

        mBinding.done.setOnClickListener(v -> {
            List<NoteCloudBookBean.DataBean> pages;
            // Reads from the adapter of the visible mode, because the hidden one is only refreshed
            // on a toggle.
            if (mBinding.mode.isSelected()) {
                pages = singleAdapter.getData().stream().filter(NoteCloudBookBean.DataBean::isSelected).collect(Collectors.toList());
            } else {
                pages = gridAdapter.getData().stream().filter(NoteCloudBookBean.DataBean::isSelected).collect(Collectors.toList());
            }
            if (pages.isEmpty())
            {
                ToastUtil.showToast("请选择下载页面");
                return;
            }

            // The email popup opens only after the user confirms, and the request is sent only
            // after an email is entered.
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new NoteDownloadPop(this, "已选" + pages.size() + "页，是否确认下载")
                            .setCallback(() -> new XPopup.Builder(this)
                                    .isViewMode(true)
                                    .asCustom(new EmailSendPop(this)
                                            .setCallBack(email -> generatePdfSender(pages, email))).show()))
                    .show();
        });
    }

    /**
     * 获取书本信息
     */
    private void getBookInfo() {
        new RequestParams().setUrl(GlobalUrl.API_GET_NOTE_CLOUD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(NoteCloudBookBean.class)
                .setOnResponse(new IResponse<NoteCloudBookBean>() {
                    @Override
                    public void onSuccess(NoteCloudBookBean data) {
                        // Both adapters receive the response list, so either mode can be shown
                        // first.
                        gridAdapter.setNewData(data.getData());
                        singleAdapter.setNewData(data.getData());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * 生成PDF并发送至邮箱
     */
    private void generatePdfSender(List<NoteCloudBookBean.DataBean> pages, String email) {
        // Loading stays on screen until one of the two callbacks hides it.
        showLoading();

        List<Map<String, Object>> params = new ArrayList<>();
        pages.stream().forEach(e -> {
            Map<String, Object> item = new HashMap<>();
            // Each selected page becomes one entry holding its exercise page as pageNumId and its
            // write icon as pageUrl.
            item.put("pageNumId", e.getExercisePage());
            item.put("pageUrl", e.getWriteIcon());

            params.add(item);
        });

        Map<String, Object> param = new HashMap<>();
        param.put("userEmail", email);
        param.put("bookId", bookId);
        param.put("generatePdfParamList", params);

        new RequestParams().setUrl(GlobalUrl.API_BOOK_PDF_SEND_MAIL)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(param)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        hideLoading();
                        // Success only means creation has started; the PDF arrives by email later.
                        ToastUtil.showToastLong("正在创建中,请稍后至邮箱中查收");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }
}
