/*
 * Binds the bubble popup play layout, nine fields in all. It has mirrored left and right views
 * (animation, pop and time) around an avatar, a name and a user view. The static inflate methods
 * build the tree, and bind resolves each ID, so a binding exists only if every view is present.
 * Callers then use the public fields and getRoot.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class CustomBubbleAttachPopupPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever view class the layout uses for the left animation is
   * accepted without a cast failure.
   */
  @NonNull
  public final View audioPlayerAnimLeft;

  @NonNull
  public final View audioPlayerAnimRight;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * Like the other plain View fields, popLeft and popRight offer only View methods unless the
   * caller casts them.
   */
  @NonNull
  public final View popLeft;

  @NonNull
  public final View popRight;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final View user;

  private CustomBubbleAttachPopupPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View audioPlayerAnimLeft, @NonNull View audioPlayerAnimRight,
      @NonNull ImageView avatar, @NonNull TextView name, @NonNull View popLeft,
      @NonNull View popRight, @NonNull TextView timeLeft, @NonNull TextView timeRight,
      @NonNull View user) {
    this.rootView = rootView;
    this.audioPlayerAnimLeft = audioPlayerAnimLeft;
    this.audioPlayerAnimRight = audioPlayerAnimRight;
    this.avatar = avatar;
    this.name = name;
    this.popLeft = popLeft;
    this.popRight = popRight;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBubbleAttachPopupPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBubbleAttachPopupPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The optional addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_bubble_attach_popup_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBubbleAttachPopupPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each view is looked up after id is set. A null result breaks out with id holding that view's
    // ID, for example R.id.time_left when only the left time text is missing.
    missingId: {
      id = R.id.audio_player_anim_left;
      View audioPlayerAnimLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerAnimLeft == null) {
        break missingId;
      }

      id = R.id.audio_player_anim_right;
      View audioPlayerAnimRight = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerAnimRight == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pop_left;
      View popLeft = ViewBindings.findChildViewById(rootView, id);
      if (popLeft == null) {
        break missingId;
      }

      id = R.id.pop_right;
      View popRight = ViewBindings.findChildViewById(rootView, id);
      if (popRight == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.time_right;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }

      id = R.id.user;
      View user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // All nine views were found. The ConstraintLayout cast fails if bind was given a root of
      // another type.
      return new CustomBubbleAttachPopupPlayBinding(
          (ConstraintLayout) rootView, audioPlayerAnimLeft, audioPlayerAnimRight, avatar, name,
          popLeft, popRight, timeLeft, timeRight, user);
    }
    // The thrown NullPointerException names the missing view by its resource name, such as one
    // ending in id/user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
