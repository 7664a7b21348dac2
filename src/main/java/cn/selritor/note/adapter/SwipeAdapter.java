/*
 * Lists user groups in a plain RecyclerView adapter, one row per group, showing the team name and
 * either a loaded icon or a card with the name's first character. Row taps are not handled here
 * but routed through OnItemClickListener. The card and the name report onViewClicked, the delete
 * icon reports onDeletClicked with its holder, and the hidden layout reports doDelete. Each
 * callback is skipped while no listener is set.
 */
package cn.selritor.note.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.bean.UserGroupBean;
import cn.selritor.note.util.GlideEngine;

import java.util.List;

public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder>{
    private LayoutInflater mLiLayoutInflater;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<UserGroupBean > datas;
    private Context mContext;


    public SwipeAdapter(List<UserGroupBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public SwipeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = mLiLayoutInflater.inflate(R.layout.item_swipe_quit,parent,false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mGroupName.setText(datas.get(position).getTeamName());
        // An empty icon shows the initial-letter card and hides the image; otherwise the card is
        // hidden and the icon loaded through GlideEngine.
        if (TextUtils.isEmpty(datas.get(position).getIcon())){
            holder.mNameArea.setVisibility(View.VISIBLE);
            holder.mGroupIcon.setVisibility(View.GONE);
        }else {
            holder.mNameArea.setVisibility(View.GONE);
            holder.mGroupIcon.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadImage(mContext,datas.get(position).getIcon(),holder.mGroupIcon);
        }
        // Takes the first character of the team name, so every bound group needs a non-empty name.
        holder.mGroupNameShort.setText(datas.get(position).getTeamName().substring(0,1));
        // The lambdas capture position as it was at bind time, so they report that index until the
        // row is bound again.
        holder.mIvDelet.setOnClickListener(v -> {
            if (listener!=null){
                listener.onDeletClicked(holder,position);
            }
        });
        holder.mNameArea.setOnClickListener(v -> {
            if (listener!=null&&listener!=null)
                listener.onViewClicked(position);
        });
        holder.mGroupName.setOnClickListener(v -> {
            if (listener!=null&&listener!=null)
                listener.onViewClicked(position);
        });
        holder.mLLHidden.setOnClickListener(v -> {
            if (listener!=null&&listener!=null){
                listener.doDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public View mIvDelet;
        public CardView mNameArea;
        public TextView mGroupNameShort;
        public ImageView mGroupIcon;
        public TextView mGroupName;
        public LinearLayout mLLSwipeItem;
        public LinearLayout mLLHidden;
        public ViewHolder(View itemView) {
            super(itemView);
            mIvDelet = itemView.findViewById(R.id.iv_swipe_item_delete);
            mNameArea = itemView.findViewById(R.id.cv_swipe_item_card);
            mLLSwipeItem = itemView.findViewById(R.id.ll_swipe_item);
            mGroupNameShort = itemView.findViewById(R.id.tv_swipe_item_name_short);
            mGroupIcon = itemView.findViewById(R.id.iv_swipe_item_icon);
            mGroupName = itemView.findViewById(R.id.tv_swipe_item_groupname);
            mLLHidden = itemView.findViewById(R.id.ll_swipe_item_hidden);
        }
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller must refresh the list.
     */
    public void setDatas(List<UserGroupBean> datas) {
        this.datas = datas;
    }
    public void setOnItemClickListner(OnItemClickListener listner){
        this.listener = listner;
    }

    private OnItemClickListener listener;
    /**
     * Callbacks a host implements to react to row taps, registered through setOnItemClickListner.
     */
    public interface OnItemClickListener{
        void onViewClicked(int position);
        void doDelete(int position);
        void onDeletClicked(ViewHolder holder,int position);
    }
}
