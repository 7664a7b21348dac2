/*
 * Binds the activity_workroom_master_profile_operate layout to ten typed child fields under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up each child by id in declaration order. bind builds the binding only when every lookup
 * succeeds. Otherwise it throws with the resource name of the first id it could not find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.richtext.wmview.WMTextEditor;
import cn.selritor.note.widget.richtext.wmview.WMToolContainer;

/**
 * The fields are final and set once by the private constructor. They stay tied to the views found
 * during the single bind call.
 */
public final class ActivityWorkroomMasterProfileOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup. Unlike the other
   * fields, it cannot fail on the cast.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final WMTextEditor content;

  @NonNull
  public final TextView done;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText theme;

  @NonNull
  public final WMToolContainer toolContainer;

  @NonNull
  public final CheckableTextView upload;

  /**
   * Private: the only path to an instance is bind, after every child has been checked for null.
   */
  private ActivityWorkroomMasterProfileOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull View anchor, @NonNull WMTextEditor content, @NonNull TextView done,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView, @NonNull TextView save,
      @NonNull NestedScrollView scrollView, @NonNull EditText theme,
      @NonNull WMToolContainer toolContainer, @NonNull CheckableTextView upload) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.content = content;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.save = save;
    this.scrollView = scrollView;
    this.theme = theme;
    this.toolContainer = toolContainer;
    this.upload = upload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkroomMasterProfileOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterProfileOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the root, not the parent, is returned and bound.
    // Attaching is handled afterwards by addView.
    View root = inflater.inflate(R.layout.activity_workroom_master_profile_operate, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout, because the final construction casts it. Another
   * type throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityWorkroomMasterProfileOperateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress. When any lookup breaks out, the error
      // path reports that id.
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.content;
      WMTextEditor content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Looks up the resource named layout_title for the layoutTitle field. Renaming the id in the
      // layout means changing this reference.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.theme;
      EditText theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.toolContainer;
      WMToolContainer toolContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.upload;
      CheckableTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null.
      return new ActivityWorkroomMasterProfileOperateBinding((RelativeLayout) rootView, anchor,
          content, done, layoutTitle, recyclerView, save, scrollView, theme, toolContainer, upload);
    }
    // Maps the failing numeric id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
