// Stand-in for google-maps-services' PendingResult: the answer of an asynchronous request.
package com.google.maps;

public interface PendingResult<T> {
    void setCallback(Callback<T> callback);

    interface Callback<T> {
        void onResult(T result);

        void onFailure(Throwable e);
    }
}
