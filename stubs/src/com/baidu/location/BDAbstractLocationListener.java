// Stand-in for the Baidu location SDK (a device service, not served): the fix callback.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
