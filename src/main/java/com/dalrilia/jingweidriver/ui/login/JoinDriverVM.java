/*
 * View model for the join-driver screen; registering itself on the binding lets the layout call
 * cityList, which opens the city list screen, and it keeps no state.
 */
package com.dalrilia.jingweidriver.ui.login;

import android.content.Context;

import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityJoinBinding;
import com.dalrilia.jingweidriver.ui.city.CityListActivity;

public class JoinDriverVM extends ViewModel<ActivityJoinBinding> {

    public JoinDriverVM(Context context, ActivityJoinBinding binding) {
        super(context, binding);
        binding.setVm(this);
    }

    @Override
    protected void initialize() {

    }

    public void cityList(){
        startActivity(CityListActivity.class);
    }

}
