/*
 * Opens a local SQLite database named FastCarSQL at version 1, holding one table, fast, with ten
 * text columns for an order's title, id, times, addresses, POIs and cities.
 */
package com.dalrilia.jingweidriver.maptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 快车地址记录数据库
 */
public class FastCarSQL extends SQLiteOpenHelper {

    public FastCarSQL(Context context) {
        super(context, "FastCarSQL", null, 1);
    }

    /**
     * Runs only when the database file is first created, so a change to this schema reaches
     * existing installs only by raising the version passed to super and handling it in onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        /**
         *      存title标题，订单号，开始时间，结束时间，出发地，目的地，起止POI，起止城市
         */
        db.execSQL("CREATE TABLE fast(title TEXT DEFAULT \"\"," +
                "order_id TEXT DEFAULT \"\"," +
                "start_time TEXT DEFAULT \"\"," +
                "end_time TEXT DEFAULT \"\"," +
                "from_address TEXT DEFAULT \"\"," +
                "to_address TEXT DEFAULT \"\"," +
                "from_poi TEXT DEFAULT \"\"," +
                "to_poi TEXT DEFAULT \"\"," +
                "from_city TEXT DEFAULT \"\"," +
                "to_city TEXT DEFAULT \"\")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 清除数据
     */
    public boolean deleteDatabase(Context context) {
        // Deletes the whole database file, table included, rather than its rows; true means the
        // file was removed.
        return context.deleteDatabase("FastCarSQL");
    }
}
