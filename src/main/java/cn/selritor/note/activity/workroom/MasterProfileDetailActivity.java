/*
 * Shows one workroom profile entry: a detail request fills the title, HTML body and attachment
 * list, then a paged comment thread with nested replies loads below. initData wires both adapters
 * and starts getData after 200 ms, and a successful getData calls info for the page held in
 * current. Comments are sent, expanded and deleted through the OnReplyCallback given to the
 * comment adapter. Sending, or deleting a whole comment, resets current to 1 and reloads, while
 * deleting one reply edits the loaded list in place. Deleting the entry posts a
 * WorkroomProfileEvent with columnId and finishes with RESULT_OK.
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
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailAttachmentAdapter;
import cn.selritor.note.activity.lesson.prepare.ExchangeDetailBean;
import cn.selritor.note.activity.lesson.prepare.LessonCommentItemBean;
import cn.selritor.note.activity.lesson.prepare.OnReplyCallback;
import cn.selritor.note.activity.lesson.prepare.PrepareMsgDeleteBody;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityWorkroomMasterProfileDetailBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.LayoutTitleWithIcon;
import cn.selritor.note.widget.pop.CommentPopup2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class MasterProfileDetailActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterProfileDetailBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    private MasterProfileCommentAdapter adapter;
    private LessonGroupDetailAttachmentAdapter fileAdapter;

    /**
     * Entry id from the launching intent; every request sends it.
     */
    private String id;
    /**
     * Next comment page to request, counted from 1. info reads it and advances it after a page
     * that has a successor.
     */
    private int current = 1;
    /**
     * Total comment pages last reported by the server.
     */
    private int page = 1;
    /**
     * Taken from the detail response for the deletion event; null until getData succeeds.
     */
    private String columnId;

    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, MasterProfileDetailActivity.class).putExtra("id", id));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");

        fileAdapter = new LessonGroupDetailAttachmentAdapter(new ArrayList<>(), false);
        // Picks the action from the icon resource that Utils.getMimeTypeByFileName returns for the
        // suffix. Images open in the picture viewer, video and audio go to Utils.play with an
        // audio flag, and PDF and Office files open in a web viewer. Any other type shows a toast.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile info = fileAdapter.getData().get(position);
            String fileUrl = info.path;
            int resources = Utils.getMimeTypeByFileName(info.suffix);
            if (resources == R.mipmap.mime_type_img) {
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(fileUrl));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (resources == R.mipmap.mime_type_video || resources == R.mipmap.mime_type_audio) {
                Utils.play(this, fileUrl, resources == R.mipmap.mime_type_audio);
            } else if (resources == R.mipmap.mime_type_pdf || resources == R.mipmap.mime_type_word || resources == R.mipmap.mime_type_excel || resources == R.mipmap.mime_type_ppt) {
                // PDFs open in a PDF viewer page and Office files in an online office viewer. The
                // file URL is encoded into the viewer URL's src parameter.
                FullWebActivity.startActivity(this, ((resources == R.mipmap.mime_type_pdf) ? "https://docs.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(fileUrl));
            } else {
                // The toast says preview is not supported yet.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.attachments.setAdapter(fileAdapter);

        // reply opens the comment popup and sends with the given parent id and receiver, more
        // loads a comment's full reply list, and delete asks for confirmation first. like and
        // accept do nothing here.
        adapter = new MasterProfileCommentAdapter(new CopyOnWriteArrayList<>()).setOnReplyClickListener(new OnReplyCallback() {
            @Override
            public void reply(int pos, String id, String userId) {
                new XPopup.Builder(MasterProfileDetailActivity.this)
                        .isViewMode(true)
                        .enableDrag(false)
                        .asCustom(new CommentPopup2(MasterProfileDetailActivity.this).setOnResultListener(s -> {
                            sendMsg(id, userId, s);
                        }))
                        .show();
            }

            @Override
            public void more(int position, String id) {
                moreMsg(position, id);
            }

            @Override
            public void delete(int pos, String id, boolean deleteAll) {
                new XPopup.Builder(MasterProfileDetailActivity.this)
                        .isViewMode(true)
                        .asConfirm(getString(R.string.delete), getString(R.string.delete_ask), () -> {
                            deleteMsg(pos, id, deleteAll);
                        })
                        .show();
            }

            @Override
            public void like(int position, String id, String userId) {
            }

            @Override
            public void accept(int position, String id, boolean isAccept) {

            }
        });
        // Load-more stays off until info learns that a later page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.comments);
        mBinding.comments.setAdapter(adapter);

        // The no-argument Handler uses the current (main) thread's looper, so getData runs there
        // 200 ms later.
        new Handler().postDelayed(this::getData, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIcon.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            // The title's save action deletes the whole entry after confirmation. getData sets the
            // delete icon only when isMime is true.
            @Override
            public void onClickSave() {
                new XPopup.Builder(MasterProfileDetailActivity.this)
                        .isViewMode(true)
                        .asConfirm("删除", "确认删除?", () -> {
                            delete();
                        })
                        .show();
            }
        });
        // Each anchor scrolls to its section: content to the top, attachments to the bottom of the
        // content block, comments to the bottom of the attachment block.
        mBinding.anchorContent.setOnClickListener(v -> mBinding.scrollView.smoothScrollTo(0, 0));
        mBinding.anchorAttachment.setOnClickListener(v -> {
            // Posting waits for a layout pass, so getBottom gives a laid-out position.
            mBinding.contentLayout.post(() -> mBinding.scrollView.smoothScrollTo(0, mBinding.contentLayout.getBottom()));
        });
        mBinding.anchorComment.setOnClickListener(v -> {
            mBinding.attachmentLayout.post(() -> mBinding.scrollView.smoothScrollTo(0, mBinding.attachmentLayout.getBottom()));
        });
        // A top-level comment has no parent or receiver, and sendMsg leaves both parameters out
        // when they are empty.
        mBinding.comment.setOnClickListener(v -> new XPopup.Builder(MasterProfileDetailActivity.this)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(new CommentPopup2(MasterProfileDetailActivity.this).setOnResultListener(s -> sendMsg("", "", s)))
                .show());
    }

    private void getData() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterProfileObjectBean.class)
                .setOnResponse(new IResponse<MasterProfileObjectBean>() {
                    @Override
                    public void onSuccess(MasterProfileObjectBean data) {
                        // Comments load only after the detail succeeds, starting from current.
                        info();
                        hideLoadingDelay(500);
                        columnId = data.getData().getColumnId();
                        mBinding.layoutTitle.setTitle(data.getData().getTitle());
                        // Icon 0 is passed when isMime is false.
                        mBinding.layoutTitle.setIcon(data.getData().isMime() ? R.mipmap.icon_delete : 0);
                        mBinding.content.getEditText().setupPadding(2 * getResources().getDimensionPixelSize(R.dimen.sw_24dp));
                        mBinding.content.fromHtml(data.getData().getContent());
                        fileAdapter.setNewData(data.getData().getFileList());
                        // The attachment and content sections, and their anchors, are hidden when
                        // there is nothing to show.
                        mBinding.attachmentLayout.setVisibility(data.getData().getFileList().isEmpty() ? View.GONE : View.VISIBLE);
                        mBinding.anchorAttachment.setVisibility(data.getData().getFileList().isEmpty() ? View.GONE : View.VISIBLE);
                        mBinding.contentLayout.setVisibility(TextUtils.isEmpty(data.getData().getContent()) ? View.GONE : View.VISIBLE);
                        mBinding.anchorContent.setVisibility(TextUtils.isEmpty(data.getData().getContent()) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * The request body is a JSON array holding one object with the entry id.
     */
    private void delete() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(params);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Posted before finishing, so subscribers receive the column id of the
                        // deleted entry.
                        EventBus.getDefault().post(new Events.WorkroomProfileEvent(columnId));
                        ToastUtil.showToast("删除成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Loads comment page current with ten records per page.
     */
    private void info() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("columnInfoId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        // current and page are overwritten from the response, so the steps below
                        // use the server's numbers.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The flag is true when the page is short or the last one, e.g. 7 records,
                        // or current 3 of 3 pages.
                        adapter.loadMoreEnd(result.getData().getRecords().size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list and toggles the comment section; later pages
                        // are appended.
                        if (current == 1) {
                            mBinding.commentLayout.setVisibility(result.getData().getRecords().isEmpty() ? View.GONE : View.VISIBLE);
                            mBinding.anchorComment.setVisibility(result.getData().getRecords().isEmpty() ? View.GONE : View.VISIBLE);
                            adapter.setNewData(result.getData().getRecords());
                        } else {
                            adapter.addData(result.getData().getRecords());
                        }
                        // With 3 pages, a response for page 1 enables load-more and sets current
                        // to 2, so the next load-more fetches page 2. At page 3 load-more is
                        // disabled and current stays 3.
                        boolean loadMoreEnable = page > current;
                        adapter.setEnableLoadMore(loadMoreEnable);
                        if (loadMoreEnable) current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    /**
     * Fetches all replies under parentId in one page of up to 9999. It swaps them into the loaded
     * top-level comment with that id and refreshes that row with payload 0. If no loaded comment
     * has that id, nothing changes.
     */
    private void moreMsg(int position, String parentId) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("columnInfoId", id)
                .addParams("parentId", parentId)
                .addParams("current", 1)
                .addParams("size", 9999)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class)
                .setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        adapter.getData().stream()
                                .filter(comment -> TextUtils.equals(comment.getId(), parentId))
                                .findFirst()
                                .ifPresent(comment -> {
                                    // position is used as given; the row is not looked up from the
                                    // matched comment.
                                    comment.setReplyComments(result.getData().getRecords());
                                    adapter.notifyItemChanged(position, 0);
                                });
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    /**
     * parentId and receiveUserId are sent only when non-empty, so an empty pair posts a top-level
     * comment.
     */
    private void sendMsg(String parentId, String receiveUserId, String content) {
        RequestParams requestParams = new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_SEND)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("columnInfoId", id)
                .addParams("content", content);
        if (!TextUtils.isEmpty(parentId)) requestParams.addParams("parentId", parentId);
        if (!TextUtils.isEmpty(receiveUserId))
            requestParams.addParams("receiveUserId", receiveUserId);
        requestParams.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        // Reloading from page 1 replaces the whole list, which brings in the new
                        // message.
                        current = 1;
                        info();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();

    }

    /**
     * Deletes one message by id, with a loading indicator until the server answers.
     */
    private void deleteMsg(int position, String id, boolean deleteAll) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(Collections.singleton(new PrepareMsgDeleteBody(id)))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // A whole comment is gone, so the thread reloads from page 1.
                        if (deleteAll) {
                            current = 1;
                            info();
                        } else {
                            // position must index the top-level comment whose reply list holds id.
                            // The first reply with that id is removed and the row refreshes with
                            // payload 0. If none matches, the list is left as is.
                            adapter.getData().get(position).getReplyComments().stream()
                                    .filter(comment -> TextUtils.equals(comment.getId(), id))
                                    .findFirst()
                                    .ifPresent(comment -> {
                                        adapter.getData().get(position).getReplyComments().remove(comment);
                                        // The reply count shown drops by one.
                                        adapter.getData().get(position).setSecondLevelCount(adapter.getData().get(position).getSecondLevelCount() - 1);
                                        adapter.notifyItemChanged(position, 0);
                                    });
                        }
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

    @Override
    public void onLoadMoreRequested() {
        // Requests page current, which info already advanced after the previous page.
        info();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request is built directly with RequestParams.
        return null;
    }

}
