/*
 * Bottom sheet that lists a book's bookmarks in a three-column grid. onCreate installs an empty
 * adapter, then posts bookId to the bookmark API, and a successful response replaces both
 * mListMark and the adapter data. Tapping a child view inside an item posts a CODE_CLICK_THUMBNAIL
 * event carrying that bookmark's page id on the default EventBus and closes the sheet. Whatever
 * subscribes to that event does the navigation.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.adapter.MarkAdapter;
import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.databinding.PopNoteBookmarkBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteBookmarkPop extends BottomPopupView implements View.OnClickListener {
    private PopNoteBookmarkBinding mBinding;
    private MarkAdapter mAdapterMark;
    private List<BookMarkBean.DataBean> mListMark;
    private ClickListener mListener;
    /**
     * Given at construction and sent as the only request parameter.
     */
    private String bookId;

    public NoteBookmarkPop(Activity context, String bookId) {
        super(context);
        this.bookId = bookId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopNoteBookmarkBinding.bind(getPopupImplView());
        mBinding.ivBottomBookmarkClose.setOnClickListener(v -> {
            dismiss();
        });

        // Starts empty so the grid can render before the request returns.
        mListMark = new ArrayList<>();
        mAdapterMark = new MarkAdapter(mListMark);
        mBinding.rvMark.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvMark.setAdapter(mAdapterMark);
        mAdapterMark.setOnItemChildClickListener((adapter, view, i) -> {
            // The bounds check reads mListMark, which onSuccess reassigns to the server list, so
            // an index past the current list is ignored instead of throwing.
            if (mListMark.size() > i) {
                clickStartDrawActivity(mListMark.get(i).getPageId());
            }
        });

        getBookMarkInfo(bookId, new IResponseView<BookMarkBean>() {
            @Override
            public void onSuccess(BookMarkBean data) {
                super.onSuccess(data);
                // A null response leaves the empty list in place; failures are only passed to the
                // base class.
                if (data != null) {
                    mListMark = data.getData();
                    mAdapterMark.setNewData(mListMark);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
        setListener();
    }

    private void clickStartDrawActivity(String pageId) {
        // Posting before dismissing means the sheet closes whatever the subscriber does; with no
        // subscriber the tap only closes the sheet.
        EventBean eventBean = new EventBean(EventBean.CODE_CLICK_THUMBNAIL);
        eventBean.setPageId(pageId);
        EventBus.getDefault().post(eventBean);
        dismiss();
    }

    private void setListener() {
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
        }
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
    }

    /**
     * The response is parsed as BookMarkBean and delivered to iResponse; onCreate starts this
     * request on every creation of the popup.
     */
    private void getBookMarkInfo(String bookId, IResponseView iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(BookMarkBean.class)
                .setOnResponse(iResponse)
                .request();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_note_bookmark;
    }
}
