/*
 * Binds Wi-Fi scan results into rows of the item_wifi layout, showing each network's SSID, or a
 * fixed placeholder label when the SSID is missing.
 */
package cn.selritor.note.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public WifiAdapter() {
        super(R.layout.item_wifi);
    }

    public WifiAdapter(List<ScanResult> data) {
        super(R.layout.item_wifi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        if (item != null) {
            // TextUtils.isEmpty treats both null and an empty string as empty, so either case
            // falls back to the placeholder and the row is never left blank.
            helper.setText(R.id.tv_item_wifi_name, TextUtils.isEmpty(item.SSID) ? "未知网络" : item.SSID);
        }
    }
}
