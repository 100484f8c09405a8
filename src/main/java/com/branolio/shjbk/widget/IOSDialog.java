package com.branolio.shjbk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog that shows the given layout. The layout is set when the dialog is created, so callers
 * show() it before looking its views up.
 */
public class IOSDialog extends Dialog {
    private final int layout;

    public IOSDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }
}
