/*
 * Exposes the item_note_attachment layout through typed fields. It has a ConstraintLayout Group
 * (audioGroup), a SeekBar (progress), three ImageViews (img, menu, player) and TextViews for
 * duration, progress value, text and timestamp. inflate produces the view tree and delegates to
 * bind. bind looks up all nine children in a fixed order and passes them to the private
 * constructor. bind throws as soon as one is missing, so an instance exists only when the layout
 * has all nine.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemNoteAttachmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group helper found by id like any child. bind fails if the layout does
     * not declare it.
     */
    @NonNull
    public final Group audioGroup;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView player;

    /**
     * The only SeekBar in this binding; progressValue is a separate TextView field.
     */
    @NonNull
    public final SeekBar progress;

    @NonNull
    public final TextView progressValue;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView timestamp;

    /**
     * Called only from bind with views already known to be non-null, so every public field is set
     * once and never reassigned.
     */
    private ItemNoteAttachmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group audioGroup, @NonNull TextView duration, @NonNull ImageView img,
            @NonNull ImageView menu, @NonNull ImageView player, @NonNull SeekBar progress,
            @NonNull TextView progressValue, @NonNull TextView text, @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.audioGroup = audioGroup;
        this.duration = duration;
        this.img = img;
        this.menu = menu;
        this.player = player;
        this.progress = progress;
        this.progressValue = progressValue;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent so the root receives that parent's layout params, yet not attached.
        // The manual addView happens only when attachToParent is true and throws if parent is
        // null.
        View root = inflater.inflate(R.layout.item_note_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteAttachmentBinding bind(@NonNull View rootView) {
        // Assigned before each of the nine searches so that, when one fails, the code after the
        // labeled block knows which id to report.
        int id;
        missingId: {
            // Lookups run audioGroup, duration, img, menu, player, progress, progressValue, text,
            // timestamp. If several are missing, the first in this order is named.
            id = R.id.audioGroup;
            Group audioGroup = ViewBindings.findChildViewById(rootView, id);
            if (audioGroup == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.player;
            ImageView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressValue;
            TextView progressValue = ViewBindings.findChildViewById(rootView, id);
            if (progressValue == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout is the last check. A root of another type
            // passes all nine lookups and then throws ClassCastException.
            return new ItemNoteAttachmentBinding((ConstraintLayout) rootView, audioGroup, duration,
                    img, menu, player, progress, progressValue, text, timestamp);
        }
        // The numeric id becomes its full resource name, so a missing SeekBar gives "Missing
        // required view with ID: cn.selritor.note:id/progress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
