/*
 * Binds the views of the activity_lesson_note_info layout to typed fields, so callers reach the
 * indicator text, title bar and pager without their own lookups. Both inflate overloads end in
 * bind. bind resolves each required child by id in a fixed order and either builds the binding or
 * throws with the name of the id it could not resolve.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonNoteInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView indicator;

  public final LayoutTitle layoutTitle;

  public final ViewPager2 vp;

  private ActivityLessonNoteInfoBinding(ConstraintLayout rootView, TextView indicator,
      LayoutTitle layoutTitle, ViewPager2 vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLessonNoteInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLessonNoteInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params yet still
    // returns the layout root rather than parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_note_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLessonNoteInfoBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLessonNoteInfoBinding((ConstraintLayout) rootView, indicator, layoutTitle,
          vp);
    }
    // id still holds the last id tried, for example R.id.vp when indicator and layout_title were
    // found but vp was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
