/*
 * An immutable pair of latitude and longitude, set once in the constructor and then only read
 * through the getters.
 */
package com.norrenia.core.common_components.location;

public class Location {
    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
