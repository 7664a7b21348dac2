/*
 * Lists, opens, uploads, downloads and deletes the files of one lesson preparation in one
 * category, optionally tied to one section. Fields filled in initData from the host activity feed
 * every request. getData loads the list from one of two endpoints, and taps are routed by data
 * type and file suffix to a comment screen, a player or a web viewer. Picked paths go to upload,
 * which runs each file on a thread pool, binds it to the preparation, and counts completions so
 * that only the last one refreshes the list, the shared file count and sibling fragments. While
 * any item reports a pending conversion, MHandler re-runs checkConvert on a timer.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupFileFragment;
import cn.selritor.note.activity.lesson.group.LessonNodeFileStatusBean;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.FileUploadBean;
import cn.selritor.note.cc.CCUploader;
import cn.selritor.note.common.OnOperateCallback;
import cn.selritor.note.databinding.FragmentLessonFileBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.DownloadUtil;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.FileUploader;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.DocumentSelectPop;
import cn.selritor.note.widget.pop.FileUploadPop;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonFileFragment extends BaseFragment<IBasePresenter, FragmentLessonFileBinding> {

    /**
     * CPU_COUNT sizes the upload pool: corePoolSize is CPU_COUNT - 1 clamped to 2..4, and
     * maximumPoolSize is CPU_COUNT * 2 + 1.
     */
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: 8 cores gives max(2, min(7, 4)) = 4, and 2 cores gives max(2, min(1, 4)) = 2.
     */
    private final static int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Example: 8 cores gives 17. With the unbounded LinkedBlockingDeque used below,
     * ThreadPoolExecutor queues extra tasks instead of adding threads, so at most corePoolSize
     * uploads run at once.
     */
    private final static int maximumPoolSize = CPU_COUNT * 2 + 1;
    /**
     * Time in seconds that idle threads above the core size are kept before they exit.
     */
    private static final int keepAliveTime = 30;
    /**
     * When empty, this fragment is not tied to a section. That changes which LessonPrepareFragment
     * getQuantity and getFileQuantity look for, and whether this fragment posts or reacts to
     * SectionConditionChangeEvent.
     */
    private String sectionId;
    /**
     * Chooses which file list the lesson detail response yields and is sent as "type" on most
     * requests. It is also added to the picker request codes, so each category gets its own codes.
     */
    private int category;
    /**
     * When true, getData appends an "ADD" placeholder row and the adapter is built in operable
     * mode.
     */
    private boolean canOperate;
    private LessonFileAdapter adapter;
    private MHandler handler;
    private String preparationId;
    /**
     * 1 selects the personal preparation file endpoint in getData. Any other value, including 0
     * when the host is none of the known activities, loads the lesson detail instead.
     */
    private int type;
    private boolean isNotFromOfflineOnlineOpenModule;
    /**
     * Passed to LessonCommentActivity. It is 5 when the host's prepare type is 2 and 1 otherwise.
     */
    private int flowType;
    /**
     * Single worker thread, so status checks run one after another and never in parallel.
     */
    private final ExecutorService checkConvertService = Executors.newSingleThreadExecutor();
    /**
     * Runs one task per uploaded path. It is never shut down here, so it lives as long as the
     * fragment object.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
            keepAliveTime, TimeUnit.SECONDS,
            new LinkedBlockingDeque<>());

    /**
     * The three values are stored under "section", "category" and "status", which initData reads
     * back under the same keys.
     */
    public static LessonFileFragment getInstance(String sectionId, int category, boolean canOperate) {
        Bundle bundle = new Bundle();
        LessonFileFragment fragment = new LessonFileFragment();
        bundle.putString("section", sectionId);
        bundle.putInt("category", category);
        bundle.putBoolean("status", canOperate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments the method returns before registering for events and before creating
        // adapter and handler, so both stay null.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        sectionId = bundle.getString("section");
        category = bundle.getInt("category");
        canOperate = bundle.getBoolean("status");
        // Each host supplies preparationId, type, flowType and the module flag. For
        // LessonDetailActivity with the flag set and type 2, preparationId is replaced by the
        // activity id. Any other host leaves preparationId null and type 0.
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) requireActivity();
            preparationId = activity.getPreparationId();
            type = activity.getType();
            flowType = activity.getPrepareType() == 2 ? 5 : 1;
            isNotFromOfflineOnlineOpenModule = activity.isNotFromOfflineOnlineOpenModule();
            if (isNotFromOfflineOnlineOpenModule && type == 2) {
                preparationId = activity.getId();
            }
        } else if (getActivity() instanceof LessonListenedToDetailActivity) {
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();
            preparationId = activity.getPreparationId();
            type = activity.getType();
            flowType = activity.getPrepareType() == 2 ? 5 : 1;
            isNotFromOfflineOnlineOpenModule = activity.isNotFromOfflineOnlineOpenModule();
        } else if (getActivity() instanceof LessonPersonalPrepareActivity) {
            LessonPersonalPrepareActivity activity = (LessonPersonalPrepareActivity) requireActivity();
            preparationId = activity.getPreparationId();
            type = activity.getType();
            flowType = activity.getPrepareType() == 2 ? 5 : 1;
            isNotFromOfflineOnlineOpenModule = activity.isNotFromOfflineOnlineOpenModule();
        }
        adapter = new LessonFileAdapter(new ArrayList<>(), canOperate);
        adapter.setListener(new OnOperateCallback() {
            @Override
            public void download(int position, String id) {
                // Downloading needs the storage permission group. Nothing happens unless every
                // permission in it is granted, and the file is then read at the tapped position.
                XXPermissions.with(LessonFileFragment.this).permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor()).unchecked()
                        .request((permissions, allGranted) -> {
                            if (!allGranted) {
                                return;
                            }
                            LessonPrepareFile file = adapter.getData().get(position);
                            // The download id, not the item id, is what downloadFile sends to the
                            // server.
                            downloadFile(file.getDataType(), file.getDownloadId(), file.getFormatTitle());
                        });
            }

            @Override
            public void delete(int position, String id) {
                // The id comes from the adapter row. doDelete refreshes the list only after the
                // server confirms.
                doDelete(id);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Among the child views, only the upload view reacts, and it opens the picker pop-up.
            if (view.getId() == R.id.upload) {
                showPop();
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LessonPrepareFile file = adapter.getData().get(position);
            // Data type 1 items are routed by file kind, data type 2 items always open the comment
            // screen, and any other type only shows a toast.
            if (file.getDataType() == 1) {
                String url = file.getFile().path;
                String suffix = file.getFile().suffix;
                // The icon resource derived from the suffix serves as the file kind for the checks
                // below.
                int icon = Utils.getMimeTypeByFileName(suffix);
                if (icon == R.mipmap.mime_type_img) {
                    // Images open the comment screen, with sectionId and two extra flags that the
                    // document-type call below does not pass.
                    LessonCommentActivity.startActivity(requireContext(), file.getPreparationId(),
                            null, file.getId(), sectionId, flowType, canOperate, false, true);
                } else if (icon == R.mipmap.mime_type_video || icon == R.mipmap.mime_type_audio) {
                    // The last argument tells the player whether the file is audio rather than
                    // video.
                    Utils.play(requireContext(), url, icon == R.mipmap.mime_type_audio);
                } else if (icon == R.mipmap.mime_type_pdf || icon == R.mipmap.mime_type_word
                        || icon == R.mipmap.mime_type_excel || icon == R.mipmap.mime_type_ppt) {
                    // Online files, flagged in getData, open in a web viewer with the file path
                    // encoded. PDFs use a different viewer prefix from the office formats.
                    if (file.isOnlineFileForShow()) {
                        // Office formats use this viewer, and PDFs override it just below. The
                        // file path is appended URL-encoded.
                        String targetUrl = "https://view.officeapps.live.com/op/view.aspx?src=";
                        if (icon == R.mipmap.mime_type_pdf) {
                            targetUrl = "https://edu.notes.example/pdf.html?src=";
                        }
                        FullWebActivity.startActivity(requireContext(), targetUrl + Uri.encode(url));
                        return;
                    }
                    // A local document opens the comment screen only when convert() returns false.
                    // Otherwise the tap does nothing.
                    if (!file.convert()) {
                        LessonCommentActivity.startActivity(requireContext(), file.getPreparationId(),
                                null, file.getId(), flowType, canOperate, false);
                    }
                } else {
                    // Shows a toast for data type 1 files whose kind has no preview handler.
                    ToastUtil.showToast("暂不支持预览");
                }
            } else if (file.getDataType() == 2) {
                LessonCommentActivity.startActivity(requireContext(), file.getPreparationId(),
                        null, file.getId(), flowType, canOperate, false);
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // The handler must exist before getData, because a successful personal load sends it
        // message 0 to start polling.
        handler = new MHandler(this);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.BubbleEvent event) {
        if (event == null || adapter == null) {
            return;
        }
        adapter.getData().stream().filter(item -> TextUtils.equals(item.getId(), event.getFileId()))
                .findFirst().ifPresent(item -> getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionConditionChangeEvent event) {
        // Only section-bound fragments of the same category react. Fragments without a section
        // post this event in shouldNotifySectionCondition, so the poster never handles its own
        // post.
        if (TextUtils.isEmpty(sectionId)) {
            return;
        }
        if (event == null || category != event.getType()) {
            return;
        }
        // The count is refreshed before the list is reloaded.
        getFileQuantity();
        getData();
    }

    public void showPop() {
        // Outside LessonPersonalPrepareActivity, or when no LessonPrepareFragment is found,
        // getQuantity returns 50, so this check always stops the pop-up from opening.
        int quantity = getQuantity();
        if (quantity >= 50) {
            ToastUtil.showToast("最多上传50个文件");
            return;
        }
        DocumentSelectPop pop = new DocumentSelectPop(requireContext())
                .setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {
                    @Override
                    public void camera() {
                        // Captures a single photo with the camera. The real path of each result is
                        // handed to upload, and an empty or null result is ignored.
                        PictureSelector.create(requireContext())
                                .openCamera(SelectMimeType.ofImage())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }
                                        upload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void video() {
                        // Records a video with the camera and hands it to upload the same way as a
                        // photo.
                        PictureSelector.create(requireContext())
                                .openCamera(SelectMimeType.ofVideo())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }
                                        upload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void gallery() {
                        // Accepts only PNG, JPEG and GIF images from 1 byte to 200 MiB, and lets
                        // the user pick at most min(50 - quantity, 5). For example, 47 existing
                        // files allow 3 and 10 existing files allow 5.
                        PictureSelector.create(requireActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 200)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(Math.min(50 - getQuantity(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }
                                        upload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryVideo() {
                        // Accepts MP4, FLV or QuickTime video up to 500 MiB. It works in single
                        // selection and returns as soon as one video is tapped.
                        PictureSelector.create(requireActivity())
                                .openGallery(SelectMimeType.ofVideo())
                                .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 500)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isDisplayCamera(false)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDirectReturnSingle(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }
                                        upload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryAudio() {
                        // Accepts MPEG audio only, with the same size range and selection limit as
                        // the image gallery.
                        PictureSelector.create(requireActivity())
                                .openGallery(SelectMimeType.ofAudio())
                                .setQueryOnlyMimeType("audio/mpeg")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 200)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(Math.min(50 - getQuantity(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }
                                        upload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void file() {
                        // Offers the registered audio, video, Word, PowerPoint and PDF types. The
                        // result arrives in onActivityResult under category +
                        // REQUEST_SELECT_BASE_DOCUMENT, not through a callback.
                        FilePickerManager.from(requireActivity())
                                .registerFileType(Arrays.asList(new MimeType.AudioFileType(), new MimeType.VideoFileType(),
                                        new MimeType.WordFileType(), new MimeType.PptFileType(),
                                        new MimeType.PdfFileType()), true)
                                .maxSelectable(Math.min(50 - getQuantity(), 5))
                                .setTheme(R.style.FilePickerTheme)
                                .forResult(category + LessonGroupFileFragment.REQUEST_SELECT_BASE_DOCUMENT);
                    }

                    @Override
                    public void note() {
                        // Opens the note list for a result under category +
                        // REQUEST_SELECT_BASE_NOTE, which onActivityResult turns into a cloud-note
                        // selection.
                        LessonNoteListActivity.startActivity(requireActivity(), category + LessonGroupFileFragment.REQUEST_SELECT_BASE_NOTE, true);
                    }
                });
        // isViewMode is set before asCustom, as XPopup's builder expects for custom views.
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asCustom(pop)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the category used when the picker opened. The selected paths
        // come from the picker manager, not from the intent.
        if (requestCode == category + LessonGroupFileFragment.REQUEST_SELECT_BASE_DOCUMENT && resultCode == Activity.RESULT_OK) {
            upload(FilePickerManager.obtainData(true));
        } else if (requestCode == category + LessonGroupFileFragment.REQUEST_SELECT_BASE_NOTE && resultCode == Activity.RESULT_OK && data != null) {
            String docId = data.getStringExtra("id");
            ArrayList<String> ids = data.getStringArrayListExtra("data");
            LessonGroupFileFragment.RequestBody requestBody = new
                    LessonGroupFileFragment.RequestBody(docId, ids, preparationId, sectionId, category);
            selectCloudBook(requestBody);
        }
    }

    private void getData() {
        showLoading();
        // The personal branch loads this section's files directly. The other branch loads the
        // whole lesson and picks one category's list.
        if (type == 1) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_FILE)
                    .addParams("preparationId", preparationId)
                    .addParams("preparationTimeId", sectionId)
                    .addParams("type", category)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(LessonPrepareFileBean.class)
                    .setOnResponse(new IResponseView<LessonPrepareFileBean>() {
                        @Override
                        public void onSuccess(LessonPrepareFileBean data) {
                            super.onSuccess(data);
                            hideLoading();
                            List<LessonPrepareFile> list = data.getData();
                            if (canOperate) {
                                // When canOperate is true the "ADD" row makes the list non-empty,
                                // so the empty view appears only in read-only mode.
                                list.add(new LessonPrepareFile("ADD"));
                            }
                            if (list.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                                // Message 0 makes MHandler run checkConvert at once and schedule
                                // the next check. This branch is the only one that starts polling.
                                handler.sendEmptyMessage(0);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            hideLoading();
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        } else {
            new RequestParams()
                    .setUrl(isNotFromOfflineOnlineOpenModule ? GlobalUrl.API_MODULE_RECORD_DETAIL : GlobalUrl.API_MODULE_ONLINE_LESSON_DETAIL)
                    .addParams("id", preparationId)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(LessonInfoBean.class)
                    .setOnResponse(new IResponseView<LessonInfoBean>() {
                        @Override
                        public void onSuccess(LessonInfoBean data) {
                            super.onSuccess(data);
                            hideLoading();
                            List<LessonPrepareFile> fileList;
                            // Category 1 maps to the teach list, 2 to the academic list, and any
                            // other value to the subject list.
                            if (category == 1) {
                                fileList = data.getData().getTeachFileList();
                            } else if (category == 2) {
                                fileList = data.getData().getAcademicFileList();
                            } else {
                                fileList = data.getData().getSubjectFileList();
                            }
                            if (fileList.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                // Every item is forced to data type 1 and flagged as online, so
                                // taps open the web viewer for documents instead of the comment
                                // screen.
                                fileList.stream().forEach(item -> {
                                    item.setDataType(1);
                                    item.setOnlineFileForShow(true);
                                });
                                adapter.setNewData(fileList);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            hideLoading();
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        }
    }

    /**
     * Returns the file count held by LessonPrepareFragment, which showPop and the pickers compare
     * with the 50-file limit.
     */
    private int getQuantity() {
        if (!(requireActivity() instanceof LessonPersonalPrepareActivity)) {
            return 50;
        }
        LessonPersonalPrepareActivity activity = (LessonPersonalPrepareActivity) requireContext();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Without a section, the top-level LessonPrepareFragment is used. With a section, the
            // one nested in LessonPersonalPrepareConditionFragment is used, and the first match
            // wins.
            if (TextUtils.isEmpty(sectionId) && fragment instanceof LessonPrepareFragment) {
                return ((LessonPrepareFragment) fragment).getQuantity();
            }
            if (!TextUtils.isEmpty(sectionId) &&
                    fragment instanceof LessonPersonalPrepareConditionFragment) {
                List<Fragment> fs = fragment.getChildFragmentManager().getFragments();
                for (Fragment f : fs) {
                    if (f instanceof LessonPrepareFragment) {
                        return ((LessonPrepareFragment) f).getQuantity();
                    }
                }
            }
        }
        // Returns 50 when no LessonPrepareFragment is found, which blocks further uploads.
        return 50;
    }

    /**
     * Uses the same search as getQuantity but does not stop at the first match. Every matching
     * LessonPrepareFragment is told to reload its count for preparationId.
     */
    private void getFileQuantity() {
        if (!(requireActivity() instanceof LessonPersonalPrepareActivity)) {
            return;
        }
        LessonPersonalPrepareActivity activity = (LessonPersonalPrepareActivity) requireContext();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (TextUtils.isEmpty(sectionId) && fragment instanceof LessonPrepareFragment) {
                ((LessonPrepareFragment) fragment).getFileQuantity(preparationId);
            }
            if (!TextUtils.isEmpty(sectionId) &&
                    fragment instanceof LessonPersonalPrepareConditionFragment) {
                List<Fragment> fs = fragment.getChildFragmentManager().getFragments();
                for (Fragment f : fs) {
                    if (f instanceof LessonPrepareFragment) {
                        ((LessonPrepareFragment) f).getFileQuantity(preparationId);
                    }
                }
            }
        }
    }

    /**
     * Attaches the chosen cloud notes to this preparation, section and category. A failure is
     * dropped without any message.
     */
    public void selectCloudBook(LessonGroupFileFragment.RequestBody body) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_NOTE_SELECT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(body)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // After cloud notes are attached, the list, the file count and any
                        // section-bound fragments are refreshed, in the same order as after upload
                        // or delete, unless the user has left meanwhile.
                        if (!isAdded()) return;
                        getData();
                        getFileQuantity();
                        shouldNotifySectionCondition();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                }).request();
    }

    /**
     * Only fragments without a section announce changes, carrying their category so that
     * section-bound fragments of the same category reload in onEvent.
     */
    private void shouldNotifySectionCondition() {
        if (!TextUtils.isEmpty(sectionId)) {
            return;
        }
        EventBus.getDefault().post(new Events.SectionConditionChangeEvent(category));
    }

    /**
     * Each call is one batch, with its own error flag, completion counter and progress pop-up. An
     * empty or null list returns before the pop-up is shown.
     */
    public void upload(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Once set, the flag stays true for the batch, so a single failed file makes the final
        // pop-up ask for confirmation.
        AtomicBoolean error = new AtomicBoolean(false);
        // Counts files that have finished, whether they succeeded or failed. doUploadNext compares
        // it with paths.size().
        AtomicInteger latch = new AtomicInteger(0);
        // The pop-up cannot be closed by back or by an outside tap. It is closed or switched to a
        // confirm state only in doUploadNext.
        XPopup.Builder builder = new XPopup.Builder(requireActivity())
                .isLightStatusBar(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        FileUploadPop pop = new FileUploadPop(requireActivity(), paths.stream()
                .map(item -> new FileUploadBean(item, Utils.getFileName(item)))
                .collect(Collectors.toList()));
        builder.asCustom(pop).show();
        for (String path : paths) {
            threadPoolExecutor.execute(() -> {
                // Files that Utils.isAVS accepts go through CCUploader, whose success value is
                // already a file id. Others go through FileUploader, whose id is read from the
                // response bean.
                if (Utils.isAVS(path)) {
                    CCUploader.upload(requireActivity(), path, new IResponse<String>() {
                        @Override
                        public void onSuccess(String data) {
                            bindAndTransfer(data,
                                    latch, paths, path, pop, error);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // Each failure branch sets the flag before counting, so the last file
                            // to finish sees earlier failures.
                            error.set(true);
                            refreshProgress(pop, path, errorMsg);
                            doUploadNext(latch, paths, pop, error.get());
                        }

                        @Override
                        public void onProgress(int current) {
                            // Progress and status messages are shown on the item whose getId
                            // equals this path.
                            refreshProgress(pop, path, current);
                        }

                        @Override
                        public void onChange(String message) {
                            refreshProgress(pop, path, message);
                        }
                    });
                } else {
                    FileUploader.upload(path, new IResponse<LessonFileBean>() {
                        @Override
                        public void onSuccess(LessonFileBean data) {
                            bindAndTransfer(data.getData().getId(),
                                    latch, paths, path, pop, error);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            error.set(true);
                            refreshProgress(pop, path, errorMsg);
                            doUploadNext(latch, paths, pop, error.get());
                        }

                        @Override
                        public void onProgress(int current) {
                            refreshProgress(pop, path, current);
                        }
                    });
                }
            });
        }
    }

    /**
     * Links an uploaded file id to the preparation, section and category as a non-group file.
     * Success or failure both count the file as finished through doUploadNext.
     */
    private void bindAndTransfer(String id, AtomicInteger latch, List<String> paths,
                                 String path, FileUploadPop pop, AtomicBoolean error) {
        new RequestParams()
                .setUrl(GlobalUrl.API_UTIL_FILE_BIND_TRANSFER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("isGroup", false)
                .addParams("preparationId", preparationId)
                .addParams("preparationTimeId", sectionId)
                .addParams("fileId", id)
                .addParams("type", category)
                .setChildThread(true)
                .addHeaders("custom_header_timeout", "true")
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        doUploadNext(latch, paths, pop, error.get());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        error.set(true);
                        refreshProgress(pop, path, errorMsg);
                        doUploadNext(latch, paths, pop, error.get());
                    }
                }).request();
    }

    /**
     * Upload callbacks can arrive on worker threads, so the update is posted to the main looper.
     * Nothing happens when no pop-up item has this id.
     */
    private void refreshProgress(FileUploadPop pop, String id, int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) {
                return;
            }
            FileUploadBean bean = pop.getData().stream()
                    .filter(item -> TextUtils.equals(item.getId(), id))
                    .findFirst().orElse(null);
            if (bean == null) {
                return;
            }
            bean.setProgress(progress);
            pop.refresh(bean);
        });
    }

    /**
     * Same lookup as the progress variant, but it records an error text on the item instead of a
     * percentage.
     */
    private void refreshProgress(FileUploadPop pop, String id, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) {
                return;
            }
            FileUploadBean bean = pop.getData().stream()
                    .filter(item -> TextUtils.equals(item.getId(), id))
                    .findFirst().orElse(null);
            if (bean == null) {
                return;
            }
            bean.setError(message);
            pop.refresh(bean);
        });
    }

    private void doUploadNext(AtomicInteger latch, List<String> paths, FileUploadPop pop, boolean error) {
        // incrementAndGet returns a distinct value to each caller, so exactly one caller reaches
        // paths.size(). For example, with 3 paths the calls return 1, 2 and 3, and only the third
        // goes on.
        if (latch.incrementAndGet() != paths.size()) {
            return;
        }
        // The last completion may come on a network thread, or after the user has left, so the
        // release and the refreshes run on the main thread, and only while this fragment is added.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isAdded()) return;
            CCUploader.release(requireActivity());
            getData();
            getFileQuantity();
            shouldNotifySectionCondition();
        });
        // The pop-up is updated on the main looper as well: showConfirm when any file failed,
        // dismiss when all succeeded.
        if (pop == null) {
            return;
        }
        if (error) {
            new Handler(Looper.getMainLooper()).post(pop::showConfirm);
        } else {
            new Handler(Looper.getMainLooper()).post(pop::dismiss);
        }
    }

    /**
     * Asks the server for a download URL by data type and id. Only a value that passes
     * Utils.isWebUrl is handed to DownloadUtil, under the file's display name.
     */
    private void downloadFile(int dataType, String id, String name) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_FILE_DOWNLOAD)
                .setMethod(RequestMethod.GET)
                .addParams("dataType", dataType)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        hideLoading();
                        if (!Utils.isWebUrl(data.getData())) {
                            ToastUtil.showToast("下载地址无效");
                            return;
                        }
                        Activity activity = getActivity();
                        // The response may arrive after the fragment has left its activity, and
                        // DownloadUtil needs one.
                        if (activity == null) return;
                        new DownloadUtil(activity).download(data.getData(), name);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void doDelete(String id) {
        showLoading();
        // The delete endpoint takes a JSON list. Here it holds one entry pairing the file id with
        // this section.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("preparationTimeId", sectionId);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_FILE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(list)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // Nothing is left to refresh once the user has left.
                        if (!isAdded()) return;
                        getData();
                        getFileQuantity();
                        shouldNotifySectionCondition();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Runs on each MHandler tick. Polling stops when no item reports a pending conversion, or when
     * a status request fails.
     */
    private void checkConvert() {
        try {
            if (adapter.getData().stream().noneMatch(item -> item.showConvert())) {
                handler.removeCallbacksAndMessages(null);
                return;
            }
            // The request is sent from the single-thread executor, so status checks never overlap.
            // After onDestroy shuts the executor down, execute throws, and the outer catch discards
            // that.
            checkConvertService.execute(() -> {
                new RequestParams()
                        .setUrl(GlobalUrl.API_MODULE_GROUP_PROCESS_NODE_FILE_STATUS)
                        .setMethod(RequestMethod.GET)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("preparationId", preparationId)
                        .addParams("preparationTimeId", sectionId)
                        .addParams("type", category)
                        .setOnResponseClass(LessonNodeFileStatusBean.class)
                        .setOnResponse(new IResponse<LessonNodeFileStatusBean>() {
                            @Override
                            public void onSuccess(LessonNodeFileStatusBean data) {
                                // Each returned state is copied onto the item with the same id. A
                                // full-range redraw with payload 0 is then posted to the main
                                // looper, once per matched item.
                                data.getData().stream().forEach(item -> {
                                    adapter.getData().stream().filter(it -> TextUtils.equals(item.getId(), it.getId())).findFirst()
                                            .ifPresent(LessonPrepareFile -> {
                                                LessonPrepareFile.setState(item.getState());
                                                new Handler(Looper.getMainLooper()).post(() -> adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0));
                                            });
                                });
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // The failure may arrive after the view is gone, so stopping the
                                // timer and showing the toast are guarded together.
                                try {
                                    handler.removeCallbacksAndMessages(null);
                                    ToastUtil.showToast(msg);
                                } catch (Exception ignored) {
                                }
                            }
                        }).request();
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The fragment makes its requests directly and has no presenter.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The handler is null when initData returned early. The catch also covers that case.
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
            // Removing queued messages ends the polling loop, because only handleMessage schedules
            // the next tick.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running check, and later submissions are rejected instead of
        // run. A view made again for this fragment keeps polling through the same executor.
        checkConvertService.shutdownNow();
    }

    // Polls the conversion status every 30 seconds while the fragment is alive.
    private static class MHandler extends Handler {
        /**
         * The weak reference keeps a queued poll from holding on to a fragment that has gone.
         */
        WeakReference<LessonFileFragment> mFragment;

        private MHandler(LessonFileFragment context) {
            mFragment = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Clears any pending tick first, so one poll stays scheduled even if getData sends
            // message 0 again.
            removeCallbacksAndMessages(null);
            LessonFileFragment fragment = mFragment.get();
            // Once the fragment is gone, detached, being removed, or its activity is finishing, no
            // new tick is scheduled and the loop ends.
            if (fragment == null
                    || fragment.isDetached()
                    || fragment.isRemoving()
                    || fragment.getActivity() == null
                    || fragment.getActivity().isFinishing()) {
                return;
            }
            if (msg.what == 0) {
                // The next tick is scheduled before the check runs, and checkConvert cancels it
                // when nothing is left to convert.
                sendEmptyMessageDelayed(0, 30 * 1000L);
                fragment.checkConvert();
            }
        }
    }
}
