/*
 * Wraps the about-us layout in a typed holder. inflate builds the view tree from
 * R.layout.activity_about_us and passes the root to bind. bind finds the logo image, title bar and
 * version text by id and stores them in final fields, so callers reach them without findViewById.
 * If any of the three is absent, bind throws instead of returning a partly filled holder.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.ShapedImageView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView ivAboutUsLogo;

  @NonNull
  public final LayoutTitle layoutTitleAboutUs;

  @NonNull
  public final TextView tvAboutUsVersion;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView ivAboutUsLogo, @NonNull LayoutTitle layoutTitleAboutUs,
      @NonNull TextView tvAboutUsVersion) {
    this.rootView = rootView;
    this.ivAboutUsLogo = ivAboutUsLogo;
    this.layoutTitleAboutUs = layoutTitleAboutUs;
    this.tvAboutUsVersion = tvAboutUsVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; the attach step below is done by
    // hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // A break jumps past the return, with id still set to the lookup that failed; if all three
    // lookups succeed, the return leaves before the throw.
    missingId: {
      id = R.id.iv_about_us_logo;
      ShapedImageView ivAboutUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsLogo == null) {
        break missingId;
      }

      id = R.id.layout_title_about_us;
      LayoutTitle layoutTitleAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_about_us_version;
      TextView tvAboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivAboutUsLogo,
          layoutTitleAboutUs, tvAboutUsVersion);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/tv_about_us_version for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
