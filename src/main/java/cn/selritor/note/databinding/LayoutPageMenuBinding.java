/*
 * Binds the page menu layout, a ConstraintLayout root with one recycler view. inflate builds the
 * view tree and defers to bind, which finds the recycler view by id and throws if it is absent. A
 * returned binding never holds a null list.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutPageMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayoutPageMenu;

  private LayoutPageMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutPageMenu) {
    this.rootView = rootView;
    this.rvLayoutPageMenu = rvLayoutPageMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below rather than to the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only report rv_layout_page_menu.
      id = R.id.rv_layout_page_menu;
      RecyclerView rvLayoutPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutPageMenu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a ConstraintLayout.
      return new LayoutPageMenuBinding((ConstraintLayout) rootView, rvLayoutPageMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
