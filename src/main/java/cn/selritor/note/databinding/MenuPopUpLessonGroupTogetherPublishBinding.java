/*
 * Holds typed, final references to nine views of the together-publish pop-up layout, including two
 * text inputs, a TabLayout and a CheckableTextView. Inflation and binding follow one path. inflate
 * reads the layout and optionally adds it to a parent. bind then resolves every child and either
 * builds the binding or throws.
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
import cn.selritor.note.widget.CheckableTextView;

import com.google.android.material.tabs.TabLayout;

public final class MenuPopUpLessonGroupTogetherPublishBinding implements ViewBinding {
  /**
   * Root view of the layout; bind casts the passed view to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckableTextView difference;

  @NonNull
  public final TextView done;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText innovativeDesign;

  @NonNull
  public final EditText references;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv;

  private MenuPopUpLessonGroupTogetherPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull CheckableTextView difference, @NonNull TextView done,
      @NonNull RelativeLayout edit, @NonNull TextView hint, @NonNull EditText innovativeDesign,
      @NonNull EditText references, @NonNull TabLayout tabLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.close = close;
    this.difference = difference;
    this.done = done;
    this.edit = edit;
    this.hint = hint;
    this.innovativeDesign = innovativeDesign;
    this.references = references;
    this.tabLayout = tabLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonGroupTogetherPublishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupTogetherPublishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_together_publish, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupTogetherPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, close first and tv last, and each one writes id
    // before its null test. The block is left at the first miss, so a layout lacking both edit and
    // tv reports only edit.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.difference;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // CheckableTextView fails with ClassCastException on assignment.
      CheckableTextView difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new MenuPopUpLessonGroupTogetherPublishBinding((ConstraintLayout) rootView, close,
          difference, done, edit, hint, innovativeDesign, references, tabLayout, tv);
    }
    // The name is resolved only on failure, so the successful path does no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
