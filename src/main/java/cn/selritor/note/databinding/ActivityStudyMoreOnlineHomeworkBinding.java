/*
 * Gives typed access to the activity_study_more_online_homework layout: a RelativeLayout root and
 * eight children found by ID, among them a WMTextEditor, a WMToolContainer, a RecyclerView and an
 * upload CheckableTextView. Unlike the evaluate and data-select bindings, layout_title here is
 * bound as a LayoutTitle, not a LayoutTitleWithIconText, so the same ID maps to a different view
 * type per layout. Both inflate overloads end in bind, which fills every final field or throws
 * naming the first missing view.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityStudyMoreOnlineHomeworkBinding implements ViewBinding {
  /**
   * The same root passed to bind, cast to RelativeLayout; a root of another type makes bind throw
   * ClassCastException only after all eight lookups pass.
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
  public final TextView request;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WMToolContainer toolContainer;

  @NonNull
  public final CheckableTextView upload;

  /**
   * Only bind calls this, after checking each view, so the fields are never null.
   */
  private ActivityStudyMoreOnlineHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull WMTextEditor content, @NonNull TextView done, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView request,
      @NonNull NestedScrollView scrollView, @NonNull WMToolContainer toolContainer,
      @NonNull CheckableTextView upload) {
    this.rootView = rootView;
    this.content = content;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.request = request;
    this.scrollView = scrollView;
    this.toolContainer = toolContainer;
    this.upload = upload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMoreOnlineHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMoreOnlineHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_more_online_homework, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMoreOnlineHomeworkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup so that after a break it names the view that was not
    // found; with content missing, the check stops at once and reports content.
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

      id = R.id.request;
      TextView request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolContainer;
      // toolContainer and the content editor are bound as separate fields, and nothing here
      // connects them, so any link between the two is made by whoever uses the binding.
      WMToolContainer toolContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.upload;
      CheckableTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new ActivityStudyMoreOnlineHomeworkBinding((RelativeLayout) rootView, content, done,
          layoutTitle, recyclerView, request, scrollView, toolContainer, upload);
    }
    // The message is the fixed prefix plus getResourceName output such as package:id/upload, and
    // it is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
