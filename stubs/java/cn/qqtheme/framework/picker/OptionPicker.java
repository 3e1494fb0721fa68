// Stand-in for AndroidPicker's OptionPicker: a dialog listing the options (with the label); a tap picks one.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {
    protected final Activity activity;
    protected final List<String> options = new ArrayList<>();
    protected int selected;
    private String label = "";
    private OnOptionPickListener listener;

    protected OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = options.get(i) + label;
        }
        // A tap in this plain list dialog picks the option at once, unlike AndroidPicker, which
        // shows a wheel and waits for its confirm button.
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, selected, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onOptionPicked(options.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
