/*
 * Binds each task entry. The action button's selected state and tint follow the normalised status,
 * and a tap on the button is routed by the task's config: action 1 calls OnTaskCallback.profile,
 * action 2 calls relate when the data type is supported, and every other action only shows a
 * toast. The enclosing task adapter supplies the callback on every bind.
 */
package cn.selritor.note.activity.workroom;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class MasterRulesTaskItemAdapter extends BaseQuickAdapter<MasterRulesTaskItem, BaseViewHolder> {

    private MasterRulesExpandableAdapter.OnTaskCallback listener;

    public MasterRulesTaskItemAdapter(List<MasterRulesTaskItem> data) {
        super(R.layout.item_workroom_master_rules_task_item, data);
    }

    public MasterRulesTaskItemAdapter setOnTaskCallback(MasterRulesExpandableAdapter.OnTaskCallback callback) {
        this.listener = callback;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterRulesTaskItem item) {
        TextView done = helper.getView(R.id.done);
        // Status 1 selects the button and tints it color_E6F0FF, status 2 uses color_3388ff and
        // status 3 uses color_9FAABD. The single empty state set applies that one colour to every
        // state.
        done.setSelected(item.getStatus() == 1);
        done.setBackgroundTintList(new ColorStateList(new int[][]{
                new int[0]
        }, new int[]{
                mContext.getResources().getColor(item.getStatus() == 1 ? R.color.color_E6F0FF
                        : (item.getStatus() == 2 ? R.color.color_3388ff : R.color.color_9FAABD))
        }));
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.progress, item.getFormatStatus())
                .setText(R.id.done, item.getFormatStr());
        done.setOnClickListener(v -> {
            // Status 2 ignores taps and status 3 only reports expiry, so only status 1 reaches the
            // action dispatch.
            if (item.getStatus() == 2) {
                return;
            }
            if (item.getStatus() == 3) {
                ToastUtil.showToast("已过期");
                return;
            }
            if (item.getConfig().getAction() == 1) {
                if (listener != null) {
                    // The second-level column is used when its id is non-empty: secondColumnId "b"
                    // gives id "b" with the title from secondColumnName, while an empty id falls
                    // back to columnId and columnName. The title choice also depends on the id,
                    // not on whether the second name is set.
                    String id = !TextUtils.isEmpty(item.getConfig().getSecondColumnId())
                            ? item.getConfig().getSecondColumnId() : item.getConfig().getColumnId();
                    String title = TextUtils.isEmpty(item.getConfig().getSecondColumnId())
                            ? item.getConfig().getColumnName() : item.getConfig().getSecondColumnName();
                    listener.profile(id, title);
                }
            } else if (item.getConfig().getAction() == 2) {
                // Only data types 1 to 4 reach relate, which always receives the first-level
                // column id and the current user id from UserManager.
                if (Arrays.asList(1, 2, 3, 4).contains(item.getConfig().getDataType())) {
                    if (listener != null) {
                        listener.relate(item.getConfig().getColumnId(), UserManager.getUserId(), item.getConfig().getDataType());
                    }
                } else {
                    ToastUtil.showToast("暂未开放");
                }
            } else if (item.getConfig().getAction() == 3) {
                String to;
                // getCategory has already mapped unknown categories to 1, so any value other than
                // 3 or 4 gets the default word.
                if (item.getConfig().getCategory() == 4) {
                    to = "空间";
                } else if (item.getConfig().getCategory() == 3) {
                    to = "团队";
                } else {
                    to = "工作室";
                }
                ToastUtil.showToast("在本" + to + "或其他" + to + "查看文章并进行评论");
            } else if (item.getConfig().getAction() == 4) {
                ToastUtil.showToast("暂未开放");
            } else if (item.getConfig().getAction() == 5) {
                ToastUtil.showToast("暂未开放");
            } else if (item.getConfig().getAction() == 6) {
                ToastUtil.showToast("请耐心等待");
            } else {
                ToastUtil.showToast("暂未开放");
            }
        });
    }
}
