/*
 * Builds toasts from one custom layout: a toast_frame background with an optional tint, an
 * optional icon, and text styled by the static typeface and size settings. The short overloads
 * supply the application context, a black frame tint, white text, no icon and tinting on. They
 * differ only in duration and in whether they call custom (bottom, raised by sw_60dp) or
 * customCenter (screen centre). Both builders return the Toast without showing it, so callers
 * still call show(). Unless allowQueue is true, each new toast cancels the one held in lastToast.
 */
package cn.selritor.note.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;

public class SuperToast{
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    @SuppressWarnings("SpellCheckingInspection")
    private static final Typeface LOADED_TOAST_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    /**
     * Typeface applied to every toast's text; starts as the condensed sans-serif created once when
     * the class loads.
     */
    private static Typeface currentTypeface = LOADED_TOAST_TYPEFACE;
    /**
     * Text size in sp, so the 14 scales with the user's font-size setting.
     */
    private static int textSize = 14;
    /**
     * When true, an icon passed with withIcon set is recoloured to the text colour.
     */
    private static boolean tintIcon = true;
    /**
     * False keeps only one toast from this class alive at a time; see lastToast.
     */
    private static boolean allowQueue = false;

    /**
     * Most recent toast built while queuing is off; it is cancelled when the next one is built.
     */
    private static Toast lastToast = null;

    private SuperToast() {
    }

    /**
     * The message is a string resource id, resolved to text with the application context before
     * delegating.
     */
    public static Toast custom(int message) {
        Context context = MyApplication.getInstance();
        return custom(context, context.getString(message), null, Color.BLACK, Color.WHITE, LENGTH_SHORT, false, true);
    }

    public static Toast custom(@NonNull CharSequence message) {
        return custom(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, LENGTH_SHORT, false, true);
    }

    public static Toast customCenter(int message) {
        Context context = MyApplication.getInstance();
        return customCenter(context, context.getString(message), null, Color.BLACK, Color.WHITE, LENGTH_SHORT, false, true);
    }

    public static Toast customCenter(@NonNull CharSequence message) {
        return customCenter(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, LENGTH_SHORT, false, true);
    }

    public static Toast customCenterLong(int message) {
        Context context = MyApplication.getInstance();
        return customCenter(context, context.getString(message), null, Color.BLACK, Color.WHITE, LENGTH_LONG, false, true);
    }

    public static Toast customCenterLong(@NonNull CharSequence message) {
        return customCenter(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, LENGTH_LONG, false, true);
    }

    /**
     * Same as custom(CharSequence) but with LENGTH_LONG.
     */
    public static Toast customDurationLong(@NonNull CharSequence message) {
        return custom(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, LENGTH_LONG, false, true);
    }

    public static Toast customDurationLong(int message) {
        Context context = MyApplication.getInstance();
        return custom(context, context.getString(message), null, Color.BLACK, Color.WHITE, LENGTH_LONG, false, true);
    }

    public static Toast custom(Context context, @NonNull CharSequence message, Drawable icon, int tintColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {
        // Toast needs a Looper on the calling thread, so a thread without one gets one prepared here.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        Toast currentToast = Toast.makeText(context, "", duration);
        // Anchored to the bottom edge and lifted by the sw_60dp dimension in pixels, with any
        // fraction dropped by the int cast.
        currentToast.setGravity(Gravity.BOTTOM, 0, (int) context.getResources().getDimension(R.dimen.sw_60dp));
        // Inflated with no parent because Toast.setView supplies the window, which is why the lint
        // warning is suppressed.
        @SuppressLint("InflateParams") View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast, null);
        ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;
        // Both branches load the same frame; only the tinted one adds an SRC_IN filter, which
        // keeps the frame's shape and paints it in tintColor.
        if (shouldTint) {
            drawableFrame = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
            drawableFrame.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        } else {
            drawableFrame = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
        }
        toastLayout.setBackground(drawableFrame);
        if (withIcon) {
            // Fails fast rather than leaving an empty icon slot when an icon is requested but none
            // is given.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // The filter is set on the Drawable object the caller passed in, recolouring it to
            // textColor.
            if (tintIcon) {
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
            toastIcon.setBackground(icon);
        } else {
            // GONE rather than INVISIBLE, so the text also takes the icon's space.
            toastIcon.setVisibility(View.GONE);
        }
        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(currentTypeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        currentToast.setView(toastLayout);
        // Cancel-then-replace keeps at most one live toast; with allowQueue true, lastToast is
        // never updated and toasts queue normally.
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = currentToast;
        }
        return currentToast;
    }

    /**
     * Builds the toast the same way as custom, but centred with no offset, and it prepares no
     * Looper, so it expects a calling thread that already has one, such as the main thread.
     */
    public static Toast customCenter(Context context, @NonNull CharSequence message, Drawable icon, int tintColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {

        Toast currentToast = Toast.makeText(context, "", duration);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        @SuppressLint("InflateParams") View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast, null);
        ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;
        if (shouldTint) {
            drawableFrame = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
            drawableFrame.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        } else {
            drawableFrame = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
        }
        toastLayout.setBackground(drawableFrame);
        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            if (tintIcon) {
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
            toastIcon.setBackground(icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }
        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(currentTypeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        currentToast.setView(toastLayout);
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = currentToast;
        }
        return currentToast;
    }


}
