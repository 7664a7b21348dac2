/*
 * Lists the user's cloud books, and after one is picked, forwards to LessonNoteSelectActivity to
 * choose a note. Opening the screen triggers an automatic pull-to-refresh that loads the whole
 * collection in one request; load-more is turned off. When the selection screen returns a result,
 * this activity hands it to its own caller unchanged and closes, so both screens leave together.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.databinding.ActivityLessonNoteListBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class LessonNoteListActivity extends BaseActivity<IBasePresenter, ActivityLessonNoteListBinding> implements OnRefreshListener {

    public static void startActivity(Activity mContext, boolean bool) {
        // The fixed request code REQUEST_SELECT_NOTE is used, and the "boolean" extra is passed on
        // to the selection screen on item click.
        mContext.startActivityForResult(new Intent(mContext, LessonNoteListActivity.class).putExtra("boolean", bool), BaseConstant.REQUEST_SELECT_NOTE);
    }

    public static void startActivity(Activity mContext, int code, boolean bool) {
        // Same as above but with a request code chosen by the caller, so the caller can tell this
        // result apart from others.
        mContext.startActivityForResult(new Intent(mContext, LessonNoteListActivity.class).putExtra("boolean", bool), code);
    }

    private LessonNoteAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new LessonNoteAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda's first parameter, also named adapter,
            // hides the field.
            LessonNoteSelectActivity.startActivity(this, this.adapter.getData().get(position).getBookId(),getIntent().getBooleanExtra("boolean",false));
        });
        mBinding.recyclerView.setAdapter(adapter);
        // The 200 ms delay starts the refresh animation, which calls onRefresh and loads the data.
        mBinding.refreshLayout.autoRefresh(200);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to REQUEST_SELECT_NOTE is relayed. Cancels and other codes keep
        // this list open.
        if (requestCode == BaseConstant.REQUEST_SELECT_NOTE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_BOOK).setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(CloudBookBean.class).setOnResponse(new IResponseView<CloudBookBean>() {
                    @Override
                    public void onSuccess(CloudBookBean result) {
                        super.onSuccess(result);
                        // The refresh is finished before the data is applied, and it is finished
                        // on failure as well, so the spinner never stays stuck.
                        mBinding.refreshLayout.finishRefresh();
                        if (result.getData().getBookCollection().isEmpty()) {
                            // Passing null clears the list, and then the empty view is shown in
                            // its place.
                            adapter.setNewData(null);
                            adapter.setEmptyView(LessonNoteListActivity.this.getEmptyView(null));
                        } else {
                            adapter.setNewData(result.getData().getBookCollection());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // The existing list is left as it was on failure, and only the server's
                        // message is shown.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }
}
