/*
 * Binds the item_link layout, a RelativeLayout root with one image and one title text. inflate
 * creates the views and bind finds both children by id. The constructor keeps them in public
 * fields. bind throws, naming the id, if either child is missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemLinkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView title;

    private ItemLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.img = img;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only. The view is added to parent afterwards
        // when attachToParent is true, so a null parent is allowed only when not attaching.
        View root = inflater.inflate(R.layout.item_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLinkBinding bind(@NonNull View rootView) {
        // Records the id being looked up, img then title, so the failure message after the block
        // names the right one.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root has to be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemLinkBinding((RelativeLayout) rootView, img, title);
        }
        // For example, a missing title yields "Missing required view with ID:
        // cn.selritor.note:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
