/*
 * Holds typed references to the views of a layout rooted in a NestedScrollView: TextViews,
 * CheckableTextViews, a LinearLayout, an ImageView, a CircleImageView and a RecyclerView. The
 * inflate overloads inflate the layout, attach it to a parent only if asked, and pass the root to
 * bind. bind checks eleven ids in order, throws a NullPointerException naming the first absent
 * one, and otherwise calls the private constructor. As a result, every instance has all fields set
 * and non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

public final class FragmentWorkroomMasterManageInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView describe;

  @NonNull
  public final CheckableTextView describeHint;

  @NonNull
  public final LinearLayout describeOperate;

  @NonNull
  public final CheckableTextView edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView team;

  @NonNull
  public final CheckableTextView text;

  /**
   * Neighbouring parameters such as describeHint, edit and text share the CheckableTextView type,
   * so their order here and in the call inside bind must stay aligned for each field to receive
   * its own view.
   */
  private FragmentWorkroomMasterManageInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView a, @NonNull TextView describe, @NonNull CheckableTextView describeHint,
      @NonNull LinearLayout describeOperate, @NonNull CheckableTextView edit, @NonNull ImageView img,
      @NonNull CircleImageView logo, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull TextView team, @NonNull CheckableTextView text) {
    this.rootView = rootView;
    this.a = a;
    this.describe = describe;
    this.describeHint = describeHint;
    this.describeOperate = describeOperate;
    this.edit = edit;
    this.img = img;
    this.logo = logo;
    this.name = name;
    this.recyclerView = recyclerView;
    this.team = team;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkroomMasterManageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkroomMasterManageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate is fixed at false so that inflate returns the layout root rather
    // than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_workroom_master_manage_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkroomMasterManageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order a, describe, describeHint, describeOperate, edit, img, logo,
      // name, recyclerView, team, text, and only the first missing one is reported.
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.describeHint;
      CheckableTextView describeHint = ViewBindings.findChildViewById(rootView, id);
      if (describeHint == null) {
        break missingId;
      }

      id = R.id.describeOperate;
      // describeOperate is a container looked up like any leaf view, because findChildViewById
      // searches the whole subtree of rootView.
      LinearLayout describeOperate = ViewBindings.findChildViewById(rootView, id);
      if (describeOperate == null) {
        break missingId;
      }

      id = R.id.edit;
      CheckableTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.text;
      CheckableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every lookup has succeeded, so a wrong
      // root type surfaces as ClassCastException rather than a missing-view message.
      return new FragmentWorkroomMasterManageInfoBinding((NestedScrollView) rootView, a, describe,
          describeHint, describeOperate, edit, img, logo, name, recyclerView, team, text);
    }
    // id holds the id of the lookup that broke out; for example, if a through img are present but
    // logo is missing, the message names the logo resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
