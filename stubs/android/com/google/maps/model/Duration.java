// Stand-in for google-maps-services' Duration (no Google servers here).
package com.google.maps.model;

public class Duration {
    public long inSeconds;
    public String humanReadable;
}
