/*
 * Binds the item_workspace_content3 layout: two icons, text and sub-text labels, and a root field
 * that is the FixedConstraintLayout root itself. inflate builds the item and delegates to bind,
 * which requires all four children, found in a fixed order, before constructing the holder.
 * getRoot and root return the same view.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedConstraintLayout;

public final class ItemWorkspaceContent3Binding implements ViewBinding {
  @NonNull
  private final FixedConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final FixedConstraintLayout root;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ItemWorkspaceContent3Binding(@NonNull FixedConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull FixedConstraintLayout root,
      @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon2 = icon2;
    this.root = root;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public FixedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceContent3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are dropped, so its size depends on layout
    // params set when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_workspace_content3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceContent3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is icon, icon2, subText, text; the break leaves id naming the first one not
    // found. If icon2 and text are both absent, icon2 is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The root field is the bound view itself rather than a looked-up child, so no null check
      // applies; only its class is checked, by this cast.
      FixedConstraintLayout root = (FixedConstraintLayout) rootView;

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // root and rootView are the same object here, so the public root field always matches
      // getRoot.
      return new ItemWorkspaceContent3Binding(
          (FixedConstraintLayout) rootView, icon, icon2, root, subText, text);
    }
    // Built only after a break, the message carries the full resource name of the missing id, such
    // as that of R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
