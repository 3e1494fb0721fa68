package com.dalrilia.jingweidriver;

import com.dalrilia.jingweidriver.app.App;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app as each test gets it (robolectric.properties): Robolectric keeps a class's static fields from
 * one test to the next, so the app's singletons are dropped before App.onCreate makes them again.
 */
public class TestApp extends App {
    private static final String[] SINGLETONS = {"app.AppBus", "app.AppClient", "app.UserConfig",
            "http.HttpRequest", "http.OkHttpFactory", "manage.ActivityManager", "manage.CityDataManager",
            "map.LocationListener", "map.MapLocationFactory", "map.TrackFactory", "tts.TripartiteTTS"};

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLETONS) {
                for (Field f : Class.forName("com.dalrilia.jingweidriver." + name).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                            && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
