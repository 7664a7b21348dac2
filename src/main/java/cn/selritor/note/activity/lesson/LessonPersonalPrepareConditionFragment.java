/*
 * Shows one session of a preparation at a time. It loads the preparation's session list, keeps a
 * current section id, labels the session button with that section's title and status icon, and
 * puts a child fragment for that section into R.id.container. The section id is shared state. The
 * popup picker, a sticky SectionConditionEvent and a SectionDeleteEvent can each change it, and
 * every change leads either to getData or to a direct swap of the child fragment. EventBus
 * registration happens in initData and is undone in onDestroy.
 */
package cn.selritor.note.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.selritor.note.R;
import cn.selritor.note.databinding.FragmentLessonPersonalPrepareConditionBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzSelectPop;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人备课-场次switch
 *
 */
public class LessonPersonalPrepareConditionFragment extends BaseFragment<IBasePresenter, FragmentLessonPersonalPrepareConditionBinding> {

    private String id;
    /**
     * Read from the "data" argument, and sent as preparationId instead of id when
     * isGroupSinglePrepare is set.
     */
    private String caseId;
    /**
     * Id of the session being shown. It stays null until a sticky event, the picker or the
     * first-item fallback in getData sets it.
     */
    private String sectionId;
    private boolean isMine;
    private boolean isGroupSinglePrepare;
    /**
     * Session list given to the picker popup. It is refilled on every successful load.
     */
    private final ArrayList<LessonDateBean.Bean> data = new ArrayList<>();

    /**
     * These bundle keys ("id", "data", "state", "boolean") must match the ones initData reads
     * back.
     */
    public static LessonPersonalPrepareConditionFragment getInstance(String id, String caseId, boolean isMine, boolean isGroupSinglePrepare) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("data", caseId);
        bundle.putBoolean("state", isMine);
        bundle.putBoolean("boolean", isGroupSinglePrepare);

        LessonPersonalPrepareConditionFragment fragment = new LessonPersonalPrepareConditionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
     }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering delivers any pending sticky SectionConditionEvent right away, before id and
        // caseId are read below. That is why onEvent only stores sectionId when both are still
        // empty, and getData(true) further down then loads with that section.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle == null) return;

        id = bundle.getString("id");
        caseId = bundle.getString("data");
        isMine = bundle.getBoolean("state");
        isGroupSinglePrepare = bundle.getBoolean("boolean");

        mBinding.empty.getRoot().setBackgroundColor(getResources().getColor(R.color.color_F6F5F9));

        getData(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.session.setOnClickListener(v -> {
            // The popup gets the current sectionId and the shared list. A pick replaces the label
            // and the child fragment directly, without reloading the list.
            MenuLessonSessionClazzSelectPop pop = new MenuLessonSessionClazzSelectPop(requireContext(), sectionId, data)
                    .setClickListener(bean -> {
                        sectionId = bean.getId();
                        setSectionContent(bean);

                        mBinding.empty.getRoot().setVisibility(View.GONE);
                        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
                        if (fragment != null) {
                            // Removing with commitNow finishes before the add below is queued, so
                            // the container ends up with only the new child.
                            getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                        }

                        // Group single-case preparation shows LessonPrepareSingleCaseFragment with
                        // both ids. Otherwise LessonPrepareFragment gets sectionId and 0. The last
                        // flag is true only for status 3.
                        getChildFragmentManager().beginTransaction().add(R.id.container, isGroupSinglePrepare ?
                                LessonPrepareSingleCaseFragment.getInstance(id, caseId, sectionId, isMine, bean.getStatus() == 3) :
                                LessonPrepareFragment.getInstance(sectionId, 0, isMine, bean.getStatus() == 3))
                                .commitAllowingStateLoss();
                    });
            new XPopup.Builder(getContext()).isViewMode(true).asCustom(pop).show();
        });
    }

    private void setSectionContent(LessonDateBean.Bean bean) {
        mBinding.session.setText(bean.getTitle());
        // Status 3 takes icon_session_done, 2 takes icon_session_ing and any other value takes
        // icon_session_wait. icon_switch4 is always drawn at the end.
        mBinding.session.setCompoundDrawablesRelativeWithIntrinsicBounds(
                bean.getStatus() == 3 ? R.mipmap.icon_session_done : bean.getStatus() == 2 ? R.mipmap.icon_session_ing : R.mipmap.icon_session_wait, 0, R.mipmap.icon_switch4, 0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionConditionEvent event) {
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event);
        // An event for the section already shown is ignored, which avoids a reload.
        if (TextUtils.equals(event.getId(), sectionId)) return;
        sectionId = event.getId();
        if (!TextUtils.isEmpty(id) || !TextUtils.isEmpty(caseId)) {
            getData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionAddEvent event) {
        // A reload with refresh false keeps the current child if the current section is still in
        // the list, and only updates its label.
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionDeleteEvent event) {
        if (event == null) return;
        // When the shown section is deleted, clearing it makes getData fall back to the first
        // remaining session.
        if (TextUtils.equals(event.getId(), sectionId)) sectionId = null;
        getData(false);
    }

    /**
     * If refresh is false and sectionId "5" is still in the list, only the label changes. If
     * refresh is true, or the section is not found, the child is rebuilt. When sectionId is empty,
     * the first item is chosen.
     */
    private void getData(boolean refresh) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE)
                .setMethod(RequestMethod.GET)
                .addParams("preparationId", isGroupSinglePrepare ? caseId : id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonDateBean.class)
                .setOnResponse(new IResponse<LessonDateBean>() {
                    @Override
                    public void onSuccess(LessonDateBean data) {
                        hideLoading();
                        LessonPersonalPrepareConditionFragment.this.data.clear();
                        LessonPersonalPrepareConditionFragment.this.data.addAll(data.getData());

                        // Stays true when sectionId has no match and no first-item fallback
                        // applies.
                        boolean show = true;
                        LessonDateBean.Bean bean = LessonPersonalPrepareConditionFragment.this.data.stream()
                                .filter(item -> TextUtils.equals(sectionId, item.getId()))
                                .findFirst().orElse(null);
                        if (bean != null) {
                            show = bean.getStatus() == 3;
                            setSectionContent(bean);
                            // This early return leaves the existing child fragment in place.
                            if (!refresh) return;
                        }

                        if (TextUtils.isEmpty(sectionId) && !LessonPersonalPrepareConditionFragment.this.data.isEmpty()) {
                            show = LessonPersonalPrepareConditionFragment.this.data.get(0).getStatus() == 3;
                            sectionId = LessonPersonalPrepareConditionFragment.this.data.get(0).getId();
                            setSectionContent(LessonPersonalPrepareConditionFragment.this.data.get(0));
                        }

                        mBinding.empty.getRoot().setVisibility(View.GONE);
                        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
                        if (fragment != null) {
                            getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                        }

                        // This checks the response's list (the parameter shadows the field). An
                        // empty result shows the empty view and adds no child.
                        if (data.getData().isEmpty()) {
                            mBinding.empty.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            getChildFragmentManager().beginTransaction().add(R.id.container, isGroupSinglePrepare ?
                                    LessonPrepareSingleCaseFragment.getInstance(id, caseId, sectionId, isMine, show) :
                                    LessonPrepareFragment.getInstance(sectionId, 0, isMine, show))
                                    .commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // A failure leaves the list, the label and the child as they were.
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
