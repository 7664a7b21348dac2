/*
 * Binds the table_group_content_item2 layout, whose RelativeLayout root also serves as
 * llContentRoot. The root holds a pined TextView, a TableScrollView and a title TextView. inflate
 * builds the tree from the layout resource and then calls bind, which resolves the three children
 * in a fixed order and throws a NullPointerException naming the first absent one. The binding only
 * holds references and adds no behavior to the views.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableScrollView;

public final class TableGroupContentItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout llContentRoot;

  @NonNull
  public final TextView pined;

  @NonNull
  public final TableScrollView tableContent;

  @NonNull
  public final TextView tvContentTitle;

  private TableGroupContentItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContentRoot, @NonNull TextView pined,
      @NonNull TableScrollView tableContent, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.llContentRoot = llContentRoot;
    this.pined = pined;
    this.tableContent = tableContent;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupContentItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupContentItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_group_content_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupContentItem2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when all children are present.
      RelativeLayout llContentRoot = (RelativeLayout) rootView;

      id = R.id.pined;
      TextView pined = ViewBindings.findChildViewById(rootView, id);
      if (pined == null) {
        break missingId;
      }

      // Order matters for the message only: with pined and table_content both absent, the error
      // names pined.
      id = R.id.table_content;
      TableScrollView tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      return new TableGroupContentItem2Binding((RelativeLayout) rootView, llContentRoot, pined,
          tableContent, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
