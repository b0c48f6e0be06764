// Stand-in for google-maps-services' Distance (no Google servers here).
package com.google.maps.model;

public class Distance {
    public long inMeters;
    public String humanReadable;
}
