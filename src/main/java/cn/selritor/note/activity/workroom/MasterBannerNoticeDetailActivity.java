/*
 * Shows the detail of a banner or a notice. startActivity packs the id and type into the intent,
 * and initData reads them and sets up the link and attachment lists. After a 200 ms delay, getData
 * calls the endpoint that matches the type. The response class chosen with the URL decides which
 * branch onSuccess takes. Both branches yield a title, HTML content, links and files. Empty
 * sections are hidden along with their anchor buttons.
 */
package cn.selritor.note.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.WebActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailAttachmentAdapter;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityWorkroomMasterBannerNoticeDetailBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MasterBannerNoticeDetailActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterBannerNoticeDetailBinding> {

    private LinkAdapter linkAdapter;
    private LessonGroupDetailAttachmentAdapter fileAdapter;
    private String id;
    private int type;// 0轮播图 1通知

    public static void startActivity(Context mContext, String id, int type) {
        mContext.startActivity(new Intent(mContext, MasterBannerNoticeDetailActivity.class).putExtra("id", id).putExtra("type", type));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used, because the request is built directly with RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        id = getIntent().getStringExtra("id");
        // A missing type extra falls back to 0, which loads a banner.
        type = getIntent().getIntExtra("type", 0);

        fileAdapter = new LessonGroupDetailAttachmentAdapter(new ArrayList<>(), false);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile file = fileAdapter.getData().get(position);
            String path = file.path;
            // The icon resource id returned for the suffix doubles as the file-type key that every
            // branch below compares against.
            int mimeTypeByFileName = Utils.getMimeTypeByFileName(file.suffix);
            if (mimeTypeByFileName == R.mipmap.mime_type_img) {
                // The picture viewer reads its images from the static mList, so it must be
                // assigned before the activity starts.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (mimeTypeByFileName == R.mipmap.mime_type_video || mimeTypeByFileName == R.mipmap.mime_type_audio) {
                Utils.play(this, path, mimeTypeByFileName == R.mipmap.mime_type_audio);
            } else if (mimeTypeByFileName == R.mipmap.mime_type_pdf
                    || mimeTypeByFileName == R.mipmap.mime_type_word
                    || mimeTypeByFileName == R.mipmap.mime_type_excel
                    || mimeTypeByFileName == R.mipmap.mime_type_ppt) {
                // Office files open in the online Office viewer and PDFs in a separate web viewer.
                // The file path is encoded into the src query value.
                String url = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(path);
                if (mimeTypeByFileName == R.mipmap.mime_type_pdf) {
                    url = "https://docs.example/pdf.html?src=" + Uri.encode(path);
                }
                FullWebActivity.startActivity(this, url);
            } else {
                // A suffix that maps to any other icon only shows a toast and opens nothing.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.attachments.setAdapter(fileAdapter);

        linkAdapter = new LinkAdapter(new ArrayList<>());
        linkAdapter.setOnItemClickListener((adapter, view, position) -> {
            LinkBean bean = linkAdapter.getData().get(position);
            // A url that fails Utils.isWebUrl shows an invalid-link toast. Otherwise, WebActivity
            // gets both the url and the link title.
            if (!Utils.isWebUrl(bean.getUrl())) {
                ToastUtil.showToast("外链地址无效");
            } else {
                WebActivity.startActivity(this, bean.getUrl(), bean.getTitle());
            }
        });
        mBinding.links.setAdapter(linkAdapter);

        // new Handler() binds to the calling thread's looper, which here is the main thread, so
        // getData and its loading UI run on the UI thread.
        new Handler().postDelayed(this::getData, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.anchorContent.setOnClickListener(view -> mBinding.scrollView.smoothScrollTo(0, 0));
        // Posting defers the scroll until after the pending layout pass, so getBottom reflects
        // contentLayout once the HTML is laid out. Scrolling to that edge brings whatever follows
        // the content to the top.
        mBinding.anchorAttachment.setOnClickListener(view -> mBinding.contentLayout.post(() -> {
            mBinding.scrollView.smoothScrollTo(0, mBinding.contentLayout.getBottom());
        }));
    }

    private void getData() {
        showLoading();
        // The URL and the response class are both picked from type, so they always agree, and
        // onSuccess relies on this for its cast.
        new RequestParams()
                .setUrl(type == 0 ? GlobalUrl.API_MODULE_WORKROOM_MANAGE_BANNER_INFO : GlobalUrl.API_MODULE_WORKROOM_MANAGE_NOTICE_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(type == 0 ? MasterBannerBean2.class : MasterNoticeBean2.class)
                .setOnResponse(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        hideLoadingDelay(500);
                        String title;
                        String content;
                        List<LinkBean> linkList;
                        List<LessonFile> fileList;
                        // Any other object is cast to MasterNoticeBean2, which matches the class
                        // set for type 1.
                        if (object instanceof MasterBannerBean2) {
                            MasterBannerBean2 bean = (MasterBannerBean2) object;
                            title = bean.getData().getTitle();
                            content = bean.getData().getContent();
                            linkList = bean.getData().getLinkList();
                            fileList = bean.getData().getFileList();
                        } else {
                            MasterNoticeBean2 bean = (MasterNoticeBean2) object;

                            title = bean.getData().getTitle();
                            content = bean.getData().getContent();
                            linkList = bean.getData().getLinkList();
                            fileList = bean.getData().getFileList();
                        }
                        mBinding.title.setText(title);

                        // The padding is applied before fromHtml and equals twice sw_24dp, for
                        // example 48 px when that dimension resolves to 24 px.
                        mBinding.content.getEditText().setupPadding(getResources().getDimensionPixelSize(R.dimen.sw_24dp) * 2);
                        mBinding.content.fromHtml(content);
                        // Both lists come from getters that never return null, so the isEmpty
                        // checks below cannot hit null.
                        linkAdapter.setNewData(linkList);
                        fileAdapter.setNewData(fileList);
                        mBinding.linkLayout.setVisibility(linkList.isEmpty() ? View.GONE : View.VISIBLE);
                        mBinding.attachmentLayout.setVisibility(fileList.isEmpty() ? View.GONE : View.VISIBLE);
                        mBinding.anchorAttachment.setVisibility(fileList.isEmpty() ? View.GONE : View.VISIBLE);
                        // getContent already maps null to "", so an absent body hides both the
                        // content section and its anchor.
                        mBinding.contentLayout.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                        mBinding.anchorContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Unlike the 500 ms delay on success, the loader is hidden at once, and
                        // the message from the response is shown as it is.
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }
}
