/*
 * Binds the table_group_layout2 layout, a LinearLayout root with six children. These are a
 * RelativeLayout header, a TableRecyclerView, a TableScrollView, a ConstraintLayout named
 * tvHeaderPined and two header TextViews. inflate turns the resource into views and then calls
 * bind, which resolves the six children in declaration order and casts the root to LinearLayout
 * only after all are found. A missing child ends binding with a NullPointerException that names it
 * by resource name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableRecyclerView;
import cn.selritor.note.widget.table.TableScrollView;

public final class TableGroupLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llHeaderRoot;

  @NonNull
  public final TableRecyclerView tableRecyclerView;

  @NonNull
  public final TableScrollView tableScrollView;

  /**
   * A ConstraintLayout: findChildViewById takes its type from this declaration, so a view of
   * another type under this id throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final ConstraintLayout tvHeaderPined;

  @NonNull
  public final TextView tvHeaderPinedTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  private TableGroupLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llHeaderRoot, @NonNull TableRecyclerView tableRecyclerView,
      @NonNull TableScrollView tableScrollView, @NonNull ConstraintLayout tvHeaderPined,
      @NonNull TextView tvHeaderPinedTitle, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.llHeaderRoot = llHeaderRoot;
    this.tableRecyclerView = tableRecyclerView;
    this.tableScrollView = tableScrollView;
    this.tvHeaderPined = tvHeaderPined;
    this.tvHeaderPinedTitle = tvHeaderPinedTitle;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. addView below does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.table_group_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupLayout2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // ll_header_root is checked first, so with several children missing the message names the
      // header root.
      id = R.id.ll_header_root;
      RelativeLayout llHeaderRoot = ViewBindings.findChildViewById(rootView, id);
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

      // tv_header_pined is resolved before tv_header_pined_title, and each lookup starts again
      // from the root rather than inside the other view.
      id = R.id.tv_header_pined;
      ConstraintLayout tvHeaderPined = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPined == null) {
        break missingId;
      }

      id = R.id.tv_header_pined_title;
      TextView tvHeaderPinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPinedTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and a root that is not a LinearLayout then
      // fails with ClassCastException instead of the missing-view error.
      return new TableGroupLayout2Binding((LinearLayout) rootView, llHeaderRoot, tableRecyclerView,
          tableScrollView, tvHeaderPined, tvHeaderPinedTitle, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
