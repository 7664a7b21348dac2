/*
 * Lists a lesson preparation's reflection records for one class at a time, with class tabs, and
 * lets the user add, edit or delete a record. `initData` wires the tabs, the list adapter and
 * pull-to-refresh, then starts a refresh; each refresh calls `info()`, which fetches records for
 * the current `id` and `clazzId`. The tabs are built once from the first response, and later
 * responses only select the tab matching `clazzId`. The tab listener and the refresh event both
 * change `clazzId` and trigger another refresh, so `clazzId` and `firstLoad` carry state between
 * requests.
 */
package cn.selritor.note.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.FragmentLessonPersonalPrepareRethinkBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.widget.pop.PopConfirm;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonPersonalPrepareRethinkFragment extends BaseFragment<IBasePresenter, FragmentLessonPersonalPrepareRethinkBinding> implements OnRefreshListener {

    /**
     * Sent as the `classId` filter; starts as "0", is set back to "0" by the refresh event and is
     * replaced by the tag of the selected tab.
     */
    private String clazzId = "0";

    /**
     * Stays true until the first successful response has added the class tabs, so later responses
     * never add duplicate tabs.
     */
    private boolean firstLoad = true;

    /**
     * Preparation id from the arguments, sent as `preparationId` and passed to the record screen.
     */
    private String id;

    private RethinkRecordAdapter adapter;

    /**
     * `state` only decides whether the add button (`operate`) is shown.
     */
    public static LessonPersonalPrepareRethinkFragment getInstance(String prepareId, boolean state) {
        Bundle args = new Bundle();
        args.putString("id", prepareId);
        args.putBoolean("state", state);
        LessonPersonalPrepareRethinkFragment fragment = new LessonPersonalPrepareRethinkFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no EventBus registration, adapter or first refresh.
        if (null == bundle) return;

        EventBus.getDefault().register(this);

        id = bundle.getString("id");
        boolean state = bundle.getBoolean("state");

        mBinding.operate.setVisibility(state ? View.VISIBLE : View.GONE);

        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        adapter = new RethinkRecordAdapter(new CopyOnWriteArrayList<>());
        // The lambda parameters shadow the fields, so `this.adapter` and `this.id` reach the
        // fields while the local `id` holds the clicked view's id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LessonRethinkBean.Bean bean = this.adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.deleteContent) {
                new XPopup.Builder(requireContext())
                        .isViewMode(true)
                        .asCustom(new PopConfirm(requireContext(), "提示", "确认删除反思？").setListener(() -> {
                            // Deletion runs only after the user confirms the popup, using the bean
                            // taken at click time.
                            deleteRethink(bean.id);
                        }))
                        .show();
            } else if (id == R.id.editContent) {
                LessonPersonalPrepareRethinkRecordActivity.startActivity(requireContext(), this.id, bean);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // `autoRefresh` ends in `onRefresh`, which makes the first `info()` request.
        mBinding.refreshLayout.autoRefresh(500);

        mBinding.operate.setOnClickListener(view -> {
            // A null bean opens the record screen for a new record instead of an edited one.
            LessonPersonalPrepareRethinkRecordActivity.startActivity(requireContext(), id, null);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.RethinkRefreshEvent bean) {
        if (null == bean) return;

        // Resets the class filter before reloading, so the list restarts from the default class
        // value.
        clazzId = "0";
        mBinding.refreshLayout.autoRefresh(500);
    }

    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // Clears the selected look on every custom tab view and then marks only the chosen
                // one; a missing tab or view throws and is caught below.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);

                String id = mBinding.tabLayout.getTabAt(tab.getPosition()).getTag().toString();
                // Reselecting the class already in use returns early, so `info()` selecting a tab
                // does not start a loop of refreshes.
                if (TextUtils.equals(id, clazzId)) return;

                clazzId = id;
                mBinding.refreshLayout.autoRefresh(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void info() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", id)
                .addParams("classId", clazzId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRethinkBean.class)
                .setOnResponse(new IResponseView<LessonRethinkBean>() {
                    @Override
                    public void onSuccess(LessonRethinkBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        // Defaults to the first tab when no class id matches. For example, with
                        // `clazzId` "0" and classes "7" and "9", the first tab is selected, the
                        // listener adopts "7", and the list reloads for class 7.
                        int position = 0;
                        for (int i = 0; i < result.getData().getClassList().size(); i++) {
                            LoginUserBean.ClazzBean item = result.getData().getClassList().get(i);
                            if (TextUtils.equals(clazzId, item.getId())) {
                                position = i;
                            }
                            if (firstLoad) {
                                // Each tab stores its class id as the tag, which the listener
                                // reads back as the new `clazzId`.
                                TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
                                tab.setTag(item.getId());
                                View view = tab.getCustomView();
                                if (null != view) {
                                    ((TextView) view.findViewById(R.id.tab)).setText(item.getName());
                                }
                                mBinding.tabLayout.addTab(tab);
                            }
                        }
                        firstLoad = false;

                        // Selecting here lets the tab listener switch `clazzId` when the match
                        // falls back to position 0.
                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));

                        // An empty record list clears the adapter and shows the empty view;
                        // otherwise the new list replaces the old one.
                        if (result.getData().getReflectList().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(result.getData().getReflectList());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // The refresh spinner is stopped on failure as well, so the layout does
                        // not stay in its refreshing state.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    /**
     * 删除反思中的反思内容
     */
    private void deleteRethink(String id) {
        // The delete body is a JSON array holding one object, `{"id": id}`.
        Map map = new HashMap();
        map.put("id", id);

        List list = new ArrayList();
        list.add(map);

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_RETHINK_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // After a delete the list reloads with the current class filter.
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every pull or automatic refresh makes a full `info()` request.
        info();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are sent directly through `RequestParams`.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
