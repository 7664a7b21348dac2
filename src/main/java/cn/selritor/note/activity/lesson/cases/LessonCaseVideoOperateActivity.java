/*
 * Creates or edits one video entry attached to a case. The caller passes the case id and, when
 * editing, the entry id; a non-empty entry id triggers getData, which fills the title and the
 * video list. The upload button asks for storage permissions and opens a video file picker.
 * onActivityResult then hands the picked files to UploadManager2, whose success callbacks append
 * rows to the adapter. The done button validates the input, and submit posts the title and each
 * row's path to the add or edit endpoint, returning RESULT_FIRST_USER on success.
 */
package cn.selritor.note.activity.lesson.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.ActivityLessonCaseVideoOperateBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.UploadManager2;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.GroupCaseVideoTipPop;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

public class LessonCaseVideoOperateActivity extends BaseActivity<IBasePresenter, ActivityLessonCaseVideoOperateBinding> {

    /**
     * Filled from the "id" extra, which carries the case id.
     */
    private String caseId;
    /**
     * Filled from the "data" extra and empty when creating; its emptiness picks the screen title,
     * whether existing data is loaded, the endpoint and the success toast.
     */
    private String id;
    private LessonCaseVideoOperateAdapter adapter;

    /**
     * Uses the fixed request code 100; the overload below lets the caller choose the code. The
     * case id goes under the "id" extra and the entry id under "data".
     */
    public static void startActivity(Activity mContext, String caseId, String id) {
        mContext.startActivityForResult(new Intent(mContext, LessonCaseVideoOperateActivity.class)
                .putExtra("id", caseId)
                .putExtra("data", id), 100);
    }

    public static void startActivity(Activity mContext, int requestCode, String caseId, String id){
        mContext.startActivityForResult(new Intent(mContext, LessonCaseVideoOperateActivity.class)
                .putExtra("id", caseId)
                .putExtra("data", id), requestCode);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        caseId=getIntent().getStringExtra("id");
        id=getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(id)){
            // Posted to run 100 ms later on this thread's looper, so it runs after initData has
            // finished and the adapter created below has been assigned.
            new Handler().postDelayed(this::getData,100);
            mBinding.layoutTitle.setTitle("视频编辑");
        }

        adapter=new LessonCaseVideoOperateAdapter(new ArrayList<>());
        // The adapter registers only its delete view for child clicks, so any child click removes
        // that row. The lambda's adapter parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            adapter.remove(position);
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.upload.setOnClickListener(v -> {
            // At most five files in total. With 3 rows already present, the picker below is capped
            // at 5 - 3 = 2 selections.
            if (adapter.getItemCount()>=5){
                ToastUtil.showToast("最多上传5个文件");
                return;
            }
            // Permissions are asked in two nested steps: MANAGE_EXTERNAL_STORAGE first, then the
            // storage group. If either step is not fully granted, the picker never opens.
            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions12, all) -> {
                        if (!all) return;
                        XXPermissions.with(LessonCaseVideoOperateActivity.this)
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .unchecked()
                                .request((permissions, all1) -> {
                                    if (!all1) return;
                                    FilePickerManager.from(LessonCaseVideoOperateActivity.this)
                                            .registerFileType(Arrays.asList(new MimeType.VideoFileType()), true)
                                            .maxSelectable(5 - adapter.getData().size())
                                            .setTheme(R.style.FilePickerTheme)
                                            .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                                });
                    });
        });

        mBinding.done.setOnClickListener(v -> {
            // The title is checked before the list, so an empty form reports the missing title
            // first.
            if (TextUtils.isEmpty(mBinding.title.getText())) {
                ToastUtil.showToast("请输入视频标题");
                return;
            }
            if (adapter.getData().isEmpty()) {
                ToastUtil.showToast("请上传视频");
                return;
            }
            submit();
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The hint view opens a view-mode popup built from GroupCaseVideoTipPop.
        mBinding.hint.setOnClickListener(v -> {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new GroupCaseVideoTipPop(this))
                    .show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request is handled. The chosen files are read
        // back with FilePickerManager.obtainData and uploaded.
        if (requestCode==BaseConstant.REQUEST_SELECT_DOCUMENT&&resultCode==Activity.RESULT_OK){
            UploadManager2.getInstance()
                    .setParams(this,new UploadManager.OnUploadListener() {
                        @Override
                        public void onSuccess(LessonFile file) {
                            // Rows are added only when an upload reports success, not when files
                            // are selected. Each row takes the returned file's id, title and path.
                            adapter.addData(new LessonCaseVideo(file.getId(),file.getTitle(),file.getPath()));
                        }
                    })
                    .doFileUpload(FilePickerManager.obtainData(true));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared UploadManager2 instance was given this activity in onActivityResult, so it is
        // told when the screen is destroyed.
        UploadManager2.getInstance().onDestroy();
    }

    /**
     * Runs only when an entry id is present. It fetches the entry's detail by id and loads it into
     * the title field and the adapter.
     */
    private void getData() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_VIDEO_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id",id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonCaseModuleBean>() {

                    @Override
                    public void onSuccess(LessonCaseModuleBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        mBinding.title.setText(result.getData().getTitle());
                        List<LessonCaseVideo> videoList = result.getData().getVideoList();
                        // An empty server list clears the rows and shows an empty view. Otherwise
                        // the server list replaces the rows wholesale.
                        if (videoList.isEmpty()){
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        }else {
                            adapter.setNewData(videoList);
                        }
                    }


                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Failure only hides the loading indicator, leaving the form empty, unlike
                        // submit, which also shows the error message.
                        super.onFailure(code, errorMsg);
                        hideLoading();
                    }
                })
                .request();
    }

    private void submit() {
        showLoading();
        // An empty id selects the add endpoint and a present id selects the edit endpoint,
        // matching the toast text shown on success.
        new RequestParams()
                .setUrl(TextUtils.isEmpty(id)?GlobalUrl.API_MODULE_CASE_VIDEO_ADD:GlobalUrl.API_MODULE_CASE_VIDEO_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(
                        caseId,
                        id,
                        mBinding.title.getText().toString(),
                        adapter.getData().stream()
                                .map(LessonCaseVideo::getPath)
                                .collect(Collectors.toList())))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Callers receive RESULT_FIRST_USER on success, not RESULT_OK, and must
                        // check for that code.
                        setResult(RESULT_FIRST_USER);
                        finish();
                        ToastUtil.showToast(TextUtils.isEmpty(id)?"添加成功":"编辑成功");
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

    private static class IdBody {
        private String id;
        public IdBody(String id) {
            this.id = id;
        }
    }

    /**
     * Payload given to addParamsClass for the POST_JSON request. id is empty when a new entry is
     * being added.
     */
    public static class RequestBody{

        private String preparationCaseId;
        private String id;
        private String courseTitle;
        /**
         * Filled by submit with each row's path.
         */
        private List<String> fileIdList;

        public RequestBody(String preparationCaseId, String id, String courseTitle, List<String> fileIdList) {
            this.preparationCaseId=preparationCaseId;
            this.id=id;
            this.courseTitle = courseTitle;
            this.fileIdList = fileIdList;
        }
    }
}
