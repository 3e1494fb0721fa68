/*
 * Shows a withdrawal form whose tx_yh row is chosen from a full-screen dialog of four options. One
 * onClick serves both the activity's views and the dialog's, because showYhDialog registers this
 * activity on every dialog view. Choosing an option copies its text and side icons onto tx_yh and
 * closes the dialog.
 */
package com.dalrilia.jingweidriver.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

/**
 * 提现界面
 */
public class CashActivity extends YActivity implements View.OnClickListener {

    private TextView tx_yue, tx_yh;
    private EditText tx_xm, tx_kh, tx_money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        initView();
    }

    private void initView() {
        findViewById(R.id.tx_back).setOnClickListener(this);
        tx_yue = findViewById(R.id.tx_yue);
        tx_xm = findViewById(R.id.tx_xm);
        tx_kh = findViewById(R.id.tx_kh);
        tx_yh = findViewById(R.id.tx_yh);
        tx_yh.setOnClickListener(this);
        tx_money = findViewById(R.id.tx_money);
        findViewById(R.id.tx_tj).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The quxiao id and the option ids belong to the dialog layout, so they can fire only
        // after showYhDialog has assigned dialog and the option fields.
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.tx_yh:
                showYhDialog();
                break;
            case R.id.quxiao:
                dialog.dismiss();
                break;
            case R.id.gonghang:
                // 工商银行
                showView(gongshang);
                break;
            case R.id.jianhang:
                // 建设银行
                showView(jianhang);
                break;
            case R.id.zhonghang:
                // 中国银行
                showView(zhonghang);
                break;
            case R.id.nonghang:
                // 农业银行
                showView(nonghang);
                break;
        }
    }

    private void showView(TextView textView) {
        Drawable[] drawables = textView.getCompoundDrawables(); // 获得这个TextView的四个方向的drawables,每个drawable是它对应的{0,1,2,3}->{left,top,right,bottom}
        // Only the left and right drawables are copied; tx_yh's top and bottom drawables are
        // cleared.
        tx_yh.setCompoundDrawables(drawables[0], null, drawables[2], null); // 设置上去
        tx_yh.setText(textView.getText());
        dialog.dismiss();
    }

    /**
     * Replaced on each showYhDialog call, so dismiss acts on the most recently shown dialog.
     */
    private Dialog dialog;
    private TextView gongshang, jianhang, zhonghang, nonghang;

    private void showYhDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_yh);
        Window win = dialog.getWindow();
        // The window fills the screen, so the dialog layout itself decides where the options
        // appear.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置dialog的宽高参数
        win.setWindowAnimations(R.style.myDialogStyle_Y);//设置动画效果
        dialog.show();

        // The views are looked up after show() from the dialog's own content, and the option
        // fields are reassigned each time, so showView reads the current dialog's views.
        gongshang = dialog.findViewById(R.id.gonghang);
        jianhang = dialog.findViewById(R.id.jianhang);
        zhonghang = dialog.findViewById(R.id.zhonghang);
        nonghang = dialog.findViewById(R.id.nonghang);

        dialog.findViewById(R.id.quxiao).setOnClickListener(this);
        gongshang.setOnClickListener(this);
        jianhang.setOnClickListener(this);
        zhonghang.setOnClickListener(this);
        nonghang.setOnClickListener(this);

    }
}
