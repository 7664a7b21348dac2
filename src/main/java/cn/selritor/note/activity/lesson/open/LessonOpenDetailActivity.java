/*
 * Shows one open-lesson activity as a header built from LessonOpen fields above a list of its
 * courses. The id, position and status extras from startActivity drive the request, the header's
 * judges badge and whether courses can be opened. Loading starts 200 ms after initData, and a
 * successful response replaces the header and the list together.
 */
package cn.selritor.note.activity.lesson.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.databinding.ActivityLessonOpenDetailBinding;
import cn.selritor.note.databinding.ItemLessonOpenDetailHeaderBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import java.util.ArrayList;

public class LessonOpenDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonOpenDetailBinding> {

    private LessonOpenDetailAdapter adapter;

    public static void startActivity(Context mContext, String id, int position, int status) {
        mContext.startActivity(new Intent(mContext, LessonOpenDetailActivity.class)
                .putExtra("id", id)
                .putExtra("position", position)
                .putExtra("status", status)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A missing status extra counts as 2, which leaves the courses clickable.
        int status = getIntent().getIntExtra("status", 2);

        adapter = new LessonOpenDetailAdapter(new ArrayList<>());

        // The lambda's adapter parameter hides the field, which is why the code below uses
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Statuses 1 and 3 block opening any course and show a toast instead; only other
            // statuses reach the checks below.
            if (status == 1) {
                ToastUtil.showToast("活动未开始");
                return;
            }
            if (status == 3) {
                ToastUtil.showToast("活动已结束");
                return;
            }

            SessionDetailBean bean = this.adapter.getData().get(position);

            // The user's own course cannot be opened for evaluation.
            if (bean.isMine()) {
                ToastUtil.showToast("无法评价自己的课程");
                return;
            }


            // Passes the activity id from the intent together with the course's id, section id and
            // type.
            LessonDetailActivity.startActivity(LessonOpenDetailActivity.this, getIntent().getStringExtra("id"), bean.getId(), bean.getSectionId(), bean.getType(), false);
        });

        mBinding.recyclerView.setAdapter(adapter);
        // getData runs on the main thread 200 ms after setup.
        new Handler().postDelayed(this::getData, 200);
    }

    private void getData() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OPEN_LESSON_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", getIntent().getStringExtra("id"))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonOpenDetailBean.class)
                .setOnResponse(new IResponseView<LessonOpenDetailBean>() {
                    @Override
                    public void onSuccess(LessonOpenDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Overwrites the parsed invitation flag with the position extra, so the
                        // header's judges badge shows only when that extra is 1.
                        result.getData().setJudges(getIntent().getIntExtra("position", 0));
                        adapter.addHeaderView(getHeaderView(result.getData()));
                        // getData and getCourseList never return null, so an empty response yields
                        // an empty list rather than an exception.
                        adapter.setNewData(result.getData().getCourseList());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private View getHeaderView(LessonOpen item) {
        // Any earlier header is dropped first, so a repeated load leaves exactly one header.
        adapter.removeAllHeaderView();
        ItemLessonOpenDetailHeaderBinding binding = ItemLessonOpenDetailHeaderBinding.inflate(getLayoutInflater());
        binding.title.setText(item.getTitle());

        // The content view is hidden when the text is empty and shown otherwise.
        binding.content.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        binding.content.setText(item.getContent());
        binding.timestamp.setText(item.getTimestamp());
        binding.judges.setVisibility(item.isJudges() ? View.VISIBLE : View.GONE);
        binding.range.setText(item.getRange());
        binding.type.setText(item.getType());
        binding.count.setText(item.getCount());
        return binding.getRoot();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
