/*
 * Binds the api_request_loading layout, a RelativeLayout root with two children: a text view with
 * id hint and a SpinView with id progressBar. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds both children or throws, naming the first id it could not find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.SpinView;

public final class ApiRequestLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final SpinView progressBar;

  /**
   * Private; only bind constructs it, after checking both children for null.
   */
  private ApiRequestLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView hint, @NonNull SpinView progressBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiRequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiRequestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root itself comes back for bind. Attaching follows only on
    // request, and a request with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.api_request_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ApiRequestLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set first so that, on a break, the error path names this id.
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new ApiRequestLoadingBinding((RelativeLayout) rootView, hint, progressBar);
    }
    // Turns the failing id into its package:id/entry name and throws it as a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
