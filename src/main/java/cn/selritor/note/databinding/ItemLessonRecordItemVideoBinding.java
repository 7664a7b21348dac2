/*
 * Binds the item_lesson_record_item_video layout, holding its RelativeLayout container, a plain
 * play view and the tv label. The inflate overloads create the tree and call bind, which resolves
 * all three children in order and throws on the first missing one; getRoot returns the
 * ConstraintLayout root.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemLessonRecordItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View play;

  @NonNull
  public final TextView tv;

  private ItemLessonRecordItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull View play, @NonNull TextView tv) {
    this.rootView = rootView;
    this.container = container;
    this.play = play;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonRecordItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate drops the root's layout_* attributes, so sizing depends on the layout
    // params given when the item is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonRecordItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, so bind always sees the
    // item root. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_lesson_record_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonRecordItemVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is container, play, tv, and id is set before each search, so a break reports the first
    // absent one. If play and tv are both absent, play is named.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout; another type makes this cast throw.
      return new ItemLessonRecordItemVideoBinding((ConstraintLayout) rootView, container, play, tv);
    }
    // The message appends the full resource name of the missing id, for example that of
    // R.id.container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
