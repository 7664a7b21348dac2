/*
 * Shows each location as two lines: the address, then the city joined to the detailed address.
 * Only the first line is registered as a child click target.
 */
package cn.selritor.note.adapter;

import cn.selritor.note.R;
import cn.selritor.note.bean.LocationBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchPlaceAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {


    public SearchPlaceAdapter(List<LocationBean> list) {
        super(R.layout.item_search_place, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        helper.setText(R.id.tv_item_search_place1, item.getAddress());
        // City and detail are concatenated directly, with no separator between them.
        helper.setText(R.id.tv_item_search_place2, item.getCity() + item.getAddressDetail());
        helper.addOnClickListener(R.id.tv_item_search_place1);
    }
}
