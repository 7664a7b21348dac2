/*
 * Wraps an inflated item_workspace_content9 layout, exposing its two image views and two text
 * views as final fields. Both inflate overloads end in bind, which finds each child by id in the
 * order icon, icon2, subText, text and stops at the first that is absent.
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

public final class ItemWorkspaceContent9Binding implements ViewBinding {
  @NonNull
  private final FixedConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ItemWorkspaceContent9Binding(@NonNull FixedConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull TextView subText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon2 = icon2;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public FixedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkspaceContent9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkspaceContent9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_workspace_content9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkspaceContent9Binding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor call and leaves id at the failed lookup;
    // with icon present but icon2 absent, the exception names icon2 and the last two are never
    // searched.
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

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemWorkspaceContent9Binding((FixedConstraintLayout) rootView, icon, icon2,
          subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
