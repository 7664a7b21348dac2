/*
 * Bottom popup that lists one book's bookmarks in a three-column grid. When the popup is created
 * it shows an empty grid, then posts the book id to the bookmark API and replaces the grid data
 * with the result. Tapping an item child posts a thumbnail-click event carrying that page id on
 * the EventBus and closes the popup.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.adapter.MarkAdapter;
import cn.selritor.note.bean.BookMarkBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.databinding.PopupBottomBookmarkBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomBookMarkPop extends BottomPopupView implements View.OnClickListener {

    private MarkAdapter mAdapterMark;
    private List<BookMarkBean.DataBean> mListMark;
    private PopupBottomBookmarkBinding mBinding;
    private ClickListener mListener;

    /**
     * Sent as the bookId parameter of the bookmark request.
     */
    private String bookId;

    public BottomBookMarkPop(Activity mContext, String bookId) {
        super(mContext);
        this.bookId = bookId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_bookmark;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupBottomBookmarkBinding.bind(getPopupImplView());
        mBinding.ivBottomBookmarkClose.setOnClickListener(view -> dismiss());
        // The list starts empty, so the grid shows nothing until the request succeeds.
        mListMark = new ArrayList<>();
        mAdapterMark = new MarkAdapter(getContext(), mListMark);
        mBinding.rvMark.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvMark.setAdapter(mAdapterMark);
        mAdapterMark.setOnItemChildClickListener((adapter, view, position) -> {
            // The click handler reads the mListMark field each time, so after a successful
            // response it indexes the list that came from the server.
            if (mListMark.size() > position) {
                clickStartDrawActivity(mListMark.get(position).getPageId());
            }
        });
        getBookMarkInfo(bookId, new IResponseView<BookMarkBean>() {

            @Override
            public void onSuccess(BookMarkBean data) {
                super.onSuccess(data);
                if (data != null) {
                    // The field is replaced rather than filled, so the adapter and the click
                    // handler both point at the returned list.
                    mListMark = data.getData();
                    mAdapterMark.setNewData(mListMark);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        });
        setListener();
    }

    private void clickStartDrawActivity(String pageId) {
        // The event carries only the page id; subscribers on the default bus decide what to open.
        EventBean status = new EventBean(EventBean.CODE_CLICK_THUMBNAIL);
        status.setPageId(pageId);
        EventBus.getDefault().post(status);
        // The popup closes right after posting, so each tap causes exactly one event and one
        // dismissal.
        dismiss();
    }

    private void setListener() {

    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        v.getId();
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {

    }

    /*
     * 获取书签列表
     */
    private void getBookMarkInfo(String bookId, IResponseView iResponse) {
        // Sends the id as a JSON POST to the app API base, parses the reply as BookMarkBean and
        // delivers it to iResponse.
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(BookMarkBean.class)
                .setOnResponse(iResponse)
                .request();


    }
}
