/*
 * Wraps the layout_color_menu_reply layout: a ConstraintLayout root holding seven ImageViews and
 * seven LinearLayouts, paired by the same suffix (Black, Blue, BlueSea, Green, Mic, Red, Yellow),
 * plus one TextView, tvColorMenuReplayFinish. inflate inflates the tree and passes its root to
 * bind. bind resolves all fifteen children in a fixed order and calls the private constructor only
 * when every lookup succeeds. The first absent child ends the search with a NullPointerException
 * naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutColorMenuReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The iv fields are the seven ImageViews, each sharing its suffix with an ll field below; the
   * binding holds both views of a pair separately.
   */
  @NonNull
  public final ImageView ivColorMenuBlack;

  @NonNull
  public final ImageView ivColorMenuBlue;

  @NonNull
  public final ImageView ivColorMenuBlueSea;

  @NonNull
  public final ImageView ivColorMenuGreen;

  @NonNull
  public final ImageView ivColorMenuMic;

  @NonNull
  public final ImageView ivColorMenuRed;

  @NonNull
  public final ImageView ivColorMenuYellow;

  /**
   * The ll fields are LinearLayouts whose suffixes match the iv fields above one for one; the
   * order here follows the constructor's parameter order.
   */
  @NonNull
  public final LinearLayout llColorMenuBlack;

  @NonNull
  public final LinearLayout llColorMenuBlue;

  @NonNull
  public final LinearLayout llColorMenuBlueSea;

  @NonNull
  public final LinearLayout llColorMenuGreen;

  @NonNull
  public final LinearLayout llColorMenuMic;

  @NonNull
  public final LinearLayout llColorMenuRed;

  @NonNull
  public final LinearLayout llColorMenuYellow;

  /**
   * The only TextView in the binding, looked up last in bind.
   */
  @NonNull
  public final TextView tvColorMenuReplayFinish;

  /**
   * The argument order must match the field order exactly: the seven ImageViews come before the
   * seven LinearLayouts, each group in the same suffix order, so swapping two arguments of the
   * same type would compile but bind the wrong views.
   */
  private LayoutColorMenuReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColorMenuBlack, @NonNull ImageView ivColorMenuBlue,
      @NonNull ImageView ivColorMenuBlueSea, @NonNull ImageView ivColorMenuGreen,
      @NonNull ImageView ivColorMenuMic, @NonNull ImageView ivColorMenuRed,
      @NonNull ImageView ivColorMenuYellow, @NonNull LinearLayout llColorMenuBlack,
      @NonNull LinearLayout llColorMenuBlue, @NonNull LinearLayout llColorMenuBlueSea,
      @NonNull LinearLayout llColorMenuGreen, @NonNull LinearLayout llColorMenuMic,
      @NonNull LinearLayout llColorMenuRed, @NonNull LinearLayout llColorMenuYellow,
      @NonNull TextView tvColorMenuReplayFinish) {
    this.rootView = rootView;
    this.ivColorMenuBlack = ivColorMenuBlack;
    this.ivColorMenuBlue = ivColorMenuBlue;
    this.ivColorMenuBlueSea = ivColorMenuBlueSea;
    this.ivColorMenuGreen = ivColorMenuGreen;
    this.ivColorMenuMic = ivColorMenuMic;
    this.ivColorMenuRed = ivColorMenuRed;
    this.ivColorMenuYellow = ivColorMenuYellow;
    this.llColorMenuBlack = llColorMenuBlack;
    this.llColorMenuBlue = llColorMenuBlue;
    this.llColorMenuBlueSea = llColorMenuBlueSea;
    this.llColorMenuGreen = llColorMenuGreen;
    this.llColorMenuMic = llColorMenuMic;
    this.llColorMenuRed = llColorMenuRed;
    this.llColorMenuYellow = llColorMenuYellow;
    this.tvColorMenuReplayFinish = tvColorMenuReplayFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorMenuReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorMenuReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the menu's own root, which bind searches;
    // attachment to the parent happens only below.
    View root = inflater.inflate(R.layout.layout_color_menu_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorMenuReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups go through all seven ImageViews, then all seven LinearLayouts, then the TextView.
    // Example: if ll_color_menu_green is missing, the first seven lookups and the first three ll
    // lookups succeed, id holds R.id.ll_color_menu_green at the break, and the message names that
    // entry while the ten views already found are dropped.
    missingId: {
      // Each lookup casts its result to the declared type, so a view with the right id but the
      // wrong class throws ClassCastException here instead of reaching the missing-view path.
      id = R.id.iv_color_menu_black;
      ImageView ivColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue;
      ImageView ivColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue_sea;
      ImageView ivColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_green;
      ImageView ivColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_mic;
      ImageView ivColorMenuMic = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuMic == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_red;
      ImageView ivColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuRed == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_yellow;
      ImageView ivColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuYellow == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_black;
      LinearLayout llColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue;
      LinearLayout llColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue_sea;
      LinearLayout llColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_green;
      LinearLayout llColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_mic;
      LinearLayout llColorMenuMic = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuMic == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_red;
      LinearLayout llColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuRed == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_yellow;
      LinearLayout llColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuYellow == null) {
        break missingId;
      }

      // Reached only after all fourteen earlier lookups have succeeded; if this view is the only
      // one absent, the message names tv_color_menu_replay_finish.
      id = R.id.tv_color_menu_replay_finish;
      TextView tvColorMenuReplayFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMenuReplayFinish == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is checked only here, after all fifteen
      // children are found.
      return new LayoutColorMenuReplyBinding((ConstraintLayout) rootView, ivColorMenuBlack, ivColorMenuBlue, ivColorMenuBlueSea, ivColorMenuGreen, ivColorMenuMic, ivColorMenuRed, ivColorMenuYellow, llColorMenuBlack, llColorMenuBlue, llColorMenuBlueSea, llColorMenuGreen, llColorMenuMic, llColorMenuRed, llColorMenuYellow, tvColorMenuReplayFinish);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
