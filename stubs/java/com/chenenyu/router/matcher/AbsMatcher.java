// Stand-in for the chenenyu Router library (com.chenenyu.router): only the members this app calls.
package com.chenenyu.router.matcher;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.chenenyu.router.RouteRequest;

/**
 * A matcher registered with Router.registerMatcher. For a request's Uri the Router asks
 * {@link #match} with each route of its table (higher priority matchers first); on the first match
 * it starts the Intent {@link #generate} makes for that route's class.
 */
public abstract class AbsMatcher implements Comparable<AbsMatcher> {

    private final int priority;

    protected AbsMatcher(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public abstract boolean match(Context context, Uri uri, @Nullable String route, RouteRequest routeRequest);

    /** The Intent to start for a match (anything else, or null, starts nothing). */
    public abstract Object generate(Context context, Uri uri, @Nullable Class<?> target);

    protected boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    @Override
    public int compareTo(AbsMatcher other) {
        return Integer.compare(other.priority, priority);
    }
}
