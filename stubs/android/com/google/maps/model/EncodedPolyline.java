// Stand-in for google-maps-services' EncodedPolyline (no Google servers here): the standard polyline encoding,
// 1e-5 degree steps, deltas in 5-bit chunks offset by 63.
package com.google.maps.model;

import java.util.List;

public class EncodedPolyline {
    private final String encodedPath;

    public EncodedPolyline(List<LatLng> points) {
        StringBuilder path = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (LatLng point : points) {
            long lat = Math.round(point.lat * 1e5);
            long lng = Math.round(point.lng * 1e5);
            encode(lat - lastLat, path);
            encode(lng - lastLng, path);
            lastLat = lat;
            lastLng = lng;
        }
        encodedPath = path.toString();
    }

    public String getEncodedPath() {
        return encodedPath;
    }

    private static void encode(long delta, StringBuilder path) {
        long value = delta < 0 ? ~(delta << 1) : delta << 1;
        while (value >= 0x20) {
            path.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        path.append((char) (value + 63));
    }
}
