/*
 * Binds the menu_pop_up_workroom_profile_draft layout, whose ConstraintLayout root holds a cancel
 * ImageView, a RecyclerView and a SmartRefreshLayout. inflate loads the layout and passes the root
 * to bind. bind finds the three children by id in order and builds the binding only when all three
 * are present. The first missing one is reported by resource name in a NullPointerException.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MenuPopUpWorkroomProfileDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up independently of recyclerView, so bind does not depend on how the two are nested in
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MenuPopUpWorkroomProfileDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpWorkroomProfileDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides LayoutParams; the root is attached by addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static MenuPopUpWorkroomProfileDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_workroom_profile_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuPopUpWorkroomProfileDraftBinding.bind(root);
  }

  @NonNull
  public static MenuPopUpWorkroomProfileDraftBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // If recyclerView and refreshLayout are both missing, only recyclerView is reported, because
    // the block is left at the first null.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      // A root that is not a ConstraintLayout would fail this cast with ClassCastException.
      return new MenuPopUpWorkroomProfileDraftBinding((ConstraintLayout) rootView, cancel,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
