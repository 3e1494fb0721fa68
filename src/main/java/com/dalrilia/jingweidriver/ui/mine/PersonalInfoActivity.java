/*
 * Personal-info screen that only inflates activity_personal_info. It builds no view model and does
 * no setup, so everything it shows comes from the layout.
 */
package com.dalrilia.jingweidriver.ui.mine;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.base.EmptyVM;
import com.dalrilia.jingweidriver.databinding.ActivityPersonalInfoBinding;

public class PersonalInfoActivity extends Activity<ActivityPersonalInfoBinding,EmptyVM> {

  @Override
  protected EmptyVM bindViewModel() {
    return null;
  }

  @Override
  protected void initialize() {
  }

  @Override
  protected int createLayout() {
    return R.layout.activity_personal_info;
  }
}
