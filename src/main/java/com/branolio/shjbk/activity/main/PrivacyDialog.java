package com.branolio.shjbk.activity.main;

import android.app.Dialog;
import android.content.Context;

import com.branolio.shjbk.R;

/**
 * Dialog with a title, a message and two buttons (dialog_privacy). The layout is set in the
 * constructor, so callers can look its views up before show().
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_privacy);
    }
}
