/*
 * Binds the activity_pre_order layout. It holds three plain views with the IDs address,
 * address_exist and address_none; text views for receiver, phone, district and detail; a
 * bt_vip_buy_submit text; and a title. inflate builds the tree and passes it to bind. bind finds
 * all nine children by ID in a fixed order and throws on the first that is absent. The binding
 * keeps final references, so callers reach these views through the fields alone.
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

public final class ActivityPreOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * address, addressExist and addressNone are typed as View, so the layout may use any view class
   * for them; only View members are reachable without a cast.
   */
  @NonNull
  public final View address;

  @NonNull
  public final View addressExist;

  @NonNull
  public final View addressNone;

  @NonNull
  public final TextView btVipBuySubmit;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView district;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiver;

  private ActivityPreOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View address,
      @NonNull View addressExist, @NonNull View addressNone, @NonNull TextView btVipBuySubmit,
      @NonNull TextView detail, @NonNull TextView district, @NonNull LayoutTitle layoutTitle,
      @NonNull TextView phone, @NonNull TextView receiver) {
    this.rootView = rootView;
    this.address = address;
    this.addressExist = addressExist;
    this.addressNone = addressNone;
    this.btVipBuySubmit = btVipBuySubmit;
    this.detail = detail;
    this.district = district;
    this.layoutTitle = layoutTitle;
    this.phone = phone;
    this.receiver = receiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to the inflater. The addView below runs once when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each missing view exit to the single throw below instead of repeating
    // it; id tracks the lookup in progress.
    missingId: {
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_exist;
      View addressExist = ViewBindings.findChildViewById(rootView, id);
      if (addressExist == null) {
        break missingId;
      }

      id = R.id.address_none;
      View addressNone = ViewBindings.findChildViewById(rootView, id);
      if (addressNone == null) {
        break missingId;
      }

      // A TextView is required for bt_vip_buy_submit; a view of another class under that ID fails
      // the typed assignment with ClassCastException.
      id = R.id.bt_vip_buy_submit;
      TextView btVipBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btVipBuySubmit == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      // With all nine lookups non-null, the constructor stores them in the same order they were
      // found.
      return new ActivityPreOrderBinding(
          (ConstraintLayout) rootView, address, addressExist, addressNone, btVipBuySubmit, detail,
          district, layoutTitle, phone, receiver);
    }
    // For example, a layout lacking R.id.receiver, the last lookup, fails here only after the
    // other eight were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
