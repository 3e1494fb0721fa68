/*
 * Opens the system picker over phone-number entries and turns the answer into a name and a number
 * for one listener. startActivityForResult launches the picker with REQUEST_CODE. The host
 * activity must route the matching result Intent into setOnResult, which reads the picked entry
 * through the content resolver and calls the listener.
 */
package com.dalrilia.jingweidriver.tools;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Picks a contact's phone number through the contacts app; the activity hands the result back
 * through setOnResult. Status 1 is a chosen number, 0 none.
 */
public class ContactsUtils {
    /**
     * The host activity matches this code in onActivityResult to know that the result belongs
     * here.
     */
    public static final int REQUEST_CODE = 1060;
    private Activity activity;
    private OnContactsListener onContactsListener;

    public interface OnContactsListener {
        void onContactsCallback(int status, String name, String telNumber);
    }

    public ContactsUtils(Activity activity) {
        this.activity = activity;
    }

    public void setOnContactsListener(OnContactsListener onContactsListener) {
        this.onContactsListener = onContactsListener;
    }

    public void startActivityForResult() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE);
    }

    public void setOnResult(Intent data) {
        String name = null, number = null;
        // A cancelled pick arrives with no Intent or no data URI, which leaves name and number
        // null.
        if (data != null && data.getData() != null) {
            Cursor cursor = activity.getContentResolver().query(data.getData(), new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    // Removes whitespace and hyphens, so "138 0013-8000" becomes "13800138000".
                    number = cursor.getString(1).replaceAll("[\\s-]", "");
                }
                cursor.close();
            }
        }
        // The listener must be set before a result arrives. Status is 1 only when a number was
        // read; otherwise it is 0 with null values.
        onContactsListener.onContactsCallback(number != null ? 1 : 0, name, number);
    }
}
