// Stand-in for google-maps-services' Directions API entry point (no Google servers here).
package com.google.maps;

public final class DirectionsApi {
    private DirectionsApi() {
    }

    public static DirectionsApiRequest newRequest(GeoApiContext context) {
        return new DirectionsApiRequest();
    }
}
