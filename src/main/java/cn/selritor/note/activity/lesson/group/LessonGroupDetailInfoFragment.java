/*
 * Shows the detail page of one lesson group whose id arrives in the fragment arguments. initData
 * builds empty member and attachment adapters and schedules getData, whose response reaches
 * initView to fill the header, status badge, member grids and file list. The local and outer
 * member grids each show at most six teachers, with a footer that switches between those six and
 * the full list held in localUsers or outerUsers. Tapping an attachment previews it by file type,
 * and its download button first fetches a download address and then hands it to DownloadUtil. A
 * RESULT_OK activity result reloads the details.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.FragmentLessonGroupDetailInfoBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.DownloadUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.CheckableTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LessonGroupDetailInfoFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupDetailInfoBinding> {
    /**
     * Lesson group id read from the arguments and sent as the id parameter of the detail request.
     */
    private String id;
    /**
     * Full member lists from the last detail response; the adapters may show only the first six,
     * and the footer toggles read these same lists.
     */
    private final List<TeacherInfo> localUsers = new ArrayList<>();
    private final List<TeacherInfo> outerUsers = new ArrayList<>();
    private LessonGroupMemberAdapter localMember;
    private LessonGroupMemberAdapter outerMember;
    private LessonGroupDetailAttachmentAdapter fileAdapter;

    /**
     * Stores id under the "id" argument key, which initData reads back.
     */
    public static LessonGroupDetailInfoFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LessonGroupDetailInfoFragment fragment = new LessonGroupDetailInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the adapters are never created and no request is sent.
        if (arguments == null) return;
        id = arguments.getString("id");
        // Posted to this thread's looper, so getData runs only after initData returns, and the
        // adapters built below already exist when initView uses them.
        new Handler().postDelayed(this::getData, 200);
        // Spacing between member avatars, six per row
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int spanCount = 6;
        float v = getResources().getDimension(R.dimen.sw_24dp) * 2;
        int item = (int) (getResources().getDimension(R.dimen.sw_42dp) * spanCount);
        // Leftover row width after two 24dp margins and six 42dp avatars, divided by 30; for
        // example, 300 px left over gives a 10 px spacing.
        int space = (widthPixels - (int) v - item) / 30;
        // localUsers is still empty here, so both grids start empty with placeholder footers until
        // initView refills them.
        List<TeacherInfo> list = new ArrayList<>(localUsers.subList(0, Math.min(localUsers.size(), 6)));
        localMember = new LessonGroupMemberAdapter(list);
        localMember.addFooterView(getFootView(localMember, localUsers));
        mBinding.localTeacher.setAdapter(localMember);
        mBinding.localTeacher.addItemDecoration(new SpaceItemDecoration(space, spanCount));
        list = new ArrayList<>(outerUsers.subList(0, Math.min(outerUsers.size(), 6)));
        outerMember = new LessonGroupMemberAdapter(list);
        outerMember.addFooterView(getFootView(outerMember, outerUsers));
        mBinding.outerTeacher.setAdapter(outerMember);
        mBinding.outerTeacher.addItemDecoration(new SpaceItemDecoration(space, spanCount));
        fileAdapter = new LessonGroupDetailAttachmentAdapter(new ArrayList<>());
        fileAdapter.setOnItemChildClickListener((a, view, i) -> {
            LessonFile item1 = fileAdapter.getData().get(i);
            if (view.getId() == R.id.download) {
                File dir = requireContext().getExternalFilesDir(null);
                // getExternalFilesDir returns null when external storage is unavailable, and
                // requireNonNull then throws before any request is made.
                Objects.requireNonNull(dir);
                download(item1.id, item1.title,
                        dir.getAbsolutePath() + "/集备素材/");
            }
        });
        fileAdapter.setOnItemClickListener((a, view, i) -> {
            LessonFile item1 = fileAdapter.getData().get(i);
            String path = item1.path;
            // Picks the preview by the icon resource that Utils maps from the file suffix, so the
            // mime-type icon ids serve as file-type codes.
            int resource = Utils.getMimeTypeByFileName(item1.suffix);
            if (resource == R.mipmap.mime_type_img) {
                // The picture viewer reads its images from the static mList, so mList must be set
                // before the activity starts; index 0 selects the single image.
                LookPictureMessageActivity.mList =
                        Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(requireContext(), 0);
            } else if (resource == R.mipmap.mime_type_video || resource == R.mipmap.mime_type_audio) {
                Utils.play(requireContext(), path);
            } else if (resource == R.mipmap.mime_type_pdf || resource == R.mipmap.mime_type_word
                    || resource == R.mipmap.mime_type_excel || resource == R.mipmap.mime_type_ppt) {
                // PDFs go to one web viewer and Office documents to the Office online viewer, each
                // given the encoded file path as its src query.
                String format = resource == R.mipmap.mime_type_pdf ?
                        "https://viewer.example/pdf.html?src=" :
                        "https://view.officeapps.live.com/op/view.aspx?src=";
                FullWebActivity.startActivity(requireContext(), format + Uri.encode(path));
            } else {
                // Any other type only shows a toast saying preview is not yet supported.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.attachmentList.setAdapter(fileAdapter);
    }

    /**
     * Asks the server for a download address for file id with dataType 1; the loading indicator
     * stays until one of the callbacks hides it.
     */
    private void download(String id, String name, String path) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_FILE_DOWNLOAD)
                .setMethod(RequestMethod.GET)
                .addParams("dataType", 1)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean s) {
                        hideLoading();
                        // A returned data value that is not a web address is rejected with a toast
                        // instead of being passed to DownloadUtil.
                        if (!Utils.isWebUrl(s.getData())) {
                            ToastUtil.showToast("下载地址无效");
                            return;
                        }
                        new DownloadUtil(requireActivity())
                                .download(s.getData(), name);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Fills the page from one detail response; it must run after initData because it feeds the
     * adapters created there.
     */
    private void initView(LessonGroupDetailBean.DataBean detail) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // Status 0 means not started (grey), 1 means in progress (green) and any other value means
        // ended (red); the same three-way test picks the background, the text colour and the
        // label.
        int bgColor =
                detail.getStatus() == 0 ? R.color.color_F0F0F0 :
                        detail.getStatus() == 1 ? R.color.color_DEFCE2 : R.color.color_FCDEDE;
        gradientDrawable.setColor(getResources().getColor(bgColor));
        int color =
                detail.getStatus() == 0 ? R.color.color_A1A1A1 :
                        detail.getStatus() == 1 ? R.color.color_1EC91E : R.color.color_C9381E;
        mBinding.status.setTextColor(getResources().getColor(color));
        String status =
                detail.getStatus() == 0 ? "未开始" :
                        detail.getStatus() == 1 ? "进行中" : "已结束";
        mBinding.status.setText(status);
        mBinding.status.setBackground(gradientDrawable);
        mBinding.title.setText(detail.getTitle());
        mBinding.date.setText(detail.getTimestamp());
        mBinding.group.setText(detail.getGroup());
        mBinding.leader.setText(detail.getLeader());
        mBinding.school.setText(detail.getSchool());
        mBinding.groupDescribe.setVisibility(TextUtils.isEmpty(detail.getDescription()) ? View.GONE : View.VISIBLE);
        Utils.onMessage(mBinding.describe, detail.getDescription());
        // Each section is hidden when its list is empty, but its adapter is still given the new
        // data.
        mBinding.groupLocal.setVisibility(detail.getLocal().isEmpty() ? View.GONE : View.VISIBLE);
        // Refills the existing list instead of replacing the field, so the footer click handlers,
        // which hold this same list, see the new members.
        localUsers.clear();
        localUsers.addAll(detail.getLocal());
        List<TeacherInfo> list = new ArrayList<>(localUsers.subList(0, Math.min(localUsers.size(), 6)));
        localMember.setNewData(list);
        // The footer is rebuilt after new data because whether a toggle is needed depends on the
        // new member count; getFootView drops the old footer first.
        localMember.addFooterView(getFootView(localMember, localUsers));
        mBinding.groupOuter.setVisibility(detail.getOuter().isEmpty() ? View.GONE : View.VISIBLE);
        outerUsers.clear();
        outerUsers.addAll(detail.getOuter());
        list = new ArrayList<>(outerUsers.subList(0, Math.min(outerUsers.size(), 6)));
        outerMember.setNewData(list);
        outerMember.addFooterView(getFootView(outerMember, outerUsers));
        mBinding.groupAttachment.setVisibility(detail.getFiles().isEmpty() ? View.GONE : View.VISIBLE);
        fileAdapter.setNewData(detail.getFiles());
    }

    /**
     * Clears the adapter's footers, then returns a blank view when there are six or fewer members,
     * or an expand toggle otherwise; with nine members, for example, the toggle switches between
     * the first six and all nine.
     */
    private View getFootView(LessonGroupMemberAdapter adapter, List<TeacherInfo> users) {
        adapter.removeAllFooterView();
        if (users.size() <= 6) {
            return new View(requireContext());
        }
        View view = View.inflate(requireContext(), R.layout.view_expand2, null);
        CheckableTextView file = view.findViewById(R.id.text);
        ImageView img = view.findViewById(R.id.img);
        view.setOnClickListener(v -> {
            // Checked means expanded: collapsing restores the first six and resets the arrow,
            // while expanding shows the full list with the arrow turned 180 degrees.
            if (file.isChecked()) {
                img.setRotation(0);
                List<TeacherInfo> list = new ArrayList<>(users.subList(0, 6));
                adapter.setNewData(list);
                file.setChecked(false);
            } else {
                img.setRotation(180);
                adapter.setNewData(users);
                file.setChecked(true);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Loads the group detail by id; success hides loading and passes the data to initView, and
     * failure shows the server message as a toast.
     */
    private void getData() {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_DETAIL).setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonGroupDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        initView(result.getData());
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads the detail, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return;
        getData();
    }
}
