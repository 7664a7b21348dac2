/*
 * Renders window records as cards, each with a portrait, the user's name, a message picture sized
 * to the record's aspect ratio, and a pinned marker. When the record has no icon, a default
 * portrait is shown with the last characters of the name laid over it. Taps on the card root reach
 * the hosting screen through the adapter's child-click listener.
 */
package cn.selritor.note.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.WindowBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.FixedImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WindowAdapter extends BaseQuickAdapter<WindowBean.RecordsBean, BaseViewHolder> {

    private final String userId;

    public WindowAdapter(List<WindowBean.RecordsBean> data) {
        super(R.layout.item_window, data);
        userId = UserManager.getUserId();
    }

    @Override
    protected void convert(BaseViewHolder helper, WindowBean.RecordsBean item) {
        // Registers the whole card root as a child-click target, so the screen's
        // OnItemChildClickListener receives taps on it together with the row position.
        helper.addOnClickListener(R.id.cl_item_window);
        String userIcon = item.getUserIcon();
        String userName = item.getUserName();
        View tvPortrait = helper.getView(R.id.tv_item_window_name_on_portrait);
        if (userIcon != null && userIcon.length() > 0) {
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_window_portrait));
            tvPortrait.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_window_portrait));
            // Only the last two characters go on the placeholder: a three-character name "ABC"
            // shows "BC", while names of one or two characters show whole. userName is
            // dereferenced here, so it must not be null in this branch.
            helper.setText(R.id.tv_item_window_name_on_portrait, userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
            tvPortrait.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_item_window_name, userName);
        FixedImageView fixedImageView = helper.getView(R.id.iv_item_window_pic);
        // Height is divided by width as a float, so the ratio is not truncated: 600 by 800 gives
        // 0.75. A width of 0 yields Infinity or NaN instead of throwing.
        fixedImageView.setRatio(item.getHeight() / (item.getWidth() * 1f));
        ImageLoader.loadImage(mContext, item.getMsgIcon(), (ImageView) helper.getView(R.id.iv_item_window_pic));
        View topView = helper.getView(R.id.iv_item_window_top);
        // Only the value 1 shows the pinned marker, and any other value hides it. Both branches
        // are needed because a recycled view keeps the visibility set for its previous row.
        if (item.getIsTopping() == 1) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
    }

}
