// Stand-in for google-maps-services' Directions request (no Google servers here): one straight leg between the
// two points, its great-circle length (haversine) driven at an assumed 40 km/h in traffic, answered on a
// background thread.
package com.google.maps;

import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.Distance;
import com.google.maps.model.Duration;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;

import org.joda.time.DateTime;

import java.util.Arrays;
import java.util.Locale;

public final class DirectionsApiRequest implements PendingResult<DirectionsResult> {
    private static final double EARTH_RADIUS_METERS = 6371008.8;
    private static final double SPEED_METERS_PER_SECOND = 40000.0 / 3600;

    private LatLng origin;
    private LatLng destination;

    DirectionsApiRequest() {
    }

    /**
     * The mode is ignored; the service would route by it.
     */
    public DirectionsApiRequest mode(TravelMode mode) {
        return this;
    }

    public DirectionsApiRequest origin(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionsApiRequest destination(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /**
     * The departure time is ignored, though the service bases durationInTraffic on it.
     */
    public DirectionsApiRequest departureTime(DateTime time) {
        return this;
    }

    @Override
    public void setCallback(Callback<DirectionsResult> callback) {
        Thread worker = new Thread(() -> {
            DirectionsResult result;
            try {
                result = route();
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            callback.onResult(result);
        }, "directions-request");
        worker.setDaemon(true);
        worker.start();
    }

    private DirectionsResult route() {
        double lat1 = Math.toRadians(origin.lat);
        double lat2 = Math.toRadians(destination.lat);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(destination.lng - origin.lng) / 2), 2);
        double meters = 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));

        DirectionsLeg leg = new DirectionsLeg();
        leg.distance = new Distance();
        leg.distance.inMeters = Math.round(meters);
        leg.distance.humanReadable = String.format(Locale.US, "%.1f mi", meters / 1609.344);
        leg.durationInTraffic = new Duration();
        leg.durationInTraffic.inSeconds = Math.round(meters / SPEED_METERS_PER_SECOND);
        leg.durationInTraffic.humanReadable = humanReadable(leg.durationInTraffic.inSeconds);

        DirectionsRoute route = new DirectionsRoute();
        route.legs = new DirectionsLeg[]{leg};
        route.overviewPolyline = new EncodedPolyline(Arrays.asList(origin, destination));
        DirectionsResult result = new DirectionsResult();
        result.routes = new DirectionsRoute[]{route};
        return result;
    }

    private static String humanReadable(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String mins = (minutes % 60) + ((minutes % 60) == 1 ? " min" : " mins");
        if (minutes < 60) return mins;
        long hours = minutes / 60;
        String text = hours + (hours == 1 ? " hour" : " hours");
        return minutes % 60 == 0 ? text : text + " " + mins;
    }
}
