/*
 * Binds the menu_pop_up_study_online_data_filter layout. Its ConstraintLayout root holds
 * CheckableTextView choices for category, segment and subject, a TextView title for each, and done
 * and reset TextViews. The inflate overloads create the tree and call bind, which resolves the
 * eight children in alphabetical order of their ids. bind returns an instance only when all eight
 * are present; the first absent child stops the search and is named in the thrown
 * NullPointerException.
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

public final class MenuPopUpStudyOnlineDataFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView category;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reset;

  @NonNull
  public final CheckableTextView segment;

  @NonNull
  public final TextView segmentTitle;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final TextView subjectTitle;

  /**
   * Private, so bind is the only way to build an instance, and its non-null checks cannot be
   * skipped.
   */
  private MenuPopUpStudyOnlineDataFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView category, @NonNull TextView categoryTitle,
      @NonNull TextView done, @NonNull TextView reset, @NonNull CheckableTextView segment,
      @NonNull TextView segmentTitle, @NonNull CheckableTextView subject,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.category = category;
    this.categoryTitle = categoryTitle;
    this.done = done;
    this.reset = reset;
    this.segment = segment;
    this.segmentTitle = segmentTitle;
    this.subject = subject;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpStudyOnlineDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpStudyOnlineDataFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind then casts to
    // ConstraintLayout; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.menu_pop_up_study_online_data_filter, parent, false);
    // Requires a non-null parent when true, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpStudyOnlineDataFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with category, categoryTitle and done present but reset missing, the break leaves
    // id as R.id.reset, and segment through subjectTitle are not searched.
    missingId: {
      id = R.id.category;
      CheckableTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.segment;
      CheckableTextView segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.segmentTitle;
      TextView segmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (segmentTitle == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // At this point all eight lookups returned non-null; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new MenuPopUpStudyOnlineDataFilterBinding((ConstraintLayout) rootView, category,
          categoryTitle, done, reset, segment, segmentTitle, subject, subjectTitle);
    }
    // getResourceName converts the remaining id into its package:id/name string, so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
