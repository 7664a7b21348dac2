/*
 * Shows one studio's home page from the project and studio ids held in the fragment arguments. A
 * details request fills the logo, name, status button, counters, notice list and banner carousel.
 * On a full load it then chains a second request for the results list. EventBus events refresh the
 * page in two ways. A studio-change event reloads the details at once but leaves the results list
 * alone. A profile event only sets a "refresh" flag on the host activity's intent, and onVisible
 * reads and clears that flag to run a full reload.
 */
package cn.selritor.note.activity.workroom;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalDetailActivity;
import cn.selritor.note.adapter.TextSimpleAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.FragmentWorkroomMasterHomeBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.transforms.IndicatorView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterHomeFragment extends BaseFragment<IBasePresenter, FragmentWorkroomMasterHomeBinding> {
    /**
     * Carousel adapter. It starts with one placeholder banner and is reset to that same
     * placeholder whenever the studio has no banners, so the page and click callbacks that index
     * into its data always find an item.
     */
    private CarouselAdapter banner;
    private TextSimpleAdapter notice;
    private MasterResultsAdapter adapter;
    /**
     * Read from the arguments in initData and sent with every request this page makes; both stay
     * null until then.
     */
    private String projectId, studioId;

    /**
     * The keys "parent_id" and "id" are the same ones MasterManageActivity writes into its launch
     * intent.
     */
    public static MasterHomeFragment getInstance(String projectId, String studioId) {
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", projectId);
        bundle.putString("id", studioId);
        MasterHomeFragment fragment = new MasterHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Without arguments the ids stay null and no request is made and no adapter is built, but
        // the EventBus registration above is already in place.
        if (bundle == null) return;
        projectId = bundle.getString("parent_id");
        studioId = bundle.getString("id");
        // true means the results list is loaded as well once the studio details arrive.
        getWorkroom(true);

        mBinding.banner.setIndicator(new IndicatorView(requireContext())
                .setIndicatorStyle(2)
                .setIndicatorSpacing(0).setIndicatorStroke(0XFFFFFFFF)
                .setIndicatorColor(0XFF000000).setIndicatorSelectorColor(0XFFFFFFFF)
                .setIndicatorSelectedRatio(3));
        banner = new CarouselAdapter(Collections.singletonList(new MasterBanner("https://images.example/img/banner.png")));
        banner.setOnItemClickListener((adapter, view, position) -> {
            // Uses the carousel's current page rather than the click position. Banners with an
            // empty id are not opened. The trailing 0 here differs from the 1 passed for notices
            // below.
            MasterBanner master = banner.getData().get(mBinding.banner.getCurrentPager());
            if (TextUtils.isEmpty(master.getId())) return;
            MasterBannerNoticeDetailActivity.startActivity(requireActivity(), master.getId(), 0);
        });
        mBinding.banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                MasterBanner master = banner.getData().get(position);
                // The caption is hidden when a banner has no title, and the text is set in either
                // case.
                mBinding.bannerTv.setVisibility(!TextUtils.isEmpty(master.getTitle()) ? View.VISIBLE : View.GONE);
                mBinding.bannerTv.setText(master.getTitle());
            }
        });
        mBinding.banner.setAdapter(banner);

        notice = new TextSimpleAdapter(new ArrayList<>());
        // Each notice item is cast to MasterNotice, so the list set in getWorkroom must hold only
        // that type.
        notice.setOnItemClickListener((adapter, view, position) -> MasterBannerNoticeDetailActivity.startActivity(requireActivity(), ((MasterNotice) notice.getData().get(position)).getId(), 1));
        mBinding.notice.setAdapter(notice);

        adapter = new MasterResultsAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Goes through this.adapter because the lambda parameter named adapter shadows the
            // field.
            MasterResults results = this.adapter.getData().get(position);
            // Type 1 opens a profile. Otherwise relateDataType 1 to 4 opens the personal lesson,
            // group lesson, group case or lesson detail screen, and any other value does nothing.
            if (results.getType() == 1) {
                MasterProfileDetailActivity.startActivity(requireContext(), results.getId());
            } else {
                if (results.getRelateDataType() == 1) {
                    LessonPersonalDetailActivity.startActivity(requireActivity(), results.getDataId());
                } else if (results.getRelateDataType() == 2) {
                    LessonGroupDetailActivity.startActivity(requireActivity(), results.getDataId());
                } else if (results.getRelateDataType() == 3) {
                    LessonGroupCaseDetailActivity.startActivity(requireActivity(), results.getDataId());
                } else if (results.getRelateDataType() == 4) {
                    LessonDetailActivity.startActivity(requireActivity(), results.getDataId());
                }
            }
        });
    }

    /**
     * 1 -- 管理 , 2 -- 已加入, 3 -- 关注, 4 -- 已关注
     */
    private void initStatus(int status, int category) {
        // The tint list has a single empty state set, so its one color applies in every state. The
        // color is white for statuses 1, 2 and 4, and green for 3 or any other value.
        mBinding.doneBg.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(status == 1 || status == 2 || status == 4 ? R.color.white : R.color.color_3DD474)}));
        mBinding.done.setTextColor(getResources().getColor(status == 1 || status == 2 ? R.color.color_3388ff : status == 4 ? R.color.color_3DD474 : R.color.white));
        // For status 1 the label depends on category: 4 and 3 get their own titles and any other
        // value falls back to the studio title, the same rule MasterManageActivity uses for its
        // title.
        mBinding.done.setText(status == 1 ? (category == 4 ? "空间管理" : category == 3 ? "团队管理" : "工作室管理") : status == 2 ? "已加入" : status == 4 ? "已关注" : "关注");
        // Statuses 1 and 2 show no icon, 4 shows the followed icon, and any other value shows the
        // unfollowed one. The icon is 16dp wide and high.
        mBinding.done.setDrawableStart(status == 1 || status == 2 ? 0 : status == 4 ? R.mipmap.icon_focus : R.mipmap.icon_un_focus, getResources().getDimensionPixelSize(R.dimen.sw_16dp), getResources().getDimensionPixelSize(R.dimen.sw_16dp));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setListener() {
        // Both screens receive the same two ids this page uses for its requests.
        mBinding.tutorial.setOnClickListener(view -> MasterTutorialActivity.startActivity(requireContext(), projectId, studioId));
        mBinding.more.setOnClickListener(view -> MasterNoticeActivity.startActivity(requireContext(), projectId, studioId));
    }

    /**
     * Swaps in a new logo posted by another screen without a network round trip; null or empty
     * values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLogoEvent(Events.AvatarEvent result) {
        if (result != null && !TextUtils.isEmpty(result.value)) {
            ImageLoader.loadImage(requireContext(), result.value, mBinding.logo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChange(Events.WorkroomEvent event) {
        // false reloads the studio details only and keeps the current results list.
        getWorkroom(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Events.WorkroomProfileEvent event) {
        try {
            // Only marks the host activity's intent; the reload itself waits for onVisible. If the
            // fragment is detached, requireActivity throws and the exception is swallowed.
            requireActivity().getIntent().putExtra("refresh", true);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            // A set flag triggers a full reload including results. The flag is then cleared, so
            // each profile event causes at most one reload.
            if (requireActivity().getIntent().getBooleanExtra("refresh", false)) {
                getWorkroom(true);
            }
            requireActivity().getIntent().putExtra("refresh", false);
        } catch (Exception ignore) {
        }
    }

    /**
     * Fetches studio details and refreshes all header widgets; next decides whether getAchievement
     * follows.
     */
    private void getWorkroom(boolean next) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WorkroomMasterDetailBean.class)
                .setOnResponse(new IResponseView<WorkroomMasterDetailBean>() {
                    @Override
                    public void onSuccess(WorkroomMasterDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        WorkroomMaster data = result.getData();
                        ImageLoader.loadImage(requireContext(), data.getStudioLogoUrl(), R.mipmap.place_holder_studio, mBinding.logo);
                        mBinding.name.setText(data.getStudioName());
                        initStatus(data.getStudioButtonType(), data.getStudioCategory());
                        // The listener is replaced on each load and captures that load's data
                        // object, so taps act on the latest response.
                        mBinding.done.setOnClickListener(view -> {
                            // Checks the button type currently stored in data, which the toggle
                            // below changes, so repeated taps alternate between follow and
                            // unfollow.
                            if (data.getStudioButtonType() == 1) {
                                MasterManageActivity.startActivity(requireActivity(), projectId, studioId, data.getStudioCategory());
                            } else if (data.getStudioButtonType() == 2) {
                                // 已加入：无操作
                            } else {
                                doConcern(() -> {
                                    // Flips the state locally only after the server call succeeds,
                                    // with no reload. For example, 3 becomes 4 and the button
                                    // redraws as followed. Any value other than 1, 2 or 3 becomes
                                    // 3.
                                    data.setStudioButtonType(data.getStudioButtonType() == 3 ? 4 : 3);
                                    initStatus(data.getStudioButtonType(), data.getStudioCategory());
                                });
                            }
                        });
                        mBinding.member.setText(new SpannableBuilder().workroomMasterText2(data.getMemberCount(), "成员"));
                        mBinding.article.setText(new SpannableBuilder().workroomMasterText2(data.getEssayCount(), "文章"));
                        mBinding.results.setText(new SpannableBuilder().workroomMasterText2(data.getAchievementCount(), "成果"));
                        mBinding.tutorial.setVisibility(data.workGuide() ? View.VISIBLE : View.GONE);
                        // The "more" link appears only when there are more than five notices. With
                        // seven notices the first five are shown plus the link; with exactly five
                        // all are shown and there is no link.
                        mBinding.more.setVisibility(data.getNoticeList().size() > 5 ? View.VISIBLE : View.GONE);
                        if (data.getNoticeList().isEmpty()) {
                            // Clearing the data with null lets the empty view with its message
                            // show.
                            notice.setNewData(null);
                            notice.setEmptyView(getEmptyView("暂无公告"));
                        } else {
                            // subList is a view over the response's list, capped at its first five
                            // entries.
                            notice.setNewData(data.getNoticeList().subList(0, Math.min(data.getNoticeList().size(), 5)));
                        }
                        if (data.getBannerList().isEmpty()) {
                            // The same single placeholder as in initData keeps the carousel
                            // non-empty.
                            banner.setNewData(Collections.singletonList(new MasterBanner("https://images.example/img/banner.png")));
                        } else {
                            banner.setNewData(data.getBannerList());
                        }
                        if (!next) return;
                        getAchievement();
                    }

                    @Override
                    public void onFailure(String code, String failure) {
                        super.onFailure(code, failure);
                        hideLoading();
                        ToastUtil.showToast(failure);
                    }
                })
                .request();
    }

    /**
     * Sends the follow toggle for this studio. The callback runs only on success, so on failure
     * the button keeps its state and a toast shows the message.
     */
    private void doConcern(OnSimpleCallback callback) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_CONCERN)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        if (callback != null) callback.onResult();
                    }

                    @Override
                    public void onFailure(String code, String failure) {
                        super.onFailure(code, failure);
                        hideLoading();
                        ToastUtil.showToast(failure);
                    }
                })
                .request();
    }

    /**
     * Loads the results list without its own loading indicator; in the shown code it is called
     * only at the end of a full getWorkroom load.
     */
    private void getAchievement() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_ACHIEVEMENT)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterResultsBean.class)
                .setOnResponse(new IResponseView<MasterResultsBean>() {
                    @Override
                    public void onSuccess(MasterResultsBean result) {
                        super.onSuccess(result);
                        // An empty result clears the list and shows the empty view with its
                        // message.
                        if (result.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView("暂无成果"));
                        } else {
                            adapter.setNewData(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String failure) {
                        super.onFailure(code, failure);
                        ToastUtil.showToast(failure);
                    }
                })
                .request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // There is no presenter; requests are built directly with RequestParams.
        return null;
    }
}
