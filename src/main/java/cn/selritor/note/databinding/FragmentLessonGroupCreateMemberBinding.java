/*
 * Builds a typed holder for the fragment_lesson_group_create_member layout, with a RelativeLayout
 * root and ten child views. The inflate overloads create the root and pass it to bind. bind finds
 * each child by id in alphabetical order and builds the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupCreateMemberBinding implements ViewBinding {
  /**
   * The layout root, available only through getRoot and cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckableTextView edit;

  @NonNull
  public final CheckableTextView editMainer;

  @NonNull
  public final CheckableTextView editOuter;

  @NonNull
  public final CheckableTextView group;

  /**
   * local, mainer and outer are three separate RecyclerViews. Each needs its own adapter and
   * layout manager from the caller, because the holder only finds them.
   */
  @NonNull
  public final RecyclerView local;

  @NonNull
  public final RecyclerView mainer;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView outer;

  @NonNull
  public final TextView preview;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after every view was found, so no field is ever null.
   */
  private FragmentLessonGroupCreateMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableTextView edit, @NonNull CheckableTextView editMainer,
      @NonNull CheckableTextView editOuter, @NonNull CheckableTextView group,
      @NonNull RecyclerView local, @NonNull RecyclerView mainer, @NonNull TextView next,
      @NonNull RecyclerView outer, @NonNull TextView preview,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.edit = edit;
    this.editMainer = editMainer;
    this.editOuter = editOuter;
    this.group = group;
    this.local = local;
    this.mainer = mainer;
    this.next = next;
    this.outer = outer;
    this.preview = preview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupCreateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupCreateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by addView below. This way
    // bind receives the layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_lesson_group_create_member, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupCreateMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path, where id still holds the lookup that
    // failed.
    missingId: {
      // Views are checked in alphabetical order, so if both group and outer were missing only
      // group would be reported.
      id = R.id.edit;
      CheckableTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editMainer;
      CheckableTextView editMainer = ViewBindings.findChildViewById(rootView, id);
      if (editMainer == null) {
        break missingId;
      }

      id = R.id.editOuter;
      CheckableTextView editOuter = ViewBindings.findChildViewById(rootView, id);
      if (editOuter == null) {
        break missingId;
      }

      id = R.id.group;
      CheckableTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.local;
      RecyclerView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.mainer;
      RecyclerView mainer = ViewBindings.findChildViewById(rootView, id);
      if (mainer == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.outer;
      RecyclerView outer = ViewBindings.findChildViewById(rootView, id);
      if (outer == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentLessonGroupCreateMemberBinding((RelativeLayout) rootView, edit, editMainer,
          editOuter, group, local, mainer, next, outer, preview, scrollView);
    }
    // The resource name has the form package:type/entry, so a missing scrollView is reported with
    // a name ending in id/scrollView, followed by the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
