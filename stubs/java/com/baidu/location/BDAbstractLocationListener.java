// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: receives the fixes of a LocationClient. Only the members
 * this app calls.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
