// Stand-in for the Baidu location SDK (a device service, not served): answers each request with the
// system's last known fix of an enabled provider, or a failed fix when there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
    }

    public void requestLocation() {
        if (!started) {
            return;
        }
        LocationManager system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        BDLocation fix = new BDLocation(BDLocation.TypeServerError, 0, 0, null);
        for (String provider : system.getProviders(true)) {
            Location last = system.getLastKnownLocation(provider);
            if (last != null && fix.getLocType() == BDLocation.TypeServerError) {
                int type = LocationManager.GPS_PROVIDER.equals(provider) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                fix = new BDLocation(type, last.getLatitude(), last.getLongitude(), null);
            }
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
