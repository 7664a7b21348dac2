/*
 * Binds the menu_pop_up_session layout, a ConstraintLayout root with a CircleImageView, a plain
 * View and seven TextView children exposed as public final fields. inflate creates the tree and
 * calls bind, which looks each child up in the declared order. Only when all nine are present does
 * it build the binding, so every field of a live instance is non-null. The first missing child
 * ends the search and is reported by resource name in a NullPointerException.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CircleImageView;

public final class MenuPopUpSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView gradeLesson;

  @NonNull
  public final TextView gradeSubject;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openEvent;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  private MenuPopUpSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View divider, @NonNull TextView gradeLesson,
      @NonNull TextView gradeSubject, @NonNull TextView name, @NonNull TextView openEvent,
      @NonNull TextView timestamp, @NonNull TextView title, @NonNull TextView tv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.gradeLesson = gradeLesson;
    this.gradeSubject = gradeSubject;
    this.name = name;
    this.openEvent = openEvent;
    this.timestamp = timestamp;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, which bind casts; parent, if
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.menu_pop_up_session, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from avatar first to tv last, and a break from any step carries that step's id
    // out of the block; for example, a missing timestamp skips title and tv and reports timestamp.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gradeLesson;
      TextView gradeLesson = ViewBindings.findChildViewById(rootView, id);
      if (gradeLesson == null) {
        break missingId;
      }

      id = R.id.gradeSubject;
      TextView gradeSubject = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubject == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.openEvent;
      TextView openEvent = ViewBindings.findChildViewById(rootView, id);
      if (openEvent == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new MenuPopUpSessionBinding((ConstraintLayout) rootView, avatar, divider, gradeLesson,
          gradeSubject, name, openEvent, timestamp, title, tv);
    }
    // id still holds the failed lookup, which getResourceName turns into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
