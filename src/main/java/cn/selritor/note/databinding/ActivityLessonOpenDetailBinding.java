/*
 * Binds the title bar and RecyclerView of the activity_lesson_open_detail layout to typed fields.
 * inflate creates the tree and hands it to bind. bind looks up layout_title, then recyclerView,
 * and either returns the binding or throws naming the id it did not find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonOpenDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutTitle layoutTitle;

  public final RecyclerView recyclerView;

  private ActivityLessonOpenDetailBinding(ConstraintLayout rootView, LayoutTitle layoutTitle,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLessonOpenDetailBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityLessonOpenDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating so the method returns the layout root, not parent;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lesson_open_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLessonOpenDetailBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Reached only once layout_title was found; if recyclerView is missing, id is
      // R.id.recyclerView when the exception is built.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLessonOpenDetailBinding((ConstraintLayout) rootView, layoutTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
