/*
 * Response envelope from the server: a ret status code, a message and the typed data.
 */
package com.dalrilia.jingweidriver.http;

public class RB<T> {
    public int ret;
    public String msg;
    public T data;
}
