/*
 * Lets the user pick one of the locally stored books and start sharing it to a group. onCreate
 * loads every book from AppDatabase, clears each type flag and lists the books. A tap marks the
 * chosen book with type 100 and keeps its sBookId in bookId. The agree button opens
 * ShareNoteActivity with the group and book ids, or shows a toast while no book is chosen; reject
 * just closes the dialog.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.ShareNoteActivity;
import cn.selritor.note.adapter.NoteSimpleAdapter;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.MyBook;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class ShareBookPop extends CenterPopupView {

    private Context context;
    private String groupId;
    private String bookId;

    public ShareBookPop(Context context, String groupId) {
        super(context);
        this.context = context;
        this.groupId = groupId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        try {
            // Any exception in this block is swallowed, which leaves the dialog without a list or
            // button handlers.
            List<MyBook> myBooks = AppDatabase.getInstance().myBookDao().getBooks();
            for (MyBook book : myBooks) {
                // type serves as the selection mark: 0 means unselected and 100 means chosen.
                book.type = 0;
            }
            NoteSimpleAdapter adapter = new NoteSimpleAdapter(context, myBooks);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // Single choice: every row is cleared first, then the tapped one is marked.
                    for (MyBook book : adapter.getData()) {
                        book.type = 0;
                    }
                    adapter.getData().get(position).type = 100;
                    // bookId stays null until a tap, and agree checks it with TextUtils.isEmpty,
                    // so a book with an empty sBookId also counts as no choice.
                    bookId = adapter.getData().get(position).sBookId;
                    adapter.notifyItemRangeChanged(0, adapter.getData().size(), 0);
                }
            });

            findViewById(R.id.reject).setOnClickListener(view -> dismiss());
            findViewById(R.id.agree).setOnClickListener(view -> {
                if (TextUtils.isEmpty(bookId)) {
                    ToastUtil.showToast(context.getString(R.string.share_note_book_no_select_notice));
                } else {
                    ShareNoteActivity.startShareActivity(getContext(), groupId, bookId);
                    dismiss();
                }
            });
        } catch (Exception ignored) {

        }


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share_book;
    }
}
