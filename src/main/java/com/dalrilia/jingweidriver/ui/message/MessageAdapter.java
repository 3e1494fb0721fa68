/*
 * Shows fixed sample text for any list of EmptyModel items: the row at layout position 1 is a
 * referral notice with its icon shown, and every other row is a departure reminder with the icon
 * hidden.
 */
package com.dalrilia.jingweidriver.ui.message;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.EmptyModel;

public class MessageAdapter extends BaseQuickAdapter<EmptyModel, BaseViewHolder> {

    public MessageAdapter(Context context) {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmptyModel item) {
        if (helper.getLayoutPosition() == 1) {
            helper.getView(R.id.msgIcon).setVisibility(View.VISIBLE);
            helper.setText(R.id.msgTitle, "推荐司机、乘客得奖励");
            helper.setText(R.id.msgContent, "快来推荐吧！");
        } else {
            // The icon is hidden again here because a recycled view may still show it from
            // position 1.
            helper.getView(R.id.msgIcon).setVisibility(View.GONE);
            helper.setText(R.id.msgTitle, "行程出发提醒");
            helper.setText(R.id.msgContent, "您有一个城际拼车行程将于一小时后出发，记得提前接乘客上车");
        }
    }

}
