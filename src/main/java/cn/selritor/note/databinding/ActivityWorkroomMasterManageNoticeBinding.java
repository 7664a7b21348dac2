/*
 * Gives typed access to the eight child views of the notice-management layout, whose root is a
 * RelativeLayout. It includes a WMTextEditor, a WMToolContainer, an EditText named theme and one
 * CheckableTextView upload control. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and constructs the binding only if
 * all are present. Fields are final, so a binding refers to one tree for its whole life. A missing
 * child ends binding with an exception naming its id, not with null fields.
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

public final class ActivityWorkroomMasterManageNoticeBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot and typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Reached only from the end of bind, so all eight fields are guaranteed non-null.
   */
  private ActivityWorkroomMasterManageNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull WMTextEditor content, @NonNull TextView done, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull EditText theme, @NonNull WMToolContainer toolContainer,
      @NonNull CheckableTextView upload) {
    this.rootView = rootView;
    this.content = content;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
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
  public static ActivityWorkroomMasterManageNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterManageNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so the returned view is the layout root. A parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_workroom_master_manage_notice, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkroomMasterManageNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Lookups stop at the first null. For example, if done and upload are both missing, the thrown
    // message names done, because done is checked first.
    missingId: {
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

      // The given view must be a RelativeLayout for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new ActivityWorkroomMasterManageNoticeBinding((RelativeLayout) rootView, content, done,
          layoutTitle, recyclerView, scrollView, theme, toolContainer, upload);
    }
    // id is the value assigned just before the failing lookup. Its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
