// Stand-in for google-maps-services' DirectionsResult (no Google servers here).
package com.google.maps.model;

public class DirectionsResult {
    public DirectionsRoute[] routes;
}
