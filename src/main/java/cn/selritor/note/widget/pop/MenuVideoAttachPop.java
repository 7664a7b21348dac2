/*
 * Shows a full-width drop-down list of lesson files and reports the one the user picks. The
 * constructor stores the file list and the path being previewed now, and onCreate turns each file
 * into a checkable row, with the current path checked. Tapping a row calls the listener with that
 * file's position, path, title and cover, unless the row matches the current path. The popup
 * closes either way.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.MenuPopUpSchoolBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 名称：MenuVideoAttachPop
 */
public class MenuVideoAttachPop extends PartShadowPopupView {
    private Callback listener;
    private List<LessonFile> paths;
    private String path;//当前预览的

    public interface Callback {
        void onResult(int position, String path, String title, String cover);
    }

    public MenuVideoAttachPop(@NonNull Context context, List<LessonFile> paths, String path) {
        super(context);
        // A null list becomes an empty one, so the stream in onCreate and the lookups in the click
        // handler never see null.
        this.paths = paths != null ? paths : new ArrayList<>();
        this.path = path;
    }

    public MenuVideoAttachPop setListener(Callback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_video;
    }

    @Override
    protected int getPopupWidth() {
        // The popup takes the full screen width in pixels.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A row is checked when its path equals the previewed path; TextUtils.equals also counts
        // two nulls as equal.
        List<CheckBean> data = paths.stream().map(it -> new CheckBean(TextUtils.equals(it.path, path), it.path, it.title)).collect(Collectors.toList());
        MenuPopUpSchoolBinding mBinding = MenuPopUpSchoolBinding.bind(getPopupImplView());
        Adapter adapter = new Adapter(data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null && !TextUtils.equals(adapter.getData().get(position).name, path)) {
                // Rows are built by mapping paths in order, so a row's position is also the index
                // of its file in paths.
                listener.onResult(position, paths.get(position).path, paths.get(position).title, paths.get(position).cover);
            }
            dismiss();
        });
        mBinding.recyclerView.setAdapter(adapter);
    }

    public static class Adapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {

        public Adapter(@Nullable List<CheckBean> data) {
            super(R.layout.item_text_3388ff_0f0828_padding_12, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CheckBean item) {
            helper.setText(R.id.tv_item_name, item.name)
                    .setChecked(R.id.tv_item_name, item.check);
        }
    }
}
