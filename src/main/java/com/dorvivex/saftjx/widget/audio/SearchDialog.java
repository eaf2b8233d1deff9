package com.dorvivex.saftjx.widget.audio;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog holding the two button-click interfaces that ScoreDialog's callers implement.
 */
public class SearchDialog extends Dialog {

    public SearchDialog(Context context) {
        super(context);
    }

    /** The "yes" button was clicked. */
    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    /** The "no" button was clicked. */
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
