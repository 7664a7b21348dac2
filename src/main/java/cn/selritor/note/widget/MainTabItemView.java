/*
 * Builds one tab item by inflating a layout into this FrameLayout and exposing its icon, label,
 * count badge and red dot. Every constructor runs init, which looks up the child views first and
 * only then applies optional XML attributes, so the child fields are filled even when there are no
 * attributes. showHome swaps the icon-and-label group for a separate home image, and showBadge
 * picks between a number, a dot, or nothing.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selritor.note.R;

public class MainTabItemView extends FrameLayout implements ITabItem {

    ImageView imageView;
    TextView textView;
    TextView viewBadge;
    TextView redPoint;
    ImageView home;
    LinearLayout ll;

    public MainTabItemView(Context context) {
        super(context);
        init(null);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MainTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }


    protected void init(AttributeSet attrs) {

        // Passing this as the root attaches the inflated children to this view and returns it, so
        // lookups on view and on this find the same children.
        View view = View.inflate(getContext(), R.layout.layout_main_tab_item, this);
        ll = view.findViewById(R.id.ll);
        home = view.findViewById(R.id.iv);
        imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.textView);
        viewBadge = view.findViewById(R.id.viewBadge);
        redPoint = view.findViewById(R.id.redPoint);
        // A view built from code has no attributes, so the children stay as the layout defines
        // them.
        if (attrs == null) {
            return;
        }
        // Indexes 0 to 3 are positions in the MainTabItemView styleable array, and each is applied
        // only if the XML set it: 1 is the icon drawable, 0 its background, 2 the label text and 3
        // a color state list for the label.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MainTabItemView);
        if (typedArray.hasValue(1)) {
            Drawable drawable = typedArray.getDrawable(1);
            imageView.setImageDrawable(drawable);
        }
        if (typedArray.hasValue(0)) {
            Drawable drawable = typedArray.getDrawable(0);
            imageView.setBackgroundDrawable(drawable);
        }
        if (typedArray.hasValue(2)) {
            String text = typedArray.getString(2);
            textView.setText(text);
        }
        if (typedArray.hasValue(3)) {
            ColorStateList colorStateList = typedArray.getColorStateList(3);
            textView.setTextColor(colorStateList);
        }
        // Recycling returns the TypedArray to its pool, so no reads may follow this line.
        typedArray.recycle();

    }

    public void showHome(boolean isShow) {
        // Both views use INVISIBLE rather than GONE, so the tab keeps its measured size while its
        // content is swapped.
        ll.setVisibility(isShow ? INVISIBLE : VISIBLE);
        home.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }


    /**
     * -1 shows only the dot and 0 hides both. Any other value, including other negatives, shows
     * the number: 5 shows "5" and hides the dot.
     */
    public void showBadge(int count) {
        //只显示圆点
        if (count == -1) {
            viewBadge.setVisibility(View.GONE);
            redPoint.setVisibility(VISIBLE);
            return;
        }
        //如果总数为0的情况  隐藏圆点和标记
        if (count == 0) {
            viewBadge.setVisibility(View.GONE);
            redPoint.setVisibility(View.GONE);
            return;
        }


        //正常显示标记数字情况 隐藏圆点

        viewBadge.setVisibility(VISIBLE);
        redPoint.setVisibility(GONE);
        viewBadge.setText(String.valueOf(count));
    }


    @Override
    public View getTabItemView() {
        return this;
    }
}
