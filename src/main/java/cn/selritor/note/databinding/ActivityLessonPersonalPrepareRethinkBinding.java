/*
 * Connects the rethink layout, rooted in a LinearLayout, to eight typed child views, including an
 * EditText, a RecyclerView, a TabLayout and a CheckableTextView. inflate produces the tree and
 * delegates to bind. Bind resolves the ids in a fixed order and builds the binding only when all
 * eight are present; otherwise it throws with the name of the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonPersonalPrepareRethinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CheckableTextView upload;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ActivityLessonPersonalPrepareRethinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView a, @NonNull TextView done, @NonNull EditText edit, @NonNull TextView hint,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull CheckableTextView upload) {
    this.rootView = rootView;
    this.a = a;
    this.done = done;
    this.edit = edit;
    this.hint = hint;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonPersonalPrepareRethinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonPersonalPrepareRethinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind requires; parent, when
    // non-null, only supplies layout params. Parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_personal_prepare_rethink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityLessonPersonalPrepareRethinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is assigned before every lookup, a break leaves it on the missing view: with a,
      // done and edit found but hint absent, the message names hint and the last four ids are not
      // checked.
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.upload;
      CheckableTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new ActivityLessonPersonalPrepareRethinkBinding((LinearLayout) rootView, a, done, edit,
          hint, layoutTitle, recyclerView, tabLayout, upload);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
