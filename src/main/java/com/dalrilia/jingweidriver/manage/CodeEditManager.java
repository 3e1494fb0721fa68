/*
 * Turns a row of single-character EditTexts into one six-character verification-code input. Each
 * typed change rebuilds the code by joining the fields' texts, moves focus to the field the code
 * length points to and, once six characters are present, hides the keyboard and reports the code
 * to the listener. A delete key press drops the last character and rewrites every field from the
 * shortened code. Tapping a field hands focus to the position the code dictates.
 */
package com.dalrilia.jingweidriver.manage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Arrays;
import java.util.List;

public class CodeEditManager implements TextWatcher, View.OnKeyListener,
        View.OnFocusChangeListener {

    private List<EditText> etvList;

    private String code;

    /**
     * True only while onKey rewrites the fields after a delete, so afterTextChanged skips its
     * rebuild for each of those setText calls.
     */
    private boolean isTouchDel;

    private OnCodeListener onCodeListener;

    public CodeEditManager(EditText... editTexts) {
        etvList = Arrays.asList(editTexts);
        setFocusListener();
        initFocusState(0);
        addTextChangedListener();
        addSoftKeyboardDeletionListener();
    }

    private void setFocusListener() {
        for (int i = 0; i < etvList.size(); i++) {
            etvList.get(i).setOnFocusChangeListener(this);
            etvList.get(i).setCursorVisible(false);
        }
    }

    private void addSoftKeyboardDeletionListener() {
        for (int i = 0; i < etvList.size(); i++) {
            etvList.get(i).setOnKeyListener(this);
        }
    }

    /**
     * 初始化输入位置
     *
     * @param index 输入位置下标
     */
    private void initFocusState(int index) {
        // Each field is focusable only if it is the target; the target gets focus and the soft
        // keyboard, and every field is then made focusable again so touches still reach it.
        for (int i = 0; i < etvList.size(); i++) {
            etvList.get(i).setFocusable(i == index);
            etvList.get(i).setFocusableInTouchMode(i == index);

            if (i == index) {
                etvList.get(i).requestFocus();
                KeyboardUtils.showSoftInput(etvList.get(i));
            }
            etvList.get(i).setFocusable(true);
            etvList.get(i).setFocusableInTouchMode(true);
        }
    }

    private void addTextChangedListener() {
        for (int i = 0; i < etvList.size(); i++) {
            etvList.get(i).addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!isTouchDel) {
            initCode();
            resetFocus();
            callback();
        }
    }

    private int resetFocus() {
        int index;
        // A short code puts focus on the next slot, e.g. code "12" gives index 2, the third field;
        // a full code keeps focus on the last field.
        if (code.length() != 6) {
            index = code.length();
            initFocusState(index);
        } else {
            index = etvList.size() - 1;
            initFocusState(index);
        }
        return index;
    }

    /**
     * 初始化code
     */
    public void initCode() {
        code = "";
        StringBuilder sb = new StringBuilder();
        // Empty fields are skipped, so the code is the non-empty texts joined in field order.
        for (int i = 0; i < etvList.size(); i++) {
            String s = etvList.get(i).getText().toString();
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        code = sb.toString();
    }

    private void callback() {
        //输入完成
        if (code.length() == 6) {
            if (onCodeListener != null) {
                //输入完成后关闭键盘
                KeyboardUtils.hideSoftInput(etvList.get(5));
                onCodeListener.onCode(code);
            }
        }
    }

    public void setOnCodeListener(OnCodeListener onCodeListener) {
        this.onCodeListener = onCodeListener;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                initCode();
                isTouchDel = true;
                if (!TextUtils.isEmpty(code)) {
                    // Example: fields "1","2","3" give code "123"; the delete leaves "12",
                    // setTextNumber clears the third field and focus moves to index 2.
                    code = code.substring(0, code.length() - 1);
                    setTextNumber();
                }
                callback();
            }
        }
        // Cleared for every key; returning false leaves the event to the field's default handling.
        isTouchDel = false;
        return false;
    }

    private void setTextNumber() {
        char[] chars = code.toCharArray();
        for (int i = 0; i < etvList.size(); i++) {
            if (chars.length > i) {
                etvList.get(i).setText(String.valueOf(chars[i]));
            } else {
                etvList.get(i).setText("");
            }
        }
        resetFocus();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            initCode();
            int index = resetFocus();
            // A tap on any other field loses focus, keeping input at the position resetFocus
            // chose.
            if (index != etvList.indexOf(view)) {
                view.clearFocus();
            }
        }
    }

    public interface OnCodeListener {
        void onCode(String code);
    }
}
