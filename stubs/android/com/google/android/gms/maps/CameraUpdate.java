// Stand-in for the Maps SDK's CameraUpdate (no Google Play services here): moves the camera in Web Mercator
// pixels, with a world 256 dp wide at zoom 0.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final float scrollX;
    private final float scrollY;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, float scrollX, float scrollY, LatLngBounds bounds, int padding) {
        this.position = position;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current, float density, int width, int height) {
        if (position != null) return position;
        if (bounds != null) {
            double spanX = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
            double spanY = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
            double fitX = (width - 2.0 * padding) / (256 * density * spanX);
            double fitY = (height - 2.0 * padding) / (256 * density * spanY);
            float zoom = current.zoom;
            // If the padded map area has no width or height, this stub keeps the current zoom. The
            // Maps SDK instead throws IllegalStateException for a bounds update on a map that has
            // not been laid out.
            if (width - 2 * padding > 0 && height - 2 * padding > 0) {
                zoom = (float) Math.max(2, Math.min(21, Math.log(Math.min(fitX, fitY)) / Math.log(2)));
            }
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), zoom);
        }
        double scale = 256 * density * Math.pow(2, current.zoom);
        double px = x(current.target.longitude) + scrollX / scale;
        double py = y(current.target.latitude) + scrollY / scale;
        LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py)))), px * 360 - 180);
        return CameraPosition.fromLatLngZoom(target, current.zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
