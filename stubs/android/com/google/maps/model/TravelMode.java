// Stand-in for google-maps-services' TravelMode (no Google servers here).
package com.google.maps.model;

public enum TravelMode {
    DRIVING
}
