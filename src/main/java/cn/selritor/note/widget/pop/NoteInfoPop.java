/*
 * Bottom sheet showing a note page's author and statistics. The constructor sends the info request
 * for userId, bookId and pageId right away. A successful response is rendered and cached as JSON
 * under the key bookId + pageId; after a failure, that cached copy is rendered if one exists.
 * parseData is the single rendering path. Because a response may arrive before onCreate has found
 * the views, parseData parks it in mPendingData, and onCreate drains it once the views exist.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.BookInfoBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CircleImageView;

import com.lxj.xpopup.core.BottomPopupView;

public class NoteInfoPop extends BottomPopupView  {
    private CircleImageView ivPopupNoteInfoPortrait;
    private TextView tvPopupNoteInfoNameOnPortrait;
    private TextView tvPopupNoteInfoName;
    private TextView tvPopupNoteInfoTime;
    private TextView tvPopupNoteInfoTimePageCount;
    private TextView tvPopupNoteInfoReadCount;
    private TextView tvPopupNoteInfoLikeCount;
    private TextView tvPopupNoteInfoCommentCount;
    /**
     * Kept for image loading in parseData, which runs from the network or cache callbacks.
     */
    private final Context mContext;
    /**
     * Holds at most one response; a second early arrival overwrites the first.
     */
    private BookInfoBean.DataBean mPendingData;

    public NoteInfoPop(@NonNull Context context, String bookId, String pageId, String userId) {
        super(context);
        mContext = context;
        // The request starts in the constructor, so parseData writes to views that onCreate finds;
        // data that arrives before onCreate is kept and applied once the views are found.
        getBookInfo(userId, bookId, pageId);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPopupNoteInfoPortrait = findViewById(R.id.iv_popup_note_info_portrait);
        tvPopupNoteInfoNameOnPortrait = findViewById(R.id.tv_popup_note_info_name_on_portrait);
        tvPopupNoteInfoName = findViewById(R.id.tv_popup_note_info_name);
        tvPopupNoteInfoTime = findViewById(R.id.tv_popup_note_info_time);
        tvPopupNoteInfoTimePageCount = findViewById(R.id.tv_popup_note_info_time_page_count);
        tvPopupNoteInfoReadCount = findViewById(R.id.tv_popup_note_info_read_count);
        tvPopupNoteInfoLikeCount = findViewById(R.id.tv_popup_note_info_like_count);
        tvPopupNoteInfoCommentCount = findViewById(R.id.tv_popup_note_info_comment_count);
        // Cleared before calling parseData so that, with the views now set, parseData renders
        // instead of parking the data again.
        if (mPendingData != null) {
            BookInfoBean.DataBean pending = mPendingData;
            mPendingData = null;
            parseData(pending);
        }
    }

    private void getBookInfo(String userId, String bookId, final String pageId) {
        getBookInfo(userId, bookId, pageId, new IResponseView<BookInfoBean>() {
            @Override
            public void onSuccess(BookInfoBean data) {
                super.onSuccess(data);
                BookInfoBean.DataBean dataBean = data.getData();
                parseData(dataBean);
                // The key is the two ids joined with no separator, e.g. book "12" and page "3"
                // give "123"; onFailure must read the same key.
                FileManager.saveBookPage(bookId + pageId, GsonUtil.toJson(data));
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // fall back to the cached page info
                String page = FileManager.getBookPage(bookId + pageId);
                // A missing or empty cache entry leaves the views as laid out.
                if (page != null && page.length() > 0) {
                    BookInfoBean bookInfo = GsonUtil.fromJson(page, BookInfoBean.class);
                    if (bookInfo != null) {
                        BookInfoBean.DataBean dataBean = bookInfo.getData();
                        parseData(dataBean);
                    }
                }
            }
        });
    }

    private void parseData(BookInfoBean.DataBean dataBean) {
        // The comment-count view is the last one onCreate finds, so once it is non-null every view
        // used below is ready.
        if (tvPopupNoteInfoCommentCount == null) {
            mPendingData = dataBean;
            return;
        }
        String userIcon1 = dataBean.getUserIcon();
        String userName = dataBean.getUserName();
        // With an avatar URL the image replaces the name overlay; without one the launcher icon is
        // shown with the name drawn over it.
        if (userIcon1 != null && userIcon1.length() > 0) {
            ImageLoader.loadImage(mContext, userIcon1, ivPopupNoteInfoPortrait);
            tvPopupNoteInfoNameOnPortrait.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(mContext, R.mipmap.ic_launcher, ivPopupNoteInfoPortrait);
            tvPopupNoteInfoNameOnPortrait.setVisibility(View.VISIBLE);
            String userNamePortrait = userName;
            // The overlay keeps the last two characters, e.g. "Alexander" shows "er"; names of two
            // characters or fewer are shown whole.
            if (userName.length() > 2) {
                userNamePortrait = userName.substring(userName.length() - 2);
            }
            tvPopupNoteInfoNameOnPortrait.setText(userNamePortrait);
        }
        tvPopupNoteInfoName.setText(userName);
        tvPopupNoteInfoTime.setText(dataBean.getCreateDate());
        // Shown as done over total pages, e.g. 5 and 20 give "5/20".
        tvPopupNoteInfoTimePageCount.setText(dataBean.getExercisePage() + "/" + dataBean.getPageTotal());
        // Appending "" turns the count into a string, so setText treats it as text rather than a
        // resource id.
        tvPopupNoteInfoReadCount.setText(dataBean.getReadNum() + "");
        tvPopupNoteInfoLikeCount.setText(dataBean.getLikesNum() + "");
        tvPopupNoteInfoCommentCount.setText(dataBean.getCommentsNum() + "");
    }

    /**
     * Builds and sends the POST; the response is parsed as BookInfoBean and handed to iResponse.
     */
    private void getBookInfo(String userId, String bookId, String pageId, IResponseView iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_NOTE_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .setOnResponseClass(BookInfoBean.class)
                .setOnResponse(iResponse)
                .request();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_draw_note_info;
    }
}
