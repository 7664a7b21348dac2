/*
 * Binds MasterResults entries to item_workroom_master_results rows. Each row shows the title in
 * two views, the creator's name and the publish time, and picks a background and a type badge from
 * the entry's type and related data type.
 */
package cn.selritor.note.activity.workroom;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterResultsAdapter extends BaseQuickAdapter<MasterResults, BaseViewHolder> {

    public MasterResultsAdapter(List<MasterResults> data) {
        super(R.layout.item_workroom_master_results, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterResults item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.title2, item.getTitle())
                .setText(R.id.teacher, item.getUser().getName())
                .setText(R.id.timestamp, item.getTimestamp())
                .setImageResource(R.id.bg, item.getType() == 2 && item.getRelateDataType() == 1
                        ? R.mipmap.icon_workroom_master_results_prepare_personal
                        : item.getType() == 2 && item.getRelateDataType() == 2
                        ? R.mipmap.icon_workroom_master_results_prepare_group
                        : item.getType() == 2 && item.getRelateDataType() == 3
                        ? R.mipmap.icon_workroom_master_results_case_group
                        : item.getType() == 2 && item.getRelateDataType() == 4
                        ? R.mipmap.icon_workroom_master_results_listen_record
                        : item.getType() == 1 ? R.mipmap.icon_workroom_master_results_profile
                        : R.mipmap.icon_workroom_master_results_events)
                .setImageResource(R.id.type, item.getType() == 2 && item.getRelateDataType() == 1
                        ? R.mipmap.icon_workroom_master_results_prepare_personal_type
                        : item.getType() == 2 && item.getRelateDataType() == 2
                        ? R.mipmap.icon_workroom_master_results_prepare_group_type
                        : item.getType() == 2 && item.getRelateDataType() == 3
                        ? R.mipmap.icon_workroom_master_results_case_group_type
                        : item.getType() == 2 && item.getRelateDataType() == 4
                        ? R.mipmap.icon_workroom_master_results_listen_record_type
                        : item.getType() == 1 ? R.mipmap.icon_workroom_master_results_profile_type
                        : R.mipmap.icon_workroom_master_results_events_type);

    }
}
