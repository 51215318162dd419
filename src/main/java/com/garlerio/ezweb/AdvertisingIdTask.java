/*
 * Looks up the Google Play advertising ID off the main thread, then stores it in
 * AdvertisingIdStore on the main thread.
 */
package com.garlerio.ezweb;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdTask extends AsyncTask<Context, Void, String> {
    @Override
    protected String doInBackground(Context... context) {
        String str;
        try {
            // Only the first Context is used; any failure, including none being passed, leaves an
            // empty ID.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context[0]);
            str = advertisingIdInfo.getId();
        } catch (Exception e) {
            e.toString();
            str = "";
        }
        return str;
    }

    @Override
    protected void onPostExecute(String str) {
        super.onPostExecute(str);
        AdvertisingIdStore.Companion.getInstance().setAdvertisingId(str);
    }
}
