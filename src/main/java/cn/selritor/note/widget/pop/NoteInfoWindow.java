/*
 * Bottom popup that shows information about one note page: the author's portrait and name,
 * creation date, page progress, and read, like and comment counts. onCreate looks up the views and
 * then posts a JSON request. On success the response is shown and cached in FileManager under
 * bookId + pageId. On failure the cached copy, if any, is read back and shown the same way. Both
 * paths go through parseData, which fills the views.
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

public class NoteInfoWindow extends BottomPopupView {

    private TextView tvPopupNoteInfoNameOnPortrait;
    private final Context mContext;
    private final String mBookId;
    private final String mPageId;
    /**
     * Sent to the server as the "userId" parameter.
     */
    private final String mStudentId;
    private TextView tvPopupNoteInfoReadCount;
    private TextView tvPopupNoteInfoCommentCount;
    private TextView tvPopupNoteInfoLikeCount;
    private TextView tvPopupNoteInfoName;
    private TextView tvPopupNoteInfoTime;
    private TextView tvPopupNoteInfoTimePageCount;
    private CircleImageView ivPopupNoteInfoPortrait;

    public NoteInfoWindow(@NonNull Context context, String bookId, String pageId, String studentId) {
        super(context);
        mContext = context;
        mBookId = bookId;
        mPageId = pageId;
        mStudentId = studentId;
        // The request starts at the end of onCreate. parseData writes to view fields that are
        // assigned only in onCreate, so it must run after onCreate.
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivPopupNoteInfoPortrait = (CircleImageView) findViewById(R.id.iv_popup_note_info_portrait);
        tvPopupNoteInfoNameOnPortrait = (TextView) findViewById(R.id.tv_popup_note_info_name_on_portrait);
        tvPopupNoteInfoName = (TextView) findViewById(R.id.tv_popup_note_info_name);
        tvPopupNoteInfoTime = (TextView) findViewById(R.id.tv_popup_note_info_time);
        tvPopupNoteInfoTimePageCount = (TextView) findViewById(R.id.tv_popup_note_info_time_page_count);
        tvPopupNoteInfoReadCount = (TextView) findViewById(R.id.tv_popup_note_info_read_count);
        tvPopupNoteInfoLikeCount = (TextView) findViewById(R.id.tv_popup_note_info_like_count);
        tvPopupNoteInfoCommentCount = (TextView) findViewById(R.id.tv_popup_note_info_comment_count);
        getBookInfo(mStudentId, mBookId, mPageId);
    }

    private void getBookInfo(String studentId, String bookId, String pageId) {
        // The anonymous IResponseView holds the display and cache logic. The four-argument
        // overload only builds and sends the request.
        getBookInfo(studentId, bookId, pageId, new IResponseView<BookInfoBean>() {
            @Override
            public void onSuccess(BookInfoBean data) {
                super.onSuccess(data);

                BookInfoBean.DataBean dataBean = data.getData();
                parseData(dataBean);
                // The full response is stored as JSON so the failure path can rebuild a
                // BookInfoBean from it later.
                FileManager.saveBookPage(bookId + pageId, GsonUtil.toJson(data));
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // The cache key concatenates the two ids, for example bookId "b7" and pageId "p2"
                // give "b7p2".
                String bookPage = FileManager.getBookPage(bookId + pageId);
                // With nothing cached, a failed request leaves the views as laid out in XML.
                if (bookPage == null || bookPage.length() <= 0) return;
                BookInfoBean bean = GsonUtil.fromJson(bookPage, BookInfoBean.class);
                if (bean == null) return;
                BookInfoBean.DataBean data = bean.getData();
                parseData(data);
            }
        });
    }

    /**
     * Fills every view from one DataBean. It needs onCreate to have run, because the view fields
     * are null before that.
     */
    private void parseData(BookInfoBean.DataBean bean) {
        String userIcon = bean.getUserIcon();
        String userName = bean.getUserName();
        // With an icon URL the real portrait is loaded and the name overlay is hidden. Otherwise a
        // default picture is shown with the name drawn over it.
        if (null != userIcon && userIcon.length() > 0) {
            ImageLoader.loadImage(mContext, userIcon, ivPopupNoteInfoPortrait);
            tvPopupNoteInfoNameOnPortrait.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, ivPopupNoteInfoPortrait);
            tvPopupNoteInfoNameOnPortrait.setVisibility(View.VISIBLE);
            // Only the last two characters are shown. "Alice" becomes "ce", while a name of two
            // characters or fewer is shown whole.
            String nameOnPortrait = userName.length() <= 2 ? userName : userName.substring(userName.length() - 2);
            tvPopupNoteInfoNameOnPortrait.setText(nameOnPortrait);
        }
        tvPopupNoteInfoName.setText(userName);
        tvPopupNoteInfoTime.setText(bean.getCreateDate());
        // Shown as current page over total, for example 3 and 10 give "3/10".
        tvPopupNoteInfoTimePageCount.setText(bean.getExercisePage() + "/" + bean.getPageTotal());
        // Prefixing "" turns the number into a String, so setText shows the digits instead of
        // treating an int as a resource id.
        tvPopupNoteInfoReadCount.setText("" + bean.getReadNum());
        tvPopupNoteInfoLikeCount.setText("" + bean.getLikesNum());
        tvPopupNoteInfoCommentCount.setText("" + bean.getCommentsNum());
    }

    /**
     * Posts userId, bookId and pageId as JSON to the note-info endpoint. The result is parsed into
     * BookInfoBean and passed to iResponse.
     */
    private void getBookInfo(String studentId, String bookId, String pageId, IResponseView iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_NOTE_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", studentId)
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
