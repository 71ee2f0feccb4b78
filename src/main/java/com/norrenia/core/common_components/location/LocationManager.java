/*
 * An eager singleton around the map SDK's LocationClient. init stores the context, builds the
 * client and registers a callback; openLocal does the same and then starts the client. Each
 * locate(OnLocationListener) stores its listener and asks for a fix, and the callback sorts the
 * answer into success or failure. The Function overload reads the system's last known fixes
 * instead and uses only the context. Both overloads need init to have run first.
 */
package com.norrenia.core.common_components.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import io.reactivex.functions.Function;

/**
 * Locates the device through the map SDK's LocationClient and keeps the current position.
 */
public class LocationManager {
    private static final LocationManager instance = new LocationManager();
    private Context context;
    private LocationClient client;
    private OnLocationListener listener;
    private Location currentPos;

    public static LocationManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        client = new LocationClient(context);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A fix that arrives before any locate call has set a listener is dropped.
                if (listener == null) {
                    return;
                }
                // Only GPS and network fixes count as success. Any other type code is passed to
                // onLocateFail.
                if (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    listener.onLocateSuccess(location);
                } else {
                    listener.onLocateFail(location.getLocType());
                }
            }
        });
    }

    public void openLocal(Context context) {
        init(context);
        client.start();
    }

    public void locate(OnLocationListener listener) {
        this.listener = listener;
        // client is null until init or openLocal has run.
        client.requestLocation();
    }

    /**
     * Answers the system's last fix of an enabled provider, or null when there is none.
     */
    public void locate(Function<android.location.Location, Object> callback) {
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        android.location.Location location = null;
        // Takes the first non-null last fix, in the order getProviders lists the enabled
        // providers. Once a fix is found, the loop keeps running but queries no further providers.
        for (String provider : system.getProviders(true)) {
            if (location == null) {
                location = system.getLastKnownLocation(provider);
            }
        }
        try {
            callback.apply(location);
        } catch (Exception e) {
            // Function.apply declares Exception, so a checked failure from the callback is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public void setCurrentPos(Location currentPos) {
        this.currentPos = currentPos;
    }
}
