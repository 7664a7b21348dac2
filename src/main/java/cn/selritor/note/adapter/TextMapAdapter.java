/*
 * Lists AMap PoiItem results, showing the title and a description made of the city name, area name
 * and snippet joined with no separators.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TextMapAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public TextMapAdapter(List<PoiItem> data) {
        super(R.layout.item_text_map, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PoiItem item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty())
            return;

        // Payload code 0 updates only the selected marker, which follows isIndoorMap, and leaves
        // the text as it is. Payloads must be Integers.
        for (int type : (List<Integer>) (List) payloads) {
            switch (type) {
                case 0:
                    helper.setVisible(R.id.selected, item.isIndoorMap());
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.describe, item.getCityName() + item.getAdName() + item.getSnippet())
                .setVisible(R.id.selected, item.isIndoorMap());
    }
}
