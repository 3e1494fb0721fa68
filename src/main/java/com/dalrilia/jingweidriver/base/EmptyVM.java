/*
 * ViewModel whose initialize() does nothing, for screens that need no view-model logic.
 */
package com.dalrilia.jingweidriver.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

public class EmptyVM extends ViewModel<ViewDataBinding> {

    public EmptyVM(Context context, ViewDataBinding bind) {
        super(context, bind);
    }

    @Override
    protected void initialize() {

    }

}
