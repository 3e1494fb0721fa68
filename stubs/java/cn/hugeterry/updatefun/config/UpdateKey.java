// Stand-in for UpdateFun's UpdateKey: the fir.im app id and API token, and dialog (1) or notification (2) mode.
package cn.hugeterry.updatefun.config;

public class UpdateKey {
    public static String API_TOKEN = "";
    public static String APP_ID = "";
    public static int DialogOrNotification = 1;
}
