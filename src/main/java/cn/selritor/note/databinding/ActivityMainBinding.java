/*
 * Binds the activity_main layout, whose RelativeLayout root holds three MainTabItemView tabs, a
 * TabContainer and a NoSwipeViewPager. inflate delegates to bind after optional attachment, and
 * bind looks up the five children in order, throwing a NullPointerException that names the first
 * missing id. The root is stored twice: once privately for getRoot and once as the public
 * container field.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent requires it to be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast rather than searched for, so it never goes through the
      // missing-id check; a root that is not a RelativeLayout fails here with a ClassCastException
      // before any child is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      // The tabs are checked in the order home, mine, note, so if both mine and note are absent
      // the error names mine.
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

      // The same root object is passed as both rootView and container, so getRoot() and container
      // refer to one view.
      return new ActivityMainBinding((RelativeLayout) rootView, container, home, mine, note, tab,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
