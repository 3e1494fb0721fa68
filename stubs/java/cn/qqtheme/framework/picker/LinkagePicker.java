// Stand-in for AndroidPicker's LinkagePicker: a dialog with three linked wheels (each column's items depend
// on the choices left of it); "确定" hands the three chosen items to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds three platform NumberPicker wheels on show, filling each from the lists indexed by the
 * wheels to its left. Turning a wheel refills the wheels to its right and resets them to their
 * first item. A preset item missing from its column falls back to the first. An empty column shows
 * one blank entry, and that blank is what the listener receives for it.
 */
public class LinkagePicker {
    private final Activity activity;
    private final ArrayList<String> first;
    private final ArrayList<ArrayList<String>> second;
    private final ArrayList<ArrayList<ArrayList<String>>> third;
    private String selFirst, selSecond, selThird;
    private OnLinkageListener listener;
    private NumberPicker wheel1, wheel2, wheel3;

    public LinkagePicker(Activity activity, ArrayList<String> firstList, ArrayList<ArrayList<String>> secondList,
                         ArrayList<ArrayList<ArrayList<String>>> thirdList) {
        this.activity = activity;
        first = firstList;
        second = secondList;
        third = thirdList;
    }

    // Looks of the real wheels; the platform wheels keep their own.
    public void setTopBackgroundColor(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setLineColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setSelectedItem(String firstItem, String secondItem, String thirdItem) {
        selFirst = firstItem;
        selSecond = secondItem;
        selThird = thirdItem;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.listener = listener;
    }

    public void show() {
        wheel1 = wheel();
        wheel2 = wheel();
        wheel3 = wheel();
        fill(wheel1, first, selFirst);
        fill(wheel2, at(second, wheel1.getValue()), selSecond);
        fill(wheel3, at(at(third, wheel1.getValue()), wheel2.getValue()), selThird);
        wheel1.setOnValueChangedListener((p, o, n) -> {
            fill(wheel2, at(second, n), null);
            fill(wheel3, at(at(third, n), wheel2.getValue()), null);
        });
        wheel2.setOnValueChangedListener((p, o, n) -> fill(wheel3, at(at(third, wheel1.getValue()), n), null));
        LinearLayout row = new LinearLayout(activity);
        row.addView(wheel1, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(wheel2, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(wheel3, new LinearLayout.LayoutParams(0, -2, 1));
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onPicked(current(wheel1), current(wheel2), current(wheel3));
                    }
                })
                .show();
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private static <T> List<T> at(List<? extends List<T>> lists, int index) {
        return index < lists.size() ? lists.get(index) : new ArrayList<T>();
    }

    private static void fill(NumberPicker wheel, List<String> items, String select) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, items.indexOf(select)));
    }

    private static String current(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    public interface OnLinkageListener {
        void onPicked(String first, String second, String third);
    }
}
