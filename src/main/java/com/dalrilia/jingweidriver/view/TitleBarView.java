package com.dalrilia.jingweidriver.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

/**
 * Title bar: a back control on the left, the title (android:text) in the middle and a menu text
 * (android:hint) on the right. Back closes the hosting activity until another listener is set.
 */
public class TitleBarView extends FrameLayout {
    private TextView back;
    private TextView menu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        back = addText("<", Gravity.START | Gravity.CENTER_VERTICAL, 20);
        addText(array.getText(0), Gravity.CENTER, 17);
        menu = addText(array.getText(1), Gravity.END | Gravity.CENTER_VERTICAL, 14);
        array.recycle();
        setBackClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    private TextView addText(CharSequence text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        int padding = (int) PxUtils.dp2px(14);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.text333));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * In a dialog's window the back control would close the screen under it, so it is not shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        boolean inActivity = context instanceof Activity && ((Activity) context).getWindow().getDecorView() == getRootView();
        back.setVisibility(inActivity ? VISIBLE : GONE);
    }

    public void setBackClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setMenuClickListener(OnClickListener listener) {
        menu.setOnClickListener(listener);
    }

    @BindingAdapter("menuText")
    public static void setMenuTextContent(TitleBarView view, String text) {
        view.menu.setText(text);
    }
}
