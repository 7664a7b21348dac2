/*
 * Binds the activity_prepare_lesson layout. It holds CheckableTextView views for grade, textbook
 * and version, a SwitchCompat, a RecyclerView, apply, book and name texts, and a title. inflate
 * builds the view tree and hands its root to bind. bind resolves all nine children by ID and
 * either returns a binding holding them or throws, naming the first missing one. getRoot returns
 * the top ConstraintLayout for the caller to show.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityPrepareLessonBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so getRoot can return that exact type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView book;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SwitchCompat is a CompoundButton, so its checked state is read and set through the
   * CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat switchTextbook;

  @NonNull
  public final CheckableTextView textbook;

  @NonNull
  public final CheckableTextView version;

  private ActivityPrepareLessonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apply,
      @NonNull TextView book, @NonNull CheckableTextView grade, @NonNull LayoutTitle layoutTitle,
      @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchTextbook, @NonNull CheckableTextView textbook,
      @NonNull CheckableTextView version) {
    this.rootView = rootView;
    this.apply = apply;
    this.book = book;
    this.grade = grade;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.recyclerView = recyclerView;
    this.switchTextbook = switchTextbook;
    this.textbook = textbook;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. The root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prepare_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first sets id, so the throw below names the view whose lookup failed. For nine
    // views, that means up to nine searches before a binding exists.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchTextbook;
      SwitchCompat switchTextbook = ViewBindings.findChildViewById(rootView, id);
      if (switchTextbook == null) {
        break missingId;
      }

      // grade, textbook and version share the CheckableTextView type. Each must be that class in
      // the layout, or the assignment throws ClassCastException.
      id = R.id.textbook;
      CheckableTextView textbook = ViewBindings.findChildViewById(rootView, id);
      if (textbook == null) {
        break missingId;
      }

      id = R.id.version;
      CheckableTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Argument order follows the constructor, which lists views in the same alphabetical ID
      // order as the lookups.
      return new ActivityPrepareLessonBinding(
          (ConstraintLayout) rootView, apply, book, grade, layoutTitle, name, recyclerView,
          switchTextbook, textbook, version);
    }
    // getResourceName gives the full package-qualified name, such as the one for R.id.version, for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
