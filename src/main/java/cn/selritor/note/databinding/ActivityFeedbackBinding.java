/*
 * Binds the feedback screen layout to typed view references so callers reach its views without
 * repeated lookups. Both inflate overloads inflate the layout and then end in bind, and bind can
 * also be called directly on an already inflated root. bind resolves six required child views by
 * id and only then builds the holder, so an instance never exists with a missing view. If any view
 * is absent it throws instead of returning a partial result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LayoutTitle layoutTitleFeedback;

  @NonNull
  public final RecyclerView rvFeedback;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvFeedbackCount;

  @NonNull
  public final TextView tvUploadCertificate;

  /**
   * Private, so every instance comes from bind, which only calls this after all six lookups
   * succeed.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFeedback,
      @NonNull LayoutTitle layoutTitleFeedback, @NonNull RecyclerView rvFeedback,
      @NonNull TextView submit, @NonNull TextView tvFeedbackCount,
      @NonNull TextView tvUploadCertificate) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.layoutTitleFeedback = layoutTitleFeedback;
    this.rvFeedback = rvFeedback;
    this.submit = submit;
    this.tvFeedbackCount = tvFeedbackCount;
    this.tvUploadCertificate = tvUploadCertificate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit that
    // parent, while the inflated root itself is still returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true flag needs a non-null parent, otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.et_feedback;
      // The lookups run in a fixed order and stop at the first miss, so if several views are
      // missing only the earliest one is reported.
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.layout_title_feedback;
      LayoutTitle layoutTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFeedback == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_feedback_count;
      TextView tvFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_certificate;
      TextView tvUploadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCertificate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, etFeedback,
          layoutTitleFeedback, rvFeedback, submit, tvFeedbackCount, tvUploadCertificate);
    }
    // Reached only through a break. It turns the numeric id into a name of the form
    // package:type/entry, such as cn.selritor.note:id/submit, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
