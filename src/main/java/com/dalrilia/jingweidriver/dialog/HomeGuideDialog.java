/*
 * Walks the user through a six-page guide inside a dialog window that matches its parent in both
 * directions. show() inflates the layout, binds two parallel sets of six page views plus two
 * buttons, and draws the page held in state. Each click on either button moves state forward one
 * page and redraws through showView; a click on page 6 dismisses the dialog instead. The state
 * field lives on the instance, not the dialog, so it carries over between calls to show().
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.dalrilia.jingweidriver.R;

/**
 * 首页指导对话框
 */
public class HomeGuideDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;

    /**
     * First set of page views: showView makes exactly one visible, the one whose suffix equals the
     * page number.
     */
    private View zy_h_1;
    private View zy_h_2;
    private View zy_h_3;
    private View zy_h_4;
    private View zy_h_5;
    private View zy_h_6;

    /**
     * Second set, paired with the first by last digit, so page n shows zy_h_n and zy_h_1n
     * together, e.g. page 4 shows zy_h_4 and zy_h_14.
     */
    private View zy_h_11;
    private View zy_h_12;
    private View zy_h_13;
    private View zy_h_14;
    private View zy_h_15;
    private View zy_h_16;

    /**
     * Both views advance the guide; zy_h_xia is visible on pages 1 to 5 and zy_h_liji only on page
     * 6, so only one of them is shown at a time.
     */
    private View zy_h_xia;
    private View zy_h_liji;

    /**
     * Current page, 1 to 6, starting at 1. It is never reset, so after the guide is finished a
     * later show() on the same instance opens on page 6.
     */
    private int state = 1;

    public HomeGuideDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds a new Dialog on every call. All fourteen lookups must finish before showView, because
     * showView dereferences every view field and would throw on a null one.
     */
    public void show() {

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_guide_home);

        zy_h_1 = dialog.findViewById(R.id.zy_h_1);
        zy_h_2 = dialog.findViewById(R.id.zy_h_2);
        zy_h_3 = dialog.findViewById(R.id.zy_h_3);
        zy_h_4 = dialog.findViewById(R.id.zy_h_4);
        zy_h_5 = dialog.findViewById(R.id.zy_h_5);
        zy_h_6 = dialog.findViewById(R.id.zy_h_6);

        zy_h_11 = dialog.findViewById(R.id.zy_h_11);
        zy_h_12 = dialog.findViewById(R.id.zy_h_12);
        zy_h_13 = dialog.findViewById(R.id.zy_h_13);
        zy_h_14 = dialog.findViewById(R.id.zy_h_14);
        zy_h_15 = dialog.findViewById(R.id.zy_h_15);
        zy_h_16 = dialog.findViewById(R.id.zy_h_16);

        zy_h_xia = dialog.findViewById(R.id.zy_h_xia);
        zy_h_liji = dialog.findViewById(R.id.zy_h_liji);

        zy_h_xia.setOnClickListener(this);
        zy_h_liji.setOnClickListener(this);

        // Draws the page held in state before the dialog appears, so the first frame already has
        // exactly one pair of pages visible.
        showView(state);

        // Makes the dialog window match its parent in width and height so the guide pages fill it.
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        dialog.show();

    }

    /**
     * Sets all fourteen views for each page rather than only the changed pair, so the result never
     * depends on which page was shown before. A page outside 1 to 6 matches no case and leaves
     * every visibility as it was.
     */
    private void showView(int page){
        switch (page){
            case 1:
                zy_h_1.setVisibility(View.VISIBLE);
                zy_h_2.setVisibility(View.INVISIBLE);
                zy_h_3.setVisibility(View.INVISIBLE);
                zy_h_4.setVisibility(View.INVISIBLE);
                zy_h_5.setVisibility(View.INVISIBLE);
                zy_h_6.setVisibility(View.INVISIBLE);
                zy_h_11.setVisibility(View.VISIBLE);
                zy_h_12.setVisibility(View.INVISIBLE);
                zy_h_13.setVisibility(View.INVISIBLE);
                zy_h_14.setVisibility(View.INVISIBLE);
                zy_h_15.setVisibility(View.INVISIBLE);
                zy_h_16.setVisibility(View.INVISIBLE);
                zy_h_xia.setVisibility(View.VISIBLE);
                zy_h_liji.setVisibility(View.INVISIBLE);
                break;
            case 2:
                zy_h_1.setVisibility(View.INVISIBLE);
                zy_h_2.setVisibility(View.VISIBLE);
                zy_h_3.setVisibility(View.INVISIBLE);
                zy_h_4.setVisibility(View.INVISIBLE);
                zy_h_5.setVisibility(View.INVISIBLE);
                zy_h_6.setVisibility(View.INVISIBLE);
                zy_h_11.setVisibility(View.INVISIBLE);
                zy_h_12.setVisibility(View.VISIBLE);
                zy_h_13.setVisibility(View.INVISIBLE);
                zy_h_14.setVisibility(View.INVISIBLE);
                zy_h_15.setVisibility(View.INVISIBLE);
                zy_h_16.setVisibility(View.INVISIBLE);
                zy_h_xia.setVisibility(View.VISIBLE);
                zy_h_liji.setVisibility(View.INVISIBLE);
                break;
            case 3:
                zy_h_1.setVisibility(View.INVISIBLE);
                zy_h_2.setVisibility(View.INVISIBLE);
                zy_h_3.setVisibility(View.VISIBLE);
                zy_h_4.setVisibility(View.INVISIBLE);
                zy_h_5.setVisibility(View.INVISIBLE);
                zy_h_6.setVisibility(View.INVISIBLE);
                zy_h_11.setVisibility(View.INVISIBLE);
                zy_h_12.setVisibility(View.INVISIBLE);
                zy_h_13.setVisibility(View.VISIBLE);
                zy_h_14.setVisibility(View.INVISIBLE);
                zy_h_15.setVisibility(View.INVISIBLE);
                zy_h_16.setVisibility(View.INVISIBLE);
                zy_h_xia.setVisibility(View.VISIBLE);
                zy_h_liji.setVisibility(View.INVISIBLE);
                break;
            case 4:
                zy_h_1.setVisibility(View.INVISIBLE);
                zy_h_2.setVisibility(View.INVISIBLE);
                zy_h_3.setVisibility(View.INVISIBLE);
                zy_h_4.setVisibility(View.VISIBLE);
                zy_h_5.setVisibility(View.INVISIBLE);
                zy_h_6.setVisibility(View.INVISIBLE);
                zy_h_11.setVisibility(View.INVISIBLE);
                zy_h_12.setVisibility(View.INVISIBLE);
                zy_h_13.setVisibility(View.INVISIBLE);
                zy_h_14.setVisibility(View.VISIBLE);
                zy_h_15.setVisibility(View.INVISIBLE);
                zy_h_16.setVisibility(View.INVISIBLE);
                zy_h_xia.setVisibility(View.VISIBLE);
                zy_h_liji.setVisibility(View.INVISIBLE);
                break;
            case 5:
                zy_h_1.setVisibility(View.INVISIBLE);
                zy_h_2.setVisibility(View.INVISIBLE);
                zy_h_3.setVisibility(View.INVISIBLE);
                zy_h_4.setVisibility(View.INVISIBLE);
                zy_h_5.setVisibility(View.VISIBLE);
                zy_h_6.setVisibility(View.INVISIBLE);
                zy_h_11.setVisibility(View.INVISIBLE);
                zy_h_12.setVisibility(View.INVISIBLE);
                zy_h_13.setVisibility(View.INVISIBLE);
                zy_h_14.setVisibility(View.INVISIBLE);
                zy_h_15.setVisibility(View.VISIBLE);
                zy_h_16.setVisibility(View.INVISIBLE);
                zy_h_xia.setVisibility(View.VISIBLE);
                zy_h_liji.setVisibility(View.INVISIBLE);
                break;
            // Last page: zy_h_xia is hidden and zy_h_liji takes its place; its click reaches the
            // dismiss branch in onClick.
            case 6:
                zy_h_1.setVisibility(View.INVISIBLE);
                zy_h_2.setVisibility(View.INVISIBLE);
                zy_h_3.setVisibility(View.INVISIBLE);
                zy_h_4.setVisibility(View.INVISIBLE);
                zy_h_5.setVisibility(View.INVISIBLE);
                zy_h_6.setVisibility(View.VISIBLE);
                zy_h_11.setVisibility(View.INVISIBLE);
                zy_h_12.setVisibility(View.INVISIBLE);
                zy_h_13.setVisibility(View.INVISIBLE);
                zy_h_14.setVisibility(View.INVISIBLE);
                zy_h_15.setVisibility(View.INVISIBLE);
                zy_h_16.setVisibility(View.VISIBLE);
                zy_h_xia.setVisibility(View.INVISIBLE);
                zy_h_liji.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Ignores which view was clicked, since both buttons route here. For example, with state 3 a
     * click sets state to 4, and showView(4) then shows zy_h_4 and zy_h_14 and hides the rest.
     */
    @Override
    public void onClick(View view) {
        switch (state){
            case 1:
                state = 2;
                break;
            case 2:
                state = 3;
                break;
            case 3:
                state = 4;
                break;
            case 4:
                state = 5;
                break;
            case 5:
                state = 6;
                break;
            // state stays 6, so the showView call below redraws page 6 on the dismissed dialog.
            case 6:
                dialog.dismiss();
                break;
        }
        showView(state);
    }

}
