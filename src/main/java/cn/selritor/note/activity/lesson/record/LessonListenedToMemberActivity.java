/*
 * Lists the members who listened to a record and returns the one picked to the caller, which
 * starts this screen for result with request code 100. The intent extras give the record id, the
 * current user's own record id and whether this is an open event. The open-event flag chooses the
 * filter chips and the request field they set: identityType for open events and subjectType
 * otherwise, while the other field stays "0". Tapping a chip clears all checks, checks that chip,
 * stores its code, repaints the chips and refreshes the whole unpaged list. Tapping a member
 * either closes the screen or returns that member as the result.
 */
package cn.selritor.note.activity.lesson.record;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.ActivityLessonListenedToMemberBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 被点阅人员列表
 */
public class LessonListenedToMemberActivity extends
    BaseActivity<IBasePresenter, ActivityLessonListenedToMemberBinding> implements
    OnRefreshListener {

    /**
     * Both start at "0", the code of the first chip, which is pre-checked, and both are sent on
     * every request.
     */
    private String subjectType = "0";
    private String identityType = "0";
    private LessonListenedToMemberAdapter adapter;
    private Adapter filter;


    /**
     * @param id                  课程id
     * @param currentUserRecordId 当前用户的记录id
     * @param isOpenEvent         是否开放事件
     */
    public static void startActivity(Activity mContext, String id, String currentUserRecordId, boolean isOpenEvent) {
        // "data" carries the current user's record id, which the member click compares against.
        mContext.startActivityForResult(
            new Intent(mContext, LessonListenedToMemberActivity.class)
                .putExtra("id", id)
                .putExtra("data", currentUserRecordId)
                .putExtra("boolean", isOpenEvent), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean isOpenEvent = getIntent().getBooleanExtra("boolean", false);
        // Open events filter by identity and show three chips; otherwise five chips filter by
        // school and subject match.
        filter = new Adapter(isOpenEvent ? Arrays.asList(
            new CheckBean(true, "0", "全部"),
            new CheckBean(false, "1", "评委"),
            new CheckBean(false, "2", "教师")
        ) : Arrays.asList(
            new CheckBean(true, "0", "全部"),
            new CheckBean(false, "1", "本校同学科"),
            new CheckBean(false, "2", "本校跨学科"),
            new CheckBean(false, "3", "跨校同学科"),
            new CheckBean(false, "4", "跨校跨学科")
        ));
        filter.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every flag first keeps exactly one chip checked.
            filter.getData().forEach(data -> data.check = false);
            CheckBean data = filter.getData().get(position);
            data.check = true;
            if (isOpenEvent) {
                identityType = data.code;
            } else {
                subjectType = data.code;
            }
            // Payload 0 sends each row to convertPayloads, which only recolors it and leaves the
            // text and gravity from convert alone.
            filter.notifyItemRangeChanged(0, filter.getItemCount(), 0);
            // Triggers onRefresh, which re-requests the list with the code just stored.
            mBinding.refreshLayout.autoRefresh();
        });
        mBinding.filter.setAdapter(filter);
        adapter = new LessonListenedToMemberAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Picking the current user's own record closes the screen without setting a result, so
            // the caller gets RESULT_CANCELED.
            if (TextUtils.equals(getIntent().getStringExtra("data"), adapter.getData().get(position).getRecordId())) {
                finish();
                return;
            }
            // The member is passed as a Serializable extra, so its class must implement
            // Serializable or this cast throws.
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", (Serializable) adapter.getData().get(position)));
            finish();
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Fetches the full list for the record in one request, with no paging; both filter codes are
     * always included.
     */
    private void getData() {
        new RequestParams()
            .setUrl(GlobalUrl.API_MODULE_RECORD_LISTEN_TEACHER)
            .addParams("recordId", getIntent().getStringExtra("id"))
            .addParams("subjectType", subjectType)
            .addParams("identityType", identityType)
            .setMethod(RequestMethod.GET)
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(LessonListenedToTeacherBean.class)
            .setOnResponse(new IResponseView<LessonListenedToTeacherBean>() {
                @Override
                public void onSuccess(LessonListenedToTeacherBean result) {
                    super.onSuccess(result);
                    mBinding.refreshLayout.finishRefresh();
                    // An empty list clears the rows and shows the empty view instead of leaving
                    // stale rows.
                    if (result.getData().isEmpty()) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(getEmptyView(null));
                    } else {
                        adapter.setNewData(result.getData());
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    mBinding.refreshLayout.finishRefresh();
                    ToastUtil.showToast(errorMsg);
                }
            })
            .request();
    }

    /**
     * Renders the filter chips: convert sets text, alignment and colors, and convertPayloads
     * redoes only the colors.
     */
    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public Adapter(List<CheckBean> data) {
            super(R.layout.item_text_filter2, data);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, CheckBean item,
            List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // Nothing to recolor when there are no payloads.
            if (payloads.isEmpty()) {
                return;
            }
            for (Object payload : payloads) {
                // Payloads are unboxed as int, and only 0 is acted on; a payload that is not an
                // Integer would throw here.
                if ((int) payload == 0) {
                    TextView tv = helper.getView(R.id.tv);
                    tv.setTextColor(
                        mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
                    // The single empty state set matches every view state, so this tint applies
                    // whatever the chip's state.
                    tv.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]},
                        new int[]{
                            mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)
                        }));
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckBean item) {
            TextView tv = helper.getView(R.id.tv);
            // Copies the current size into LinearLayout params so that gravity can be set on them.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv.getLayoutParams());
            // Alignment follows position mod 3: 0 is start, 1 is center and 2 is end. For example,
            // position 4 gives 1, so it is centered.
            layoutParams.gravity = helper.getLayoutPosition() % 3 == 0 ? Gravity.START :
                helper.getLayoutPosition() % 3 == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            tv.setLayoutParams(layoutParams);
            tv.setText(item.name);
            tv.setTextColor(
                mContext.getResources().getColor(item.check ? R.color.white : R.color.color_726F7B));
            // The same colors as convertPayloads: checked chips get white text on the 3388ff tint,
            // the others grey text on a light tint.
            tv.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]},
                new int[]{
                    mContext.getResources().getColor(item.check ? R.color.color_3388ff : R.color.color_F6F5F9)
                }));
        }
    }
}
