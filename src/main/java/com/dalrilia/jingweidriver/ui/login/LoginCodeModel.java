/*
 * Exposes one bindable property to the layout through data binding.
 */
package com.dalrilia.jingweidriver.ui.login;

import androidx.databinding.Bindable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.base.Model;

/**
 * The phone number shown on the code-login screen.
 */
public class LoginCodeModel extends Model {

    private String phone;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Raising BR.phone makes bound views call getPhone again; setting the field alone would
        // not refresh them.
        notifyPropertyChanged(BR.phone);
    }
}
