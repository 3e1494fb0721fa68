package com.dalrilia.jingweidriver;

/**
 * Bindable property ids, as the binding classes use them.
 */
public class BR {
    public static final int _all = 0;

    public static final int dialog = 1;

    public static final int phone = 2;

    public static final int vm = 3;

    public static final int model = 4;
}
