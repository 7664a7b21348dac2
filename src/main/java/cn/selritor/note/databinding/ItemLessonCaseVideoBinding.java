/*
 * Wraps the views of the item_lesson_case_video layout, a CardView root holding eleven required
 * child views, in one object whose public final fields give typed access without repeated lookups.
 * Either inflate overload produces the root and hands it to bind, which resolves every child by ID
 * and fails fast, naming the first one it cannot find. Fields are set once in the private
 * constructor, so an instance can only be obtained through inflate or bind.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.FixedImageView;

public final class ItemLessonCaseVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as CardView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout convert;

  @NonNull
  public final TextView count;

  @NonNull
  public final FixedImageView cover;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ConstraintLayout state;

  @NonNull
  public final TextView title;

  private ItemLessonCaseVideoBinding(@NonNull CardView rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout convert, @NonNull TextView count, @NonNull FixedImageView cover,
      @NonNull LinearLayout error, @NonNull TextView hint, @NonNull ImageView menu,
      @NonNull TextView name, @NonNull ProgressBar pb, @NonNull ConstraintLayout state,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.convert = convert;
    this.count = count;
    this.cover = cover;
    this.error = error;
    this.hint = hint;
    this.menu = menu;
    this.name = name;
    this.pb = pb;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes.
    // Passing false keeps inflate returning the item root rather than the parent, and bind needs
    // the item root.
    View root = inflater.inflate(R.layout.item_lesson_case_video, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCaseVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // view not found. Lookups run in field order, so if both cover and title were absent the
    // message would name cover.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.convert;
      LinearLayout convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      FixedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.state;
      ConstraintLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, even when every
      // child is present.
      return new ItemLessonCaseVideoBinding((CardView) rootView, avatar, convert, count, cover,
          error, hint, menu, name, pb, state, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
