/*
 * Gives typed access to the eleven required child views of the activity_live_info layout, plus its
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind checks each
 * child in a fixed order and either returns a fully populated binding or throws naming the first
 * id it could not find. The root is cast only when the instance is built, after every lookup has
 * succeeded.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.video.LiveControlVideo;

public final class ActivityLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveControlVideo layoutVideo;

  /**
   * Found among the root's descendants, so it is a separate ConstraintLayout from the root, even
   * though it has the same class.
   */
  @NonNull
  public final ConstraintLayout lecturer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvLecturerDesc;

  @NonNull
  public final TextView tvLecturerName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatePrefix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances. Every field has been checked non-null by the time it
   * is stored.
   */
  private ActivityLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveControlVideo layoutVideo, @NonNull ConstraintLayout lecturer,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvLecturer, @NonNull TextView tvLecturerDesc,
      @NonNull TextView tvLecturerName, @NonNull TextView tvState, @NonNull TextView tvStatePrefix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.lecturer = lecturer;
    this.llTitle = llTitle;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLecturer = tvLecturer;
    this.tvLecturerDesc = tvLecturerDesc;
    this.tvLecturerName = tvLecturerName;
    this.tvState = tvState;
    this.tvStatePrefix = tvStatePrefix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment. Layout parameters for the root then come
    // from wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below rather than by the inflater. This means a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. When a check breaks out of this block, id still holds
    // the id that was not found, which the message after the block uses.
    missingId: {
      id = R.id.layout_video;
      // The returned view is cast to LiveControlVideo on assignment. A different view class under
      // this id throws ClassCastException before the null check.
      LiveControlVideo layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.lecturer;
      ConstraintLayout lecturer = ViewBindings.findChildViewById(rootView, id);
      if (lecturer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lecturer;
      TextView tvLecturer = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturer == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_desc;
      TextView tvLecturerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerDesc == null) {
        break missingId;
      }

      id = R.id.tv_lecturer_name;
      TextView tvLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_prefix;
      TextView tvStatePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvStatePrefix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found. A root of another type
      // therefore fails with ClassCastException, not with the missing-view exception.
      return new ActivityLiveInfoBinding((ConstraintLayout) rootView, layoutVideo, lecturer,
          llTitle, tvDate, tvDesc, tvLecturer, tvLecturerDesc, tvLecturerName, tvState,
          tvStatePrefix, tvTitle);
    }
    // Converts the failing id into its resource name, so the exception text names the absent view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
