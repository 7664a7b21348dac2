/*
 * Binds the teaching inspection filter layout: a ConstraintLayout root with a plain anchor view
 * and two CheckableTextView children, filter and title. Callers inflate it or bind an existing
 * root. bind finds the three children by id and throws a NullPointerException naming the first
 * absent one, so no field of a returned binding is null.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class LayoutTeachingInspectionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base view API for anchor.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final CheckableTextView filter;

  @NonNull
  public final CheckableTextView title;

  private LayoutTeachingInspectionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchor, @NonNull CheckableTextView filter, @NonNull CheckableTextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.filter = filter;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeachingInspectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeachingInspectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is applied afterward and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.layout_teaching_inspection_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeachingInspectionFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break leaves the missing view's id for the
    // message. Lookups stop at the first failure: if filter is missing, title is never searched.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.filter;
      CheckableTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.title;
      CheckableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTeachingInspectionFilterBinding((ConstraintLayout) rootView, anchor, filter,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
