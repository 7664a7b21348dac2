/*
 * Builds a TextView and an ImageView in code inside a LinearLayout and arranges them from XML
 * attributes: image size, text, text size and color, spacing, and which side of the image the text
 * sits on. All the work happens once in initView, which every constructor reaches through the
 * chained calls. With no attributes nothing is added, so the view stays empty and keeps only its
 * vertical orientation and padding.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selritor.note.R;

public class MyImageTextView extends LinearLayout {
    private Context mContext;
    private TextView mTextView;
    private ImageView mImageView;

    public MyImageTextView(Context context) {
        this(context, null);
    }

    public MyImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        setPadding(15, 15, 15, 15);
        mTextView = new TextView(context);
        mImageView = new ImageView(context);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImageTextView);
            // Styleable indexes: 1 image drawable, 2 width, 0 height, 3 text, 4 text color, 5
            // direction, 6 margin, 7 text size.
            Drawable imageDrawable = typedArray.getDrawable(1);
            float imageWidth = typedArray.getDimension(2, 0);
            float imageHeight = typedArray.getDimension(0, 0);
            String text = typedArray.getString(3);
            // The default is 12sp when unset, and the value is applied to the text in pixels.
            float textSize = typedArray.getDimension(7, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
            ColorStateList textColor = typedArray.getColorStateList(4);
            // The default margin of 10 is in pixels and is used when the attribute is absent.
            float margin = typedArray.getDimension(6, 10);
            String direction = typedArray.getString(5);
            // The array is recycled only after every value has been read; the values already read
            // stay usable.
            typedArray.recycle();

            LinearLayout.LayoutParams imageLayoutParams;
            // A fixed size is used only when both width and height are nonzero. If either is
            // missing or 0, the image wraps its drawable: a width of 40px with no height gives
            // WRAP_CONTENT both ways.
            if (imageWidth != 0 && imageHeight != 0) {
                imageLayoutParams = new LinearLayout.LayoutParams(((int) imageWidth), ((int) imageHeight));
            } else {
                imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            mImageView.setLayoutParams(imageLayoutParams);
            if (imageDrawable != null) {
                mImageView.setImageDrawable(imageDrawable);
            }
            mTextView.setText(text);
            // The unit is PX because getDimension already converted the attribute to pixels; SP
            // here would scale it a second time.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColor != null) {
                mTextView.setTextColor(textColor);
            }
            mTextView.setGravity(Gravity.FILL_VERTICAL);
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // direction sets the child order and which margin gets the spacing. For example,
            // "left" adds the text and then the image in a horizontal row, with a right margin on
            // the text.
            if (TextDirection.LEFT.equals(direction)) {
                setOrientation(LinearLayout.HORIZONTAL);
                textLayoutParams.rightMargin = (int) margin;
                mTextView.setLayoutParams(textLayoutParams);
                addView(mTextView);
                addView(mImageView);

            } else if (TextDirection.RIGHT.equals(direction)) {
                setOrientation(LinearLayout.HORIZONTAL);
                textLayoutParams.leftMargin = (int) margin;
                mTextView.setLayoutParams(textLayoutParams);

                addView(mImageView);
                addView(mTextView);

            } else if (TextDirection.TOP.equals(direction)) {
                setOrientation(LinearLayout.VERTICAL);
                textLayoutParams.bottomMargin = (int) margin;
                mTextView.setLayoutParams(textLayoutParams);
                addView(mTextView);
                addView(mImageView);

            } else if (TextDirection.BOTTOM.equals(direction)) {
                setOrientation(LinearLayout.VERTICAL);
                textLayoutParams.topMargin = (int) margin;
                mTextView.setLayoutParams(textLayoutParams);
                addView(mImageView);
                addView(mTextView);

            } else {
                setOrientation(LinearLayout.VERTICAL);
                textLayoutParams.topMargin = (int) margin;
                mTextView.setLayoutParams(textLayoutParams);
                addView(mImageView);
                addView(mTextView);
            }
        }
    }

    /**
     * These strings are the direction attribute values. equals is called on the constants, so a
     * null direction fails every test and falls through to the else branch.
     */
    public class TextDirection {
        public static final String TOP = "top";
        public static final String BOTTOM = "bottom";
        public static final String LEFT = "left";
        public static final String RIGHT = "right";
    }
}
