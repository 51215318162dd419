// Stand-in for the chenenyu Router library (com.chenenyu.router): only the members this app calls.
package com.chenenyu.router;

import android.net.Uri;
import android.os.Bundle;

/** What Router.build asked for: the Uri and the extras to hand to the started Activity. */
public class RouteRequest {

    private final Uri uri;
    private final Bundle extras = new Bundle();

    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }
}
