/*
 * Binds the table_group_layout layout, a LinearLayout root with a LinearLayout header, a
 * TableRecyclerView, a TableScrollView and a header title TextView. Both inflate overloads end in
 * bind, which looks up the four children in a fixed order. It builds the binding only when all
 * four are present, and otherwise throws a NullPointerException naming the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableRecyclerView;
import cn.selritor.note.widget.table.TableScrollView;

public final class TableGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id in bind, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llHeaderRoot;

  @NonNull
  public final TableRecyclerView tableRecyclerView;

  @NonNull
  public final TableScrollView tableScrollView;

  @NonNull
  public final TextView tvHeaderTitle;

  private TableGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderRoot, @NonNull TableRecyclerView tableRecyclerView,
      @NonNull TableScrollView tableScrollView, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.llHeaderRoot = llHeaderRoot;
    this.tableRecyclerView = tableRecyclerView;
    this.tableScrollView = tableScrollView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup starts from the root, and the first null ends the block with id left at that
      // view's id.
      id = R.id.ll_header_root;
      LinearLayout llHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRoot == null) {
        break missingId;
      }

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

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so another root type
      // throws ClassCastException.
      return new TableGroupLayoutBinding((LinearLayout) rootView, llHeaderRoot, tableRecyclerView,
          tableScrollView, tvHeaderTitle);
    }
    // Turns the numeric id into its resource name for the message, and is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
