/*
 * Builds the first wizard page, where a group's theme, description and attachments are entered and
 * saved. Attachments come from the camera, the gallery or a file picker. They are uploaded through
 * the shared UploadManager and appended to the adapter as each upload finishes. The adapter's list
 * is both the on-screen grid and the source of the file ids sent on save. Saving posts the host
 * activity's id, the theme, the description and those ids, then stores the returned id in the
 * activity and advances it to the member page. In edit mode the fields and the attachment list are
 * prefilled from the activity's group data.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.FragmentLessonGroupCreateContentBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.DocumentSelectPop;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

public class LessonGroupCreateContentFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupCreateContentBinding> {
    /**
     * Attachment list; the 10-file cap, the picker limits and the submitted ids are all read from
     * its data.
     */
    private LessonContentAttachmentAdapter adapter;

    /**
     * The arguments bundle is empty; any prefill comes from the host activity, not from arguments.
     */
    public static LessonGroupCreateContentFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonGroupCreateContentFragment fragment = new LessonGroupCreateContentFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The next button is marked selected only while the theme has text; the click handler
            // still checks for an empty theme on its own.
            mBinding.next.setSelected(!TextUtils.isEmpty(editable));
        }
    };

    @Override
    protected void initData(Bundle context) {
        mBinding.theme.addTextChangedListener(watcher);

        List<LessonFile> files = new ArrayList<>();
        // Prefill only happens when the page is hosted by the wizard activity and that activity
        // has existing group data; otherwise the page starts empty.
        if (requireActivity() instanceof LessonGroupCreateActivity) {
            LessonGroupDetailBean.DataBean data = ((LessonGroupCreateActivity) requireActivity()).getData();
            if (data != null) {
                mBinding.theme.setText(data.getTitle());
                mBinding.describe.setText(data.getDescription());

                // Existing files go into the same list that new uploads join, so they are kept on
                // save unless removed.
                files.addAll(data.getFiles());
            }
        }


        // Hides the next button while the soft keyboard is shown and restores it when the keyboard
        // is hidden.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (show, keyboardHeight, keyboardHeightLandscape) -> mBinding.next.setVisibility(show ? View.GONE : View.VISIBLE));

        // spacing around three attachment columns
        int totalMargin = (int) (getResources().getDimension(R.dimen.sw_16dp) * 2) + (int) (getResources().getDimension(R.dimen.sw_106dp) * 3);
        // Splits the leftover width into six gaps, two per column of the three-column grid. If the
        // screen is 1080 px, sw_16dp is 48 px and sw_106dp is 318 px, then totalMargin is 96 + 954
        // = 1050 and space is 30 / 6 = 5 px.
        int space = (getResources().getDisplayMetrics().widthPixels - totalMargin) / 6;

        adapter = new LessonContentAttachmentAdapter(files);
        adapter.setOnItemClickListener((quickAdapter, view, pos) -> {
            // The preview kind is chosen from the icon resource the file title maps to, so the
            // file extension decides the branch.
            LessonFile file = adapter.getData().get(pos);

            String path = file.path;
            int mimeTypeByFileName = Utils.getMimeTypeByFileName(file.title);
            if (mimeTypeByFileName == R.mipmap.mime_type_img) {
                // The picture viewer reads its images from a static list, so the list must be set
                // before starting it; index 0 opens the single image.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(requireContext(), 0);
            } else if (mimeTypeByFileName == R.mipmap.mime_type_video || mimeTypeByFileName == R.mipmap.mime_type_audio) {
                // Video and audio share one player call, with the flag set only for audio.
                Utils.play(requireContext(), path, mimeTypeByFileName == R.mipmap.mime_type_audio);
            } else if (mimeTypeByFileName == R.mipmap.mime_type_pdf ||
                    mimeTypeByFileName == R.mipmap.mime_type_word ||
                    mimeTypeByFileName == R.mipmap.mime_type_excel ||
                    mimeTypeByFileName == R.mipmap.mime_type_ppt) {
                // Documents open in a web viewer, PDFs on one viewer page and Word, Excel and
                // PowerPoint files on an online Office viewer, each with the file path URL-encoded
                // as the src parameter.
                String url = (mimeTypeByFileName == R.mipmap.mime_type_pdf
                        ? "https://edu.viewer.example/pdf.html?src="
                        : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(path);
                FullWebActivity.startActivity(requireContext(), url);
            } else {
                // Any other type only shows a toast saying preview isn't supported.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        // A click on any child view the adapter registers removes that attachment, and with it the
        // attachment's id from the next save.
        adapter.setOnItemChildClickListener((quickAdapter, view, pos) -> adapter.remove(pos));

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, 3));

        mBinding.upload.setOnClickListener(view -> showPop());

        mBinding.next.setOnClickListener(view -> {
            // An empty theme blocks saving: the page scrolls to the top and focuses the field
            // instead of sending the request.
            if (TextUtils.isEmpty(mBinding.theme.getText())) {
                mBinding.scrollView.scrollTo(0, 0);
                mBinding.theme.requestFocus();
                return;
            }

            // Only attachment ids are sent; the list holds prefilled files plus those added after
            // a successful upload.
            submit(adapter.getData().stream().map(item -> item.id).collect(Collectors.toList()));
        });
    }

    private void showPop() {
        // Ten attachments is the cap; the picker limits below use the room that remains.
        if (adapter.getItemCount() >= 10) {
            ToastUtil.showToast("最多上传10个文件");
            return;
        }

        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asCustom(new DocumentSelectPop(requireContext(), true).setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {
                    @Override
                    public void camera() {
                        // Captured photos are uploaded by their real paths; a null or empty result
                        // uploads nothing.
                        PictureSelector.create(requireContext())
                                .openCamera(SelectMimeType.ofImage())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }

                                        doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void video() {
                        // Same flow as the photo capture, for recorded video.
                        PictureSelector.create(requireContext())
                                .openCamera(SelectMimeType.ofVideo())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }

                                        doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void gallery() {
                        // Gallery images are limited to PNG, JPEG or GIF from 1 byte to 100 MB,
                        // picking at most min(remaining, 5). For example, 7 attachments allow
                        // min(3, 5) = 3 picks, and 2 attachments allow min(8, 5) = 5.
                        PictureSelector.create(requireActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                .setFilterMinFileSize(1L)
                                .setFilterMaxFileSize(100 * 1024 * 1024L)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isWithSelectVideoImage(true)
                                .setMaxSelectNum(Math.min(10 - adapter.getItemCount(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }

                                        doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryVideo() {
                        // One video per pick, MP4, FLV or QuickTime up to 200 MB, returned as soon
                        // as it is tapped because single mode returns directly.
                        PictureSelector.create(requireActivity())
                                .openGallery(SelectMimeType.ofVideo())
                                .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                .setFilterMinFileSize(1L)
                                .setFilterMaxFileSize(200 * 1024 * 1024L)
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

                                        doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryAudio() {
                        // Audio is limited to MPEG up to 100 MB, with the same min(remaining, 5)
                        // cap as images.
                        PictureSelector.create(requireActivity())
                                .openGallery(SelectMimeType.ofAudio())
                                .setQueryOnlyMimeType("audio/mpeg")
                                .setFilterMinFileSize(1L)
                                .setFilterMaxFileSize(100 * 1024 * 1024L)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(Math.min(10 - adapter.getItemCount(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result == null || result.isEmpty()) {
                                            return;
                                        }

                                        doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void file() {
                        // Covers audio, video, Office and PDF files with the same min(remaining,
                        // 5) cap. The picker is started from the activity, so its result reaches
                        // onActivityResult below only through the activity's forwarding.
                        FilePickerManager.from(requireActivity())
                                .registerFileType(Arrays.asList(
                                        new MimeType.AudioFileType(),
                                        new MimeType.VideoFileType(),
                                        new MimeType.WordFileType(),
                                        new MimeType.ExcelFileType(),
                                        new MimeType.PptFileType(),
                                        new MimeType.PdfFileType()
                                ), true)
                                .maxSelectable(Math.min(10 - adapter.getItemCount(), 5))
                                .setTheme(R.style.FilePickerTheme)
                                .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                    }

                    @Override
                    public void note() {

                    }
                }))
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the document picker request with RESULT_OK is handled; the chosen paths come from
        // FilePickerManager, not from the Intent.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == Activity.RESULT_OK) {
            List<String> list = FilePickerManager.obtainData(true);

            doFileUpload(list);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * The id is null on a first save of a new group and is set by the success handler. Saving
     * again after paging back therefore sends the id returned earlier.
     */
    private void submit(List<String> files) {
        String data = null;
        if (getActivity() instanceof LessonGroupCreateActivity) {
            data = ((LessonGroupCreateActivity) requireActivity()).getId();
        }

        // Loading is hidden again on both success and failure.
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CREATE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(
                        data,
                        mBinding.theme.getText().toString(),
                        mBinding.describe.getText().toString(),
                        files))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        super.onSuccess(data);

                        hideLoading();

                        // The returned data string is kept as the group's id for later pages, and
                        // then the wizard advances to the member page with step 2 lit.
                        if (getActivity() instanceof LessonGroupCreateActivity) {
                            ((LessonGroupCreateActivity) getActivity()).setId(data.getData());
                            ((LessonGroupCreateActivity) getActivity()).setNextItem(1);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);

                        hideLoading();

                        // The server's message is shown and the page stays open for another
                        // attempt.
                        ToastUtil.showToast(msg);
                    }
                }).request();
    }

    /**
     * Payload given to addParamsClass for the POST_JSON save request.
     */
    public static class RequestBody {
        private String id;
        private String title;
        private String description;
        private List<String> files;

        /**
         * The title-only form leaves id null and sends an empty description and an empty file
         * list.
         */
        public RequestBody(String title) {
            this.title = title;
            this.description = "";
            this.files = new ArrayList<>();
        }

        public RequestBody(String id, String title, String description, List<String> files) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.files = files;
        }
    }

    /**
     * Payload carrying only an id.
     */
    public static class IdBody {
        private String id;

        public IdBody(String id) {
            this.id = id;
        }
    }

    /**
     * Each call sets the listener on the shared UploadManager again, then hands it the current
     * attachment list and the new paths. Exceptions are dropped, including the one requireActivity
     * throws once the page is detached.
     */
    private void doFileUpload(List<String> paths) {
        try {
            UploadManager
                    .getInstance()
                    .setParams(requireActivity(), new UploadManager.OnUploadListener() {
                        @Override
                        public void onSuccess(LessonFile data) {
                            // Finished uploads are appended, growing the list that the cap and the
                            // save both read.
                            adapter.addData(data);
                        }

                        @Override
                        public void refresh(String id, String state) {
                            // Finds the first item with the given id; an unknown id changes
                            // nothing.
                            Optional<LessonFile> any = adapter.getData().stream().filter(item -> TextUtils.equals(id, item.getId())).findFirst();
                            any.ifPresent(file -> {
                                file.state = state;
                                // Rebinds every item with payload 0 rather than locating the
                                // position of the changed one.
                                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0x00);
                            });
                        }
                    })
                    .doFileUpload(adapter.getData(), paths);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // UploadManager is a singleton that outlives this page, so its onDestroy is called here to
        // tie its cleanup to the page's lifetime.
        UploadManager.getInstance().onDestroy();
    }

}
