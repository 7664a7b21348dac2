/*
 * Lists the teaching dates of one preparation in a RecyclerView through
 * LessonEditDateActivity.Adapter. When isMine is set, the add button is shown and the adapter is
 * told so. The add button opens LessonEditDateActivity, and a RESULT_OK result reloads the list.
 * Deleting asks for confirmation, posts the delete, then removes the row locally. Both kinds of
 * change put "refresh" = true on the host activity's intent.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.FragmentLessonPersonalPrepareDateBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人备课-授课时间
 *
 */
public class LessonPersonalPrepareDateFragment extends BaseFragment<IBasePresenter, FragmentLessonPersonalPrepareDateBinding> {

    private String id;
    private LessonEditDateActivity.Adapter adapter;

    public static LessonPersonalPrepareDateFragment getInstance(String id, boolean isMine) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("state", isMine);

        LessonPersonalPrepareDateFragment fragment = new LessonPersonalPrepareDateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;

        id = bundle.getString("id");
        // The load is posted to the current thread's looper, so it runs after initData returns, by
        // which time the adapter below exists.
        new Handler().postDelayed(this::getData, 100);

        boolean isMine = bundle.getBoolean("state");

        Utils.setTextViewStyles(requireActivity(), mBinding.add);
        mBinding.add.setVisibility(isMine ? View.VISIBLE : View.GONE);

        // Starts with an empty list. Rows arrive from getData.
        adapter = new LessonEditDateActivity.Adapter(new ArrayList<>(), isMine);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                // The position is captured at click time. this.adapter is the field, because the
                // lambda parameter shadows the name.
                new XPopup.Builder(requireContext()).isViewMode(true).asConfirm("删除", "确认删除?", () -> removeData(position, this.adapter.getData().get(position).getId())).show();
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.add.setOnClickListener(v -> LessonEditDateActivity.startActivity(requireActivity(), id));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        try {
            // Flags the host activity's intent that data changed. A failure here is swallowed, so
            // the reload below still runs.
            requireActivity().getIntent().putExtra("refresh", true);
        } catch (Exception ignored) {
        }
        getData();
    }

    @Override
    public void onClick(View v) {
    }

    private void getData() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonDateBean.class)
                .setOnResponse(new IResponse<LessonDateBean>() {
                    @Override
                    public void onSuccess(LessonDateBean data) {
                        hideLoading();
                        // An empty response clears the rows and shows the "暂无授课时间" empty view.
                        if (data.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView("暂无授课时间"));
                        } else {
                            adapter.setNewData(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * The POST body is a JSON array holding one map, for example [{"id": dateId}].
     */
    private void removeData(int position, String dateId) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", dateId);

        ArrayList<Map<String, Object>> list = new ArrayList<>();
        list.add(map);

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // Removes the row at the position captured when the dialog was confirmed.
                        // After the last row goes, the empty view is shown.
                        adapter.remove(position);
                        if (adapter.getItemCount() == 0) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView("暂无授课时间"));
                        }
                        try {
                            requireActivity().getIntent().putExtra("refresh", true);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
