/*
 * Shows one group's details, fetched by the id passed in the launching Intent, and lets the user
 * open, download or delete the group's attached files. initData builds three empty adapters and
 * then posts getData, whose response goes to initView; initView fills the header fields, both
 * member grids and the attachment list. The two member grids share getFootView, which puts an
 * expand/collapse footer on a grid once it has more than six members. Each click on a download,
 * delete or file row starts its own network request or opens a viewer.
 */
package cn.selritor.note.activity.lesson.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityLessonGroupDetailBinding;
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
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonGroupDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupDetailBinding> {

    /**
     * Entry point; the id extra is read back in initData and sent as the "id" parameter of the
     * detail request.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonGroupDetailActivity.class).putExtra("id", id));
    }

    /**
     * Group id from the Intent; shared by getData and the four section buttons.
     */
    private String id;
    private LessonGroupMemberAdapter localMember;
    /**
     * Full member list for the first grid; its adapter holds at most six of these while collapsed.
     */
    private final List<TeacherInfo> localUsers = new ArrayList<>();
    private LessonGroupMemberAdapter outerMember;
    private final List<TeacherInfo> outerUsers = new ArrayList<>();
    private LessonGroupDetailAttachmentAdapter fileAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // Posting defers the request until initData has finished creating the adapters that
        // initView later fills.
        new Handler().postDelayed(this::getData, 200);
        // Gap between the six member avatars of a row
        int spacing = (getResources().getDisplayMetrics().widthPixels -
                (int) (getResources().getDimension(R.dimen.sw_24dp) * 2) -
                (int) (getResources().getDimension(R.dimen.sw_42dp) * 6)) / 5 / 6;

        localMember = new LessonGroupMemberAdapter(new ArrayList<>(localUsers.subList(0, Math.min(localUsers.size(), 6))));
        // Adds a placeholder footer while the list is empty; initView replaces it once data
        // arrives.
        localMember.addFooterView(getFootView(localMember, localUsers));
        mBinding.localTeacher.setAdapter(localMember);
        // Six columns; e.g. on a 1080px screen where sw_24dp is 72px and sw_42dp is 126px,
        // 1080-144-756 = 180, /5 = 36, /6 = 6px.
        mBinding.localTeacher.addItemDecoration(new SpaceItemDecoration(spacing, 6));
        outerMember = new LessonGroupMemberAdapter(new ArrayList<>(outerUsers.subList(0, Math.min(outerUsers.size(), 6))));
        outerMember.addFooterView(getFootView(outerMember, outerUsers));
        mBinding.outerTeacher.setAdapter(outerMember);
        mBinding.outerTeacher.addItemDecoration(new SpaceItemDecoration(spacing, 6));

        fileAdapter = new LessonGroupDetailAttachmentAdapter(new ArrayList<>());
        // Child clicks come from the download and delete views that the attachment adapter
        // registers in convert.
        fileAdapter.setOnItemChildClickListener((ad, view, position) -> {
            LessonFile bean = fileAdapter.getData().get(position);
            if (view.getId() == R.id.download) {
                XXPermissions.with(LessonGroupDetailActivity.this).permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor()).unchecked()
                        .request((permissions, all) -> {
                            // Download runs only when every requested storage permission is
                            // granted.
                            if (!all) return;
                            download(bean.id, bean.title);
                        });
            } else if (view.getId() == R.id.delete) {
                delete(bean.id, position);
            }
        });
        fileAdapter.setOnItemClickListener((ad, view, position) -> {
            LessonFile bean = fileAdapter.getData().get(position);
            final String path = bean.path;
            // The returned mipmap icon id doubles as the type key. This uses the suffix, while the
            // adapter picks the row icon from the title.
            int type = Utils.getMimeTypeByFileName(bean.suffix);
            if (type == R.mipmap.mime_type_img) {
                // The picture viewer reads its images from a static list, so the list must be set
                // before the screen opens.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (type == R.mipmap.mime_type_video || type == R.mipmap.mime_type_audio) {
                Utils.play(this, path, type == R.mipmap.mime_type_audio);
            } else {
                if (type == R.mipmap.mime_type_pdf || type == R.mipmap.mime_type_word || type == R.mipmap.mime_type_excel || type == R.mipmap.mime_type_ppt) {
                    // PDFs go to a PDF viewer page and Word/Excel/PPT go to the Office online
                    // viewer. In both cases the path is encoded into the src value.
                    FullWebActivity.startActivity(this, (type == R.mipmap.mime_type_pdf ? "https://docs.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(path));
                } else {
                    ToastUtil.showToast("暂不支持预览");
                }
            }
        });
        mBinding.attachmentList.setAdapter(fileAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // All four buttons open the same info screen with the group id, each passing a different
        // fixed index from 0 to 3.
        mBinding.prepare.setOnClickListener(v -> LessonGroupDetailInfoActivity.startActivity(this, id, 0));
        mBinding.video.setOnClickListener(v -> LessonGroupDetailInfoActivity.startActivity(this, id, 1));
        mBinding.listened.setOnClickListener(v -> LessonGroupDetailInfoActivity.startActivity(this, id, 2));
        mBinding.review.setOnClickListener(v -> LessonGroupDetailInfoActivity.startActivity(this, id, 3));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; every request in this screen is built directly with RequestParams.
        return null;
    }

    /**
     * Asks the server for a download URL for the file id, with dataType fixed at 1. The returned
     * data string is the URL, and it is handed to DownloadUtil only if Utils.isWebUrl accepts it;
     * otherwise a toast reports it as invalid.
     */
    private void download(String id, String title) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_FILE_DOWNLOAD)
                .setMethod(RequestMethod.GET)
                .addParams("dataType", 1)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        hideLoading();
                        String url = result.getData();
                        if (!Utils.isWebUrl(url)) {
                            ToastUtil.showToast("下载地址无效");
                            return;
                        }
                        new DownloadUtil(LessonGroupDetailActivity.this).download(url, title);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Sends a JSON array holding one {"id": fileId} object. The position is the one captured at
     * click time and is used to remove that row once the server confirms.
     */
    private void delete(String fileId, int position) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", fileId);
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_FILE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(Collections.singletonList(map))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        hideLoading();
                        fileAdapter.remove(position);
                        // Hides the whole attachment section once the last file has been deleted.
                        mBinding.groupAttachment.setVisibility(fileAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Fills the screen from the detail response; getData on the bean returns an empty DataBean
     * rather than null, and its list getters never return null.
     */
    private void initView(LessonGroupDetailBean.DataBean data) {
        // The response can arrive after the screen has closed, so views are not touched then.
        if (isFinishing() || isDestroyed()) return;

        // Status 0 and 1 get their own colours and labels; any other value is shown as ended, e.g.
        // 2 or 5 both give the red "已结束" badge.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        drawable.setColor(getResources().getColor(data.getStatus() == 0 ? R.color.color_F0F0F0 :
                data.getStatus() == 1 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        mBinding.status.setTextColor(getResources().getColor(data.getStatus() == 0 ? R.color.color_A1A1A1 :
                data.getStatus() == 1 ? R.color.color_1EC91E : R.color.color_C9381E));
        mBinding.status.setText(data.getStatus() == 0 ? "未开始" :
                data.getStatus() == 1 ? "进行中" : "已结束");
        mBinding.status.setBackground(drawable);

        mBinding.title.setText(data.getTitle());
        // The make-up deadline is appended on a second line only when status is 2 and a
        // submissionTime is present.
        mBinding.date.setText(data.getTimestamp() + (TextUtils.isEmpty(data.getSubmissionTime())
                || data.getStatus() != 2 ? "" : ("\n(补交截止" + data.getSubmissionTime() + ")")));
        mBinding.group.setText(data.getGroup());
        mBinding.leader.setText(data.getLeader());
        mBinding.school.setText(data.getSchool());
        mBinding.groupDescribe.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
        Utils.onMessage(mBinding.describe, data.getDescription());
        mBinding.groupLocal.setVisibility(data.getLocal().isEmpty() ? View.GONE : View.VISIBLE);
        // The full list is kept for the footer toggle; only the first six go to the adapter (e.g.
        // nine members show six plus an expand footer).
        localUsers.clear();
        localUsers.addAll(data.getLocal());
        localMember.setNewData(new ArrayList<>(localUsers.subList(0, Math.min(localUsers.size(), 6))));
        // getFootView first clears the footer added in initData, so each grid keeps exactly one
        // footer.
        localMember.addFooterView(getFootView(localMember, localUsers));
        mBinding.groupOuter.setVisibility(data.getOuter().isEmpty() ? View.GONE : View.VISIBLE);
        outerUsers.clear();
        outerUsers.addAll(data.getOuter());
        outerMember.setNewData(new ArrayList<>(outerUsers.subList(0, Math.min(outerUsers.size(), 6))));
        outerMember.addFooterView(getFootView(outerMember, outerUsers));
        mBinding.groupAttachment.setVisibility(data.getFiles().isEmpty() ? View.GONE : View.VISIBLE);
        // Files can be deleted unless the group has ended (status 2). setNewData comes after
        // setDeletable, so the rows are rebound with the new flag.
        fileAdapter.setDeletable(data.getStatus() != 2).setNewData(data.getFiles());
    }

    /**
     * Always returns exactly one view to add: an empty View when there are six or fewer members,
     * or else an expand/collapse bar. The bar's checked state tracks whether the grid is expanded.
     */
    private View getFootView(LessonGroupMemberAdapter adapter, List<TeacherInfo> data) {
        adapter.removeAllFooterView();
        if (data.size() <= 6) return new View(this);

        View view2 = View.inflate(this, R.layout.view_expand2, null);
        CheckableTextView text = view2.findViewById(R.id.text);
        ImageView img = view2.findViewById(R.id.img);
        view2.setOnClickListener(v -> {
            // Collapsing shows a fresh copy of the first six members and resets the arrow.
            // Expanding passes the full list and rotates the arrow 180 degrees.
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
        return view2;
    }

    /**
     * Loads the group detail for id; on success the data goes to initView and on failure the
     * server message is shown as a toast.
     */
    private void getData() {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        initView(result.getData());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
