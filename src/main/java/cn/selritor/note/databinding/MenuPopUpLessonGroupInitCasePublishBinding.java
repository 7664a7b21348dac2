/*
 * Binds a pop-up used for publishing a case: a ConstraintLayout root holding a close ImageView,
 * done and hint TextViews, an edit RelativeLayout, two EditTexts named innovativeDesign and
 * references, and a Material TabLayout. The inflate overloads build the view and call bind, which
 * resolves the seven ids in a fixed order and constructs the binding only when all are found. The
 * first missing id aborts the search and becomes the resource name in a thrown
 * NullPointerException. The binding only holds view references.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.google.android.material.tabs.TabLayout;

public final class MenuPopUpLessonGroupInitCasePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  /**
   * Declared as a RelativeLayout; the EditTexts below are still found by searching from the root,
   * not from this view.
   */
  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final TextView hint;

  /**
   * Both EditTexts are looked up in the tree under the root, so they resolve wherever they sit in
   * the layout.
   */
  @NonNull
  public final EditText innovativeDesign;

  @NonNull
  public final EditText references;

  @NonNull
  public final TabLayout tabLayout;

  private MenuPopUpLessonGroupInitCasePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView done, @NonNull RelativeLayout edit,
      @NonNull TextView hint, @NonNull EditText innovativeDesign, @NonNull EditText references,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.edit = edit;
    this.hint = hint;
    this.innovativeDesign = innovativeDesign;
    this.references = references;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonGroupInitCasePublishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached pop-up with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupInitCasePublishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this pop-up's root rather than the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_init_case_publish, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupInitCasePublishBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Example: if hint and tabLayout are both missing, the search stops at hint, so the error
      // names hint and the later ids are never checked.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The ids innovativeDesign, references and tabLayout are camelCase, unlike the lower-case
      // ids before them; the lookups use these exact names.
      id = R.id.innovativeDesign;
      EditText innovativeDesign = ViewBindings.findChildViewById(rootView, id);
      if (innovativeDesign == null) {
        break missingId;
      }

      id = R.id.references;
      EditText references = ViewBindings.findChildViewById(rootView, id);
      if (references == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Parameter order must match the constructor; the two EditText arguments share a type, so
      // swapping them would compile but cross the fields. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MenuPopUpLessonGroupInitCasePublishBinding((ConstraintLayout) rootView, close,
          done, edit, hint, innovativeDesign, references, tabLayout);
    }
    // Only a break leads here, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
