/*
 * Gives typed access to the views of pop_document_select_simple. It mirrors the binding for
 * pop_document_select but finds seven views and has no file or video field. Either inflate
 * overload produces the root and hands it to bind, and bind can also be called directly on a root
 * inflated elsewhere. An instance exists only when every required view was found, because bind
 * throws instead of building a partial object.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class PopDocumentSelectSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckableTextView fileDescribe;

  @NonNull
  public final TextView fileDescribeInfo;

  @NonNull
  public final CheckableTextView gallery;

  @NonNull
  public final CheckableTextView note;

  private PopDocumentSelectSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView camera, @NonNull TextView cancel, @NonNull ImageView close,
      @NonNull CheckableTextView fileDescribe, @NonNull TextView fileDescribeInfo,
      @NonNull CheckableTextView gallery, @NonNull CheckableTextView note) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.close = close;
    this.fileDescribe = fileDescribe;
    this.fileDescribeInfo = fileDescribeInfo;
    this.gallery = gallery;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDocumentSelectSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root is detached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDocumentSelectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_document_select_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDocumentSelectSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view in this
    // order: camera, cancel, close, file_describe, file_describe_info, gallery, note.
    missingId: {
      id = R.id.camera;
      CheckableTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.file_describe;
      CheckableTextView fileDescribe = ViewBindings.findChildViewById(rootView, id);
      if (fileDescribe == null) {
        break missingId;
      }

      id = R.id.file_describe_info;
      TextView fileDescribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileDescribeInfo == null) {
        break missingId;
      }

      id = R.id.gallery;
      CheckableTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.note;
      CheckableTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast needs the root view to be a LinearLayout.
      return new PopDocumentSelectSimpleBinding((LinearLayout) rootView, camera, cancel, close,
          fileDescribe, fileDescribeInfo, gallery, note);
    }
    // The message carries the full resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
