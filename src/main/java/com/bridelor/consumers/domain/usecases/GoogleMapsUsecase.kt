/*
 * Asks the Google Maps Directions API for a driving route and turns it into a traffic-aware travel
 * time. The entity overload pulls coordinates from a technician's location and a contact's
 * address. The LatLng overload maps the route to seconds plus a readable string. getDrivingRoute
 * sends the request and answers through a BehaviorSubject fed by the request's callback. Missing
 * locations, failed requests and routes without a traffic duration end as errors.
 */
package com.bridelor.consumers.domain.usecases

import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.model.DirectionsResult
import com.google.maps.model.DirectionsRoute
import com.google.maps.model.LatLng
import com.google.maps.model.TravelMode
import com.bridelor.consumers.data.DataModule
import com.bridelor.consumers.data.model.entities.Contact
import com.bridelor.consumers.data.model.entities.Technician
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.joda.time.DateTime

class GoogleMapsUsecase {
    fun getDrivingTime(fromTechnician: Technician?, toContact: Contact?): Observable<Pair<Long, String>> {
        // A missing technician, location, contact or address returns an error Observable at once,
        // without sending any request.
        val techLocation = fromTechnician?.location ?: return Observable.error(Throwable("Tech location is unknown"))
        val contactLocation = toContact?.address ?: return Observable.error(Throwable("Contact location is unknown"))
        return getDrivingTime(
            from = LatLng(techLocation.latitude, techLocation.longitude),
            to =  LatLng(contactLocation.latitude, contactLocation.longitude)
        )
    }

    fun getDrivingTime(from: LatLng, to: LatLng): Observable<Pair<Long, String>> {
        return getDrivingRoute(from, to).map {
            run seconds@ {
                // getDrivingRoute only emits routes whose first leg has durationInTraffic, so the
                // throw below is a fallback; throwing inside map reaches subscribers as onError.
                val legs = it.legs?.first()
                legs?.durationInTraffic?.let {
                    return@map Pair(it.inSeconds, it.humanReadable)
                }
                throw Throwable("Could not determine driving time")
            }
        }
    }

    fun getDrivingRoute(from: LatLng, to: LatLng): Observable<DirectionsRoute> {

        // A BehaviorSubject lets the caller subscribe before or after the asynchronous callback
        // fires and still receive the route or the error.
        val observable = BehaviorSubject.create<DirectionsRoute>()

        val errorMessage = "Could not determine driving time"
        val context = GeoApiContext.Builder().apiKey(DataModule.googleApiKey).build()

        try {
            val req = DirectionsApi.newRequest(context)
                .mode(TravelMode.DRIVING)
                .origin(from)
                .destination(to)
                .departureTime(DateTime())

            // setCallback sends the request asynchronously, so the subject is returned before any
            // answer arrives.
            req.setCallback(object: PendingResult.Callback<DirectionsResult> {
                override fun onResult(result: DirectionsResult?) {
                    val route = result?.routes?.first()
                    val legs = route?.legs?.first()
                    legs?.let {
                        if(it.durationInTraffic != null) {
                            observable.onNext(route)
                        } else {
                            observable.onError(Throwable(errorMessage))
                        }
                    } ?: observable.onError(Throwable(errorMessage))
                }

                override fun onFailure(e: Throwable?) {
                    observable.onError(Throwable(errorMessage))
                }

            })
        } catch (exception: Exception) {
            observable.onError(Throwable(errorMessage))
        }

        return observable
    }
}
