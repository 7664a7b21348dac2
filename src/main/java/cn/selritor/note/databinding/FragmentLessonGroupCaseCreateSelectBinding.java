/*
 * Binds the fragment_lesson_group_case_create_select layout. It has three CheckableTextViews
 * (create, lesson, select), two TextViews (next, preview) and selectContent, which is kept only as
 * a plain View. inflate creates the tree and delegates to bind. bind resolves the six children in
 * order and builds the binding only if all are present, so callers never see a partly filled
 * instance.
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
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupCaseCreateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView create;

  @NonNull
  public final CheckableTextView lesson;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView preview;

  @NonNull
  public final CheckableTextView select;

  /**
   * Typed as View, so bind accepts any view class under select_content. Callers must cast it
   * themselves to use anything beyond View methods.
   */
  @NonNull
  public final View selectContent;

  private FragmentLessonGroupCaseCreateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView create, @NonNull CheckableTextView lesson, @NonNull TextView next,
      @NonNull TextView preview, @NonNull CheckableTextView select, @NonNull View selectContent) {
    this.rootView = rootView;
    this.create = create;
    this.lesson = lesson;
    this.next = next;
    this.preview = preview;
    this.select = select;
    this.selectContent = selectContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. addView below attaches by hand when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_group_case_create_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup. A break therefore leaves id on the first absent view,
    // and later views are never checked.
    missingId: {
      id = R.id.create;
      CheckableTextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.lesson;
      CheckableTextView lesson = ViewBindings.findChildViewById(rootView, id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.select;
      CheckableTextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The layout id is select_content, in snake case, while the field is selectContent. A
      // failure here reports the name select_content.
      id = R.id.select_content;
      View selectContent = ViewBindings.findChildViewById(rootView, id);
      if (selectContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is any
      // other type, even though every child was found.
      return new FragmentLessonGroupCaseCreateSelectBinding(
          (ConstraintLayout) rootView, create, lesson, next, preview, select, selectContent);
    }
    // Builds a readable message from the id that broke out of the block, not from the last id
    // tried overall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
