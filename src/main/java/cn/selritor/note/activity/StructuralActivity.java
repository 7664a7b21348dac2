/*
 * Shows a flat, tappable list built from the structure result passed in the launching intent.
 * Group entries come first as type 1 rows, then plain table members as type 2 rows. Tapping a row
 * hands the first member value back to the caller as the "position" result and closes the screen.
 * The "more" button opens a popup that leads to a rename dialog, which goes through the presenter.
 * renameSuccess then updates the row and broadcasts the new name. The listeners attach to the
 * adapter built in initData, so that adapter has to exist when setListener runs.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.adapter.StructuralAdapter;
import cn.selritor.note.bean.StructuralItem;
import cn.selritor.note.bean.StructuralMapperResult;
import cn.selritor.note.databinding.ActivityStructuralBinding;
import cn.selritor.note.presenter.TablePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.TableView;
import cn.selritor.note.widget.pop.StructuralPop;

import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 书本结构详情 pdf 转换之后的结构
 */
public class StructuralActivity extends BaseActivity<TablePresenter, ActivityStructuralBinding> implements TableView {

    private StructuralAdapter adapter;
    private String bookId;

    /**
     * Started with request code 1, so the caller gets the chosen member back through
     * onActivityResult under that code; the result object travels as a Serializable extra.
     */
    public static void startActivity(Activity mContext, String title, String id, StructuralMapperResult data) {
        Intent intent = new Intent(mContext, StructuralActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        StructuralMapperResult data = (StructuralMapperResult) getIntent().getSerializableExtra("data");
        // Without data the screen keeps only its title, and no adapter is created.
        if (data == null) return;
        List<StructuralItem> items = new ArrayList<>();
        List<StructuralMapperResult.PdfTableGroup> group = data.getGroup();
        // Each group keeps its whole member list and is tagged type 1; the type is later passed to
        // rename so the presenter knows which kind of entry it is.
        for (StructuralMapperResult.PdfTableGroup pdfTableGroup : group) {
            items.add(new StructuralItem()
                    .setId(pdfTableGroup.getId())
                    .setName(pdfTableGroup.getName())
                    .setType(1)
                    .setMember(pdfTableGroup.getMember()));
        }
        List<StructuralMapperResult.PdfTable> table = data.getTable();
        for (StructuralMapperResult.PdfTable pdfTable : table) {
            List<StructuralMapperResult.PdfTableMember> member = pdfTable.getMember();
            for (StructuralMapperResult.PdfTableMember pdfTableMember : member) {
                // Members flagged as groups are skipped; each remaining member becomes a type 2
                // row whose member list holds only its index, e.g. index 5 gives [5].
                if (!pdfTableMember.isGroup()) {
                    items.add(new StructuralItem()
                            .setId(pdfTableMember.getId())
                            .setName(pdfTableMember.getName())
                            .setType(2)
                            .setMember(Collections.singletonList(pdfTableMember.getIndex())));
                }
            }
        }
        adapter = new StructuralAdapter(items);
        mBinding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the "more" child view reacts; other child clicks are ignored.
            if (view.getId() == R.id.more) {
                new XPopup.Builder(this).asCustom(new StructuralPop(this).setOnSelectListener(() ->
                        new XPopup.Builder(this).asInputConfirm(getString(R.string.rename), null,
                                adapter.getData().get(position).getName(),
                                getString(R.string.plz_input_name),
                                s -> {
                                    showLoading();
                                    // The item is read again when the name is confirmed, using the
                                    // position captured when the popup opened.
                                    StructuralItem item = adapter.getData().get(position);
                                    // Loading stays visible until renameSuccess or onFailure hides
                                    // it.
                                    mPresenter.rename(position, item.getId(), s, item.getType(), bookId);
                                }, null, R.layout._xpopup_center_impl_confirm_override).show()
                )).show();
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only the first member is returned: the index for a type 2 row, or the first member
            // of a group; the cast selects the Serializable putExtra overload.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("position", (Serializable) adapter.getData().get(position).getMember().get(0)));
            finish();
        });
    }

    @Override
    protected TablePresenter createPresenter() {
        return new TablePresenter(this);
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        ToastUtil.showToast(message);
    }

    @Override
    public void renameSuccess(int position, String childId, String childName, int type) {
        hideLoading();
        // setName returns the item itself, as the chained setters in initData rely on, so the
        // renamed object is stored back at the same position.
        adapter.getData().set(position, adapter.getData().get(position).setName(childName));
        // A non-null payload asks the RecyclerView for a partial rebind of just this row.
        adapter.notifyItemChanged(position, 0);
        // Posts the id, new name and type so EventBus subscribers can apply the same rename.
        EventBus.getDefault().post(new Events.CustomBookRename(childId, childName, type));
    }

}
