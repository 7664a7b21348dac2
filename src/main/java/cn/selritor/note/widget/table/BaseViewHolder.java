/*
 * Wraps a row view as a RecyclerView holder; BaseContentAdapter2 creates holders through this
 * (View) constructor.
 */
package cn.selritor.note.widget.table;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the table adapters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
