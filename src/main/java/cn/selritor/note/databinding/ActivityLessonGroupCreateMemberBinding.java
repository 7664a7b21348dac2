/*
 * Gives typed access to the views of the lesson group create member layout: a title bar, a search
 * box, a refresh layout, a list and a done button under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which finds each of the six children by id and either builds the
 * binding or throws, naming the first missing one.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleWithIconText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLessonGroupCreateMemberBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  /**
   * Typed as LayoutTitleWithIconText, not the LayoutTitle used by the sibling bindings, although
   * it is bound from the same id layout_title.
   */
  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the com.scwang library, bound like any other child view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText search;

  /**
   * Typed only as View under the id view, so a caller needing more must cast it.
   */
  @NonNull
  public final View view;

  private ActivityLessonGroupCreateMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull LayoutTitleWithIconText layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText search, @NonNull View view) {
    this.rootView = rootView;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCreateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCreateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind; the parent only supplies layout
    // parameters until it is attached below.
    View root = inflater.inflate(R.layout.activity_lesson_group_create_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCreateMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still set to the missing view's id. Success returns from
    // inside the block.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the passed root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLessonGroupCreateMemberBinding((ConstraintLayout) rootView, done,
          layoutTitle, recyclerView, refreshLayout, search, view);
    }
    // The numeric id is turned into its resource name so the error states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
