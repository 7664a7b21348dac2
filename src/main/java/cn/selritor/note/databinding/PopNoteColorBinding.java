/*
 * Binds the pop_note_color layout: a LinearLayout root holding six ShapedImageView children whose
 * fields share their ids' names, such as color000000 and colorFFC300. Both inflate overloads
 * inflate that layout and hand it to bind, which can also be called on a tree inflated elsewhere.
 * bind checks the six ids in declaration order and returns a binding only when every one is found,
 * so callers can use all six fields without null checks.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.ShapedImageView;

/**
 * The private constructor sets each ShapedImageView field once, and each field's name matches the
 * id it was found under.
 */
public final class PopNoteColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView color000000;

  @NonNull
  public final ShapedImageView color2A82E4;

  @NonNull
  public final ShapedImageView color43CF7C;

  @NonNull
  public final ShapedImageView color4731EB;

  @NonNull
  public final ShapedImageView colorE33C64;

  @NonNull
  public final ShapedImageView colorFFC300;

  private PopNoteColorBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView color000000, @NonNull ShapedImageView color2A82E4,
      @NonNull ShapedImageView color43CF7C, @NonNull ShapedImageView color4731EB,
      @NonNull ShapedImageView colorE33C64, @NonNull ShapedImageView colorFFC300) {
    this.rootView = rootView;
    this.color000000 = color000000;
    this.color2A82E4 = color2A82E4;
    this.color43CF7C = color43CF7C;
    this.color4731EB = color4731EB;
    this.colorE33C64 = colorE33C64;
    this.colorFFC300 = colorFFC300;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoteColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoteColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_note_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoteColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each search and a null result breaks out, so id names the first
    // missing view. For example, if color000000 and color2A82E4 resolve but color43CF7C does not,
    // the message names color43CF7C and the last three are never searched.
    missingId: {
      id = R.id.color000000;
      ShapedImageView color000000 = ViewBindings.findChildViewById(rootView, id);
      if (color000000 == null) {
        break missingId;
      }

      id = R.id.color2A82E4;
      ShapedImageView color2A82E4 = ViewBindings.findChildViewById(rootView, id);
      if (color2A82E4 == null) {
        break missingId;
      }

      id = R.id.color43CF7C;
      ShapedImageView color43CF7C = ViewBindings.findChildViewById(rootView, id);
      if (color43CF7C == null) {
        break missingId;
      }

      id = R.id.color4731EB;
      ShapedImageView color4731EB = ViewBindings.findChildViewById(rootView, id);
      if (color4731EB == null) {
        break missingId;
      }

      id = R.id.colorE33C64;
      ShapedImageView colorE33C64 = ViewBindings.findChildViewById(rootView, id);
      if (colorE33C64 == null) {
        break missingId;
      }

      id = R.id.colorFFC300;
      ShapedImageView colorFFC300 = ViewBindings.findChildViewById(rootView, id);
      if (colorFFC300 == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a LinearLayout.
      return new PopNoteColorBinding((LinearLayout) rootView, color000000, color2A82E4,
          color43CF7C, color4731EB, colorE33C64, colorFFC300);
    }
    // Only a break gets here, and the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
