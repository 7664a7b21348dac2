/*
 * Shows the files of a lesson preparation as swipeable pages and lets the user read and add
 * comment markers on them. initData reads the launch extras and calls info(), which loads the file
 * list and jumps to the page of the requested file; each page selection clears and reloads that
 * page's markers through pointList. A long press, when allowed, either replies to the marker under
 * the finger with sendMsg or creates a marker with addPoint, whose returned id then feeds sendMsg;
 * a tap on a marker opens its detail screen. After a message is sent, the current page's markers
 * are reloaded and a BubbleEvent is posted.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.ActivityLessonCommentBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.Glide.progress.ProgressInterceptor;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.UploadManager2;
import cn.selritor.note.widget.GestureImageView;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.CommentPopup;
import cn.selritor.note.widget.pop.VoiceCommentPop;

import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;

public class LessonCommentActivity extends BaseActivity<IBasePresenter, ActivityLessonCommentBinding> {
    /**
     * Filled from the launch extras in initData; sectionId stays null when the shorter
     * startActivity overload was used.
     */
    private String preparationId, preparationFileId, sectionId, caseId;
    /**
     * Sent to the file-info request; defaults to 1 when the extra is absent.
     */
    private int flowType;
    /**
     * Gates long-press commenting and is passed on to the detail screen together with showAccept.
     */
    private boolean canOperate;
    private boolean imgGather;
    private boolean showAccept;

    /**
     * Leaves out the section and boolean3 extras, so the opened screen reads sectionId as null and
     * imgGather as false.
     */
    public static void startActivity(Context mContext, String preparationId, String caseId, String preparationFileId,
                                     int flowType, boolean canOperate, boolean showAccept) {
        Intent intent = new Intent(mContext, LessonCommentActivity.class);
        // The extra keys must match the ones read in initData; preparationFileId goes under "id"
        // and caseId under "category".
        intent.putExtra("parent_id", preparationId);
        intent.putExtra("id", preparationFileId);
        intent.putExtra("category", caseId);
        intent.putExtra("type", flowType);
        intent.putExtra("boolean", canOperate);
        intent.putExtra("boolean2", showAccept);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String preparationId, String caseId, String preparationFileId, String sectionId, int flowType,
                                     boolean canOperate, boolean showAccept, boolean imgGather) {
        Intent intent = new Intent(mContext, LessonCommentActivity.class);
        intent.putExtra("parent_id", preparationId);
        intent.putExtra("id", preparationFileId);
        intent.putExtra("section", sectionId);
        intent.putExtra("category", caseId);
        intent.putExtra("type", flowType);
        intent.putExtra("boolean", canOperate);
        intent.putExtra("boolean2", showAccept);
        intent.putExtra("boolean3", imgGather);
        mContext.startActivity(intent);
    }


    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request is built directly with RequestParams in this class.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        preparationId = getIntent().getStringExtra("parent_id");
        preparationFileId = getIntent().getStringExtra("id");
        sectionId = getIntent().getStringExtra("section");
        caseId = getIntent().getStringExtra("category");
        flowType = getIntent().getIntExtra("type", 1);
        canOperate = getIntent().getBooleanExtra("boolean", false);
        showAccept = getIntent().getBooleanExtra("boolean2", false);
        imgGather = getIntent().getBooleanExtra("boolean3", false);
        // The adapter starts empty and is filled by info(); the gesture listener turns taps and
        // long presses on page images into marker actions.
        mAdapter = new LessonCommentAdapter(new ArrayList<>(), gestureListener);
        mBinding.vp.setAdapter(mAdapter);
        mBinding.vp.registerOnPageChangeCallback(callback);
        info();
    }

    private LessonCommentAdapter mAdapter;
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The work is posted to run after the current callback returns, and the bounds check
            // guards against a position that no longer exists in the adapter's data by then.
            new Handler().post(() -> {
                if (position >= mAdapter.getItemCount()) {
                    return;
                }
                // Existing markers are cleared and the page rebound with a payload before the
                // reload, so markers from an earlier load are not shown while the request is
                // pending.
                mAdapter.getData().get(position).setPoint(null);
                mAdapter.notifyItemChanged(position, 0);
                pointList(mAdapter.getData().get(position).getId());
                // The indicator is 1-based: position 2 of 5 pages shows "3/5".
                mBinding.indicator.setText(position + 1 + "/" + mAdapter.getItemCount());
            });
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };
    private final GestureImageView.OnGestureListener gestureListener = new GestureImageView.OnGestureListener() {

        @Override
        public void onLongPress(float size, float x, float y) {
            if (!canOperate) {
                return;
            }
            int position = mBinding.vp.getCurrentItem();
            if (position >= mAdapter.getItemCount()) {
                return;
            }
            // Hit test against each marker's corner list, read as top-left, top-right,
            // bottom-right: x must lie between corners 0 and 1, y between corners 0 and 2; the
            // first match in list order wins when markers overlap.
            PrepareFilePosition.DataBean point = mAdapter.getData().get(position).getPoint().stream().filter(bean -> {
                return x >= bean.getPosition().get(0).x && x <= bean.getPosition().get(1).x &&
                        y >= bean.getPosition().get(0).y && y <= bean.getPosition().get(2).y;
            }).findFirst().orElse(null);
            //点击了 消息 点
            if (point != null) {
                // Pressing an existing marker adds a reply to it, so no new marker is created and
                // sendMsg gets the marker's id directly.
                new XPopup.Builder(LessonCommentActivity.this)
                        .moveUpToKeyboard(false).isViewMode(true).enableDrag(false)
                        .asCustom(new CommentPopup(LessonCommentActivity.this, true).setOnResultListener(new CommentPopup.OnResultListener() {
                            @Override
                            public void onFinish(String content, List<String> imgList) {
                                // Selected images are uploaded first and the message is sent only
                                // from the upload callback, with the list it returns as
                                // attachments.
                                if (imgList != null && !imgList.isEmpty()) {
                                    UploadManager2.getInstance().setParams(LessonCommentActivity.this, new UploadManager.OnUploadListener() {
                                        @Override
                                        public void finish(List<String> files) {
                                            sendMsg(point.getId(), null, content, files);
                                        }
                                    }).doFileUpload(imgList);
                                } else {
                                    sendMsg(point.getId(), null, content, null);
                                }
                            }

                            @Override
                            public void audio() {
                                new XPopup.Builder(LessonCommentActivity.this)
                                        .isViewMode(true).asCustom(new VoiceCommentPop(LessonCommentActivity.this, VoiceCommentPop.TYPE_RECORD, 60, null).setClickListener(new VoiceCommentPop.ClickListener() {
                                    @Override
                                    public void onClickFinish(File file, String time) {
                                        // When no recording file comes back, nothing is uploaded
                                        // or sent.
                                        if (file == null) {
                                            return;
                                        }
                                        UploadManager2.getInstance().setParams(LessonCommentActivity.this, new UploadManager.OnUploadListener() {
                                            @Override
                                            public void finish(List<String> files) {
                                                if (files == null || files.isEmpty()) {
                                                    return;
                                                }
                                                // Only the first uploaded entry is used, as the
                                                // audio id, with no text or images.
                                                sendMsg(point.getId(), files.get(0), null, null);
                                            }
                                        }).doFileUpload(Collections.singletonList(file.getPath()));
                                    }
                                })).show();
                            }
                        })).show();
            } else {//有些图片直接以二代云呗 存 不需要重新长按
                // No marker was hit, so the press is matched against the page's cloud book regions
                // with the same corner test; a matching region's own corners become the new
                // marker's location.
                PrepareFileInfo.CloudBookRegion region = mAdapter.getData().get(position).getRegion().stream().filter(bean -> {
                    return x >= bean.getPos().get(0).x && x <= bean.getPos().get(1).x &&
                            y >= bean.getPos().get(0).y && y <= bean.getPos().get(2).y;
                }).findFirst().orElse(null);
                // File id and location are taken now, so the later callbacks attach the marker to
                // the page that was pressed even if the user swipes meanwhile.
                String fileId = mAdapter.getData().get(position).getId();
                // Without a region, the location is a square centred on the press, corners
                // clockwise from top-left: x=100, y=200, size=40 gives (80,180), (120,180),
                // (120,220), (80,220), serialized as JSON.
                String location = region != null ? GsonUtil.toJson(region.getPos())
                        : GsonUtil.toJson(Arrays.asList(new PointF(x - size / 2f, y - size / 2f), new PointF(x + size / 2f, y - size / 2f),
                        new PointF(x + size / 2f, y + size / 2f), new PointF(x - size / 2f, y + size / 2f)));
                new XPopup.Builder(LessonCommentActivity.this)
                        .moveUpToKeyboard(false).isViewMode(true).enableDrag(false)
                        .asCustom(new CommentPopup(LessonCommentActivity.this, true).setOnResultListener(new CommentPopup.OnResultListener() {
                            @Override
                            public void onFinish(String content, List<String> imgList) {
                                if (imgList != null && !imgList.isEmpty()) {
                                    UploadManager2.getInstance().setParams(LessonCommentActivity.this, new UploadManager.OnUploadListener() {
                                        @Override
                                        public void finish(List<String> files) {
                                            // An upload that returns no entries creates neither a
                                            // marker nor a message.
                                            if (files == null || files.isEmpty()) {
                                                return;
                                            }
                                            // The marker is created first; addPoint then sends the
                                            // message under the id the server returns.
                                            addPoint(fileId, location, null, content, files);
                                        }
                                    }).doFileUpload(imgList);
                                } else {
                                    addPoint(fileId, location, null, content, null);
                                }
                            }

                            @Override
                            public void audio() {
                                new XPopup.Builder(LessonCommentActivity.this)
                                        .isViewMode(true).asCustom(new VoiceCommentPop(LessonCommentActivity.this, VoiceCommentPop.TYPE_RECORD, 60, null).setClickListener(new VoiceCommentPop.ClickListener() {
                                    @Override
                                    public void onClickFinish(File file, String time) {
                                        if (file == null) {
                                            return;
                                        }
                                        UploadManager2.getInstance().setParams(LessonCommentActivity.this, new UploadManager.OnUploadListener() {
                                            @Override
                                            public void finish(List<String> files) {
                                                if (files == null || files.isEmpty()) {
                                                    return;
                                                }
                                                // Audio path: the marker is created and the first
                                                // uploaded entry becomes its audio message.
                                                addPoint(fileId, location, files.get(0), null, null);
                                            }
                                        }).doFileUpload(Collections.singletonList(file.getPath()));
                                    }
                                })).show();
                            }
                        })).show();
            }
        }

        @Override
        public void onClick(float x, float y) {
            int position = mBinding.vp.getCurrentItem();
            if (position >= mAdapter.getItemCount()) {
                return;
            }
            mAdapter.getData().get(position).getPoint().stream().filter(bean -> {
                return x >= bean.getPosition().get(0).x && x <= bean.getPosition().get(1).x &&
                        y >= bean.getPosition().get(0).y && y <= bean.getPosition().get(2).y;
            }).findFirst().ifPresent(bean -> {
                LessonCommentDetailActivity.startActivity(LessonCommentActivity.this, BaseConstant.COMMENT_PREPARE, bean.getId(), canOperate, showAccept);
            });
        }
    };

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                LessonCommentActivity.this.finish();
            }

            @Override
            public void onClickIcon() {
                // Opens the overview for the file on the current page; nothing happens before any
                // file has loaded.
                if (mBinding.vp.getCurrentItem() >= mAdapter.getItemCount()) {
                    return;
                }
                LessonCommentOverviewActivity.startActivity(LessonCommentActivity.this, preparationId,
                        mAdapter.getData().get(mBinding.vp.getCurrentItem()).getId(), caseId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful document selection is announced to EventBus subscribers.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new Events.DocumentEvent());
        }
        int position = mBinding.vp.getCurrentItem();
        // A successful result for request code 100 counts as a change only while a page exists at
        // the current position.
        if (requestCode == 100 && resultCode == RESULT_OK && position < mAdapter.getItemCount()) {
            //有改动，刷新 帖子
            EventBus.getDefault().post(new Events.BubbleEvent(preparationFileId));
            //刷新当前页 消息点
            pointList(mAdapter.getData().get(position).getId());
        }
    }

    private void info() {
        // The loading indicator shown here is hidden in both response callbacks.
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_FILE_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("preparationFileId", preparationFileId)
                .addParams("preparationTimeId", sectionId)
                .addParams("caseId", caseId)
                .addParams("flowType", flowType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(PrepareFileInfo.class)
                .setOnResponse(new IResponseView<PrepareFileInfo>() {
                    @Override
                    public void onSuccess(PrepareFileInfo result) {
                        super.onSuccess(result);
                        hideLoading();
                        mAdapter.setNewData(result.getData());
                        // Opens on the page whose preparation file id equals the one passed at
                        // launch, or on the first page: files A, B, C with B requested give index
                        // 1 and the indicator "2/3".
                        int position = IntStream.range(0, result.getData().size()).filter(i -> TextUtils.equals(result.getData().get(i).getPreparationFileId(), preparationFileId)).boxed().findFirst().orElse(0);
                        // Passing false jumps to the page without a scroll animation.
                        mBinding.vp.setCurrentItem(position, false);
                        mBinding.indicator.setText(position + 1 + "/" + result.getData().size());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Failure only hides the loading indicator; the pages stay empty and no
                        // message is shown.
                        hideLoading();
                    }
                })
                .request();
    }

    /**
     * Fetches the comment markers of one file. They are stored on the page showing that file.
     */
    private void pointList(String id) {
        // Markers are requested by preparation, file and case id; the file id is also what matches
        // the response to its page.
        new RequestParams().setUrl(GlobalUrl.API_MSG_LIST).setMethod(RequestMethod.GET)
                .addParams("preparationId", preparationId)
                .addParams("fileId", id)
                .addParams("caseId", caseId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(PrepareFilePosition.class)
                .setOnResponse(new IResponseView<PrepareFilePosition>() {
                    @Override
                    public void onSuccess(PrepareFilePosition result) {
                        super.onSuccess(result);
                        // Markers go onto the page whose file the request was made for.
                        int position = IntStream.range(0, mAdapter.getItemCount()).filter(i -> TextUtils.equals(mAdapter.getData().get(i).getId(), id)).findFirst().orElse(-1);
                        // If no page holds that file any more, the result is dropped.
                        if (position < 0) {
                            return;
                        }
                        // The page's marker list is replaced, not merged, and the page rebound
                        // with a payload.
                        mAdapter.getData().get(position).setPoint(result.getData());
                        mAdapter.notifyItemChanged(position, 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Failures are ignored, so a page whose markers were cleared on selection
                        // stays without markers until it is loaded again.
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    /**
     * Creates a marker at position, a JSON list of corner points, on the given file; audioFileId,
     * content and imgList are held only to be passed on to sendMsg once the server returns the new
     * marker id.
     */
    private void addPoint(String fileId, String position, String audioFileId, String content, List<String> imgList) {
        new RequestParams().setUrl(GlobalUrl.API_ADD_MSG).setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", preparationId)
                .addParams("fileId", fileId)
                .addParams("position", position)
                .addParams("caseId", caseId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        // The response data is taken as the new marker's id.
                        sendMsg(result.getData(), audioFileId, content, imgList);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the error is shown and no message is sent.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Posts one message under a marker: either an audio id or text with optional attachments, as
     * the callers pass them.
     */
    private void sendMsg(String pointId, String audioFileId, String content, List<String> imgList) {
        showLoadingWithHint("提交中");
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", pointId);
        map.put("audioFileId", audioFileId);
        map.put("content", content);
        // annexList is added only for a non-empty image list; the other three keys are always put,
        // possibly with null values.
        if (imgList != null && !imgList.isEmpty()) {
            map.put("annexList", imgList);
        }
        new RequestParams().setUrl(GlobalUrl.API_SEND_MSG).setMethod(RequestMethod.POST_JSON)
                .addParamsClass(map).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Markers are reloaded for whichever page is current when the response
                        // arrives.
                        int position = mBinding.vp.getCurrentItem();
                        if (position >= mAdapter.getItemCount()) {
                            return;
                        }
                        pointList(mAdapter.getData().get(position).getId());
                        // The BubbleEvent carries the file id the screen was launched with, not
                        // the current page's id.
                        EventBus.getDefault().post(new Events.BubbleEvent(preparationFileId));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        // On failure the loading hint is hidden and the server's error message
                        // shown.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected void onDestroy() {
        // Releases shared state before the activity goes: the static listener map of
        // ProgressInterceptor is set to null and the shared UploadManager2 instance is told to
        // clean up.
        ProgressInterceptor.listenerMap = null;
        UploadManager2.getInstance().onDestroy();
        super.onDestroy();
    }
}
