package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the menu_pop_up_workroom_master_relate layout. Its ConstraintLayout root holds a cancel
 * ImageView, done and title TextViews, a RecyclerView and a SmartRefreshLayout. Both inflate
 * overloads end in bind, which resolves the five children by id in a fixed order and constructs
 * the binding only when all are present. A missing child surfaces as a NullPointerException naming
 * its resource, never as a binding with null fields.
 */
public final class MenuPopUpWorkroomMasterRelateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id anywhere beneath the root, so whether recyclerView is nested inside it does not
   * matter to bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private MenuPopUpWorkroomMasterRelateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView done, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpWorkroomMasterRelateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only for LayoutParams; the root is attached with addView only when
   * attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static MenuPopUpWorkroomMasterRelateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_workroom_master_relate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuPopUpWorkroomMasterRelateBinding.bind(root);
  }

  @NonNull
  public static MenuPopUpWorkroomMasterRelateBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Lookup order decides the reported id: if both cancel and title are missing, the exception
    // names cancel and title is never checked.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot declares.
      return new MenuPopUpWorkroomMasterRelateBinding((ConstraintLayout) rootView, cancel, done,
          recyclerView, refreshLayout, title);
    }
    // Converts the int id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
