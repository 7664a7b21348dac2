/*
 * Shows and manages the files attached to one lesson case or section: it loads the list through
 * LessonCasePresenter and lets users open, play, download, delete and upload files. It also keeps
 * document conversion state current. The presenter answers through the LessonCaseView callbacks
 * such as nodeFileList, uploadSuccess, deleteFileSuccess, error and loopNodeFileStatus. Each list
 * load queues a polling loop on MHandler that checks conversion progress on a single background
 * thread. Upload limits come from the hosting activity or its fragments through getQuantity, and
 * EventBus events make fragments of the same type reload. Most members rely on the fields, adapter
 * and handler that initData sets up.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonNoteListActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareConditionFragment;
import cn.selritor.note.activity.lesson.LessonPrepareSingleCaseFragment;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.OnOperateCallback;
import cn.selritor.note.databinding.FragmentLessonFileBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.LessonCasePresenter;
import cn.selritor.note.util.DownloadUtil;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.DocumentSelectPop;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.filetype.FileType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonGroupFileFragment extends BaseFragment<LessonCasePresenter, FragmentLessonFileBinding> implements LessonCaseView {
    /**
     * Base for the file picker request code, built as flowType * 10 + type; for flowType 2 and
     * type 3 the code is 23, which onActivityResult matches to start an upload.
     */
    public static final int REQUEST_SELECT_BASE_DOCUMENT = 10;
    /**
     * Base for the note picker request code, built as flowType * 100 + type; flowType 2 and type 3
     * give 203, which stays apart from the document code 23.
     */
    public static final int REQUEST_SELECT_BASE_NOTE = 100;
    /**
     * This single thread runs conversion checks. It is shut down in onDestroy, so nothing can
     * be submitted to it after the fragment is gone.
     */
    private final ExecutorService checkConvertService = Executors.newSingleThreadExecutor();
    /**
     * Sent with every node file request; onActivityResult also passes it as the preparationId of
     * RequestBody.
     */
    private String id;
    private String caseId;
    /**
     * An empty or null sectionId means the fragment works on a whole case; this decides which host
     * fragment supplies counts and whether change events are posted or received.
     */
    private String sectionId;
    /**
     * type and flowType go into every request and both request codes, and type also filters
     * SectionConditionChangeEvent.
     */
    private int type;
    private int flowType;
    /**
     * When both owner and canOperate are true, nodeFileList appends the "ADD" tile.
     */
    private boolean owner;
    //是否能进行操作
    private boolean canOperate;
    /**
     * Drives the conversion polling loop; it is created in initData, so it stays null if the
     * arguments were missing.
     */
    private MHandler handler;

    /**
     * Packs the arguments under fixed keys that initData reads back: "data" holds caseId,
     * "category" flowType, "boolean" canOperate and "boolean2" needAccept.
     */
    public static LessonGroupFileFragment getInstance(String id, String caseId, String sectionId,
                                                      int type, int flowType,
                                                      boolean owner, boolean canOperate,
                                                      boolean needAccept) {
        Bundle bundle = new Bundle();
        LessonGroupFileFragment fragment = new LessonGroupFileFragment();
        bundle.putString("id", id);
        bundle.putString("data", caseId);
        bundle.putString("section", sectionId);
        bundle.putInt("type", type);
        bundle.putInt("category", flowType);
        bundle.putBoolean("owner", owner);
        bundle.putBoolean("boolean", canOperate);
        bundle.putBoolean("boolean2", needAccept);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Short form with no section and needAccept false; canOperate is passed for both the owner and
     * the canOperate argument.
     */
    public static LessonGroupFileFragment getInstance(String id, String caseId, int type, int flowType, boolean canOperate) {
        return getInstance(id, caseId, null, type, flowType, canOperate, canOperate, false);
    }

    /**
     * Holds the node file items, plus the "ADD" tile for owners who can operate.
     */
    private LessonGroupFileAdapter adapter;

    @Override
    protected LessonCasePresenter createPresenter() {
        return new LessonCasePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without arguments the method returns before EventBus registration and before the adapter
        // and handler exist.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        EventBus.getDefault().register(this);
        id = bundle.getString("id");
        caseId = bundle.getString("data");
        sectionId = bundle.getString("section");
        type = bundle.getInt("type");
        flowType = bundle.getInt("category");
        owner = bundle.getBoolean("owner");
        canOperate = bundle.getBoolean("boolean");
        boolean needAccept = bundle.getBoolean("boolean2");
        adapter = new LessonGroupFileAdapter(new ArrayList<>(), owner);
        adapter.setListener(new OnOperateCallback() {
            @Override
            public void download(int position, String id) {
                // Downloading needs the storage permission group; when any permission is refused
                // the request ends without a message.
                XXPermissions.with(LessonGroupFileFragment.this).permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor()).unchecked()
                        .request((permissions, allGranted) -> {
                            if (!allGranted) {
                                return;
                            }
                            // The item is looked up by position only after the grant, from the
                            // adapter's current data.
                            LessonNodeFileBean.DataBean dataBean = adapter.getData().get(position);
                            downloadFile(dataBean.getDataType(), dataBean.getDownloadId(), dataBean.getFormatTitle());
                        });
            }

            @Override
            public void delete(int position, String deleteId) {
                // The loading state is cleared in deleteFileSuccess or error.
                showLoading();
                mPresenter.deleteFile(position, deleteId, sectionId);
            }
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // This local id is the clicked view's id and shadows the fragment's id field inside
            // the lambda.
            int id = view.getId();
            if (id == R.id.upload) {
                showPop();
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            LessonNodeFileBean.DataBean file = adapter.getData().get(i);

            // dataType 1 is an uploaded file handled by its suffix, dataType 2 opens the comment
            // screen directly, and any other value shows a not-supported toast.
            if (file.getDataType() == 1) {
                String path = file.getFile().path;
                // The suffix maps to an icon resource, and that resource id is what selects the
                // branch below.
                int mimeTypeByFileName = Utils.getMimeTypeByFileName(file.getFile().suffix);
                if (mimeTypeByFileName == R.mipmap.mime_type_img) {
                    // Images open the comment screen with sectionId and a trailing true, unlike
                    // the document and dataType 2 paths.
                    LessonCommentActivity.startActivity(requireContext(), file.getPreparationId(), caseId, file.getId(),
                            sectionId, flowType, canOperate, needAccept, true);
                } else if (mimeTypeByFileName == R.mipmap.mime_type_video || mimeTypeByFileName == R.mipmap.mime_type_audio) {
                    Utils.play(requireContext(), path, mimeTypeByFileName == R.mipmap.mime_type_audio);
                } else if (mimeTypeByFileName == R.mipmap.mime_type_pdf || mimeTypeByFileName == R.mipmap.mime_type_word ||
                        mimeTypeByFileName == R.mipmap.mime_type_excel || mimeTypeByFileName == R.mipmap.mime_type_ppt) {
                    // Documents open only after a fresh status check for the whole node, because
                    // they may still be converting on the server.
                    mPresenter.checkNodeFileStatus(id, caseId, sectionId, type, flowType, new IResponseView<LessonNodeFileStatusBean>() {
                        @Override
                        public void onSuccess(LessonNodeFileStatusBean data) {
                            super.onSuccess(data);
                            // Only the entry with the clicked file's id counts; if none matches,
                            // the click does nothing.
                            data.getData().stream().filter(dataBean -> TextUtils.equals(dataBean.getId(), file.getId())).findFirst()
                                    .ifPresent(dataBean -> {
                                        // A schedule below 100 shows the progress, for example 40
                                        // gives a toast ending in 40%; at 100 the screen opens
                                        // only when convert() is false.
                                        if (dataBean.getSchedule() != 100) {
                                            ToastUtil.showToast("该文件正在转码，当前进度：" + dataBean.getSchedule() + "%");
                                        } else {
                                            if (!dataBean.convert()) {
                                                LessonCommentActivity.startActivity(requireContext(), file.getPreparationId(), caseId, file.getId(), flowType,
                                                        canOperate, needAccept);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            super.onFailure(code, msg);
                            ToastUtil.showToast(msg);
                        }
                    });
                } else {
                    ToastUtil.showToast("暂不支持预览");
                }
            } else if (file.getDataType() == 2) {
                LessonCommentActivity.startActivity(requireContext(), file.getPreparationId(), caseId, file.getId(), flowType,
                        canOperate, needAccept);
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        handler = new MHandler(this);
        // The loading state is cleared in nodeFileList or error.
        showLoading();
        mPresenter.getNodeFile(id, caseId, sectionId, type, flowType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.BubbleEvent event) {
        if (null != event) {
            if (adapter != null) {
                // The list reloads only when the event's file id belongs to an item shown here, so
                // events about other nodes are ignored.
                adapter.getData().stream().filter(dataBean -> TextUtils.equals(dataBean.getId(), event.getFileId())).findFirst()
                        .ifPresent(dataBean -> mPresenter.getNodeFile(id, caseId, sectionId, type, flowType));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionConditionChangeEvent event) {
        // Only section fragments of the same type react; shouldNotifySectionCondition posts this
        // event from fragments without a section, so a case-level change refreshes the matching
        // sections' counts and lists.
        if (TextUtils.isEmpty(sectionId) || null == event || type != event.getType()) {
            return;
        }
        getFileQuantity();
        mPresenter.getNodeFile(id, caseId, sectionId, type, flowType);
    }

    //更新展示UI
    public void refreshUI() {
        // Re-reads canOperate from the arguments and, when it is false, disables item actions,
        // drops the "ADD" tile and shows the empty view if nothing is left; any exception, such as
        // adapter still being null before initData, is ignored.
        try {
            Bundle bundle = getArguments();
            if (bundle == null) return;
            canOperate = bundle.getBoolean("boolean");
            if (canOperate) return;

            adapter.setActionable(false);
            for (int i = 0; i < adapter.getData().size(); i++) {
                // The "ADD" id marks the upload tile appended in nodeFileList.
                if (TextUtils.equals("ADD", adapter.getData().get(i).getId())) {
                    adapter.remove(i);
                }
            }

            // With the tile gone and no files left, the empty view replaces the list.
            if (adapter.getItemCount() == 0) {
                adapter.setNewData(null);
                adapter.setEmptyView(getEmptyView(null));
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Asks the server for a download address for the item and hands it to DownloadUtil with the
     * item's title as the name.
     */
    private void downloadFile(int dataType, String id, String title) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_FILE_DOWNLOAD).setMethod(RequestMethod.GET)
                .addParams("dataType", dataType).addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class).setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        hideLoading();
                        // A response whose data is not a web URL is reported and not downloaded.
                        if (!Utils.isWebUrl(data.getData())) {
                            ToastUtil.showToast("下载地址无效");
                            return;
                        }
                        // The fragment may have been detached while the request ran, so the
                        // activity is checked before downloading.
                        Activity activity = getActivity();
                        if (activity == null) return;
                        new DownloadUtil(activity).download(data.getData(), title);
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        hideLoading();
                        ToastUtil.showToast(error);
                    }
                }).request();
    }

    public void showPop() {
        // Opens the source picker unless the host reports 50 or more files. Each picker sends the
        // chosen local paths to the presenter's upload, whose success arrives in uploadSuccess;
        // the file and note pickers answer through onActivityResult instead.
        if (getQuantity() >= 50) {
            ToastUtil.showToast("最多上传50个文件");
            return;
        }
        new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new DocumentSelectPop(requireContext()).setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {
            @Override
            public void camera() {
                PictureSelector.create(requireContext()).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty result uploads nothing.
                        if (result == null || result.isEmpty()) return;
                        mPresenter.upload(requireActivity(), id, caseId, sectionId, type, flowType,
                                result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void video() {
                PictureSelector.create(requireContext()).openCamera(SelectMimeType.ofVideo()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) return;
                        mPresenter.upload(requireActivity(), id, caseId, sectionId, type, flowType,
                                result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void gallery() { //相册，一次最多5张
                // Selection is capped at 5 and at the room left under 50; with 47 files the cap is
                // min(3, 5) = 3. Files must be from 1 byte to 200 MB.
                PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofImage()).setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                        .setFilterMinFileSize(1).setFilterMaxFileSize(200 * 1024 * 1024)
                        .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(Math.min(50 - getQuantity(), 5))
                        .isDisplayCamera(false).isFastSlidingSelect(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result == null || result.isEmpty()) return;
                                mPresenter.upload(requireActivity(), id, caseId, sectionId, type, flowType,
                                        result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void galleryVideo() { //视频，单次一个
                // Single selection that returns on the first pick, with files up to 500 MB and no
                // per-pick cap from getQuantity.
                PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofVideo()).setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                        .setFilterMinFileSize(1).setFilterMaxFileSize(500 * 1024 * 1024)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false).setSelectionMode(1).isDirectReturnSingle(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result == null || result.isEmpty()) return;
                                mPresenter.upload(requireActivity(), id, caseId, sectionId, type, flowType,
                                        result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void galleryAudio() { //音频，一次最多5个
                // Only audio/mpeg is listed, with the same caps and size range as the image
                // gallery.
                PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofAudio()).setQueryOnlyMimeType("audio/mpeg")
                        .setFilterMinFileSize(1).setFilterMaxFileSize(200 * 1024 * 1024)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(Math.min(50 - getQuantity(), 5))
                        .isDisplayCamera(false).isFastSlidingSelect(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result == null || result.isEmpty()) return;
                                mPresenter.upload(requireActivity(), id, caseId, sectionId, type, flowType,
                                        result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void file() {
                // The chosen paths come back in onActivityResult under the document request code.
                FilePickerManager.from(requireActivity())
                        .registerFileType(Arrays.<FileType>asList(
                                new MimeType.AudioFileType(),
                                new MimeType.VideoFileType(),
                                new MimeType.WordFileType(),
                                new MimeType.PptFileType(),
                                new MimeType.PdfFileType()
                        ), true)
                        .maxSelectable(Math.min(50 - getQuantity(), 5))
                        .setTheme(R.style.FilePickerTheme)
                        .forResult(flowType * REQUEST_SELECT_BASE_DOCUMENT + type);
            }

            @Override
            public void note() {
                // The note list returns a book id and pages under the note request code.
                LessonNoteListActivity.startActivity(requireActivity(), flowType * REQUEST_SELECT_BASE_NOTE + type, true);
            }
        })).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is rebuilt from the current flowType and type, so it matches the one the picker
        // was opened with.
        if ((requestCode == flowType * REQUEST_SELECT_BASE_DOCUMENT + type) && resultCode == Activity.RESULT_OK) {
            mPresenter.upload(requireActivity(), id, caseId, sectionId, type, flowType, FilePickerManager.obtainData(true));
        } else if ((requestCode == flowType * REQUEST_SELECT_BASE_NOTE + type) && resultCode == Activity.RESULT_OK && data != null) {
            // The note list returns the book id in "id" and the chosen pages in "data"; the
            // selection is sent as a RequestBody with this fragment's id as preparationId.
            String bookId = data.getStringExtra("id");
            ArrayList<String> pageArray = data.getStringArrayListExtra("data");
            mPresenter.selectCloudBook(new RequestBody(bookId, pageArray, id, caseId, sectionId, type, flowType));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void error(String error) {
        // Clears the loading state of whatever request was pending and shows the message.
        hideLoading();
        ToastUtil.showToast(error);
    }

    @Override
    public void uploadSuccess() {
        // After an upload the list reloads, the host's file count is refreshed and, for case-level
        // fragments, sections of the same type are told to reload.
        mPresenter.getNodeFile(id, caseId, sectionId, type, flowType);
        getFileQuantity();
        shouldNotifySectionCondition();
    }

    public int getQuantity() {
        // Reads the file count from the hosting activity or, in LessonPersonalPrepareActivity,
        // from a LessonPrepareSingleCaseFragment found at top level when there is no section or
        // inside a LessonPersonalPrepareConditionFragment when there is one. When nothing matches
        // it returns 50, which makes showPop refuse to open.
        if (requireActivity() instanceof LessonGroupProcessDetailInitCaseActivity) {
            return ((LessonGroupProcessDetailInitCaseActivity) requireActivity()).getQuantity();
        }
        if (requireActivity() instanceof LessonGroupProcessDetailTogetherActivity) {
            return ((LessonGroupProcessDetailTogetherActivity) requireActivity()).getQuantity();
        }
        if (requireActivity() instanceof LessonPersonalPrepareActivity) {
            for (Fragment fragment : ((LessonPersonalPrepareActivity) requireContext()).getSupportFragmentManager().getFragments()) {
                if (TextUtils.isEmpty(sectionId) && fragment instanceof LessonPrepareSingleCaseFragment) {
                    return ((LessonPrepareSingleCaseFragment) fragment).getQuantity();
                }
                if (!TextUtils.isEmpty(sectionId) && fragment instanceof LessonPersonalPrepareConditionFragment) {
                    for (Fragment fragment1 : fragment.getChildFragmentManager().getFragments()) {
                        if (fragment1 instanceof LessonPrepareSingleCaseFragment) {
                            return ((LessonPrepareSingleCaseFragment) fragment1).getQuantity();
                        }
                    }
                }

            }
        }
        return 50;
    }

    public void getFileQuantity() {
        // Follows the same lookup as getQuantity but calls getFileQuantity on every matching
        // fragment instead of stopping at the first.
        if (requireActivity() instanceof LessonGroupProcessDetailInitCaseActivity) {
            ((LessonGroupProcessDetailInitCaseActivity) requireActivity()).getFileQuantity();
        } else if (requireActivity() instanceof LessonGroupProcessDetailTogetherActivity) {
            ((LessonGroupProcessDetailTogetherActivity) requireActivity()).getFileQuantity();
        } else if (requireActivity() instanceof LessonPersonalPrepareActivity) {
            for (Fragment fragment : ((LessonPersonalPrepareActivity) requireContext()).getSupportFragmentManager().getFragments()) {
                if (TextUtils.isEmpty(sectionId) && fragment instanceof LessonPrepareSingleCaseFragment) {
                    ((LessonPrepareSingleCaseFragment) fragment).getFileQuantity();
                }
                if (!TextUtils.isEmpty(sectionId) && fragment instanceof LessonPersonalPrepareConditionFragment) {
                    for (Fragment fragment1 : fragment.getChildFragmentManager().getFragments()) {
                        if (fragment1 instanceof LessonPrepareSingleCaseFragment) {
                            ((LessonPrepareSingleCaseFragment) fragment1).getFileQuantity();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
            // handler is null when initData returned early, and the catch covers that case.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow also interrupts a status check that is still running.
        checkConvertService.shutdownNow();
    }

    private static class MHandler extends Handler {
        /**
         * Holds the fragment weakly so pending delayed messages do not keep it alive.
         */
        WeakReference<LessonGroupFileFragment> mFragment;

        private MHandler(LessonGroupFileFragment context) {
            mFragment = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Clearing the queue first collapses the extra messages that repeated nodeFileList
            // calls queue; only the one re-queued below is left.
            removeCallbacksAndMessages(null);
            LessonGroupFileFragment fragment = mFragment.get();
            // Stops the loop without a message when the fragment or its activity is gone or going.
            if (fragment == null || fragment.isDetached() || fragment.isRemoving() || fragment.getActivity() == null
                    || fragment.getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Message 0 repeats every 30 seconds; checkConvert ends the loop by clearing
                    // the queue once no item still shows conversion.
                    sendEmptyMessageDelayed(0, 30 * 1000);
                    fragment.checkConvert();
                    break;
            }
        }
    }

    /**
     * The status request runs off the main thread on checkConvertService. Submitting after
     * shutdownNow throws, and the empty catch ignores that.
     */
    private void checkConvert() {
        try {
            //如果列表中已经没有正在转码的文件了就直接停止
            if (adapter.getData().stream().noneMatch(LessonNodeFileBean.DataBean::showConvert)) {
                handler.removeCallbacksAndMessages(null);
                return;
            }
            // The presenter answers through loopNodeFileStatus on success or loopNodeFileError on
            // failure.
            checkConvertService.execute(() -> mPresenter.loopNodeFileStatus(id, caseId, sectionId, type, flowType));
        } catch (Exception e) {
        }
    }

    @Override
    public void loopNodeFileStatus(List<LessonNodeFileStatusBean.DataBean> list) {
        // Each returned state is copied onto the item with the same id; items missing from the
        // reply keep their old state.
        list.stream().forEach(dataBean ->
                adapter.getData().stream().filter(item -> TextUtils.equals(dataBean.getId(), item.getId())).findFirst()
                        .ifPresent(item -> {
                            item.setState(dataBean.getState());
                            // The redraw is posted to the main looper because this callback may
                            // arrive on the status thread; each matched item posts its own
                            // full-range change with payload 0.
                            new Handler(Looper.getMainLooper()).post(() ->
                                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0));
                        }));
    }

    @Override
    public void loopNodeFileError(String error) {
        try {
            // A failed check stops polling until the next list load queues a new message.
            handler.removeCallbacksAndMessages(null);
            ToastUtil.showToast(error);
        } catch (Exception e) {
        }
    }

    @Override
    public void nodeFileList(List<LessonNodeFileBean.DataBean> list) {
        hideLoading();
        // The list passed in is modified in place. For owners who can operate the "ADD" tile is
        // always appended last, so only the others can reach the empty view.
        if (owner && canOperate) {
            list.add(new LessonNodeFileBean.DataBean("ADD"));
        }
        if (list.isEmpty()) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView(null));
        } else {
            adapter.setNewData(list);
        }
        // The first conversion check runs 15 seconds after each load, and MHandler then repeats it
        // every 30 seconds.
        handler.sendEmptyMessageDelayed(0, 15 * 1000);
    }

    private void shouldNotifySectionCondition() {
        // Only fragments without a section post the event, tagged with their type, so section
        // fragments of that type reload through onEvent.
        if (!TextUtils.isEmpty(sectionId)) {
            return;
        }
        EventBus.getDefault().post(new Events.SectionConditionChangeEvent(type));
    }

    @Override
    public void deleteFileSuccess(int position) {
        hideLoading();
        getFileQuantity();
        shouldNotifySectionCondition();
        // The item is removed at the position given to delete, after the host count refresh and
        // the section notice have been requested.
        adapter.remove(position);
        if (adapter.getItemCount() == 0) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView(null));
        }
    }

    /**
     * Body of the note selection request; only the seven-argument constructor sets caseId and
     * flowType, and the other leaves them null and 0.
     */
    public static class RequestBody {
        private String bookId;
        private List<String> page;
        private String preparationId;
        private String sectionId;
        private int type;
        private int flowType;
        private String caseId;

        public RequestBody(String bookId, List<String> page, String preparationId, String caseId, String sectionId, int type, int flowType) {
            this.bookId = bookId;
            this.page = page;
            this.preparationId = preparationId;
            this.caseId = caseId;
            this.sectionId = sectionId;
            this.type = type;
            this.flowType = flowType;
        }

        public RequestBody(String bookId, List<String> page, String preparationId, String sectionId, int type) {
            this.bookId = bookId;
            this.page = page;
            this.preparationId = preparationId;
            this.sectionId = sectionId;
            this.type = type;
        }
    }
}
