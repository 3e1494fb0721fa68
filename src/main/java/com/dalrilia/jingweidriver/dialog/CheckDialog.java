/*
 * Shows a dialog built from the check layout whose dialog_know view closes it.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalrilia.jingweidriver.R;

public class CheckDialog implements View.OnClickListener {

    Dialog dialog;
    Context context;

    public CheckDialog(Context context) {
        this.context = context;
    }

    public void show() {

        // Each show() builds a fresh Dialog and overwrites the field, so onClick dismisses the
        // most recently shown one.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_check);
        dialog.findViewById(R.id.dialog_know).setOnClickListener(this);
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
