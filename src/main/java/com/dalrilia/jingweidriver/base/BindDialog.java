/*
 * Dialog base that inflates the layout id returned by createView() and binds it. Both constructors
 * end in initBind, so bind and context are ready before any subclass constructor body runs.
 */
package com.dalrilia.jingweidriver.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.R;

public abstract class BindDialog <T extends ViewDataBinding> extends Dialog {
    protected T bind;
    protected Context context;

    public BindDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    private void initBind(@NonNull Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // createView() runs inside the superclass constructor, before subclass fields are
        // assigned, so it must return a fixed layout id.
        View view = inflater.inflate(createView(),null);
        bind = DataBindingUtil.bind(view);
        setContentView(view);
    }

    protected abstract int createView();


    public BindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initBind(context);
    }
}
