/*
 * Profile screen whose title-bar menu button opens SettingActivity. MineVM loads and binds the
 * driver data and handles the other entries on the page.
 */
package com.dalrilia.jingweidriver.ui.mine;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityMineBinding;
import com.dalrilia.jingweidriver.ui.set.SettingActivity;

public class MineActivity extends Activity<ActivityMineBinding, MineVM> {

  @Override
  protected MineVM bindViewModel() {
    return new MineVM(this, bind);
  }

  @Override
  protected void initialize() {
    bind.mineTitleView.setMenuClickListener(view -> {
      startActivity(SettingActivity.class);
    });
  }

  @Override
  protected int createLayout() {
    return R.layout.activity_mine;
  }
}
