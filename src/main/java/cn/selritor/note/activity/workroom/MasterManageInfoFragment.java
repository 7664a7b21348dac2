/*
 * Shows a studio's basic info: its name, a description that collapses to six lines, its logo, and
 * a member grid that shows six members until expanded. initData reads the ids from the arguments,
 * sets up the grid spacing, and loads the data once after a 100 ms delay. A tap on the logo opens
 * a popup, asks for storage permission, and lets the user pick and crop one image. That image is
 * uploaded as a file, and its file id is then posted as the studio logo. After that the logo is
 * redrawn and an AvatarEvent is posted for other listeners. The edit button opens
 * MasterManageInfoActivity, and the returned text is applied in onActivityResult.
 */
package cn.selritor.note.activity.workroom;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.activity.lesson.group.LessonGroupMemberAdapter;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.FragmentWorkroomMasterManageInfoBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.FileUploader;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.ImageFileCropEngine;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.AvatarManagePop;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MasterManageInfoFragment extends BaseFragment<IBasePresenter, FragmentWorkroomMasterManageInfoBinding> {

    public static MasterManageInfoFragment getInstance(String projectId, String studioId, int category) {
        Bundle args = new Bundle();
        args.putString("parent_id", projectId);
        args.putString("id", studioId);
        // category is stored here and read back in initData with a default of 1 when absent.
        args.putInt("category", category);
        MasterManageInfoFragment fragment = new MasterManageInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String projectId;
    private String studioId;
    private int category;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        projectId = arguments.getString("parent_id");
        studioId = arguments.getString("id");
        category = arguments.getInt("category", 1);
        Resources resources = getResources();
        // Spacing comes from the screen width minus two side margins and six item widths, divided
        // by 30; each product is cut to int separately. For example, a width of 1080 with margins
        // of 39 and items of 63 gives (1080 - 78 - 378) / 30 = 20.
        int size = (resources.getDisplayMetrics().widthPixels - (int) (resources.getDimension(R.dimen.sw_26dp) * 2) - (int) (resources.getDimension(R.dimen.sw_42dp) * 6)) / 30;
        adapter = new LessonGroupMemberAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(size, 6));
        // Loads after a 100 ms delay on the current thread's looper instead of loading directly
        // inside initData.
        new Handler().postDelayed(this::getData, 100);
    }

    private LessonGroupMemberAdapter adapter;
    /**
     * Holds the full member list from the last load; the adapter may show only its first six, and
     * the footer expands to this list.
     */
    private final List<TeacherInfo> users = new ArrayList<>();

    /**
     * Clears earlier footers first, so a reload does not stack a second footer. With six or fewer
     * members it returns a blank View, so a footer is still added but shows nothing.
     */
    private View getFootView(List<TeacherInfo> data) {
        adapter.removeAllFooterView();
        if (data.size() <= 6) {
            return new View(requireContext());
        }
        View root = View.inflate(requireContext(), R.layout.view_expand2, null);
        CheckableTextView text = root.findViewById(R.id.text);
        ImageView img = root.findViewById(R.id.img);
        root.setOnClickListener(v -> {
            // A checked text means the list is expanded. With 9 members, the first tap shows all 9
            // and turns the arrow to 180; the next tap shows a copy of the first 6 and turns it
            // back to 0.
            if (text.isChecked()) {
                img.setRotation(0);
                adapter.setNewData(new ArrayList<>(data.subList(0, 6)));
                text.setChecked(false);
            } else {
                img.setRotation(180);
                adapter.setNewData(data);
                text.setChecked(true);
            }

        });
        return root;
    }

    private void initDescribeOperateStatus() {
        // Posted so that getLineCount is read after the new text is laid out; before layout the
        // count would not reflect the wrapped lines.
        mBinding.describe.post(() -> {
            // Only text longer than six lines is collapsed and given the toggle; shorter text is
            // shown in full with the toggle hidden.
            if (mBinding.describe.getLineCount() > 6) {
                mBinding.img.setRotation(0);
                mBinding.text.setChecked(false);
                mBinding.describe.setMaxLines(6);
                mBinding.describeOperate.setVisibility(View.VISIBLE);
            } else {
                mBinding.img.setRotation(180);
                mBinding.text.setChecked(true);
                mBinding.describe.setMaxLines(Integer.MAX_VALUE);
                mBinding.describeOperate.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        // Passes the description as currently shown, so the editor opens prefilled with it.
        mBinding.edit.setOnClickListener(view -> MasterManageInfoActivity.startActivity(requireActivity(), projectId, studioId, mBinding.describe.getText().toString()));
        mBinding.describeOperate.setOnClickListener(view -> {
            // Uses the same checked-means-expanded rule as initDescribeOperateStatus, so the two
            // stay in step.
            if (mBinding.text.isChecked()) {
                mBinding.img.setRotation(0);
                mBinding.text.setChecked(false);
                mBinding.describe.setMaxLines(6);
            } else {
                mBinding.img.setRotation(180);
                mBinding.text.setChecked(true);
                mBinding.describe.setMaxLines(Integer.MAX_VALUE);
            }
        });
        mBinding.logo.setOnClickListener(view -> new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new AvatarManagePop(requireContext())
                .setListener(() -> XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((list, aBoolean) -> {
                            // When the callback reports that not all permissions were granted, the
                            // picker is not opened.
                            if (!aBoolean) {
                                return;
                            }
                            // Allows a single PNG or JPEG image of 1 to 5242880 bytes (5 MiB),
                            // with no camera tile. The image returns directly on selection and
                            // passes through the crop engine.
                            PictureSelector.create(this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setQueryOnlyMimeType("image/png", "image/jpeg")
                                    .setFilterMinFileSize(1)
                                    .setFilterMaxFileSize(5242880)
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .isDisplayCamera(false)
                                    .setSelectionMode(1)
                                    .isDirectReturnSingle(true)
                                    .setCropEngine(new ImageFileCropEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Takes the cropped file path of the only selected
                                            // item, since the selection mode allows one image.
                                            uploadLogo(result.get(0).getCutPath());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }))).show());
    }

    /**
     * Runs in two steps: the file is uploaded first, and only its returned id is then saved as the
     * studio logo. The loading hint stays up until the second request finishes or the upload
     * fails.
     */
    private void uploadLogo(String path) {
        showLoadingWithHint("正在上传");
        FileUploader.upload(path, new IResponse<LessonFileBean>() {
            @Override
            public void onSuccess(LessonFileBean data) {
                new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_INFO_EDIT).setMethod(RequestMethod.POST_JSON)
                        .addParams("projectId", projectId)
                        .addParams("id", studioId)
                        .addParams("studioLogoFileId", data.getData().getId())
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(BaseBean.class)
                        .setOnResponse(new IResponseView<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean result) {
                                super.onSuccess(result);
                                hideLoading();
                                ToastUtil.showToast("上传成功");
                                String avatar;
                                // Prefers the path the server returned for the uploaded file and
                                // falls back to the local cropped path when that is empty.
                                if (!TextUtils.isEmpty(data.getData().getPath())) {
                                    avatar = data.getData().getPath();
                                } else {
                                    avatar = path;
                                }
                                // The logo on this screen is drawn only while the user is still on it.
                                if (isAdded()) {
                                    ImageLoader.loadImage(requireContext(), avatar, R.mipmap.place_holder_studio, mBinding.logo);
                                }
                                // Posted even when the fragment is no longer added, so other
                                // screens that show the logo can still update.
                                EventBus.getDefault().post(new Events.AvatarEvent(avatar));
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                hideLoading();
                                ToastUtil.showToast(errorMsg);
                            }
                        }).request();
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                hideLoading();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode only, and a missing result intent leaves the screen unchanged.
        switch (resultCode) {
            case MasterManageActivity.RESULT_EDIT_INFO:
                if (data == null) {
                    return;
                }
                String content = data.getStringExtra("data");
                mBinding.describe.setText(content);
                // The new text may cross the six-line limit either way, so the collapse state and
                // the toggle are worked out again.
                initDescribeOperateStatus();
                // Empty text swaps the description for the hint view, matching what getData does
                // on load.
                boolean empty = TextUtils.isEmpty(content);
                mBinding.describe.setVisibility(empty ? View.GONE : View.VISIBLE);
                mBinding.describeHint.setVisibility(empty ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_INFO).setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterBasicInfo.class)
                .setOnResponse(new IResponseView<MasterBasicInfo>() {
                    @Override
                    public void onSuccess(MasterBasicInfo result) {
                        super.onSuccess(result);
                        // A reply that comes after the user has left has no screen to fill.
                        if (!isAdded()) return;
                        mBinding.name.setText(result.getData().getName());
                        mBinding.describe.setText(result.getData().getDescription());
                        initDescribeOperateStatus();
                        ImageLoader.loadImage(requireContext(), result.getData().getLogo(), R.mipmap.place_holder_studio, mBinding.logo);
                        // With no members, the grid is cleared and a fixed empty message is shown;
                        // users and the footer are left as they were.
                        if (result.getData().getMembers().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView("暂无成员"));
                        } else {
                            // Refills users from the reply, so the footer's expand toggle and the
                            // visible rows come from the same list.
                            users.clear();
                            users.addAll(result.getData().getMembers());
                            // Shows a copy of at most the first six members; 4 members gives 4
                            // rows, and 10 members gives 6 rows with an expand footer.
                            adapter.setNewData(new ArrayList<>(users.subList(0, Math.min(users.size(), 6))));
                            adapter.addFooterView(getFootView(users));
                        }
                        // Shows the hint in place of the description when the server returns none.
                        boolean empty = TextUtils.isEmpty(result.getData().getDescription());
                        mBinding.describe.setVisibility(empty ? View.GONE : View.VISIBLE);
                        mBinding.describeHint.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
