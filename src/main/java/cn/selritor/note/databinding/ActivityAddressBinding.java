package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHintEditText;
import cn.selritor.note.widget.LayoutTitle;

/**
 * Holds the root of R.layout.activity_address and its children.
 */
public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final AutoHintEditText receiver;

  @NonNull
  public final AutoHintEditText phone;

  @NonNull
  public final AutoHintEditText district;

  @NonNull
  public final AutoHintEditText detail;

  @NonNull
  public final TextView save;

  private ActivityAddressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutTitle = rootView.findViewById(R.id.layout_title);
    this.receiver = rootView.findViewById(R.id.receiver);
    this.phone = rootView.findViewById(R.id.phone);
    this.district = rootView.findViewById(R.id.district);
    this.detail = rootView.findViewById(R.id.detail);
    this.save = rootView.findViewById(R.id.save);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    return new ActivityAddressBinding((LinearLayout) rootView);
  }
}
