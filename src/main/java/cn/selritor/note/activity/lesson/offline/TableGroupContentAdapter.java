/*
 * Binds one group entry into a row that holds a title and a table of cells, with one cell per
 * SessionDetailBean in the group's row list. Each cell shows the user name and subject on two
 * lines, or stays blank when the session id is empty. Tapping a cell that has an id and is not
 * already checked opens an attached menu popup for that session. While the popup is open it marks
 * the bean checked and highlights the cell, and it reverts both on dismiss, so the same session
 * cannot open a second popup meanwhile. The callback set through setOnItemClickCallback is handed
 * to each popup.
 */
package cn.selritor.note.activity.lesson.offline;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnResultIdsCallBack;
import cn.selritor.note.widget.pop.MenuSessionAttachPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;
import cn.selritor.note.widget.table.BaseContentAdapter;
import cn.selritor.note.widget.table.BaseViewHolder;
import cn.selritor.note.widget.table.TableGroupContentEntity;
import cn.selritor.note.widget.table.TableScrollView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class TableGroupContentAdapter extends BaseContentAdapter<TableGroupContentAdapter.ViewHolder> {

    /**
     * Null until setOnItemClickCallback is called; each popup receives whatever value is set at
     * the moment it is shown.
     */
    private OnResultIdsCallBack listener;

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public TableGroupContentAdapter setOnItemClickCallback(OnResultIdsCallBack mListener) {
        this.listener = mListener;
        return this;
    }

    public TableGroupContentAdapter() {
        super(R.layout.table_group_content_item);
    }

    @Override
    protected void convert(ViewHolder helper, TableGroupContentEntity item) {
        final List<SessionDetailBean> rowList = item.getRowList();
        // Holders are reused, so the cells of a previously bound group must be dropped first;
        // otherwise new cells would pile up after the old ones.
        helper.tableScrollView.removeAllViews();
        for (SessionDetailBean value : rowList) {
            View rowView = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.table_content, null, false);
            TextView tvValue = rowView.findViewById(R.id.tv_value);
            // An empty id marks an empty slot, so the cell text is cleared rather than showing a
            // name and subject.
            tvValue.setText(TextUtils.isEmpty(value.getId()) ? null : value.getUserName()+"\n"+value.getSubject());
            helper.tableScrollView.addView(rowView);
        }
        helper.tvContentTitle.setText(item.getValue());
        helper.tableScrollView.setIsHeader(true);

        helper.tableScrollView.setOnHaderItemClickListener(new TableScrollView.OnHaderItemClickListener() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onHeaderClick(int position) {
                try {
                    if (!TextUtils.isEmpty(rowList.get(position).getId()) && !rowList.get(position).isChecked()) {
                        // The cast expects each cell root to be a ViewGroup whose first child is
                        // the value TextView.
                        showPop(helper.itemView.getContext(), (TextView) ((ViewGroup) helper.tableScrollView.getChildAt(position)).getChildAt(0), rowList.get(position));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows the menu in view mode, anchored to the cell and pushed down by sw_4dp, with
     * click-through and no dimmed background.
     */
    private void showPop(Context mContext, TextView view, SessionDetailBean data) {
        new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleXPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        data.setChecked(true);
                        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_3388ff));
                        view.setTextColor(mContext.getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Clearing the flag on dismiss lets the same cell open a popup again.
                        data.setChecked(false);
                        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_E3EEFF));
                        view.setTextColor(mContext.getResources().getColor(R.color.color_3388ff));
                    }
                })
                .isViewMode(true)
                .isClickThrough(true)
                .hasShadowBg(false)
                .atView(view)
                .offsetY(mContext.getResources().getDimensionPixelOffset(R.dimen.sw_4dp))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new MenuSessionAttachPop(mContext, data).setListener(listener))
                .show();
    }

    /**
     * Looks up the title and table views once at construction so convert can reuse them.
     */
    static class ViewHolder extends BaseViewHolder {

        private TextView tvContentTitle;
        private TableScrollView tableScrollView;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View viewRoot) {
            tvContentTitle = viewRoot.findViewById(R.id.tv_content_title);
            tableScrollView = viewRoot.findViewById(R.id.table_content);
        }
    }
}
