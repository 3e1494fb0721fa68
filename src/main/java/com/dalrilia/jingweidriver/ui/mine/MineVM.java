/*
 * Backs the profile screen and is set as the layout's vm variable, so the layout can call its
 * public methods. Initialize first binds the driver info cached in UserConfig. It then fetches
 * fresh info from MineApi, and on success it updates that cache and rebinds the layout with the
 * new model.
 */
package com.dalrilia.jingweidriver.ui.mine;

import android.content.Context;

import com.dalrilia.jingweidriver.api.MineApi;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.DriverInfoModel;
import com.dalrilia.jingweidriver.databinding.ActivityMineBinding;
import com.dalrilia.jingweidriver.dialog.TipDialog;
import com.dalrilia.jingweidriver.http.RequestSubResult;

public class MineVM extends ViewModel<ActivityMineBinding> {

  private MineApi api;

  public MineVM(Context context, ActivityMineBinding bind) {
    super(context, bind);
    bind.setVm(this);
    this.api = createApi(MineApi.class);
  }

  @Override
  protected void initialize() {
    // The cached copy is bound before the request, so the screen is filled without waiting for the
    // network.
    DriverInfoModel driver = UserConfig.getInstance().getDriverInfo();
    initUserData(driver);
    call(api.loadDriverInfo(), new RequestSubResult<DriverInfoModel>() {
      @Override
      protected void onSuccess(DriverInfoModel model) {
        // The cache is written before rebinding, so later screens reading UserConfig see the same
        // data as this one.
        UserConfig.getInstance().setDriverInfo(model);
        initUserData(model);
      }
    });
  }

  private void initUserData(DriverInfoModel driver) {
    bind.setModel(driver);
  }

  public void personalInfo() {
  }

  /**
   * The flow and wallet entries only show a notice dialog with a single button and do not open a
   * screen.
   */
  public void toFlowActivity() {
    new TipDialog.Build(context).showCancel(false).content("功能建设中,敬请期待！").build().show();
  }

  public void toWalletActivity() {
    new TipDialog.Build(context).showCancel(false).content("功能建设中,敬请期待！").build().show();
  }

  public void historyOrder() {
    startActivity(HistoryOrderActivity.class);
  }
}
