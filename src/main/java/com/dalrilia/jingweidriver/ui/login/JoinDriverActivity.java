/*
 * Plain host for the join-driver screen: it inflates activity_join, creates JoinDriverVM on the
 * binding and needs no extra setup.
 */
package com.dalrilia.jingweidriver.ui.login;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityJoinBinding;

public class JoinDriverActivity extends Activity<ActivityJoinBinding, JoinDriverVM> {
    @Override
    protected JoinDriverVM bindViewModel() {
        return new JoinDriverVM(this, bind);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_join;
    }
}
