// Stand-in for google-maps-services' DirectionsRoute (no Google servers here).
package com.google.maps.model;

public class DirectionsRoute {
    public DirectionsLeg[] legs;
    public EncodedPolyline overviewPolyline;
}
