package cn.selritor.note.widget.table;

import java.util.List;

/**
 * Row adapter for rows of lessons (TableGroupContentEntity); a refresh with payloads binds the row
 * again in full.
 */
public abstract class BaseContentAdapter<VH extends BaseViewHolder> extends BaseContentAdapter2<VH> {

    public BaseContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected abstract void convert(VH helper, TableGroupContentEntity item);

    @Override
    protected void convert(VH helper, TableGroupContentEntity2 item) {
        convert(helper, (TableGroupContentEntity) item);
    }

    @Override
    protected void convert(VH helper, TableGroupContentEntity2 item, List<Object> payloads) {
        convert(helper, item);
    }
}
