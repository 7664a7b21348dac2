/*
 * Holds typed references to the views of the activity_find_message layout: an EditText, a
 * LayoutTitleActivity header and a RecyclerView under a ConstraintLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by id and only then
 * calls the private constructor, so every instance it returns has all three views.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityFindMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etActivityFindMessage;

  @NonNull
  public final LayoutTitleActivity layoutTitleFindMessage;

  @NonNull
  public final RecyclerView rvFindMessage;

  private ActivityFindMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etActivityFindMessage, @NonNull LayoutTitleActivity layoutTitleFindMessage,
      @NonNull RecyclerView rvFindMessage) {
    this.rootView = rootView;
    this.etActivityFindMessage = etActivityFindMessage;
    this.layoutTitleFindMessage = layoutTitleFindMessage;
    this.rvFindMessage = rvFindMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_find_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup in progress, so a break leaves the first absent view's id for the
    // message. With both the EditText and the RecyclerView absent, only et_activity_find_message
    // is reported.
    missingId: {
      id = R.id.et_activity_find_message;
      EditText etActivityFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (etActivityFindMessage == null) {
        break missingId;
      }

      id = R.id.layout_title_find_message;
      LayoutTitleActivity layoutTitleFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFindMessage == null) {
        break missingId;
      }

      id = R.id.rv_find_message;
      RecyclerView rvFindMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvFindMessage == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityFindMessageBinding(
          (ConstraintLayout) rootView, etActivityFindMessage, layoutTitleFindMessage,
          rvFindMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
