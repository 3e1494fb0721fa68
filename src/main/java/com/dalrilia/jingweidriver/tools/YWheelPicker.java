/*
 * Shows a three-column linkage picker of day (今天, 明天, 后天), hour and 10-minute mark, built from the
 * current device time so that today offers only later slots, and preselects the next 10-minute
 * mark. The picked labels are joined, turned into a date string and a timestamp through TimeUtils,
 * and passed to the ConfirmClickListener given to setOnConfirmClickListener.
 */
package com.dalrilia.jingweidriver.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.format.Time;
import android.widget.Toast;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.DateUtils;

import java.util.ArrayList;

public class YWheelPicker{

    private Context context;
    private ConfirmClickListener mConfirmClickListener;

    /**
     * The context is later cast to Activity for the picker, so it must be an Activity.
     */
    public YWheelPicker(Context context){
        this.context = context;
    }

    public void showPicker(){
        Time t=new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int monthDay = t.monthDay;
        int hour = t.hour; // 0-23
        int minuts = t.minute;

        ArrayList<String> firstList = new ArrayList<>();
        firstList.add("今天");
        firstList.add("明天");
        firstList.add("后天");

        // Each hour list lines up by index with a list of minute labels in thirdList, so today's
        // hour list and today's minute lists must have the same length.
        ArrayList<ArrayList<String>> secondList = new ArrayList<>();
        ArrayList<String> secondListItem1 = new ArrayList<>();
        ArrayList<String> secondListItem = new ArrayList<>();

        // Today's hour column begins at the current hour, or the next one from minute 50 on, when
        // the current hour has no 10-minute mark left; the other two days list all 24 hours.
        for(int i= 50 > minuts ? hour : hour+1 ;i < 24;i++){
            secondListItem1.add(DateUtils.fillZero(i)+"点");
        }
        for(int i=0 ;i < 24 ;i++){
            secondListItem.add(DateUtils.fillZero(i)+"点");
        }
        secondList.add(secondListItem1);
        secondList.add(secondListItem);
        // Tomorrow and the day after share one list object, so a change to it shows on both days.
        secondList.add(secondListItem);

        ArrayList<ArrayList<ArrayList<String>>> thirdList = new ArrayList<>();
        ArrayList<ArrayList<String>> thirdListItem = new ArrayList<>();
        ArrayList<ArrayList<String>> thirdListItem1 = new ArrayList<>();
        ArrayList<String> thirdListItem2 = new ArrayList<>();
        ArrayList<String> thirdListItem3 = new ArrayList<>();
        // The full set of six minute marks, shared by every hour that is not the current one.
        thirdListItem2.add(DateUtils.fillZero(0)+"分");
        thirdListItem2.add(DateUtils.fillZero(10)+"分");
        thirdListItem2.add(DateUtils.fillZero(20)+"分");
        thirdListItem2.add(DateUtils.fillZero(30)+"分");
        thirdListItem2.add(DateUtils.fillZero(40)+"分");
        thirdListItem2.add(DateUtils.fillZero(50)+"分");



        // Worked example at 14:35: today's hours run from 14 to 23, ten entries; hour 14 gets only
        // 40 and 50 and hours 15 to 23 get all six marks, which makes ten minute lists. At 14:55
        // the hours start at 15 and hour 14 adds no list, so both sides have nine.
        for(int i=hour;i<24;i++){
            System.out.println("hour>>>" + i);
            if(i == hour){
                // 当前小时只保留尚未过去的分钟选项
                if(50 > minuts){
                    // Slot 00 of the current hour is never offered, even at minute 0, because a
                    // mark must be strictly greater than the current minute.
                    if(10 > minuts)
                        thirdListItem3.add(DateUtils.fillZero(10)+"分");
                    if(20 > minuts)
                        thirdListItem3.add(DateUtils.fillZero(20)+"分");
                    if(30 > minuts)
                        thirdListItem3.add(DateUtils.fillZero(30)+"分");
                    if(40 > minuts)
                        thirdListItem3.add(DateUtils.fillZero(40)+"分");
                    if(50 > minuts)
                        thirdListItem3.add(DateUtils.fillZero(50)+"分");
                    // At minute 50 or later no list is added, as today's hours then begin at the
                    // next hour.
                    thirdListItem1.add(thirdListItem3);
                }
            }else{
                thirdListItem1.add(thirdListItem2);
            }
        }

        // Holds 24 references to the same six-mark list, one for each hour of tomorrow and of the
        // day after.
        for(int i=0;i<24;i++){
            thirdListItem.add(thirdListItem2);
        }

        thirdList.add(thirdListItem1);
        thirdList.add(thirdListItem);
        thirdList.add(thirdListItem);

        final LinkagePicker picker = new LinkagePicker((Activity) context, firstList,
                secondList, thirdList);
        picker.setTopBackgroundColor(Color.parseColor("#FFFFFF"));
        picker.setTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#F77B55"));
        picker.setLineColor(Color.parseColor("#FFEAEAEB"));
        picker.setTextColor(Color.parseColor("#000000"));

        // Preselects the next 10-minute mark; at 14:35 that is 14点 40分, and from 50 minutes on it
        // moves to the next hour at 00, which from 23:50 on is tomorrow's 00点.
        if(10 > minuts && minuts >= 0)
            picker.setSelectedItem("今天",DateUtils.fillZero(hour)+"点","10"+"分");
        else if(20 > minuts && minuts >= 10)
            picker.setSelectedItem("今天",DateUtils.fillZero(hour)+"点","20"+"分");
        else if(30 > minuts && minuts >= 20)
            picker.setSelectedItem("今天",DateUtils.fillZero(hour)+"点","30"+"分");
        else if(40 > minuts && minuts >= 30)
            picker.setSelectedItem("今天",DateUtils.fillZero(hour)+"点","40"+"分");
        else if(50 > minuts && minuts >= 40)
            picker.setSelectedItem("今天",DateUtils.fillZero(hour)+"点","50"+"分");
        else
            picker.setSelectedItem(hour < 23 ? "今天" : "明天",DateUtils.fillZero((hour+1)%24)+"点","00"+"分");
        System.out.println("thirdListItem1.size()" + thirdListItem1.size());

        picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String firstData, String secondData, String thirdData) {
                System.out.println(firstData+ "-" +secondData+"-"+ thirdData);
                String dateText = firstData + secondData + thirdData;
                // The labels are joined with "00" seconds, e.g. 今天14点40分00, and the result of
                // TimeUtils.formatting is passed to date2TimeStamp with the pattern yyyy-MM-dd
                // HH:mm:ss.
                String dateString =  TimeUtils.formatting(firstData+secondData+thirdData+"00");//将所选时间转化为字符串
                String dateLong = TimeUtils.date2TimeStamp(dateString,"yyyy-MM-dd HH:mm:ss");
                // There is no null check here, so setOnConfirmClickListener must have been called
                // before the user confirms.
                mConfirmClickListener.onCallback(dateText,dateLong);
                Toast.makeText(context, firstData+secondData+thirdData, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();

    }


    public void setOnConfirmClickListener(ConfirmClickListener confirmClickListener){
        this.mConfirmClickListener = confirmClickListener;
    }

    public interface ConfirmClickListener{
        void onCallback(String date,String dateSteamp);
    }

}
