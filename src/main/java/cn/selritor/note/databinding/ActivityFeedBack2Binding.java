/*
 * Binds the six views of the activity_feed_back2 layout (an edit field, a title bar, a list and
 * three text views) to typed final fields. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each id in field order and throws a NullPointerException naming the
 * first id it cannot find, so the private constructor is reached only when all six lookups
 * succeed.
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

public final class ActivityFeedBack2Binding implements ViewBinding {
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

  private ActivityFeedBack2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etFeedback,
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
  public static ActivityFeedBack2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams, and attachToRoot stays false so the layout root
    // is returned. Attaching happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBack2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_feedback;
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
      // The list is typed RecyclerView; a view with this id of another class fails the inferred
      // cast with ClassCastException rather than breaking out.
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityFeedBack2Binding(
          (ConstraintLayout) rootView, etFeedback, layoutTitleFeedback, rvFeedback, submit,
          tvFeedbackCount, tvUploadCertificate);
    }
    // Example: with et_feedback and layout_title_feedback found but rv_feedback missing, id holds
    // R.id.rv_feedback here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
