/*
 * A radio button that drops its standard button drawable and its text and instead paints one
 * drawable centred in its bounds. init reads image_src, image_width and image_height from XML
 * attributes. drawableStateChanged passes the view's state, such as checked, to that drawable, and
 * onDraw sizes and centres it on each pass.
 */
package com.branolio.shjbk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.branolio.shjbk.R;

public class CenterImageRadioButton extends AppCompatRadioButton {

    /**
     * 图像的宽 (0表示使用图片固有的宽)
     */
    private int imageWidth;
    /**
     * 图像的高 (0表示使用图片固有的高)
     */
    private int imageHeight;
    /**
     * 图像
     */
    private Drawable imageDrawable;

    public CenterImageRadioButton(Context context) {
        super(context);
        init(null);
    }

    public CenterImageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CenterImageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * When attrs is null, as with the single-argument constructor, no image is loaded and onDraw
     * paints nothing. setText(null) clears any text that the super constructor applied from XML.
     */
    private void init(AttributeSet attrs) {
        //去掉原样式
        setButtonDrawable(null);
        //去掉文字
        setText(null);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CenterImageRadioButton);
            int imageDrawableId = ta.getResourceId(R.styleable.CenterImageRadioButton_image_src, 0);
            imageWidth = ta.getDimensionPixelSize(R.styleable.CenterImageRadioButton_image_width, 0);
            imageHeight = ta.getDimensionPixelSize(R.styleable.CenterImageRadioButton_image_height, 0);
            // A zero resource id means image_src was absent. setCallback lets the drawable ask
            // this view to redraw, which animated drawables need.
            if (imageDrawableId != 0) {
                imageDrawable = getResources().getDrawable(imageDrawableId);
                imageDrawable.setCallback(this);
            }
            ta.recycle();
        }
    }

    /**
     * 状态变化时
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only stateful drawables such as selectors react to state changes, and invalidate makes
        // onDraw repaint with the new state.
        if (imageDrawable != null && imageDrawable.isStateful()) {
            imageDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    /**
     * 画
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the image is painted.
        if (imageDrawable != null) {
            int thisImageWidth = imageWidth > 0 ? imageWidth : imageDrawable.getIntrinsicWidth();
            int thisImageHeight = imageHeight > 0 ? imageHeight : imageDrawable.getIntrinsicHeight();
            // For example, a 100x60 view with a 40x40 image gives left 30 and top 10, so the
            // bounds are (30,10,70,50). Odd leftovers truncate, and an image larger than the view
            // gets negative offsets.
            int left = (getWidth() - thisImageWidth) / 2;
            int top = (getHeight() - thisImageHeight) / 2;
            imageDrawable.setBounds(left, top, left + thisImageWidth, top + thisImageHeight);
            imageDrawable.draw(canvas);
        }
    }

}
