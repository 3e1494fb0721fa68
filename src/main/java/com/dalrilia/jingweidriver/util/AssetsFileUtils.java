/*
 * Reads a text file from the app's assets into a single string, then parses that string with
 * fastjson into either one bean of the given class or a list of them.
 */
package com.dalrilia.jingweidriver.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AssetsFileUtils {

    public static String getJSONString(Context context,String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取，读完或出错时关闭
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // readLine strips line ends, so the lines are joined with no separator between
                // them.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the stack trace is printed and whatever
            // was read so far is returned, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static <T> T getJSONBean(Context context,String fileName,Class<T> tClass){
        return JSON.parseObject(getJSONString(context,fileName),tClass);
    }

    public static <T> List<T> getListBean(Context context,String fileName,Class<T> tClass){
        return JSON.parseArray(getJSONString(context,fileName), tClass);
    }
}
