/*
 * Binds the activity_last_contact layout, a LinearLayout root holding a LayoutTitle header and a
 * RecyclerView. bind performs no lookups of its own; the constructor looks up both children with
 * plain findViewById. Nothing here throws when a view is absent, so each field simply takes
 * whatever findViewById returns.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLastContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitleLastContact;

  @NonNull
  public final RecyclerView rvLastContact;

  private ActivityLastContactBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutTitleLastContact = rootView.findViewById(R.id.layout_title_last_contact);
    this.rvLastContact = rootView.findViewById(R.id.rv_last_contact);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLastContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_last_contact, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastContactBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
    // thrown before any lookup.
    return new ActivityLastContactBinding((LinearLayout) rootView);
  }
}
