/*
 * Shows a lesson's written-note records, an optional embedded video player and up to three
 * cloud-notebook pages, and can read handwritten scores from rate areas on those pages. initData
 * copies identifiers from the host activity, wires the popups, adapter and refresh, then asks the
 * presenter for data. getDataSuccess fills the list and, at most once per arming of needRecognize,
 * checks the evaluation layer before starting a chain: doRateAreaRecognize walks pages through
 * cutRegionChunk, handwrite recognizes the cropped files on a thread pool, and getRate builds the
 * score tree sent with rateBatch. Video playback shares smallVideoHelper and its builder, which
 * resetVideoPlayConfig may swap for a new helper.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.bean.StructuralAttrImg;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.cc.CCPlayerManager;
import cn.selritor.note.cc.CCRenderVideoPlayer;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.common.OnSimpleGsyVideoCallback;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.FragmentLessonRecordBinding;
import cn.selritor.note.databinding.ItemLessonRecordItemNoteBinding;
import cn.selritor.note.databinding.ItemLessonRecordItemVideoBinding;
import cn.selritor.note.databinding.LayoutPlaceHolderBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.net.ocr.HandWriteRequest;
import cn.selritor.note.presenter.LessonRecordPresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.view.LessonRecordView;
import cn.selritor.note.widget.pop.MenuLessonRatePop;
import cn.selritor.note.widget.pop.MenuLessonRecordPop;
import cn.selritor.note.widget.pop.MenuVideoAttachPop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view (error, getDataSuccess, deleteSuccess, editSuccess, rateSuccess,
 * selectCloudBookSuccess) and as the pull-to-refresh listener.
 */
public class LessonRecordFragment extends BaseFragment<LessonRecordPresenter, FragmentLessonRecordBinding> implements LessonRecordView, OnRefreshListener {
    private LessonRecordAdapter adapter;

    /**
     * Copied from the host activity in initData; recordId also changes when a popup or
     * selectCloudBookSuccess hands back an id, and every reload requests it.
     */
    private String preparationId;
    private String openId;
    private String sectionId;
    private String evaluateId;
    private String evaluateSchoolId;
    private String recordId;
    /**
     * Only read from LessonDetailActivity, so under LessonListenedToDetailActivity it stays false
     * and openId, preparationId, sectionId and the evaluate ids stay null.
     */
    private boolean forbiddenEvaluate;
    /**
     * A value of 2 is the only case in which videoList is taken from the host; otherwise it stays
     * null and the video section is hidden.
     */
    private int type;
    private boolean isCustomLesson;
    private boolean isPublished;

    /**
     * Replaced on every getDataSuccess and read by the recognition chain and getRate, so a reload
     * during recognition changes the pages those steps see.
     */
    private List<LessonNote.NoteBean> cloudBookList;
    private LessonNoteItemAdapter noteAdapter;

    /**
     * resetVideoPlayConfig may replace this helper with a new instance, so code reads the field
     * each time instead of keeping a local copy.
     */
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private List<LessonFile> videoList;
    /**
     * The currently selected video; set to the first entry when the video stub inflates and
     * updated by the MenuVideoAttachPop listener.
     */
    private int videoPosition;
    private String videoCover;
    private String videoPath;
    /**
     * One-shot flag: armed in initData and selectCloudBookSuccess, and cleared at the end of every
     * getDataSuccess, so only the first load after arming can start recognition.
     */
    private boolean needRecognize = false;

    /**
     * Refresh is enabled under the key "boolean" and no "id" is stored, so this form relies on the
     * host activity for the record id.
     */
    public static LessonRecordFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonRecordFragment fragment = new LessonRecordFragment();
        bundle.putBoolean("boolean", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The "id" argument is only read when the host is LessonListenedToDetailActivity; under
     * LessonDetailActivity the host's own record id wins.
     */
    public static LessonRecordFragment getInstance(boolean isRefreshEnabled, String id) {
        Bundle bundle = new Bundle();
        LessonRecordFragment fragment = new LessonRecordFragment();
        bundle.putBoolean("boolean", isRefreshEnabled);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LessonRecordPresenter createPresenter() {
        return new LessonRecordPresenter(this);
    }

    /**
     * Bindings of the two stub sections; they stay null until the matching stub inflates on first
     * being made visible.
     */
    private ItemLessonRecordItemNoteBinding noteBinding;
    private ItemLessonRecordItemVideoBinding videoBinding;

    /**
     * Without arguments the method returns before any listener or adapter is attached, leaving the
     * fragment inert.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;

        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) requireActivity();

            openId = activity.getOpenId();
            preparationId = activity.getPreparationId();
            sectionId = activity.getSectionId();
            recordId = activity.getRecordId();
            evaluateSchoolId = activity.getEvaluateSchoolId();
            evaluateId = activity.getEvaluateId();
            forbiddenEvaluate = activity.isForbiddenEvaluate();
            type = activity.getType();
            isCustomLesson = activity.isCustomLesson();
            isPublished = activity.isPublished();

            if (type == 2) {
                videoList = activity.getVideoList();
            }
        } else if (getActivity() instanceof LessonListenedToDetailActivity) {
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();
            recordId = bundle.getString("id");
            type = activity.getType();
            isPublished = activity.isPublished();
            if (type == 2) {
                videoList = activity.getVideoList();
            }

        }

        // Recognition is only armed for unpublished records whose evaluation is not forbidden.
        needRecognize = !isPublished && !forbiddenEvaluate;

        mBinding.group.setVisibility(isPublished ? View.GONE : View.VISIBLE);
        // Refresh defaults to enabled when the argument is absent.
        mBinding.refreshLayout.setEnableRefresh(bundle.getBoolean("boolean", true));

        // The record popup may create a record; its callback stores the returned id, pushes it
        // back to LessonDetailActivity so both hold the same id, then reloads.
        mBinding.record.setOnClickListener(v -> new XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(new MenuLessonRecordPop(requireActivity(), openId, preparationId, sectionId, recordId, type, 1, isCustomLesson, false, null, null)
                        .setCallback(recordId -> {
                            this.recordId = recordId;
                            if (getActivity() instanceof LessonDetailActivity) {
                                ((LessonDetailActivity) requireActivity()).setRecordId(recordId);
                            }
                            mPresenter.getData(recordId);
                        }))
                .show());

        // Same flow as the record button, using the rate popup with context instead of activity.
        mBinding.rate.setOnClickListener(v -> new XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(new MenuLessonRatePop(requireContext(), openId, preparationId, sectionId, recordId, type, 1, isCustomLesson, false, null, null)
                        .setCallback(recordId -> {
                            this.recordId = recordId;
                            if (getActivity() instanceof LessonDetailActivity) {
                                ((LessonDetailActivity) requireActivity()).setRecordId(recordId);
                            }
                            mPresenter.getData(recordId);
                        }))
                .show());

        mBinding.note.setOnClickListener(v -> LessonNoteListActivity.startActivity(requireActivity(), false));
        // The adapter receives isPublished at construction; its delete and edit callbacks carry
        // group position, child position and record item id.
        adapter = new LessonRecordAdapter(new ArrayList<>(), isPublished)
                .setOnRecordCallback(new OnRecordCallback() {
                    @Override
                    public void delete(int position, int childPos, String id) {
                        // After confirmation the presenter deletes and later calls deleteSuccess
                        // with the same positions, which then updates the list in place.
                        new XPopup.Builder(requireContext())
                                .isViewMode(true)
                                .asConfirm("删除", "确认删除?", () -> {
                                    showLoading();
                                    mPresenter.recordDelete(position, childPos, id);
                                })
                                .show();
                    }

                    @Override
                    public void edit(int position, int childPosition, String id, String attachmentId, int category) {
                        // Text edits reopen the popup matching the item: type 1 uses the record
                        // popup, any other type the rate popup, both with the edit flag, item id
                        // and current content.
                        if (category == LessonRecordItemMoreAdapter.OPERATE_TEXT) {
                            LessonRecordBean.LessonRecordItem item = adapter.getData().get(position).getChildren().get(childPosition);
                            if (item.getType() == 1) {
                                new XPopup.Builder(requireContext())
                                        .moveUpToKeyboard(false)
                                        .isViewMode(true)
                                        .enableDrag(false)
                                        .asCustom(new MenuLessonRecordPop(
                                                requireActivity(), openId, preparationId, sectionId, recordId, type, adapter.getData().get(position).getTypeInt(), isCustomLesson, true, id, item.getContent())
                                                .setCallback(newRecordId -> {
                                                    showLoading();
                                                    // Reloads with this fragment's recordId, not the id
                                                    // passed back to the callback.
                                                    mPresenter.getData(recordId);
                                                }))
                                        .show();
                            } else {
                                new XPopup.Builder(requireContext())
                                        .moveUpToKeyboard(false)
                                        .isViewMode(true)
                                        .enableDrag(false)
                                        .asCustom(new MenuLessonRatePop(
                                                requireContext(), openId, preparationId, sectionId, recordId, type, adapter.getData().get(position).getTypeInt(), isCustomLesson, true, id, item.getContent())
                                                .setCallback(newRecordId -> {
                                                    showLoading();
                                                    mPresenter.getData(recordId);
                                                }))
                                        .show();
                            }
                        } else {

                            // Any other category removes one attachment: after confirmation the
                            // item is saved again with every attachment id except the removed one.
                            new XPopup.Builder(requireContext())
                                    .isViewMode(true)
                                    .asConfirm("删除", "确认删除?", () -> {

                                        LessonRecordBean.LessonRecordItem bean = adapter.getData().get(position).getChildren().get(childPosition);
                                        // Image, document and video ids are joined in that order;
                                        // removing b from images a,b and document c yields "a,c",
                                        // and removing the only attachment yields an empty string.
                                        String ids = Stream.of(bean.getImageList().stream(), bean.getDocumentList().stream(), bean.getVideoList().stream())
                                                .flatMap(s -> s)
                                                .filter(a -> !TextUtils.equals(a.id, attachmentId))
                                                .map(LessonFile::getId)
                                                .collect(Collectors.joining(","));

                                        showLoading();
                                        // The result arrives in editSuccess, which reloads the
                                        // record.
                                        mPresenter.recordEdit(
                                                id, null, ids, adapter.getData().get(position).getTypeInt());
                                    })
                                    .show();

                        }
                    }
                });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);

        // cloudBookList is still null here, so initCloudBook hides the note section until
        // getDataSuccess supplies pages and calls it again.
        initVideoConfig();
        initCloudBook();

        // With no record id nothing is requested; the list stays empty until a popup returns an
        // id.
        if (!TextUtils.isEmpty(recordId)) {
            mPresenter.getData(recordId);
        }
    }

    /**
     * Hides the note section when there are no pages, otherwise shows at most the first three.
     */
    private void initCloudBook() {
        if (cloudBookList == null || cloudBookList.isEmpty()) {
            mBinding.noteLayout.setVisibility(View.GONE);
            return;
        }

        // Once the stub has inflated and the adapter exists, only the shown data is swapped.
        if (mBinding.noteLayout.getVisibility() == View.VISIBLE && noteAdapter != null) {
            noteAdapter.setNewData(cloudBookList.subList(0, Math.min(3, cloudBookList.size())));
            mBinding.noteLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The listener must be registered before the visibility change below, because making the
        // stub visible is what inflates it and fires this listener once.
        mBinding.noteLayout.setOnInflateListener((stub, inflated) -> {
            noteBinding = ItemLessonRecordItemNoteBinding.bind(inflated);

            noteAdapter = new LessonNoteItemAdapter(cloudBookList.subList(0, Math.min(3, cloudBookList.size())));
            // A tap opens the detail screen with the tapped position and a copy of the full page
            // list, not just the three shown.
            noteAdapter.setOnItemClickListener((adapter, view, position) -> LessonNoteInfoActivity.startActivity(mContext, position, new ArrayList<>(cloudBookList)));

            noteBinding.recyclerView.setAdapter(noteAdapter);
            // The reset button is hidden for published records.
            noteBinding.reset.setVisibility(isPublished ? View.GONE : View.VISIBLE);
            noteBinding.reset.setOnClickListener(v -> LessonNoteListActivity.startActivity(requireActivity(), false));
        });
        mBinding.noteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing but hide the section when there are no videos; otherwise builds the helper, the
     * scroll-driven small window and the stub's controls.
     */
    private void initVideoConfig() {
        if (videoList == null || videoList.isEmpty()) {
            mBinding.videoLayout.setVisibility(View.GONE);
            return;
        }

        smallVideoHelper = new GSYVideoHelper(requireContext());
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(false)
                .setRotateViewAuto(false)
                .setLockLand(true);

        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (smallVideoHelper.getGsyVideoPlayer() == null) {
                return;
            }

            smallVideoHelper.getGsyVideoPlayer().post(() -> {
                // 大窗口的播放器位置
                if (smallVideoHelper.getPlayPosition() >= 0) {
                    String tag = smallVideoHelper.getPlayTAG();
                    if (tag.equals("TAG")) {
                        // 小窗口的宽高
                        int small_width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.sw_12dp) * 2;
                        // Width is screen width minus two 12dp margins and height keeps a 324:159
                        // ratio; a 1080px screen with 36px margins gives 1008 by 494.
                        int small_height = small_width * 159 / 324;

                        // 布局高度
                        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.sw_50dp);
                        // 滚动距离大于视频高度
                        if (scrollY > small_height + bottomHeight) {// 滚动距离超过视频高度时开启小窗口
                            if (!smallVideoHelper.isSmall()) {
                                smallVideoHelper.showSmallVideo(new Point(small_width, small_height), false, true);
                                GSYVideoPlayer gsyVideoPlayer = smallVideoHelper.getGsyVideoPlayer().getSmallWindowPlayer();
                                if (gsyVideoPlayer != null) {
                                    gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gsyVideoPlayer.getLayoutParams();
                                    // Pins the floating player to the top-left with the same 12dp
                                    // margin on both sides.
                                    lp.leftMargin = lp.topMargin = getResources().getDimensionPixelSize(R.dimen.sw_12dp);
                                    lp.gravity = Gravity.TOP | Gravity.START;
                                    lp.width = small_width;
                                    lp.height = small_height;
                                    gsyVideoPlayer.setLayoutParams(lp);
                                }
                            }
                        } else { // 否则关闭小窗口
                            if (smallVideoHelper.isSmall()) {
                                smallVideoHelper.smallVideoToNormal();
                            }
                        }
                    }
                }
            });
        });
        // The builder carries both the options above and, later, the URL set by the play button.
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);

        // The first video is selected on inflation; later choices come from the title popup.
        mBinding.videoLayout.setOnInflateListener((stub, inflated) -> {
            videoBinding = ItemLessonRecordItemVideoBinding.bind(inflated);
            videoPosition = 0;
            videoCover = videoList.get(0).cover;
            videoPath = videoList.get(0).path;
            videoBinding.tv.setText(videoList.get(0).title);

            // One cover view is shared for the whole section and reloaded with the cover of each
            // newly selected video.
            ImageView coverView = new ImageView(requireContext());
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(requireContext(), videoList.get(0).cover, R.mipmap.place_holder_video, coverView);
            // Registering under the tag "TAG" matters: the scroll listener only resizes the player
            // when the playing tag equals "TAG".
            smallVideoHelper.addVideoPlayer(0, coverView, "TAG", videoBinding.container, videoBinding.play);

            videoBinding.tv.setOnClickListener(v1 -> new XPopup
                    .Builder(requireContext())
                    .atView(videoBinding.tv)
                    .isViewMode(true)
                    .asCustom(
                            new MenuVideoAttachPop(requireContext(), videoList, videoPath)
                                    .setListener((videoPosition, videoPath, title, videoCover) -> {
                                        // Picking the video already selected leaves playback
                                        // untouched.
                                        if (TextUtils.equals(this.videoPath, videoPath)) {
                                            return;
                                        }
                                        this.videoPosition = videoPosition;
                                        this.videoPath = videoPath;
                                        this.videoCover = videoCover;

                                        videoBinding.tv.setText(title);
                                        // A playing video is released before switching so the old
                                        // stream stops.
                                        if (smallVideoHelper.getGsyVideoPlayer().isInPlayingState()) {
                                            smallVideoHelper.getGsyVideoPlayer().release();
                                        }

                                        // Must run before addVideoPlayer, because it may replace
                                        // smallVideoHelper and the new video has to be registered
                                        // on the helper in use.
                                        resetVideoPlayConfig();
                                        ImageLoader.loadImage(requireContext(), videoCover, R.mipmap.place_holder_video, coverView);
                                        smallVideoHelper.addVideoPlayer(this.videoPosition, coverView, "TAG", videoBinding.container, videoBinding.play);
                                    })
                    )
                    .show());

            // Chooses the player type for videoPath, sets the URL on the shared builder, starts
            // playback, hides fullscreen, then re-registers the cover and play button.
            videoBinding.play.setOnClickListener(v -> {
                resetVideoPlayConfig();
                smallVideoHelper.setPlayPositionAndTag(videoPosition, "TAG");
                gsySmallVideoHelperBuilder.setVideoTitle("").setUrl(videoPath);
                smallVideoHelper.startPlay();
                smallVideoHelper.getGsyVideoPlayer().getFullscreenButton().setVisibility(View.GONE);

                ImageLoader.loadImage(requireContext(), videoCover, R.mipmap.place_holder_video, coverView);
                smallVideoHelper.addVideoPlayer(videoPosition, coverView, "TAG", videoBinding.container, videoBinding.play);
            });
        });
        mBinding.videoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the player to the path: web URLs use the default manager and a plain helper; any
     * other path uses CCPlayerManager with a CCRenderVideoPlayer, keeping an existing one and
     * returning early.
     */
    private void resetVideoPlayConfig() {
        StandardGSYVideoPlayer gsyVideoPlayer = smallVideoHelper.getGsyVideoPlayer();
        // Nothing happens before the helper has a player.
        if (gsyVideoPlayer == null) return;

        if (Utils.isWebUrl(videoPath)) {
            PlayerFactory.setPlayManager(null);
            if (gsyVideoPlayer instanceof CCRenderVideoPlayer) {
                gsyVideoPlayer.release();
                smallVideoHelper = new GSYVideoHelper(requireContext());
            }
        } else {
            PlayerFactory.setPlayManager(CCPlayerManager.class);
            if (gsyVideoPlayer instanceof CCRenderVideoPlayer) {
                return;
            }
            gsyVideoPlayer.release();
            smallVideoHelper = new GSYVideoHelper(requireContext(), new CCRenderVideoPlayer(requireContext()));
        }
        // Both a replaced and a kept helper get the builder and callbacks again; resume and
        // start-icon clicks rerun this method so the manager follows the current path.
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        smallVideoHelper.getGsyVideoPlayer().setVideoAllCallBack(new OnSimpleGsyVideoCallback() {
            @Override
            public void onClickResume(String url, Object... objects) {
                resetVideoPlayConfig();
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                resetVideoPlayConfig();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //保证在退出时，释放掉所有视频
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the idle pool threads end once this fragment is gone.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * A chosen note returns its id and name, which selectCloudBook attaches to the record;
     * selectCloudBookSuccess then reloads. A chosen document only posts a DocumentEvent on the
     * default EventBus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BaseConstant.REQUEST_SELECT_NOTE && resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("data");
            showLoading();
            mPresenter.selectCloudBook(openId, preparationId, sectionId, recordId, id, name, type, isCustomLesson);
        }

        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new Events.DocumentEvent());
        }
    }

    /**
     * Ends both the refresh spinner and the loading dialog before showing the message, so neither
     * stays up after a failed request.
     */
    @Override
    public void error(String msg) {
        mBinding.refreshLayout.finishRefresh();
        hideLoading();
        ToastUtil.showToast(msg);
    }

    /**
     * Clears loading, tags attachments, refreshes the note section, optionally starts recognition,
     * then fills or empties the list.
     */
    @Override
    public void getDataSuccess(LessonRecordBaseBean.DataBean data) {
        mBinding.refreshLayout.finishRefresh();
        hideLoading();

        List<LessonRecordBean> writeNote = data.getWriteNote();
        // Marks documents with type 1 and videos with type 2; images keep whatever type they had.
        writeNote.stream().forEach(a -> a.getChildren().stream().forEach(b -> {
            b.getDocumentList().stream().forEach(c -> c.setType(1));
            b.getVideoList().stream().forEach(c -> c.setType(2));
        }));
        cloudBookList = data.getCloudBookList();
        initCloudBook();

        // 评分
        if (needRecognize && cloudBookList != null && !cloudBookList.isEmpty()) {
            // 评价表中是否有评分区
            boolean anyRateArea = cloudBookList.stream().flatMap(a -> a.getRegion().stream()).anyMatch(a -> a.getAttr() != null && a.getRate() != null && a.getRate().isRateArea());
            if (anyRateArea) {
                // The layer check is asynchronous; only its callback decides whether recognition
                // runs.
                mPresenter.evaluateLayer(evaluateSchoolId, evaluateId, new OnValueCallback() {
                    @Override
                    public void onChange(int layer) {
                        // A layer of -1 means the evaluation table was not found, so nothing is
                        // recognized.
                        if (layer == -1) {
                            ToastUtil.showToast("评价表不存在");
                        } else {
                            // 云笔记评分层级
                            int totalLevel = -1;
                            // Takes the first rate with an index; recognition runs only if its
                            // total level equals the server layer, e.g. 3 and 3 proceeds, while 2
                            // against 3 asks for manual scoring.
                            StructuralMapperCommentResult.PdfTableRate pdfTableRate = cloudBookList.stream()
                                    .flatMap(a -> a.getRegion().stream())
                                    .map(StructuralMapperCommentResult.CellInfo::getRate)
                                    .collect(Collectors.toList())
                                    .stream()
                                    .filter(a -> a != null && a.getIndex() != null)
                                    .findFirst()
                                    .orElse(null);
                            if (pdfTableRate != null) {
                                totalLevel = pdfTableRate.getTotalLevel();
                            }
                            if (pdfTableRate != null && totalLevel == layer) {
                                // 提取评分区信息，进行OCR识别
                                doRateAreaRecognize();
                            } else {
                                ToastUtil.showToast("评价表层级不匹配，请手动打分");
                                HLog.e("layer: " + (pdfTableRate == null ? "null" : pdfTableRate.getTotalLevel()) + "  target: " + layer);
                            }
                        }
                    }
                });
            }
        }

        // 一次加载完成之后无论是否需要识别，均取消识别逻辑
        needRecognize = false;

        // The global empty view appears only when notes, videos and cloud pages are all absent.
        if (writeNote.isEmpty() && (videoList == null || videoList.isEmpty())
                && (cloudBookList == null || cloudBookList.isEmpty())) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView(null));
            return;
        }

        // Otherwise a placeholder serves as the empty view, so an empty note list beside videos or
        // pages shows no empty message.
        adapter.setEmptyView(LayoutPlaceHolderBinding.inflate(getLayoutInflater()).getRoot());
        adapter.setNewData(writeNote);
    }

    /**
     * Posts RecognizeSyncRate with the current record id so other listeners can pick up the new
     * scores.
     */
    @Override
    public void rateSuccess() {
        hideLoading();
        ToastUtil.showToast("评分成功");

        EventBus.getDefault().post(new Events.RecognizeSyncRate(recordId));
    }

    /**
     * Runs pages one after another: each cutRegionChunk calls back when its page is done, the
     * callback starts the next page, and after the last page recognition and upload follow.
     */
    private void doRateAreaRecognize() {
        if (cloudBookList == null || cloudBookList.isEmpty()) return;

        // Results of an earlier run are dropped so getRate only matches this run's crops.
        list.clear();
        // A one-element array serves as the page counter because the anonymous callback needs a
        // mutable value.
        final int[] pos = {0};

        showLoadingWithHint("正在处理...");
        cutRegionChunk(cloudBookList.get(pos[0]), new OnSimpleCallback() {
            @Override
            public void onResult() {
                pos[0]++;
                // With three pages the callback fires with the counter at 1, 2 and 3, and only 3
                // proceeds to recognition.
                if (pos[0] == cloudBookList.size()) {
                    if (list.isEmpty()) {
                        hideLoading();
                        return;
                    }
                    // Only entries with a saved file and no result are recognized, and the work is
                    // posted to the main looper; once done, getRate reads all of list and
                    // rateBatch uploads it.
                    new Handler(Looper.getMainLooper()).post(() -> handwrite(list.stream().filter(v -> TextUtils.isEmpty(v.getOcrResult()) && v.getPath() != null).collect(Collectors.toList()), () -> {
                        showLoadingWithHint("正在同步评分...");

                        ArrayList<StructuralAttrRateResult> resultList = getRate();
                        mPresenter.rateBatch(recordId, evaluateId, resultList);
                    }));
                    return;
                }
                // The same callback object is reused for the next page, so the counter keeps
                // rising.
                cutRegionChunk(cloudBookList.get(pos[0]), this);
            }
        });
    }

    /**
     * Crops every rate-area cell of one page into a saved image and appends an entry per cell to
     * list, calling back once all cells of the page are accounted for.
     */
    private void cutRegionChunk(LessonNote.NoteBean page, OnSimpleCallback callBack) {
        List<StructuralMapperCommentResult.CellInfo> data =
                page.getRegion().stream().filter(a -> a.getAttr() != null && a.getRate() != null && a.getRate().isRateArea()).collect(Collectors.toList());

        // A page without rate areas calls back at once so the chain still advances.
        if (data.isEmpty()) {
            if (callBack != null) {
                callBack.onResult();
            }
            return;
        }

        // Corner 0 is the origin, corner 1 gives the width through x and corner 2 the height
        // through y.
        IntSummaryStatistics widthStatistics = data.stream().mapToInt(a -> a.getPos().get(1).getX() - a.getPos().get(0).getX()).summaryStatistics();
        IntSummaryStatistics heightStatistics = data.stream().mapToInt(a -> a.getPos().get(2).getY() - a.getPos().get(0).getY()).summaryStatistics();

        // 缩放原图，使评分区最小边缩放至200px，且最大边不超过4096px
        float factor = Math.min(200.0F / Math.min(widthStatistics.getMin(), heightStatistics.getMin()),
                4096.0F / Math.max(widthStatistics.getMax(), heightStatistics.getMax()));
        Log.e("factor", factor + "");
        // Caching is skipped and the page is decoded at its size times factor, so the scaled cell
        // coordinates below index into the same bitmap; 1000x1400 with factor 4 becomes 4000x5600.
        Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override((int) (page.getWidth() * factor), (int) (page.getHeight() * factor))
                .load(page.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // list size before this page; the page is finished once list has grown by
                        // the cell count, successes and failures alike.
                        int i = list.size();
                        for (StructuralMapperCommentResult.CellInfo ele : data) {
                            // Page name plus cell id serves as the saved file's id.
                            String id = page.getName() + ele.getId();
                            Bitmap cutoutBitmap = Bitmap.createBitmap(resource,
                                    Math.round(ele.getPos().get(0).getX() * factor), Math.round(ele.getPos().get(0).getY() * factor),
                                    Math.round((ele.getPos().get(1).getX() - ele.getPos().get(0).getX()) * factor), Math.round((ele.getPos().get(2).getY() - ele.getPos().get(0).getY()) * factor)
                            );
                            ImageLoader.saveBitmap(cutoutBitmap, id, new ImageLoader.saveBitmapListener() {
                                @Override
                                public void onSaveSuccess(File file) {
                                    // Stores page number, index among the page's cells and the
                                    // name from getAttrName, which getRate later uses to find this
                                    // entry's result.
                                    list.add(new StructuralAttrImg(id, true, NumberUtil.parseInt(page.getName()), data.indexOf(ele), getAttrName(NumberUtil.parseInt(page.getName()), ele), null, file.getPath()));
                                    if (list.size() == (i + data.size())) {
                                        if (callBack != null) {
                                            callBack.onResult();
                                        }
                                    }
                                }

                                @Override
                                public void onSaveFailure() {
                                    // A failed save still adds an entry, with no path, so the page
                                    // count completes; such entries are filtered out before
                                    // recognition.
                                    list.add(new StructuralAttrImg(id, true, NumberUtil.parseInt(page.getName()), data.indexOf(ele), getAttrName(NumberUtil.parseInt(page.getName()), ele), null, null));
                                    if (list.size() == (i + data.size())) {
                                        if (callBack != null) {
                                            callBack.onResult();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }
                });
    }

    /**
     * Recognizes every entry not yet recognized, retrying failed rounds for up to 30 seconds, then
     * calls back; with everything already recognized it calls back at once.
     */
    private void handwrite(List<StructuralAttrImg> originList, OnSimpleCallback callBack) {
        boolean allRecognized = true;
        for (StructuralAttrImg img : originList) {
            allRecognized &= img.isRecognized();
        }

        if (allRecognized) {
            if (callBack != null) {
                callBack.onResult();
            }
            return;
        }

        showLoadingWithHint("正在识别...");
        // Reset for each round so only failures of this round trigger a retry.
        recognizeHasError = false;
        List<StructuralAttrImg> list = originList.stream().filter(v -> !v.isRecognized()).collect(Collectors.toList());

        HandWriteRequest.getAccessToken(accessToken -> {
            // Without a token the chain stops with a toast and the callback never runs, so no
            // scores are uploaded.
            if (TextUtils.isEmpty(accessToken)) {
                hideLoading();
                ToastUtil.showToast(R.string.bai_du_bce_invalid_token);
                return;
            }

            // Counts finished requests across pool threads; only the request that brings it to the
            // list size decides what happens next.
            AtomicInteger pos = new AtomicInteger(0);

            for (StructuralAttrImg ele : list) {
                File file = new File(ele.getPath());

                // Each file becomes one pool task; the recognition callbacks update the shared
                // entries that getRate later reads.
                threadPoolExecutor.execute(() -> {
                    HandWriteRequest.handwriting(file, accessToken, result -> {
                        // The literal "error" marks a failed request; the entry stays unrecognized
                        // and is retried.
                        if (!TextUtils.equals("error", result)) {
                            if (ele.isRateArea()) {
                                String replace = StringUtil.replaceBlank(result);
                                StringBuilder builder = new StringBuilder();
                                // 数字识别，将可解析为数字的识别结果取出，若无结果则默认为0
                                for (char c : replace.toCharArray()) {
                                    // Stroke-like characters count as 1, so "l5" becomes "15"; if
                                    // isNumeric rejects the text the score becomes "0".
                                    builder.append(Arrays.asList("/", "\\", "|", "I", "i", "!", "l", "L").contains(c + "") ? "1" : c);
                                }
                                ele.setRecognized(true).setOcrResult(NumberUtil.isNumeric(builder.toString()) ? builder.toString() : "0");
                            } else {
                                ele.setRecognized(true)
                                        .setOcrResult(result);
                            }
                        } else {
                            // 如果识别出错，则后续需要进行重试
                            recognizeHasError = true;
                        }

                        // Rounds end on the main looper, so retries and the callback run there.
                        if (pos.incrementAndGet() == list.size()) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (recognizeHasError) {
                                    // 最多尝试30秒时间
                                    if (recognizeOccurTime == 0) {
                                        recognizeOccurTime = System.currentTimeMillis();
                                    }

                                    // The timer starts at the first failing round and is not reset
                                    // between retries; once a round ends more than 30 seconds
                                    // later the chain gives up without calling back.
                                    if (System.currentTimeMillis() - recognizeOccurTime > 30 * 1000) {
                                        recognizeHasError = false;
                                        recognizeOccurTime = 0;
                                        hideLoading();
                                        ToastUtil.showToast(R.string.bai_du_bce_occur_error);
                                    } else {
                                        // The retry passes the original list, and the filter at
                                        // the start of handwrite skips entries already recognized.
                                        handwrite(originList, callBack);
                                    }
                                } else {
                                    // A clean round clears the timer so the next run gets its own
                                    // 30 seconds.
                                    recognizeOccurTime = 0;
                                    if (callBack != null) {
                                        callBack.onResult();
                                    }
                                }
                            });
                        }
                    });
                });
            }
        });
    }

    /**
     * Builds the key that links a crop to its cell: page 2, index 1, numbers 3, 0, 2, 0 give "页面2
     * 评价1 3-2", since zero numbers are left out. Cells without a rate index just use the attribute
     * name.
     */
    public static String getAttrName(int page, StructuralMapperCommentResult.CellInfo entity) {
        StructuralMapperCommentResult.PdfTableRate rate = entity.getRate();
        if (rate == null || rate.getIndex() == null) return entity.getAttr().getName();

        StringBuilder sb = new StringBuilder();
        sb.append("页面").append(page).append(" ");
        sb.append("评价").append(rate.getIndex()).append(" ");

        sb.append(rate.getFirstNumber());
        if (rate.getSecondNumber() != 0) {
            sb.append("-").append(rate.getSecondNumber());
        }

        if (rate.getThirdNumber() != 0) {
            sb.append("-").append(rate.getThirdNumber());
        }

        if (rate.getRateNumber() != 0) {
            sb.append("-").append(rate.getRateNumber());
        }
        return sb.toString();
    }

    /**
     * Core size equals the processor count and the maximum is 10; extra threads start only when
     * the 100-slot queue is full, and beyond that the default policy rejects execute with an
     * exception.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            10,
            60L,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(100)
    );

    /**
     * Shared by the recognition chain: filled by cutRegionChunk, updated in place by handwrite,
     * read by getRate.
     */
    private final ArrayList<StructuralAttrImg> list = new ArrayList<>();

    // 识别有无错误
    private boolean recognizeHasError = false;
    // 识别开始时间，识别失败超过30秒则不再重试
    private long recognizeOccurTime = 0;

    /**
     * Builds one tree per evaluation index on each page; the level-1 cell's total level sets the
     * depth: 1 gives level-2 leaves, 2 gives level-2 nodes with level-3 leaves, 3 adds level-4
     * leaves. Other depths are skipped.
     */
    private ArrayList<StructuralAttrRateResult> getRate() {
        ArrayList<StructuralAttrRateResult> res = new ArrayList<>();
        // 统计需要评分的云笔记中的attr，按评价指标分组，按层级统计子评价指标，最终生成结果树
        for (LessonNote.NoteBean noteBean : cloudBookList) {
            for (StructuralMapperCommentResult.CellInfo cellInfo : noteBean.getRegion()) {
                // The page number must be on each cell so getAttrName yields the same key as when
                // the crop was saved.
                cellInfo.setPageNum(NumberUtil.parseInt(noteBean.getName()));
            }
            // 获取某一页的所有评价表内容
            Map<Integer, List<StructuralMapperCommentResult.CellInfo>> indexRateAreaMap = noteBean.getRegion().stream()
                    .filter(a -> a.getAttr() != null && a.getRate() != null && a.getRate().getIndex() != null)
                    .collect(Collectors.groupingBy(a -> a.getRate().getIndex()));

            for (Integer integer : indexRateAreaMap.keySet()) {
                List<StructuralMapperCommentResult.CellInfo> currentCells = indexRateAreaMap.get(integer);
                // 第一层级的评分指标
                StructuralMapperCommentResult.CellInfo firstLevelCell = currentCells.stream().filter(a -> a.getRate().getLevel() == 1).findFirst().orElse(null);
                // An index without a level-1 cell produces no tree.
                if (firstLevelCell == null) continue;

                int totalLevel = firstLevelCell.getRate().getTotalLevel();

                StructuralAttrRateResult attrRateResult = new StructuralAttrRateResult(firstLevelCell.getWord());
                List<StructuralAttrRateResult> children = attrRateResult.getChild();
                if (totalLevel == 1) {
                    Map<Integer, List<StructuralMapperCommentResult.CellInfo>> levelMap = currentCells.stream().collect(Collectors.groupingBy(a -> a.getRate().getLevel()));
                    // A leaf is added only when list holds a crop with the same key; cells without
                    // a match are left out.
                    levelMap.get(2).forEach(a -> {
                        // 将OCR识别的评分结果设置为分项的子级
                        list.stream().filter(v -> TextUtils.equals(v.getAttr(), getAttrName(a.getPageNum(), a))).findFirst()
                                .ifPresent(image -> children.add(new StructuralAttrRateResult(a.getAttr().getName()).setValue(image.getOcrResult())));
                        attrRateResult.setChild(children);
                    });
                } else if (totalLevel == 2) {
                    Map<Integer, List<StructuralMapperCommentResult.CellInfo>> levelMap = currentCells.stream().collect(Collectors.groupingBy(a -> a.getRate().getLevel()));
                    // 将二级指标遍历出
                    levelMap.get(2).forEach(second -> {
                        StructuralAttrRateResult level2Rate = new StructuralAttrRateResult(second.getWord());
                        // 将分组条件具体化
                        String[] groupKey = new String[]{
                                "3", second.getRate().getFirstNumber() + "",
                                second.getRate().getSecondNumber() + "",
                        };
                        // 找出第三层级的评分细则
                        Map<String, List<StructuralMapperCommentResult.CellInfo>> thirdMap = currentCells.stream().collect(Collectors.groupingBy(a -> a.getRate().getLevel() + "-" + a.getRate().getFirstNumber() + "-" + a.getRate().getSecondNumber()));
                        thirdMap.get(String.join("-", groupKey)).forEach(a -> {
                            List<StructuralAttrRateResult> children1 = level2Rate.getChild();
                            list.stream().filter(v -> TextUtils.equals(v.getAttr(), getAttrName(a.getPageNum(), a))).findFirst()
                                    .ifPresent(image -> children1.add(new StructuralAttrRateResult(a.getAttr().getName()).setValue(image.getOcrResult())));
                            level2Rate.setChild(children1);
                        });

                        children.add(level2Rate);
                        attrRateResult.setChild(children);
                    });
                } else if (totalLevel == 3) {
                    Map<Integer, List<StructuralMapperCommentResult.CellInfo>> levelMap = currentCells.stream().collect(Collectors.groupingBy(a -> a.getRate().getLevel()));
                    // 将二级指标遍历出
                    levelMap.get(2).forEach(second -> {
                        StructuralAttrRateResult level2Result = new StructuralAttrRateResult(second.getWord());
                        // 找出第三层级的评分细则
                        Map<String, List<StructuralMapperCommentResult.CellInfo>> thirdMap = currentCells.stream().collect(Collectors.groupingBy(a -> a.getRate().getLevel() + "-" + a.getRate().getFirstNumber() + "-" + a.getRate().getSecondNumber()));
                        thirdMap.get("3" + "-" + second.getRate().getFirstNumber() + "-" + second.getRate().getSecondNumber()).forEach(a -> {
                            List<StructuralAttrRateResult> children1 = level2Result.getChild();
                            StructuralAttrRateResult level3Result = new StructuralAttrRateResult(a.getWord());
                            // A level-3 cell numbered 2, 1 and 3 looks up its leaves under
                            // "4-2-1-3".
                            Map<String, List<StructuralMapperCommentResult.CellInfo>> fourLevelMap = currentCells.stream().collect(Collectors
                                    .groupingBy(b -> b.getRate().getLevel() + "-" + b.getRate().getFirstNumber() + "-" + b.getRate().getSecondNumber() + "-" + b.getRate().getThirdNumber())
                            );
                            fourLevelMap.get("4" + "-" + a.getRate().getFirstNumber() + "-" + a.getRate().getSecondNumber() + "-" + a.getRate().getThirdNumber()).forEach(b -> {
                                List<StructuralAttrRateResult> children4 = level3Result.getChild();
                                list.stream().filter(v -> TextUtils.equals(v.getAttr(), getAttrName(b.getPageNum(), b))).findFirst()
                                        .ifPresent(image -> children4.add(new StructuralAttrRateResult(b.getAttr().getName()).setValue(image.getOcrResult())));
                                level3Result.setChild(children4);
                            });
                            children1.add(level3Result);
                            level2Result.setChild(children1);
                        });
                        children.add(level2Result);
                        attrRateResult.setChild(children);
                    });
                } else {
                    continue;
                }
                // Trees cut short by the depth check above are never added.
                res.add(attrRateResult);
            }
        }
        return res;
    }


    /**
     * The new id is stored only under LessonDetailActivity, but the reload always uses it, and
     * recognition is re-armed so the newly attached notebook is scored.
     */
    @Override
    public void selectCloudBookSuccess(String recordId) {
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) requireActivity();
            this.recordId = recordId;
            activity.setRecordId(recordId);
        }

        needRecognize = !isPublished && !forbiddenEvaluate;
        mPresenter.getData(recordId);
    }

    /**
     * After 100 ms on the current thread's looper the empty view replaces the list when notes,
     * videos and cloud pages are all gone.
     */
    private void isShowEmptyView() {
        if (adapter.getData().isEmpty() && (videoList == null || videoList.isEmpty()) && (cloudBookList == null || cloudBookList.isEmpty())) {
            new Handler().postDelayed(() -> {
                adapter.setNewData(null);
                adapter.setEmptyView(getEmptyView(null));
            }, 100);
        }
    }

    /**
     * Removing a group's last child drops the whole group and rebinds every row; otherwise only
     * that group is updated with a payload naming the child.
     */
    @Override
    public void deleteSuccess(int position, int childPos) {
        hideLoading();

        if (adapter.getData().get(position).getChildren().size() == 1) {
            adapter.remove(position);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            isShowEmptyView();
        } else {
            adapter.notifyItemChanged(position, new LessonRecordAdapter.PayLoad(0, childPos));
            isShowEmptyView();
        }
    }

    /**
     * Reloads instead of patching the item, so the list reflects the server's copy.
     */
    @Override
    public void editSuccess() {
        mPresenter.getData(recordId);
    }

    /**
     * Without a record id the spinner ends at once, since there is nothing to load.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(recordId)) {
            mBinding.refreshLayout.finishRefresh();
            return;
        }
        mPresenter.getData(recordId);
    }

    /**
     * No views route clicks here; the buttons use listeners set in initData.
     */
    @Override
    public void onClick(View v) {

    }
}
