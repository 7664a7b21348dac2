/*
 * Holds the item_look_picture layout: a ConstraintLayout root and a single PhotoView from the
 * picture library, found by the id iv. inflate builds the tree and hands it to bind. bind throws
 * with the id's resource name if the PhotoView is absent.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.luck.picture.lib.photoview.PhotoView;

public final class ItemLookPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoView iv;

    private ItemLookPictureBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLookPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLookPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root proper layout params. Attaching happens only through the
        // explicit addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_look_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLookPictureBinding bind(@NonNull View rootView) {
        // With a single lookup the labeled block has one exit, but it keeps the same
        // report-the-missing-id path used when there are more children.
        int id;
        missingId: {
            id = R.id.iv;
            PhotoView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after iv has been
            // found.
            return new ItemLookPictureBinding((ConstraintLayout) rootView, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
