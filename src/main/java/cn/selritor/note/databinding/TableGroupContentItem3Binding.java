/*
 * Binds the table_group_content_item3 layout, a RelativeLayout root with one TableScrollView
 * child; the root is returned by getRoot and also stored as llContentRoot. Both inflate overloads
 * end in bind, which needs only that single child lookup to succeed.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableScrollView;

public final class TableGroupContentItem3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the root itself in bind, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llContentRoot;

  @NonNull
  public final TableScrollView tableContent;

  private TableGroupContentItem3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContentRoot, @NonNull TableScrollView tableContent) {
    this.rootView = rootView;
    this.llContentRoot = llContentRoot;
    this.tableContent = tableContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupContentItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupContentItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false against the given parent still returns the layout root
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.table_group_content_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupContentItem3Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      RelativeLayout llContentRoot = (RelativeLayout) rootView;

      // table_content is searched for below the root, and if it is absent, id keeps this value and
      // becomes the error message.
      id = R.id.table_content;
      TableScrollView tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      return new TableGroupContentItem3Binding((RelativeLayout) rootView, llContentRoot,
          tableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
