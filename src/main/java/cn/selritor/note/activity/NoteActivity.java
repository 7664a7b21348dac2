package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.databinding.ActivityNoteBinding;
import cn.selritor.note.fragment.NoteFragment;
import cn.selritor.note.presenter.IBasePresenter;

/**
 * The note books of one user (id), shown by NoteFragment: with a title they open by type, with
 * "boolean" true (back icon, no search) they open for choosing pages.
 */
public class NoteActivity extends BaseActivity<IBasePresenter, ActivityNoteBinding> {

    public static void startActivity(Context context, String id, String title) {
        context.startActivity(new Intent(context, NoteActivity.class).putExtra("id", id).putExtra("title", title));
    }

    public static void startActivity(Context context, String id, boolean showBackAndHideSearch) {
        context.startActivity(new Intent(context, NoteActivity.class).putExtra("id", id).putExtra("boolean", showBackAndHideSearch));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) return;
        NoteFragment fragment = new NoteFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
