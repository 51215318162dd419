// Stand-in for the chenenyu Router library (com.chenenyu.router): only the members this app calls.
package com.chenenyu.router;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.chenenyu.router.annotation.Route;
import com.chenenyu.router.matcher.AbsMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point: {@code Router.build(uri).go(context)} starts the Activity the Uri routes to. The route
 * table (route name -> Activity class) is built at first use from the @Route annotations of the
 * activities the app's manifest declares.
 */
public class Router {

    private static final List<AbsMatcher> MATCHERS = new ArrayList<>();
    private static Map<String, Class<?>> routeTable;

    private Router() {
    }

    public static IRouter build(String path) {
        return build(Uri.parse(path));
    }

    public static IRouter build(Uri uri) {
        return new IRouter(new RouteRequest(uri));
    }

    /** Matchers are asked before the route table, higher priority first. */
    public static synchronized void registerMatcher(AbsMatcher matcher) {
        MATCHERS.add(matcher);
        Collections.sort(MATCHERS);
    }

    static synchronized List<AbsMatcher> matchers() {
        return new ArrayList<>(MATCHERS);
    }

    static synchronized Map<String, Class<?>> routeTable(Context context) {
        if (routeTable == null) {
            Map<String, Class<?>> table = new LinkedHashMap<>();
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    Class<?> clz;
                    try {
                        clz = Class.forName(activity.name, false, context.getClassLoader());
                    } catch (ClassNotFoundException | LinkageError e) {
                        continue;
                    }
                    Route route = clz.getAnnotation(Route.class);
                    if (route != null) {
                        for (String name : route.value()) {
                            table.put(name, clz);
                        }
                    }
                }
            }
            routeTable = table;
        }
        return routeTable;
    }
}
