/*
 * Gives typed access to the ten child views of the banner-management layout, whose root is a
 * RelativeLayout. Among them are a WMTextEditor and a WMToolContainer, and two separate
 * CheckableTextView controls with ids upload and upload2. Inflation goes through inflate, which
 * hands the new root to bind. bind resolves each child by id, in declaration order, before
 * building the instance. Since every field is final and required, a layout that lacks any one of
 * these ids cannot be bound at all; bind throws instead of returning a partly filled object.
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
import cn.selritor.note.widget.FixedImageView;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.richtext.wmview.WMTextEditor;
import cn.selritor.note.widget.richtext.wmview.WMToolContainer;

public final class ActivityWorkroomMasterManageBannerBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot, typed as RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixedImageView banner;

  @NonNull
  public final WMTextEditor content;

  @NonNull
  public final TextView done;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText theme;

  @NonNull
  public final WMToolContainer toolContainer;

  @NonNull
  public final CheckableTextView upload;

  /**
   * A second CheckableTextView with its own id; both it and upload must be present in the layout
   * for bind to succeed.
   */
  @NonNull
  public final CheckableTextView upload2;

  private ActivityWorkroomMasterManageBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FixedImageView banner, @NonNull WMTextEditor content, @NonNull TextView done,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull EditText theme,
      @NonNull WMToolContainer toolContainer, @NonNull CheckableTextView upload,
      @NonNull CheckableTextView upload2) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.theme = theme;
    this.toolContainer = toolContainer;
    this.upload = upload;
    this.upload2 = upload2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkroomMasterManageBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterManageBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that the inflater returns the layout root and not the parent.
    // The parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_workroom_master_manage_banner, parent, false);
    // When true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkroomMasterManageBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Ten lookups run in sequence. The first null breaks to the throw after this block, so later
    // ids are not looked up once one is missing.
    missingId: {
      id = R.id.banner;
      FixedImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.upload2;
      CheckableTextView upload2 = ViewBindings.findChildViewById(rootView, id);
      if (upload2 == null) {
        break missingId;
      }

      // Requires the given view to be a RelativeLayout; anything else throws ClassCastException at
      // this cast.
      return new ActivityWorkroomMasterManageBannerBinding((RelativeLayout) rootView, banner,
          content, done, layoutTitle, recyclerView, scrollView, theme, toolContainer, upload,
          upload2);
    }
    // After a break, id is the value set just before the failed lookup. For example, if theme is
    // absent, the message names the theme id and not toolContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
