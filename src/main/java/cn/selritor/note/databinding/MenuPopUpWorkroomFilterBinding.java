/*
 * Wraps the menu_pop_up_workroom_filter layout: a LinearLayout root holding a RecyclerView and an
 * EditText, each exposed as a final field. inflate loads the layout and delegates to bind, which
 * finds recyclerView and then search by id. Only a fully found pair reaches the private
 * constructor. Nothing here links the two views to each other; whoever holds the binding wires
 * them.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpWorkroomFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  private MenuPopUpWorkroomFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText search) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpWorkroomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams, since the inflater is never told to attach. The root is
   * added with addView only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MenuPopUpWorkroomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_workroom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuPopUpWorkroomFilterBinding.bind(root);
  }

  @NonNull
  public static MenuPopUpWorkroomFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field order, so if both views are missing the exception reports recyclerView,
    // the first one checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new MenuPopUpWorkroomFilterBinding((LinearLayout) rootView, recyclerView, search);
    }
    // The numeric id is turned into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
