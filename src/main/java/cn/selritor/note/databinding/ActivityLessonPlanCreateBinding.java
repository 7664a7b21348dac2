/*
 * Binds the twelve views of the activity_lesson_plan_create layout. These include name, start and
 * end texts with their hint views, a describe text, a count AddSub widget, a done text, a scroll
 * view and a title. inflate builds the tree and passes its root to bind. bind finds each view by
 * ID in a fixed order and throws if any is absent, so a returned binding has every field set.
 * getRoot yields the top ConstraintLayout, which the caller attaches or sets as content.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AddSub;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonPlanCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSub count;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView end;

  /**
   * endHint, nameHint and startHint are typed as plain View, so only View members such as
   * visibility are reachable without a cast.
   */
  @NonNull
  public final View endHint;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final View nameHint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView start;

  @NonNull
  public final View startHint;

  private ActivityLessonPlanCreateBinding(@NonNull ConstraintLayout rootView, @NonNull AddSub count,
      @NonNull TextView describe, @NonNull TextView done, @NonNull TextView end,
      @NonNull View endHint, @NonNull TextView hint, @NonNull LayoutTitle layoutTitle,
      @NonNull TextView name, @NonNull View nameHint, @NonNull NestedScrollView scrollView,
      @NonNull TextView start, @NonNull View startHint) {
    this.rootView = rootView;
    this.count = count;
    this.describe = describe;
    this.done = done;
    this.end = end;
    this.endHint = endHint;
    this.hint = hint;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.nameHint = nameHint;
    this.scrollView = scrollView;
    this.start = start;
    this.startHint = startHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonPlanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonPlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_lesson_plan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonPlanCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup. If, say, R.id.end_hint is absent, the break
    // leaves id at that value and the message names end_hint, not an earlier view. Views found
    // before the missing one are dropped.
    missingId: {
      id = R.id.count;
      AddSub count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_hint;
      View endHint = ViewBindings.findChildViewById(rootView, id);
      if (endHint == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      id = R.id.name_hint;
      View nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_hint;
      View startHint = ViewBindings.findChildViewById(rootView, id);
      if (startHint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityLessonPlanCreateBinding(
          (ConstraintLayout) rootView, count, describe, done, end, endHint, hint, layoutTitle,
          name, nameHint, scrollView, start, startHint);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
