/*
 * Binds each StructuralBean as one step of a vertical timeline with alternating colours: a title
 * with an optional evaluation suffix, optional content text, a nested PicAdapter picture grid and
 * a bitmap scaled against the widest bitmap. convert does the full bind, and convertPayloads
 * refreshes only the content text (code 0) or the picture grid (code 1). Long-pressing a picture
 * asks for confirmation and calls deleteImg, and tapping one hands the row's picture URLs to
 * LookPictureMessageActivity. setMaxWidth must be called before rows with bitmaps are bound, since
 * autoSize divides by it.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.bean.StructuralBean;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.bean.StructuralMapperCommentResult;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.widget.FixedImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class StructuralLineAdapter extends BaseQuickAdapter<StructuralBean, BaseViewHolder> {

    /**
     * Width in pixels of the widest bitmap, which autoSize maps onto defaultWidth; it stays 0
     * until setMaxWidth is called.
     */
    private int maxWidth;
    private final int defaultWidth;

    public StructuralLineAdapter(Context context, List<StructuralBean> data) {
        super(R.layout.item_structural_line, data);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen width minus sw_148dp, computed once; this is the on-screen width given to a
        // bitmap exactly maxWidth wide.
        defaultWidth = metrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.sw_148dp);
    }

    public StructuralLineAdapter setMaxWidth(int width){
        this.maxWidth = width;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, StructuralBean item) {
        // Rows are recycled, so every property is set on each bind. Content shows only when
        // non-empty. The top connector is hidden on the first row and the bottom connector on the
        // last. Even rows get indicator 1 on the orange background and odd rows indicator 2 on the
        // teal one.
        helper.setText(R.id.name, item.getName() + suffix(item))
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setText(R.id.content, item.getContent())
                .setVisible(R.id.line_top, helper.getLayoutPosition() != 0)
                .setVisible(R.id.line_bottom, helper.getLayoutPosition() != getItemCount() - 1)
                .setImageResource(R.id.line, helper.getLayoutPosition() % 2 == 0 ?
                        R.mipmap.structural_indicator_1 :
                        R.mipmap.structural_indicator_2)
                .setBackgroundRes(R.id.container, helper.getLayoutPosition() % 2 == 0 ?
                        R.drawable.shape_solid_f6741f_stroke_white_corner_5 :
                        R.drawable.shape_solid_44a6ba_stroke_white_corner_5)
        ;

        // The nested adapter is created once per recycled view and afterwards only given the new
        // row's pictures, so the PicAdapter casts depend on nothing else being set on this
        // RecyclerView.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (recyclerView.getAdapter() != null) {
            ((PicAdapter) recyclerView.getAdapter()).setNewData(item.getPics());
        } else {
            recyclerView.setAdapter(new PicAdapter(item.getPics()));
        }
        ((PicAdapter) recyclerView.getAdapter()).setOnItemLongClickListener((adapter, view, position) -> {
            new XPopup.Builder(mContext)
                    .asConfirm(mContext.getString(R.string.delete), mContext.getString(R.string.delete_ask), () -> {
                        deleteImg(((PicAdapter) recyclerView.getAdapter())
                                .getData()
                                .get(position)
                                .getId(), new IResponseView<BaseStringBean>() {
                            @Override
                            public void onSuccess(BaseStringBean bean) {
                                // The picture is removed from the grid only after the delete
                                // request succeeds; a failed request leaves it in place.
                                super.onSuccess(bean);
                                ((PicAdapter) recyclerView.getAdapter()).remove(position);
                            }
                        });
                    })
                    .show();
            return true;
        });
        ((PicAdapter) recyclerView.getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            // The viewer list is rebuilt from item.getPics on every tap and passed through the
            // static LookPictureMessageActivity.mList, which must be filled before startActivity
            // opens the tapped index.
            List<LookPictureBean> list = new ArrayList<>();
            for (StructuralImgResult.DataBean dataBean : item.getPics()) {
                list.add(new LookPictureBean().setPath(dataBean.getUrl()));
            }
            LookPictureMessageActivity.mList = list;
            LookPictureMessageActivity.startActivity(mContext, position);
        });

        View container = helper.getView(R.id.container);
        // Only the last row gets a sw_10dp bottom margin. The others are reset to sw_0dp because a
        // recycled container may still carry the last row's margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(helper.getLayoutPosition() == getItemCount() - 1
                ? R.dimen.sw_10dp
                : R.dimen.sw_0dp);
        container.setLayoutParams(layoutParams);

        FixedImageView imageView = helper.getView(R.id.iv);
        imageView.setImageBitmap(item.getBitmap());
        autoSize(imageView, item);
        helper.addOnClickListener(R.id.img, R.id.edit, R.id.iv);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, StructuralBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty())
            return;

        // Payloads are read as Integer codes, so callers must notify with Integers. Code 0
        // refreshes the content text, code 1 refeeds the picture grid, and other codes are
        // ignored. Several codes are applied in order.
        for (int type : (List<Integer>) (List) payloads) {
            switch (type) {
                case 0:
                    helper.setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                            .setText(R.id.content, item.getContent());
                    break;

                case 1:
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    if (recyclerView.getAdapter() != null) {
                        ((PicAdapter) recyclerView.getAdapter()).setNewData(item.getPics());
                    } else {
                        recyclerView.setAdapter(new PicAdapter(item.getPics()));
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Returns "" unless the item is a rate area; otherwise builds " (页面<index> 评价<rate index>
     * <first>-<second>-<third>-<rate>)", adding each of the last three numbers only when non-zero.
     * For example, page 3, rate index 2 and numbers 1, 0, 4, 0 give " (页面3 评价2 1-4)".
     */
    public static String suffix(StructuralBean item) {
        if (!item.isRateArea())
            return "";
        StructuralMapperCommentResult.PdfTableRate rate = item.getRate();
        StringBuilder builder = new StringBuilder();
        builder.append(" ").append("(").append("页面").append(item.getIndex())
                .append(" ").append("评价").append(rate.getIndex())
                .append(" ").append(rate.getFirstNumber());
        if (rate.getSecondNumber() != 0) {
            builder.append("-").append(rate.getSecondNumber());
        }
        if (rate.getThirdNumber() != 0) {
            builder.append("-").append(rate.getThirdNumber());
        }
        if (rate.getRateNumber() != 0) {
            builder.append("-").append(rate.getRateNumber());
        }
        builder.append(")");
        return builder.toString();
    }

    private void autoSize(FixedImageView imageView, StructuralBean item) {
        Bitmap bitmap = item.getBitmap();
        if (bitmap == null)
            return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Scales the width in proportion: a 500 px bitmap with maxWidth 1000 and defaultWidth 900
        // gets 500 * 900 / 1000 = 450 px.
        lp.width = (int) (bitmap.getWidth() * defaultWidth * 1.0f / maxWidth);
        // Posted to the main thread, so the params, the height/width ratio (300/500 gives 0.6) and
        // the bitmap take effect after the current bind.
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    imageView.setLayoutParams(lp);
                    imageView.setRatio(bitmap.getHeight() * 1.0f / bitmap.getWidth());
                    imageView.setImageBitmap(bitmap);
                });
    }

    /**
     * Sends a GET to the image endpoint on the app API base URL with the picture id as its only
     * parameter, and delivers the BaseStringBean result to iResponse.
     */
    public void deleteImg(String id, IResponseView<BaseStringBean> iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CUSTOM_BOOK_ATTR_IMG_UPDATE)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", id)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }
}
