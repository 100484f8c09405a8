/*
 * Paints the badge after super.onDraw, so it sits above the button's own drawing. setTipText only
 * stores the text and calls invalidate, so the badge changes on the next draw pass; a null text
 * counts as empty and draws nothing.
 */
package com.branolio.shjbk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button with a small red count badge at its top-right corner. The badge is hidden for
 * an empty text or "0".
 */
public class TipRadioButton extends AppCompatRadioButton {
    private String tipText;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TipRadioButton(Context context) {
        super(context);
        init();
    }

    public TipRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        // Text size and the radius in onDraw both scale with density, as 10 and 8 dp: at density 2
        // the text is 20 px and the radius 16 px.
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(tipText) || TextUtils.equals("0", tipText)) {
            return;
        }
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The circle touches the top and right edges: a 100 px wide view at density 2 gets radius
        // 16 and centre (84, 16).
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Baseline so the digits sit centred on the circle.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(tipText, cx, baseline, textPaint);
    }
}
