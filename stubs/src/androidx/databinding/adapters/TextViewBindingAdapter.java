// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served on Maven Central): the text setter that generated bindings call. No settings.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Leaves an unchanged text alone, so the cursor and spans are kept.
        if (TextUtils.equals(view.getText(), text)) {
            return;
        }
        view.setText(text);
    }
}
