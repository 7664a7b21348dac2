/*
 * Runs a feedback screen where the user types a comment and attaches up to three images before
 * submitting. Picked images live in mList, which ends with a placeholder entry whose path is "add"
 * while fewer than three images are attached. The adapter shows that same list and is refreshed
 * with setNewData after each change. On submit, each image is uploaded as its own task on the
 * instance thread pool, and the ids returned are joined with commas. The feedback is then posted
 * as JSON; success closes this screen and opens the success screen.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.adapter.FeedBackAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnFileUploadCallback;
import cn.selritor.note.databinding.ActivityFeedBack2Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.PermissionUtil;
import cn.selritor.note.util.ToastUtil;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class FeedBackActivity2 extends BaseActivity<IBasePresenter, ActivityFeedBack2Binding> {

    /**
     * Holds the attached images in display order, plus one trailing entry whose path is "add"
     * while there are fewer than three images. The adapter is given this same instance.
     */
    private LinkedList<LocalMedia> mList;

    private FeedBackAdapter adapter;

    /**
     * 当前设备的可用处理器核心数
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程数
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /**
     * 线程池最大线程数
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;

    /**
     * 线程池中非核心线程闲置超时时长 秒
     */
    private static final int keepAliveTime = 30;

    /**
     * 线程池
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
            keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());

    {
        // Lets core threads also end after keepAliveTime seconds idle, so the pool keeps no
        // threads once uploads are over.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Starts the screen with no extras, since it needs no input.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, FeedBackActivity2.class);
        mContext.startActivity(intent);
    }


    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are built directly with RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list starts with only the placeholder, so the click handler shows an add button with
        // no images.
        mList = new LinkedList<>();
        LocalMedia media = new LocalMedia();
        media.setPath("add");
        mList.add(media);
        // The adapter receives mList itself, so later edits to mList take effect once setNewData
        // is called.
        adapter = new FeedBackAdapter(mActivity, mList);
        mBinding.rvFeedback.setAdapter(adapter);
    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleFeedback.setOnClickListener(this::finish);
        mBinding.submit.setOnClickListener(v -> submit());

        // position indexes mList, which the adapter shares.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_item_feed_back:
                    // Only the placeholder entry opens the picker, and only after storage
                    // permissions are granted; tapping an attached image does nothing here.
                    if ("add".equals(mList.get(position).getPath())) {
                        // The permission callbacks are registered first, then the request is made
                        // below.
                        setPermissionList(new BasePermissionActivity.PermissionListener() {
                            @Override
                            public void onAllow(int permissionCode) {
                                showGallery();
                            }

                            @Override
                            public void onRefuse(int permissionCode) {
                                ToastUtil.showToast("您拒绝了权限。");
                            }

                            @Override
                            public void onRefuseAndDoNotAsk(int permissionCode) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                builder.setTitle("权限设置");
                                builder.setMessage("需要权限才可正常使用");
                                builder.setPositiveButton("去授权", (dialog, which) -> {
                                    PermissionUtil.skipPermissionPage(mActivity);
                                    dialog.dismiss();
                                });
                                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                                builder.show();
                            }
                        });
                        requestPermission(new String[]{
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        }, 7777777);
                    }
                    break;
                case R.id.iv_item_feed_back_delete:
                    // Ignores a position that is no longer in the list.
                    if (position >= mList.size())
                        return;

                    mList.remove(position);
                    // Restores the placeholder after a delete when it is missing, e.g. three
                    // images with no placeholder lose one, leaving two images, so "add" is
                    // appended; two images plus the placeholder losing one keep their existing
                    // placeholder.
                    if (mList.size() < 3) {
                        if (!TextUtils.equals(mList.getLast().getPath(), "add")) {
                            LocalMedia media = new LocalMedia();
                            media.setPath("add");
                            mList.addLast(media);
                        }
                    }
                    adapter.setNewData(mList);
                    // The counter counts only real images, e.g. two images plus the placeholder
                    // show 2/3.
                    mBinding.tvUploadCertificate.setText("图片说明（选填" + this.adapter.getData().stream()
                            .filter(v -> !TextUtils.equals(v.getPath(), "add"))
                            .count() + "/3）");
                    break;
            }
        });

        mBinding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button looks selected only while text is present; the counter shows
                // the current length against 300.
                mBinding.submit.setSelected(!TextUtils.isEmpty(s));
                mBinding.tvFeedbackCount.setText(s.length() + "/300");
            }
        });
    }

    /**
     * Opens the image picker for PNG, JPEG and GIF files from 1 byte up to 30 MB, with no camera
     * button. The selection limit is what is left of three, e.g. one attached image allows two
     * more.
     */
    private void showGallery() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setQueryOnlyMimeType(
                        "image/png",
                        "image/jpeg",
                        "image/gif"
                )// 查询指定后缀格式资源
                .setFilterMinFileSize(1)// 过滤图片 过小
                .setFilterMaxFileSize(30 * 1024 * 1024) // 过滤图片 过大
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum((int) (3 - adapter.getData().stream().filter(v -> !TextUtils.equals(v.getPath(), "add")).count()))// 最大选择数量
                .isDisplayCamera(false)// 是否显示拍照按钮
                .isFastSlidingSelect(true)// 是否可以滑动选择图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves the list as it is.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        for (LocalMedia localMedia : result) {
                            // The real path replaces the path, because doFileUpload later builds a
                            // File from it.
                            localMedia.setPath(localMedia.getRealPath());
                            // Inserting before the last entry keeps the placeholder at the end,
                            // e.g. [img, add] plus two picks becomes [img, p1, p2, add].
                            mList.add(mList.size() - 1, localMedia);
                        }

                        // Four entries means three images plus the placeholder, so the placeholder
                        // is dropped to hide the add button.
                        if (mList.size() >= 4) {
                            mList.removeLast();
                        }
                        adapter.setNewData(mList);
                        mBinding.tvUploadCertificate.setText("图片说明（选填" + adapter.getData().stream()
                                .filter(v -> !TextUtils.equals(v.getPath(), "add"))
                                .count() + "/3）");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 提交反馈
     */
    private void submit() {
        // Sends the feedback. Images are uploaded first when any are attached. An empty comment
        // only shows a prompt.
        String comment = mBinding.etFeedback.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showToast(R.string.inter_comments_and_feedback);
            return;
        }

        // Collects the image paths, leaving out the placeholder.
        List<String> images = adapter.getData().stream()
                .map(LocalMedia::getPath)
                .filter(v -> !TextUtils.equals(v, "add"))
                .collect(Collectors.toList());
        // 如果有附件就上传附件
        if (!images.isEmpty()) {
            // Uploaded ids are joined with commas, e.g. ["a", "b"] becomes "a,b", and sent as the
            // annex value.
            doFileUpload(images, uploadedFileIds -> submit(String.join(",", uploadedFileIds), comment));
        } else {
            // With no images, annex is sent as null.
            submit(null, comment);
        }
    }

    /**
     * Posts the annex ids and description. On success it hides loading, closes this screen and
     * opens the success screen. On failure it hides loading and shows the server message, leaving
     * the screen open so the user can submit again.
     */
    private void submit(String annexId, String content) {
        showLoadingWithHint("提交中");
        new RequestParams()
                .setUrl(GlobalUrl.API_UTIL_FEEDBACK)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("annex", annexId)
                .addParams("description", content)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        super.onSuccess(data);
                        FeedBackActivity2.this.hideLoading();
                        FeedBackActivity2.this.finish();
                        FeedBackSuccessActivity.startActivity(FeedBackActivity2.this);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        FeedBackActivity2.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * Uploads each path as a separate task and calls callBack once with the ids collected. A null
     * or empty list calls back at once with an empty list.
     */
    private void doFileUpload(List<String> strings, OnFileUploadCallback callBack) {
        // Synchronized because upload responses from several tasks may add ids at the same time.
        List<String> ids = Collections.synchronizedList(new ArrayList<>());
        if (strings == null || strings.isEmpty()) {
            if (callBack != null) {
                callBack.onFileUpload(ids);
            }
            return;
        }

        showLoadingWithHint("正在上传文件");
        // Counts finished uploads, both successes and failures. Only the response whose increment
        // reaches strings.size() calls back, so the callback runs once.
        AtomicInteger latch = new AtomicInteger(0);
        for (String path : strings) {
            // Each path becomes one task, so several uploads can run in parallel on the pool.
            threadPoolExecutor.execute(() -> {
                RequestParams params = new RequestParams()
                        .setUrl(GlobalUrl.API_UTIL_FILE_UPLOAD)
                        .setMethod(RequestMethod.POST_FILE)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParamFiles("file", new File(path))
                        .setChildThread(true)
                        .addHeaders("custom_header_timeout", "true")
                        .setOnResponseClass(LessonFileBean.class)
                        .setOnResponse(new IResponse<LessonFileBean>() {
                            @Override
                            public void onSuccess(LessonFileBean data) {
                                // A response with no data adds no id but still counts as finished.
                                if (data.getData() != null) {
                                    ids.add(data.getData().getId());
                                }
                                // Ids are in completion order, not selection order. E.g. with
                                // three paths where one fails, the callback gets two ids after the
                                // third response.
                                if (latch.incrementAndGet() == strings.size()) {
                                    if (callBack != null) {
                                        callBack.onFileUpload(ids);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // A failed upload adds no id, but it still counts, so the callback
                                // is not held back by a failed file.
                                if (latch.incrementAndGet() == strings.size()) {
                                    if (callBack != null) {
                                        callBack.onFileUpload(ids);
                                    }
                                }
                            }
                        });
                params.request();
            });
        }
    }
}
