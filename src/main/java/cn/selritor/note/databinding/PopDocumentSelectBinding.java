/*
 * Gives typed access to the views of the pop_document_select layout, so callers don't look them up
 * by id themselves. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind finds the nine
 * child views in a fixed order. It then either builds the instance or throws, naming the first id
 * it could not find. All fields are final and set only in the private constructor, so an instance
 * always holds a full set of non-null views.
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

public final class PopDocumentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckableTextView file;

  @NonNull
  public final CheckableTextView fileDescribe;

  @NonNull
  public final TextView fileDescribeInfo;

  @NonNull
  public final CheckableTextView gallery;

  @NonNull
  public final CheckableTextView note;

  @NonNull
  public final CheckableTextView video;

  private PopDocumentSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckableTextView camera,
      @NonNull TextView cancel, @NonNull ImageView close, @NonNull CheckableTextView file,
      @NonNull CheckableTextView fileDescribe, @NonNull TextView fileDescribeInfo,
      @NonNull CheckableTextView gallery, @NonNull CheckableTextView note,
      @NonNull CheckableTextView video) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.close = close;
    this.file = file;
    this.fileDescribe = fileDescribe;
    this.fileDescribeInfo = fileDescribeInfo;
    this.gallery = gallery;
    this.note = note;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that fit it; attaching is left
    // to the check below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_document_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDocumentSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so any break leaves it on the lookup that failed. For example,
    // with camera found but cancel missing, id equals R.id.cancel and that name is reported.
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

      id = R.id.file;
      CheckableTextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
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

      id = R.id.video;
      CheckableTextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException after every lookup has passed.
      return new PopDocumentSelectBinding((LinearLayout) rootView, camera, cancel, close, file,
          fileDescribe, fileDescribeInfo, gallery, note, video);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
