// Stand-in for Firebase's Kotlin entry object: no Google Play services here.
package com.google.firebase.ktx

object Firebase
