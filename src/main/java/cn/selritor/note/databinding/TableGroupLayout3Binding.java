/*
 * Binds the table_group_layout3 layout, a LinearLayout root with a TableRecyclerView and a
 * TableScrollView and no header views. inflate builds the tree from the resource and passes its
 * root to bind. bind looks up the recycler first and the scroll view second, and throws a
 * NullPointerException naming whichever is missing first.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableRecyclerView;
import cn.selritor.note.widget.table.TableScrollView;

public final class TableGroupLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRecyclerView tableRecyclerView;

  @NonNull
  public final TableScrollView tableScrollView;

  private TableGroupLayout3Binding(@NonNull LinearLayout rootView,
      @NonNull TableRecyclerView tableRecyclerView, @NonNull TableScrollView tableScrollView) {
    this.rootView = rootView;
    this.tableRecyclerView = tableRecyclerView;
    this.tableScrollView = tableScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. Attaching
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.table_group_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupLayout3Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.table_recycler_view;
      TableRecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.table_scroll_view;
      TableScrollView tableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tableScrollView == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only once both children are found.
      return new TableGroupLayout3Binding((LinearLayout) rootView, tableRecyclerView,
          tableScrollView);
    }
    // id still holds the id of the lookup that broke out, either table_recycler_view or
    // table_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
