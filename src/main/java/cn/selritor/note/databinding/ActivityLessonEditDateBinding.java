/*
 * Binds the activity_lesson_edit_date layout beneath a ConstraintLayout root: an add ImageView,
 * clazz, date and section TextViews, a LayoutTitle, a RecyclerView and a CheckableTextView named
 * school. Either inflate overload builds the view tree and calls bind. bind looks up the seven
 * children in field order and throws on the first absent one, so the private constructor only
 * receives non-null views. The object holds references only and keeps no other state.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonEditDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView clazz;

  @NonNull
  public final TextView date;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only CheckableTextView here; any checked state lives in that widget, not in this binding.
   */
  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final TextView section;

  private ActivityLessonEditDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull TextView clazz, @NonNull TextView date, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull CheckableTextView school,
      @NonNull TextView section) {
    this.rootView = rootView;
    this.add = add;
    this.clazz = clazz;
    this.date = date;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.school = school;
    this.section = section;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonEditDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes get no parent-derived
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below does that and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_edit_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonEditDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run add, clazz, date, layout_title, recyclerView, school, section. A break leaves id
    // at the first absent one, so with date and section both missing the error names date.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.clazz;
      TextView clazz = ViewBindings.findChildViewById(rootView, id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a ConstraintLayout.
      return new ActivityLessonEditDateBinding(
          (ConstraintLayout) rootView, add, clazz, date, layoutTitle, recyclerView, school,
          section);
    }
    // The resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
