/*
 * Shows the pages of one book in a grid and lets the user select up to
 * GlobalNoteBook.NOTE_SELECT_LIMIT of them. Selection state lives on each DataBean, and the
 * counter is recomputed by scanning all items after every toggle. Confirming posts a
 * NoteSelectEvent with one LessonFile per selected page through EventBus, sets RESULT_OK and
 * closes.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.adapter.NoteSelectGridAdapter;
import cn.selritor.note.bean.NoteCloudBookBean;
import cn.selritor.note.databinding.ActivityNoteSelectBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 笔记-选择
 */
public class NoteSelectActivity extends BaseActivity<IBasePresenter, ActivityNoteSelectBinding> {

    private NoteSelectGridAdapter gridAdapter;
    private String bookId;

    /**
     * Started for a result with request code 100. It carries the book id and title as extras.
     */
    public static void startActivity(Activity mContext, String id, String title) {
        mContext.startActivityForResult(new Intent(mContext, NoteSelectActivity.class).putExtra("id", id).putExtra("title", title), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; getBookInfo requests the page list directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        mBinding.result.setText("0/" + GlobalNoteBook.NOTE_SELECT_LIMIT);
        gridAdapter = new NoteSelectGridAdapter(new ArrayList<>());
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // at the limit only deselecting is allowed
            if (!gridAdapter.getData().get(position).isSelected()
                    && gridAdapter.getData().stream().filter(dataBean -> dataBean.isSelected()).count() >= GlobalNoteBook.NOTE_SELECT_LIMIT) {
                return;
            }
            // Flips the tapped item and rebinds it with payload 0 for a partial update. For
            // example, with the limit at 3 and three pages selected, tapping a fourth does
            // nothing, while tapping a selected page clears it and the counter drops to 2.
            NoteCloudBookBean.DataBean dataBean = gridAdapter.getData().get(position);
            dataBean.setSelected(!dataBean.isSelected());
            gridAdapter.notifyItemChanged(position, 0);
            mBinding.result.setText(gridAdapter.getData().stream().filter(dataBean1 -> dataBean1.isSelected()).count() + "/" + GlobalNoteBook.NOTE_SELECT_LIMIT);

        });
        mBinding.recyclerView.setAdapter(gridAdapter);
        getBookInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.sure.setOnClickListener(view -> {
            // Keeps the grid order of the selected pages. An empty selection shows a toast and
            // keeps the screen open.
            List<NoteCloudBookBean.DataBean> result = gridAdapter.getData().stream().filter(dataBean -> dataBean.isSelected()).collect(Collectors.toList());
            if (result.isEmpty()) {
                ToastUtil.showToast("请至少选择一个");
                return;
            }
            EventBus.getDefault().post(new Events.NoteSelectEvent(result.stream().map(dataBean -> {
                // Each file gets the book id and the exercise page. It uses the shrink icon when
                // that is non-empty and the write icon otherwise.
                return new LessonFile(bookId, dataBean.getExercisePage(), !TextUtils.isEmpty(dataBean.getShrinkIcon()) ? dataBean.getShrinkIcon() : dataBean.getWriteIcon());
            }).collect(Collectors.toList())));
            setResult(RESULT_OK);
            finish();
        });
    }

    private void getBookInfo() {
        // Posts the book id as JSON. Success replaces the grid data with the returned pages, and
        // failure shows the server message.
        new RequestParams().setUrl(GlobalUrl.API_GET_NOTE_CLOUD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(NoteCloudBookBean.class)
                .setOnResponse(new IResponse<NoteCloudBookBean>() {
                    @Override
                    public void onSuccess(NoteCloudBookBean bean) {
                        gridAdapter.setNewData(bean.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                }).request();
    }
}
