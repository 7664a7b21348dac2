/*
 * Wraps fragment_message with references to four child views, which are an ImageView, two project
 * layout widgets and a plain View, under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up each id in turn and returns a holder only when all four exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutMenuMessage;
import cn.selritor.note.widget.LayoutTitleFragment;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final LayoutMenuMessage layoutMenuMessage;

  @NonNull
  public final LayoutTitleFragment layoutTitleMessage;

  /**
   * Declared as plain View, so any view type in the layout satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewMessageClick;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconSearch, @NonNull LayoutMenuMessage layoutMenuMessage,
      @NonNull LayoutTitleFragment layoutTitleMessage, @NonNull View viewMessageClick) {
    this.rootView = rootView;
    this.ivIconSearch = ivIconSearch;
    this.layoutMenuMessage = layoutMenuMessage;
    this.layoutTitleMessage = layoutTitleMessage;
    this.viewMessageClick = viewMessageClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root itself, which bind
    // requires. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups follow the order of the fields. That order only matters for which id is named
      // when more than one is missing.
      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.layout_menu_message;
      LayoutMenuMessage layoutMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuMessage == null) {
        break missingId;
      }

      id = R.id.layout_title_message;
      LayoutTitleFragment layoutTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMessage == null) {
        break missingId;
      }

      id = R.id.view_message_click;
      View viewMessageClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageClick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentMessageBinding(
          (ConstraintLayout) rootView, ivIconSearch, layoutMenuMessage, layoutTitleMessage,
          viewMessageClick);
    }
    // Example: a layout lacking only view_message_click passes the first three checks, leaves id
    // at R.id.view_message_click, and produces a message ending with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
