/*
 * Builds a readable device name, then posts the server's reply to navigationEvents whether or not
 * it succeeded.
 */
package com.belmelin.reseller.ui.home

import android.os.Build
import app.model.ApiClient
import home.HomeViewModel

/**
 * Registers this device (id, name, FCM token) for the signed-in reseller; the server answers with
 * the fresh profile, which goes to Home through navigationEvents.
 */
suspend fun registerDeviceTask(deviceId: String, homeViewModel: HomeViewModel, fcmToken: String?) {
    // If MODEL already starts with MANUFACTURER, only the capitalized MODEL is used, so the maker
    // is not repeated. Otherwise the name is the capitalized maker, a space, and MODEL.
    val deviceName =
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) homeViewModel.capitalize(Build.MODEL)
        else homeViewModel.capitalize(Build.MANUFACTURER) + " " + Build.MODEL
    homeViewModel.navigationEvents.postValue(ApiClient.SERVER_API.getReseller(deviceId, deviceName, fcmToken))
}
