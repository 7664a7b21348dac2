/*
 * Lists map POI search results with a title and a description built from city, district and
 * snippet text. Indoor-map POIs are drawn in the highlight colour, and payload 0 recolours a row
 * without rebinding its text.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TextMapAdapter2 extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public TextMapAdapter2(List<PoiItem> data) {
        super(R.layout.item_text_map, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PoiItem item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int type = (int) payload;
            switch (type) {
                case 0:
                    // Partial refresh: only the two text colours are reapplied, using the same
                    // rule as convert, so a changed indoor flag shows without resetting the text.
                    helper.setTextColor(R.id.title, mContext.getResources().getColor(item.isIndoorMap() ? R.color.color_3388ff : R.color.color_0F0828))
                            .setTextColor(R.id.describe, mContext.getResources().getColor(!item.isIndoorMap() ? R.color.color_726F7B : R.color.color_3388ff));
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The description joins city name, district name and snippet with no separator. An indoor
        // POI gets the highlight colour on both lines; any other POI gets dark title and grey
        // description colours.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.describe, item.getCityName() + item.getAdName() + item.getSnippet())
                .setTextColor(R.id.title, mContext.getResources().getColor(item.isIndoorMap() ? R.color.color_3388ff : R.color.color_0F0828))
                .setTextColor(R.id.describe, mContext.getResources().getColor(!item.isIndoorMap() ? R.color.color_726F7B : R.color.color_3388ff));
    }
}
