/*
 * Builds the endpoint addresses of the older protocol by appending fixed paths to one server base
 * that is read when the class loads.
 */
package com.dalrilia.jingweidriver.date;

import com.dalrilia.jingweidriver.http.ApiServer;

/**
 * Addresses of the older protocol, on the same server as HttpRequest.
 */
public class Url {
    /**
     * A jingwei.server system property overrides ApiServer.SERVER_URL, and the paths are appended
     * with no separator, so the base must end with a slash.
     */
    private static final String SERVER = System.getProperty("jingwei.server", ApiServer.SERVER_URL);
    public static String Login = SERVER + "old/login";
    public static String Home = SERVER + "old/home";
    public static String Mine = SERVER + "old/mine";
    public static String Discovery = SERVER + "old/discovery";
    public static String Pic_Up = SERVER + "old/pic_up";
    public static String Upload = SERVER + "old/upload";
}
