/*
 * A full-screen dialog listing fixed cancellation reasons in a two-column grid, where one tap
 * selects a single reason. submit() sends that reason, plus any typed detail, to the order-cancel
 * API. On success it closes itself and posts an event with the order id on the app bus. A returned
 * info message instead shows a tip whose confirm button finishes the host screen. The constructor
 * casts the context to Activity, so the dialog must be created from an Activity.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.base.BindDialog;
import com.dalrilia.jingweidriver.base.HttpService;
import com.dalrilia.jingweidriver.databinding.DialogCancelReasonBinding;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.java.NoScrollGridManager;
import com.dalrilia.jingweidriver.util.RvDividerUtils;
import com.dalrilia.jingweidriver.util.Testing;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 取消原因弹框
 */
public class CancelReasonDialog extends BindDialog<DialogCancelReasonBinding>
        implements DialogInterface.OnCancelListener {

    private HttpService service;
    private OrderApi api;
    private String orderId;
    /**
     * The text of the reason last tapped, written by the adapter's click handler; null until the
     * first tap.
     */
    private String content;


    public CancelReasonDialog(@NonNull Context context, String orderId) {
        super(context, R.style.dialog);
        this.orderId = orderId;
        bind.setVm(this);
        // Starts the status-bar styling for this dialog; onCancel releases it again.
        ImmersionBar.with(((Activity) context), this).init();
        initRecycler();
        setOnCancelListener(this);

        // The HTTP helper and the order API are created once per dialog and reused by every
        // submit.
        service = new HttpService();
        api = service.createApi(OrderApi.class);
    }

    private void initRecycler() {
        // NoScrollGridManager with 2 columns gives two reasons per row.
        bind.dcrRecycler.setLayoutManager(new NoScrollGridManager(context, 2));
        bind.dcrRecycler.addItemDecoration(RvDividerUtils.gridVerticalTransparent(12));
        // The title bar's menu button closes the dialog without sending anything.
        bind.dcrTitle.setMenuClickListener(v -> this.dismiss());
        Adapter adapter = new Adapter();
        bind.dcrRecycler.setAdapter(adapter);

        // The reasons are added in display order, and the tapped text itself is what gets sent as
        // the reason.
        adapter.addData("派单太远或拥堵");
        adapter.addData("上一订单未结束");
        adapter.addData("乘客放弃乘车");
        adapter.addData("乘客下错订单");
        adapter.addData("联系不上乘客");
        adapter.addData("不顺路");
        adapter.addData("上车点不合理");
        adapter.addData("限行/限号");
        adapter.addData("修路/封路");
        adapter.addData("超载");
        adapter.addData("携带宠物或危险品");
        adapter.addData("代送货");
        adapter.addData("乘客醉酒");
        adapter.addData("其他");
    }

    public void submit() {
        // A reason must be tapped first; the detail alone is not sent.
        if (!Testing.notEmpty(content, "请选择取消原因")) return;
        String other = bind.dcrDetail.getText().toString();
        String reason = content;
        // Example: a tap on "其他" plus the detail "路况" sends "其他：路况", joined with a full-width
        // colon.
        if (!TextUtils.isEmpty(other)) {
            // Built afresh on each submit, so a second submit sends the detail once.
            reason += "：" + other;
        }
        service.call(api.orderCancel(orderId, reason), new RequestSubResult<String>(context) {

            @Override
            protected void onSuccess(String data) {
                // The dialog is dismissed before the bus push, so listeners react with the dialog
                // already gone.
                CancelReasonDialog.this.dismiss();
                //通知订单已被手动取消
                AppBus.getInstance().push("手动取消订单", 1, orderId);
            }

            @Override
            protected void onResultInfo(String info) {
                // An empty info message falls back to "取消成功"; with no cancel button, the only way
                // out is the confirm button, which finishes the host Activity.
                new TipDialog.Build(context, TextUtils.isEmpty(info) ? "取消成功" : info)
                        .showCancel(false)
                        .build().setOnClickListener(affirm -> {
                    if (affirm)
                        ((Activity) context).finish();
                }).show();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null == window)
            return;
        // The window fills the screen and slides in with the bottomPopping animation.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.bottomPopping);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Pairs with the ImmersionBar init in the constructor, and runs whenever the dialog is
        // cancelled.
        ImmersionBar.destroy(((Activity) context), this);
    }

    @Override
    protected int createView() {
        return R.layout.dialog_cancel_reason;
    }

    private class Adapter extends BaseQuickAdapter<String, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        /**
         * The adapter position of the selected reason; -1 means nothing is selected yet.
         */
        private int pos = -1;

        Adapter() {
            super(R.layout.item_cancel_reason);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            TextView tv = helper.getView(R.id.cancelReason);
            tv.setText(item);

            // A row is drawn highlighted only when its layout position matches pos, so at most one
            // reason looks selected.
            if (pos == helper.getLayoutPosition()) {
                tv.setBackgroundResource(R.drawable.bg_cancel_selected);
                tv.setTextColor(ContextCompat.getColor(context, R.color.textOrange));
            } else {
                tv.setBackgroundResource(R.drawable.bg_cancel_unselected);
                tv.setTextColor(ContextCompat.getColor(context, R.color.textHint));
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int old = pos;
            pos = position;
            // Both the new row and the old row are redrawn. Example: with row 0 selected, a tap on
            // row 2 sets pos to 2, repaints rows 2 and 0, and sets content to "乘客放弃乘车".
            notifyItemChanged(position);
            notifyItemChanged(old);
            content = getData().get(position);
        }
    }
}
