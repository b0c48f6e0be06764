// Stand-in for google-maps-services' GeoApiContext: routes are computed on the device, so the key goes nowhere.
package com.google.maps;

public final class GeoApiContext {
    private GeoApiContext() {
    }

    public static final class Builder {
        public Builder apiKey(String apiKey) {
            return this;
        }

        public GeoApiContext build() {
            return new GeoApiContext();
        }
    }
}
