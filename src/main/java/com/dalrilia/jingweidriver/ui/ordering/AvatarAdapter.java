/*
 * Shows one entry per order, each with the passenger name, the party size and a status tag. One
 * entry is selected: it is highlighted and reported to an OnSelectedPassengerListener. Orders are
 * replaced in place by order id, either through updateOrder or through the updateOrder bus event
 * subscribed on construction. Tapping an unfinished order reports it and moves the highlight. Taps
 * on finished orders are ignored.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.util.PxUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder>
    implements BaseQuickAdapter.OnItemClickListener {
  /**
   * Layout position of the highlighted row. It defaults to the first row and is not reset when new
   * data arrives.
   */
  private int selectedPosition = 0;
  private Context context;
  private OnSelectedPassengerListener onSelectedPassengerListener;

  public AvatarAdapter(Context context) {
    super(R.layout.item_order_avatar);
    this.context = context;
    // The handler swaps in the order with the same id so its row redraws. A null payload or an id
    // not in the list changes nothing.
    AppBus.getInstance().subscribe(this, "updateOrder", (key, data) -> {
      OrderModel orderModel = (OrderModel) data;
      if (orderModel == null) {
        return;
      }
      for (int i = 0; i < getData().size(); i++) {
        if (orderModel.getOrderId().equals(getData().get(i).getOrderId())) {
          setData(i, orderModel);
          break;
        }
      }
    });
  }

  @Override protected void convert(BaseViewHolder helper, OrderModel item) {
    TextView nameView = helper.getView(R.id.dtName);
    RoundedImageView avatarView = helper.getView(R.id.dtAvatar);
    nameView.setText(
        AppFactory.nameAndNumberOfPeople(item.getPassengerName(), item.getPassengerNumbers()));
    TextView tag = helper.getView(R.id.dtTag);
    // The status is parsed from a string, so a non-numeric value throws NumberFormatException. The
    // tag falls into three bands: below ORDER_STATE_BOARDING is orange, below ORDER_STATE_FINISH
    // is green, and anything at or above it is gray.
    int status = Integer.parseInt(item.getOrderStatus());
    if (status < AppConfig.ORDER_STATE_BOARDING) {
      tag.setText("待接驾");
      tag.setBackgroundResource(R.drawable.bg_avatar_tag_orange);
    } else if (status < AppConfig.ORDER_STATE_FINISH) {
      tag.setText("已接到");
      tag.setBackgroundResource(R.drawable.bg_avatar_tag_green);
    } else {
      tag.setText("已送达");
      tag.setBackgroundResource(R.drawable.bg_avatar_tag_gray);
    }
    // The highlight follows the layout position, not a particular order, so it stays on the same
    // slot when the data changes.
    if (selectedPosition == helper.getLayoutPosition()) {
      nameView.setTextColor(ContextCompat.getColor(context, R.color.textOrange));
      avatarView.setBorderWidth(PxUtils.dp2px(2));
    } else {
      nameView.setTextColor(ContextCompat.getColor(context, R.color.textHint));
      avatarView.setBorderWidth(0f);
    }
  }

  /**
   * After new data the listener gets the order now at the selected position. For example, with
   * selectedPosition 2 and three orders it receives the third one. A shorter list, null data or no
   * listener skips the callback.
   */
  @Override public void setNewData(List<OrderModel> data) {
    super.setNewData(data);
    if (onSelectedPassengerListener == null) {
      return;
    }
    if (data != null && data.size() > selectedPosition) {
      onSelectedPassengerListener.onPassenger(data.get(selectedPosition));
    }

  }

  /**
   * Returns whether an order with the same id was found. At most one row is replaced, the first
   * match.
   */
  public boolean updateOrder(OrderModel orderModel) {
    for (int i = 0; i < getData().size(); i++) {
      if (getData().get(i).getOrderId().equals(orderModel.getOrderId())) {
        setData(i, orderModel);
        return true;
      }
    }
    return false;
  }

  /**
   * The item click listener is installed only here, so taps do nothing until a passenger listener
   * is set.
   */
  public void setOnSelectedPassengerListener(
      OnSelectedPassengerListener onSelectedPassengerListener) {
    this.onSelectedPassengerListener = onSelectedPassengerListener;
    this.setOnItemClickListener(this);
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    OrderModel orderModel = getData().get(position);
    int status = Integer.parseInt(orderModel.getOrderStatus());
    if (status >= AppConfig.ORDER_STATE_FINISH) {
      return;
    }
    // The listener hears every tap on an unfinished order, even a repeat tap on the selected one.
    // Only a change of position redraws the old and new rows.
    onSelectedPassengerListener.onPassenger(orderModel);
    if (selectedPosition == position) {
      return;
    }
    int previousPosition = selectedPosition;
    selectedPosition = position;
    notifyItemChanged(previousPosition);
    notifyItemChanged(selectedPosition);
  }

  public interface OnSelectedPassengerListener {

    public void onPassenger(OrderModel orderModel);
  }
}
