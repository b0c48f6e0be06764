// Stand-in for google-maps-services' DirectionsLeg (no Google servers here).
package com.google.maps.model;

public class DirectionsLeg {
    public Distance distance;
    public Duration durationInTraffic;
}
