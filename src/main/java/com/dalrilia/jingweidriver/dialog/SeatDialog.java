/*
 * Shows a seat-picking dialog of up to six seats, where each seat's picture is its state: taken,
 * available or selected. The caller sets each seat's status string through the setZ_ methods and
 * then calls show(), which draws those states and wires the clicks. Clicks switch seats between
 * available and selected, keeping the selected views in imgList in click order. Confirming turns
 * that list into a comma-joined name string, hands it to the OnClickListener and closes the
 * dialog. Counts are checked against number, where -1 means any count.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;

import java.util.ArrayList;

/**
 * Acts as the one click listener for all six seats and the confirm button, and tells them apart by
 * view id in onClick.
 */
public class SeatDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private ImageView seat_2, seat_3, seat_4, seat_5, seat_6, seat_7;
    private TextView seat_sum;

    private int type;//哪种车型
    private String seatStatus2, seatStatus3, seatStatus4, seatStatus5, seatStatus6, seatStatus7;//各座位状态
    private LinearLayout seat_layout2;
    private YActivity yActivity;
    /**
     * Seats the user has selected in this dialog, in click order; its size feeds seat_sum and
     * every count check.
     */
    private ArrayList<ImageView> imgList;
    private ArrayList<String> stringList;
    private String result;//结果字符拼接字符串
    /**
     * With -1 there is no limit; otherwise selecting stops at this many and confirming needs at
     * least this many, so exactly this many get through.
     */
    private int number;//需要选择几个位置

    public SeatDialog(Context context, int type, int number) {
        this.context = context;
        this.type = type;
        // The cast means context must be a YActivity, which is used for its toasts; any other
        // Context throws ClassCastException here.
        yActivity = (YActivity) this.context;
        imgList = new ArrayList<>();
        stringList = new ArrayList<>();
        result = "";
        this.number = number;
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 显示选座对话框
     */
    public void show() {
        // Views are looked up inside show(), so the seat fields stay null until show() has run.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_seat);
        seat_2 = dialog.findViewById(R.id.seat_2);
        seat_3 = dialog.findViewById(R.id.seat_3);
        seat_4 = dialog.findViewById(R.id.seat_4);
        seat_5 = dialog.findViewById(R.id.seat_5);
        seat_6 = dialog.findViewById(R.id.seat_6);
        seat_7 = dialog.findViewById(R.id.seat_7);

        seat_sum = dialog.findViewById(R.id.seat_sum);

        seat_layout2 = dialog.findViewById(R.id.seat_layout2);

        // Statuses are drawn before listeners are attached, because setImageResource later reads
        // each seat's picture to learn its state.
        setStauts();

        setOnClick();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 这里检测当前状态座位是否空闲
     * -1 已有人  0 可选  1 已选
     */
    private void setStauts() {
        // Type 5 hides seat_layout2 and draws only seats 2, 5, 6 and 7; every other type shows it
        // and draws all six.
        if (type == 5) {
            seat_layout2.setVisibility(View.GONE);
            showStatus(seatStatus2, seat_2);
            showStatus(seatStatus5, seat_5);
            showStatus(seatStatus6, seat_6);
            showStatus(seatStatus7, seat_7);

        } else {
            seat_layout2.setVisibility(View.VISIBLE);

            showStatus(seatStatus2, seat_2);
            showStatus(seatStatus3, seat_3);
            showStatus(seatStatus4, seat_4);
            showStatus(seatStatus5, seat_5);
            showStatus(seatStatus6, seat_6);
            showStatus(seatStatus7, seat_7);
        }
    }
    private void showStatus(String status,ImageView seat){
        // A switch on a null String throws NullPointerException, so each seat drawn for this type
        // needs its setZ_ call before show(); any other value leaves the layout's default image.
        switch (status) {
            case "-1":
                seat.setImageResource(R.mipmap.bkx_da);
                break;
            case "0":
                seat.setImageResource(R.mipmap.ke);
                break;
            case "1":
                seat.setImageResource(R.mipmap.yixuan);
                break;
        }
    }

    private void setOnClick() {
        dialog.findViewById(R.id.seat_affirm).setOnClickListener(this);
        seat_2.setOnClickListener(this);
        seat_3.setOnClickListener(this);
        seat_4.setOnClickListener(this);
        seat_5.setOnClickListener(this);
        seat_6.setOnClickListener(this);
        seat_7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seat_2://点击某个位置
                setImageResource(seat_2);
                break;
            case R.id.seat_3:
                setImageResource(seat_3);
                break;
            case R.id.seat_4:
                setImageResource(seat_4);
                break;
            case R.id.seat_5:
                setImageResource(seat_5);
                break;
            case R.id.seat_6:
                setImageResource(seat_6);
                break;
            case R.id.seat_7:
                setImageResource(seat_7);
                break;
            case R.id.seat_affirm://确认选择
                disposalData();
                // result stays empty when disposalData turned the selection down, so the dialog
                // stays open; on success a listener must already be set.
                if (!TextUtils.isEmpty(result)) {
                    onClickListener.onClick(result);
                    dialog.dismiss();
                }
                break;
        }
    }


    private void setImageResource(ImageView v) {
        // The seat's state is read back from its current picture by comparing its ConstantState
        // with freshly loaded taken and available drawables; any other picture counts as selected.
        // With number 2 and two seats already picked, tapping a third available seat only shows
        // the limit toast, while tapping a picked one makes it available again and drops it from
        // imgList.
        if (v.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(context, R.mipmap.bkx_da).getConstantState()) {
            yActivity.showImgTost("这个位置已经有人了", 3);
        } else if (v.getDrawable().getCurrent().getConstantState() == ContextCompat.getDrawable(context, R.mipmap.ke).getConstantState()) {
            if (number == -1 || !(imgList.size() >= number)) {
                v.setImageResource(R.mipmap.yixuan);
                imgList.add(v);
            } else {
                yActivity.showImgTost("您只预定了" + number + "个座位", 3);
            }


        } else {
            v.setImageResource(R.mipmap.ke);
            // A seat drawn as selected from an initial status of "1" was never added to imgList,
            // so removing it changes nothing and the count never included it.
            imgList.remove(v);
        }
        seat_sum.setText(imgList.size() + "");
    }

    public void disposalData() {
        if (imgList.size() == 0) {
            yActivity.showImgTost("请您选择座位", 3);
        } else if (number != -1 && imgList.size() < number) {
            yActivity.showImgTost("座位还没选够", 3);
        } else {
            // Ids map to names in click order, so tapping seat_5 and then seat_2 gives
            // "seat_5,seat_2".
            for (ImageView img : imgList) {
                switch (img.getId()) {
                    case R.id.seat_2:
                        stringList.add("seat_2");
                        break;
                    case R.id.seat_3:
                        stringList.add("seat_3");
                        break;
                    case R.id.seat_4:
                        stringList.add("seat_4");
                        break;
                    case R.id.seat_5:
                        stringList.add("seat_5");
                        break;
                    case R.id.seat_6:
                        stringList.add("seat_6");
                        break;
                    case R.id.seat_7:
                        stringList.add("seat_7");
                        break;
                }
            }
            for (String str : stringList) {
                // The first name goes in without a leading comma, and each later one is added
                // after a comma.
                if (TextUtils.isEmpty(result)) {
                    result = str;
                } else {
                    result = result + "," + str;
                }
            }
            System.out.println("选择座位结果---" + result);
        }
    }

    public void setZ_2(String z_2) {
        this.seatStatus2 = z_2;
    }

    public void setZ_3(String z_3) {
        this.seatStatus3 = z_3;
    }

    public void setZ_4(String z_4) {
        this.seatStatus4 = z_4;
    }

    public void setZ_5(String z_5) {
        this.seatStatus5 = z_5;
    }

    public void setZ_6(String z_6) {
        this.seatStatus6 = z_6;
    }

    public void setZ_7(String z_7) {
        this.seatStatus7 = z_7;
    }

    public interface OnClickListener {
        void onClick(String seatResult);
    }


}
