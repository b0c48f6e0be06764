// Stand-in for google-maps-services' LatLng (no Google servers here).
package com.google.maps.model;

public class LatLng {
    public double lat;
    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
