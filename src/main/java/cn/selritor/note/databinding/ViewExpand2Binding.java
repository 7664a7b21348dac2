/*
 * Binds the view_expand2 layout to typed fields. inflate builds the layout and hands its root to
 * bind. bind finds eight required children by id, in a fixed order, and returns a binding that
 * holds them together with the root. If a child is absent, bind stops at the first one missing and
 * throws a NullPointerException naming its resource, so no partially filled binding is ever
 * returned.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewExpand2Binding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to ConstraintLayout, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView operate;

  /**
   * recyclerView and users are two separate lists. They are looked up under different ids and are
   * not interchangeable.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckableTextView text;

  @NonNull
  public final RecyclerView users;

  private ViewExpand2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView operate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull CheckableTextView text,
      @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.img = img;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.text = text;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpand2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpand2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView, so the
    // binding's root is always the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.view_expand2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpand2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches. When a search returns null and breaks out, id
    // therefore names the missing view for the message below.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text;
      // The lookup is generic and the result is cast on assignment, so the view with id text must
      // be a CheckableTextView or a subclass, or a ClassCastException is thrown here.
      CheckableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found their views.
      return new ViewExpand2Binding(
          (ConstraintLayout) rootView, img, layoutTitle, operate, recyclerView, refreshLayout,
          scrollView, text, users);
    }
    // getResourceName turns the int id into its full resource name. The failure is reported as a
    // NullPointerException whose message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
