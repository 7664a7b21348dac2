/*
 * Wraps the activity_public_listen_lesson2 layout so callers get typed, non-null references to its
 * views instead of looking each one up by hand. A caller either inflates the layout through an
 * inflate overload or passes an already inflated root to bind. Both routes end in bind, which
 * resolves every view by ID and then builds the holder through the private constructor. The fields
 * are final and set once, so the holder reflects the view tree as it stood when bind ran.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.stickyitemdecoration.StickyHeadContainer;

/**
 * The constructor is private, so an instance can only be obtained through inflate or bind.
 */
public final class ActivityPublicListenLesson2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final StickyHeadContainer shc;

  /**
   * A ConstraintLayout Group, so changing its visibility acts on the views it references rather
   * than being a container that holds them.
   */
  @NonNull
  public final Group status;

  /**
   * Holds a nested binding built from the view with ID sticky, not that view itself.
   */
  @NonNull
  public final ItemPreLessonHeadBinding sticky;

  @NonNull
  public final TextView subject;

  private ActivityPublicListenLesson2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apply, @NonNull LayoutTitleActivity layoutTitle, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull RecyclerView searchList, @NonNull StickyHeadContainer shc, @NonNull Group status,
      @NonNull ItemPreLessonHeadBinding sticky, @NonNull TextView subject) {
    this.rootView = rootView;
    this.apply = apply;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchList = searchList;
    this.shc = shc;
    this.status = status;
    this.sticky = sticky;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicListenLesson2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicListenLesson2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. attachToRoot is
    // false so that inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_public_listen_lesson2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListenLesson2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup in a fixed order, so the first absent view is the one
    // reported. For example, if both search and subject are absent, the exception names search
    // because it is checked first.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.shc;
      StickyHeadContainer shc = ViewBindings.findChildViewById(rootView, id);
      if (shc == null) {
        break missingId;
      }

      id = R.id.status;
      Group status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sticky;
      View sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }
      // Runs only after the sticky view has been found, so a missing sticky view is reported by
      // its ID here instead of failing inside the nested bind.
      ItemPreLessonHeadBinding binding_sticky = ItemPreLessonHeadBinding.bind(sticky);

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPublicListenLesson2Binding((ConstraintLayout) rootView, apply, layoutTitle,
          name, recyclerView, search, searchList, shc, status, binding_sticky, subject);
    }
    // Reached only through a break; converts the last assigned ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
