package cn.selritor.note.widget.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the table rows: each row is inflated from layoutResId and held by the subclass's
 * holder type VH, which needs a (View) constructor. A refresh with payloads binds through the
 * payload convert, which can change part of a row and keep its cells.
 */
public abstract class BaseContentAdapter2<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private final List<TableGroupContentEntity2> data = new ArrayList<>();

    public BaseContentAdapter2(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(VH helper, TableGroupContentEntity2 item);

    protected abstract void convert(VH helper, TableGroupContentEntity2 item, List<Object> payloads);

    public void refreshData(List<? extends TableGroupContentEntity2> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<TableGroupContentEntity2> getData() {
        return data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            convert(holder, data.get(position));
        } else {
            convert(holder, data.get(position), payloads);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Builds the holder class named by the adapter's type argument.
     */
    @SuppressWarnings("unchecked")
    private VH createHolder(View view) {
        try {
            Class<?> holderClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the row holder of " + getClass().getName(), e);
        }
    }
}
