/*
 * Gives typed access to the activity_main2 layout, whose root is a RelativeLayout, and to five
 * required child views. inflate produces the tree and passes it to bind. bind first takes the root
 * itself as container, then searches for each child. It throws with the first missing id's
 * resource name, or else builds the binding.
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
import cn.selritor.note.widget.MainTabItemView;
import cn.selritor.note.widget.NoSwipeViewPager;
import cn.selritor.note.widget.TabContainer;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind obtains it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MainTabItemView home;

  @NonNull
  public final MainTabItemView mine;

  @NonNull
  public final MainTabItemView note;

  @NonNull
  public final TabContainer tab;

  @NonNull
  public final NoSwipeViewPager vp;

  /**
   * Private, so each instance comes from bind with every child already checked non-null.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull MainTabItemView home, @NonNull MainTabItemView mine, @NonNull MainTabItemView note,
      @NonNull TabContainer tab, @NonNull NoSwipeViewPager vp) {
    this.rootView = rootView;
    this.container = container;
    this.home = home;
    this.mine = mine;
    this.note = note;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked. The child search covers only descendants,
      // which is why the root is not looked up by id.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.home;
      MainTabItemView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.mine;
      MainTabItemView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.note;
      MainTabItemView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tab;
      TabContainer tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      NoSwipeViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView and container are passed as the same view, so getRoot() and container return one
      // object.
      return new ActivityMain2Binding((RelativeLayout) rootView, container, home, mine, note, tab,
          vp);
    }
    // id still holds the value set just before the failed check, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
