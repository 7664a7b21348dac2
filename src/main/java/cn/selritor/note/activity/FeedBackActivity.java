/*
 * Collects a feedback text and up to three images, uploads the images in parallel, then posts the
 * text together with the joined upload ids. The list mList holds the picked images plus a trailing
 * placeholder entry whose path is "add", and the adapter is bound to that same list. Tapping the
 * placeholder asks for storage permission and opens the picker, and tapping a delete button
 * removes an image and restores the placeholder. On submit, doFileUpload runs the uploads on the
 * pool, and its callback calls the two-argument submit, which posts the feedback and on success
 * swaps to the success screen.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.adapter.FeedBackAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnFileUploadCallback;
import cn.selritor.note.databinding.ActivityFeedbackBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.FileUploader;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class FeedBackActivity extends BaseActivity<IBasePresenter, ActivityFeedbackBinding> {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core threads are clamped to the range 2 to 4: with 8 CPUs min(7, 4) = 4, and with 2 CPUs
     * min(1, 4) = 1 is raised to 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this gives 17.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    private static final int keepAliveTime = 30;
    /**
     * Upload tasks that arrive while all core threads are busy wait in the unbounded deque.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<>()
    );

    private FeedBackAdapter adapter;

    /**
     * Holds the picked images in order, followed by the "add" placeholder while fewer than three
     * are picked; the adapter shows this same list.
     */
    private LinkedList<LocalMedia> mList;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, FeedBackActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Seeds the list with the placeholder alone, so the grid opens with just the add tile.
        mList = new LinkedList<>();
        LocalMedia media = new LocalMedia();
        media.setPath("add");
        mList.add(media);
        adapter = new FeedBackAdapter(mActivity, mList);
        mBinding.rvFeedback.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleFeedback.setOnClickListener(this::finish);
        mBinding.submit.setOnClickListener(view -> submit());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_item_feed_back: {
                    // Only the placeholder opens the picker; tapping an already picked image does
                    // nothing.
                    if (!"add".equals(mList.get(position).getPath())) {
                        return;
                    }
                    XXPermissions.with(this)
                            .permission(Permission.Group.STORAGE)
                            .interceptor(new PermissionInterceptor())
                            .unchecked()
                            .request((permissions, allGranted) -> {
                                // Without every storage permission granted, the picker is not
                                // opened.
                                if (!allGranted) {
                                    return;
                                }
                                showGallery();
                            });
                    break;
                }
                case R.id.iv_item_feed_back_delete: {
                    // Guards against a stale position from a click that arrived after the list
                    // shrank.
                    if (position >= mList.size()) {
                        return;
                    }
                    mList.remove(position);
                    // The placeholder is missing only when three images filled the list. For
                    // example, [a, b, c] minus b gives [a, c], and "add" is appended to make [a,
                    // c, add]. With [a, add] minus a, the last entry is already "add", so nothing
                    // is appended.
                    if (mList.size() < 3 && !TextUtils.equals(mList.getLast().getPath(), "add")) {
                        LocalMedia media = new LocalMedia();
                        media.setPath("add");
                        mList.addLast(media);
                    }
                    this.adapter.setNewData(mList);
                    // The label counts only real images out of a maximum of three.
                    mBinding.tvUploadCertificate.setText("图片说明（选填" + this.adapter.getData().stream().filter(item -> !TextUtils.equals(item.getPath(), "add")).count() + "/3）");
                    break;
                }
                default: {
                    break;
                }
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
                // The submit button looks selected only while the text is non-empty, and the
                // counter shows the current length, for example "5/300" for five characters; this
                // watcher does not cut the text at 300.
                mBinding.submit.setSelected(!TextUtils.isEmpty(s));
                mBinding.tvFeedbackCount.setText(s.length() + "/300");
            }
        });
    }

    private void showGallery() {
        // The filters limit the picker to PNG, JPEG and GIF files between 1 byte and 30 MiB, and
        // the maximum selection is three minus the images already picked: with one picked, two
        // more may be chosen.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                .setFilterMinFileSize(1)
                .setFilterMaxFileSize(30 * 1024 * 1024)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum((int) (3 - adapter.getData().stream().filter(item -> !TextUtils.equals(item.getPath(), "add")).count()))
                .isDisplayCamera(false)
                .isFastSlidingSelect(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        for (LocalMedia media : result) {
                            // Replaces the path with the real file path, so the same value is both
                            // displayed and uploaded.
                            media.setPath(media.getRealPath());
                            // Inserting before the last entry keeps the placeholder at the tail.
                            // For example, [a, add] plus b and c becomes [a, b, c, add].
                            mList.add(mList.size() - 1, media);
                        }
                        // Four entries means three images plus the placeholder, so the placeholder
                        // is dropped once the list is full: [a, b, c, add] becomes [a, b, c].
                        if (mList.size() >= 4) {
                            mList.removeLast();
                        }
                        adapter.setNewData(mList);
                        mBinding.tvUploadCertificate.setText("图片说明（选填" + adapter.getData().stream().filter(item -> !TextUtils.equals(item.getPath(), "add")).count() + "/3）");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void submit() {
        String description = mBinding.etFeedback.getText().toString();
        // Empty feedback only shows a toast; no upload or request starts.
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showToast(R.string.inter_comments_and_feedback);
            return;
        }
        // Takes the paths of the real images only, leaving out the placeholder.
        List<String> list = adapter.getData().stream().map(LocalMedia::getPath).filter(path -> !TextUtils.equals(path, "add")).collect(Collectors.toList());
        if (!list.isEmpty()) {
            // The returned ids are joined with commas, for example ["12", "15"] becomes "12,15".
            // Ids are added as uploads finish, so their order can differ from the picking order.
            doFileUpload(list, s -> {
                submit(String.join(",", s), description);
            });
        } else {
            // Without images, the annex parameter is sent as null.
            submit(null, description);
        }
    }

    /**
     * Posts the description and annex ids as JSON. On success it closes this screen and opens the
     * success screen; on failure it hides the loading view, shows the server message and stays, so
     * the user can submit again.
     */
    private void submit(String ids, String description) {
        showLoadingWithHint("提交中");
        new RequestParams()
                .setUrl(GlobalUrl.API_UTIL_FEEDBACK)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("annex", ids)
                .addParams("description", description)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        finish();
                        FeedBackSuccessActivity.startActivity(FeedBackActivity.this);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    private void doFileUpload(@Nullable List<String> list, OnFileUploadCallback callBack) {
        // The list is synchronized because upload callbacks may add ids from several pool threads
        // at once.
        List<String> ids = Collections.synchronizedList(new ArrayList<>());
        // With nothing to upload, the callback fires at once with an empty list, and no loading
        // view is shown.
        if (list == null || list.isEmpty()) {
            if (callBack != null) {
                callBack.onFileUpload(ids);
            }
            return;
        }
        showLoadingWithHint("正在上传文件");
        // Counts finished uploads, whether they succeeded or failed. Whichever result brings the
        // count to the list size fires the callback exactly once. With three files and one
        // failure, the count still reaches 3 and the callback receives two ids.
        AtomicInteger latch = new AtomicInteger(0);
        for (String s : list) {
            threadPoolExecutor.execute(() -> {
                FileUploader.upload(s, new IResponse<LessonFileBean>() {
                    @Override
                    public void onSuccess(LessonFileBean data) {
                        // A success that carries no data adds no id but still counts as finished.
                        if (data.getData() != null) {
                            ids.add(data.getData().getId());
                        }
                        if (latch.incrementAndGet() == list.size()) {
                            if (callBack != null) {
                                callBack.onFileUpload(ids);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        if (latch.incrementAndGet() == list.size()) {
                            if (callBack != null) {
                                callBack.onFileUpload(ids);
                            }
                        }
                    }
                });
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets queued and running uploads finish but accepts no new tasks.
        threadPoolExecutor.shutdown();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests go through RequestParams and FileUploader directly.
        return null;
    }
}
