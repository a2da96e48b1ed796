/*
 * Keeps the game's plugins in one shared list and fans each SDK event out to them. A caller
 * registers plugins first and then forwards events. Each forwarding method walks the list in
 * registration order and calls the matching Plugin method with unchanged arguments. Events sent
 * before a plugin is registered never reach it.
 */
package com.velvonex.base.plugin;

import android.app.Activity;
import android.content.Context;

import com.velvonex.base.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 SDK 事件转发给游戏注册的插件
 */
public class PluginManager {

    /**
     * Created lazily by getInstance; the private constructor means all callers share this one
     * list.
     */
    private static PluginManager mInstance;
    private final List<Plugin> mPlugins = new ArrayList<>();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        if (mInstance == null) {
            mInstance = new PluginManager();
        }
        return mInstance;
    }

    /**
     * Duplicates are not filtered, so registering the same plugin twice makes it receive every
     * event twice.
     */
    public void registerPlugin(Plugin plugin) {
        mPlugins.add(plugin);
    }

    public void onInit(Context context) {
        // An exception thrown by one plugin ends the loop, so plugins after it miss that event.
        for (Plugin plugin : mPlugins) {
            plugin.onInit(context);
        }
    }

    public void onLoginResponse(Activity activity, UserInfo userInfo) {
        for (Plugin plugin : mPlugins) {
            plugin.onLoginResponse(activity, userInfo);
        }
    }

    public void onExit(Activity activity) {
        for (Plugin plugin : mPlugins) {
            plugin.onExit(activity);
        }
    }

    public void onCreate(Activity activity) {
        for (Plugin plugin : mPlugins) {
            plugin.onCreate(activity);
        }
    }

    public void onResume(Activity activity) {
        for (Plugin plugin : mPlugins) {
            plugin.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (Plugin plugin : mPlugins) {
            plugin.onPause(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (Plugin plugin : mPlugins) {
            plugin.onDestroy(activity);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (Plugin plugin : mPlugins) {
            plugin.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
