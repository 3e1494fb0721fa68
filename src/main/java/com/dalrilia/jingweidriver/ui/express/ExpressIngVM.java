/*
 * Deprecated view model for the in-trip map screen; it registers itself on the binding so the
 * layout can call navigate, which only constructs a MapNavigateFactory for the context.
 */
package com.dalrilia.jingweidriver.ui.express;

import android.content.Context;

import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityExpressIngBinding;
import com.dalrilia.jingweidriver.map.MapNavigateFactory;

@Deprecated
public class ExpressIngVM extends ViewModel<ActivityExpressIngBinding> {
    public ExpressIngVM(Context context, ActivityExpressIngBinding binding) {
        super(context, binding);
        binding.setVm(this);
    }

    @Override
    protected void initialize() {

    }

    public void navigate(){
        new MapNavigateFactory(context);
    }
}
