/*
 * Shows lesson notes one page at a time in a ViewPager2 and opens a popup of attachments when the
 * user taps inside a marked region of a page's image. The note list and the starting page come
 * from the Intent that startActivity builds. The adapter passes tap coordinates back to the lambda
 * in initData, and the page callback keeps the "current/total" indicator in step with the pager.
 * getRegionData requests region data for one page and writes the result into that page's note.
 */
package cn.selritor.note.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.bean.StructuralRequest;
import cn.selritor.note.databinding.ActivityLessonNoteInfoBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.widget.pop.MenuNoteAttachmentPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LessonNoteInfoActivity extends BaseActivity<IBasePresenter, ActivityLessonNoteInfoBinding> {

    public static void startActivity(Context mContext, int position, ArrayList<LessonNote.NoteBean> data) {
        mContext.startActivity(new Intent(mContext, LessonNoteInfoActivity.class).putExtra("position", position).putExtra("data", data));
    }

    private LessonNoteInfoAdapter adapter;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tap lambda reads adapter and mBinding.vp, so it only works once both are assigned
        // below. Casting the Serializable extra assumes the caller passed the list built in
        // startActivity.
        adapter = new LessonNoteInfoAdapter((List<LessonNote.NoteBean>) getIntent().getSerializableExtra("data"), (x, y) -> {  //重点图片事件
            int page = mBinding.vp.getCurrentItem();
            // Guards against a tap arriving when the current page is past the end of the data, for
            // example after the list shrank.
            if (page >= adapter.getItemCount()) return;
            LessonNote.NoteBean noteBean = adapter.getData().get(page);
            if (noteBean.getRegion() == null) return;
            // A region matches when x lies between the x of corner 0 and corner 1 and y lies
            // between the y of corner 0 and corner 2. For corners (10,20), (110,20) and (10,80), a
            // tap at (50,40) matches. The first match in list order wins, and every region needs
            // at least three points.
            noteBean.getRegion().stream().filter(cellInfo -> x >= cellInfo.getPos().get(0).getX() && x <= cellInfo.getPos().get(1).getX() && y >= cellInfo.getPos().get(0).getY() && y <= cellInfo.getPos().get(2).getY()).findFirst().ifPresent(cellInfo -> {
                if (cellInfo.getFiles().isEmpty()) return;
                new XPopup.Builder(this).isViewMode(true).popupPosition(PopupPosition.Right).asCustom(new MenuNoteAttachmentPop(this, cellInfo.getFilesV2())).show();
            });
        });
        mBinding.vp.setAdapter(adapter);
        // The callback is registered before setCurrentItem so that the page selection caused by
        // the jump can reach the indicator.
        mBinding.vp.registerOnPageChangeCallback(callback);
        mBinding.vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The number is one-based. The third of five pages reads "3/5". It relies on adapter
            // having been set in initData.
            mBinding.indicator.setText((mBinding.vp.getCurrentItem() + 1) + "/" + adapter.getItemCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    /**
     * page is parsed to a number and sent with tableId and the Intent's "id" as the only entry of
     * the request.
     */
    public void getRegionData(final int position, String page, String tableId) {//请求
        new RequestParams()
                .setUrl(GlobalUrl.API_CUSTOM_BOOK_GET).setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(new StructuralRequest(getIntent().getStringExtra("id"), Collections.singletonList(new StructuralRequest.Data(NumberUtil.parseInt(page), tableId))))
                .addHeaders("custom_header_timeout", "true")
                .setOnResponseClass(StructuralMapperCommentResult.class).setOnResponse(new IResponse<StructuralMapperCommentResult>() {
                    @Override
                    public void onSuccess(StructuralMapperCommentResult data) {
                        if (data == null || data.getData().isEmpty())
                            return;
                        // Only the first returned entry is used. An empty list leaves the note
                        // unchanged, and so does a failure, because onFailure does nothing.
                        StructuralMapperCommentResult.DataBean dataBean = data.getData().get(0);
                        // position must be a valid index into the adapter's data, or get throws.
                        adapter.getData().get(position).setRegion(dataBean.getRegion()).setWidth(dataBean.getWidth()).setHeight(dataBean.getHeight());
                        // A non-empty payload makes the adapter take its partial-bind path instead
                        // of a full convert.
                        adapter.notifyItemChanged(position, 0);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                }).request();
    }
}
