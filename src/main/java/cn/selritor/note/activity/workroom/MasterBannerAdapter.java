/*
 * Renders banner rows with a position badge, a timestamp, a title, an enable switch, a mirrored
 * switchText and a layer that covers disabled rows. A full bind runs convert. A refresh with
 * payload 0 reapplies only the switch and layer state, so toggling a status skips rebinding the
 * text and badge.
 */
package cn.selritor.note.activity.workroom;

import android.content.res.ColorStateList;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterBannerAdapter extends BaseQuickAdapter<MasterBanner, BaseViewHolder> {

    public MasterBannerAdapter(@Nullable List<MasterBanner> data) {
        super(R.layout.item_workroom_master_banner, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, MasterBanner item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads there is no partial update to apply here.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            // Each payload is cast to int, so a non-Integer payload throws. Only 0 is acted on.
            int value = (int) payload;
            switch (value) {
                case 0:
                    helper.setChecked(R.id.switchButton, item.isEnable())
                            .setChecked(R.id.switchText, item.isEnable())
                            .setVisible(R.id.layer, !item.isEnable());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterBanner item) {

        SwitchCompat view = helper.getView(R.id.switchButton);
        helper.addOnClickListener(R.id.switchButton);

        // The badge follows the layout position at bind time: position 2 gets icon_03, and
        // position 5 or later gets resource id 0, which sets no badge image.
        helper.setImageResource(R.id.index, helper.getLayoutPosition() == 0 ? R.mipmap.icon_01
                : helper.getLayoutPosition() == 1 ? R.mipmap.icon_02
                : helper.getLayoutPosition() == 2 ? R.mipmap.icon_03
                : helper.getLayoutPosition() == 3 ? R.mipmap.icon_04
                : helper.getLayoutPosition() == 4 ? R.mipmap.icon_05
                : 0)
                .setText(R.id.timestamp, item.getTimestamp())
                .setText(R.id.title, item.getTitle())
                .setChecked(R.id.switchButton, item.isEnable())
                .setChecked(R.id.switchText, item.isEnable())
                .setVisible(R.id.layer, !item.isEnable());

        // The thumb is white in both states. The track uses color_3DD474 when checked and
        // color_B5B5B5 otherwise. The empty state set matches anything, so it must stay after
        // state_checked because the first matching entry wins.
        DrawableCompat.setTintList(view.getThumbDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.white)}));
        DrawableCompat.setTintList(view.getTrackDrawable(), new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{mContext.getResources().getColor(R.color.color_3DD474), mContext.getResources().getColor(R.color.color_B5B5B5)}));
    }

}
