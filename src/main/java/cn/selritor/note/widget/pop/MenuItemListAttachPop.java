/*
 * Builds the adapter in onCreate from the stored list after checked has marked its rows, and
 * reports a pick only once the dismiss completes. refresh may be called before or after creation;
 * before, it only stores the list that onCreate will use.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.adapter.TextSimpleAdapter2;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnResultCallBack;
import cn.selritor.note.databinding.MenuPopUpSchoolBinding;

import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list attached to its anchor, with the item whose code is the current one checked.
 * As search suggestions (search true) every pick is reported; otherwise picking the current item
 * only closes the list.
 */
public class MenuItemListAttachPop extends AttachPopupView {

    private final String current;
    private final boolean search;
    private List<CheckBean> list;
    private TextSimpleAdapter2 adapter;
    private OnResultCallBack listener;

    public MenuItemListAttachPop(Context context, String current, List<CheckBean> list) {
        this(context, current, list, false);
    }

    public MenuItemListAttachPop(Context context, String current, List<CheckBean> list, boolean search) {
        super(context);
        this.current = current;
        this.search = search;
        // A null list becomes empty, so checked and the adapter never see null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public MenuItemListAttachPop setListener(OnResultCallBack listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Swaps the rows of a list that is showing.
     */
    public void refresh(List<CheckBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        if (adapter != null) {
            adapter.setNewData(checked(this.list));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_school;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        adapter = new TextSimpleAdapter2(checked(list));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CheckBean bean = adapter.getData().get(position);
            // The listener runs in the dismiss callback, after the popup has closed.
            dismissWith(() -> {
                // With current "a": picking "a" reports nothing unless search is true, and picking
                // "b" reports whenever a listener is set.
                if (listener != null && (search || !TextUtils.equals(bean.code, current)))
                    listener.onSuccess(bean.code, bean.name);
            });
        });
        MenuPopUpSchoolBinding.bind(getPopupImplView()).recyclerView.setAdapter(adapter);
    }

    private List<CheckBean> checked(List<CheckBean> list) {
        for (CheckBean bean : list) {
            // Writes check into the caller's beans themselves; a null current leaves every row
            // unchecked.
            bean.check = current != null && TextUtils.equals(bean.code, current);
        }
        return list;
    }
}
