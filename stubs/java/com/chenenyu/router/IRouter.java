// Stand-in for the chenenyu Router library (com.chenenyu.router): only the members this app calls.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.matcher.AbsMatcher;

import java.util.Map;

/** A built route: resolves its Uri to an Intent and starts it. */
public class IRouter {

    private final RouteRequest request;

    IRouter(RouteRequest request) {
        this.request = request;
    }

    public void go(Context context) {
        Intent intent = getIntent(context);
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void go(Fragment fragment) {
        Intent intent = getIntent(fragment.requireContext());
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }

    /**
     * The first registered matcher that matches the Uri with one of the table's routes makes the
     * Intent; otherwise the Uri (whole, without its query, or without its scheme) is looked up as a
     * route name, and the Uri's query parameters become String extras. Null when nothing matches.
     */
    public Intent getIntent(Context context) {
        Uri uri = request.getUri();
        Map<String, Class<?>> table = Router.routeTable(context);
        for (AbsMatcher matcher : Router.matchers()) {
            for (Map.Entry<String, Class<?>> route : table.entrySet()) {
                if (matcher.match(context, uri, route.getKey(), request)) {
                    Object target = matcher.generate(context, uri, route.getValue());
                    if (target instanceof Intent) {
                        Intent intent = (Intent) target;
                        intent.putExtras(request.getExtras());
                        return intent;
                    }
                }
            }
        }
        Class<?> target = findRoute(table, uri);
        if (target == null) {
            Log.w("Router", "No route for " + uri);
            return null;
        }
        Intent intent = new Intent(context, target);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        intent.putExtras(request.getExtras());
        return intent;
    }

    private static Class<?> findRoute(Map<String, Class<?>> table, Uri uri) {
        String whole = uri.toString();
        String withoutQuery = uri.buildUpon().clearQuery().fragment(null).build().toString();
        String authority = uri.getAuthority() == null ? "" : uri.getAuthority();
        String path = uri.getPath() == null ? "" : uri.getPath();
        String[] candidates = {whole, withoutQuery, authority + path,
                path.startsWith("/") ? path.substring(1) : path};
        for (String candidate : candidates) {
            Class<?> target = table.get(candidate);
            if (target != null) {
                return target;
            }
        }
        return null;
    }
}
