/*
 * Push-messaging service that only writes logs. New registration tokens are logged at debug level,
 * and each incoming message's sender and data map are logged at error level.
 */
package com.pelnodex

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: ${remoteMessage.from}")
        Log.e(TAG, "Message data payload: " + remoteMessage.data)

        // Data-only messages carry no notification, so this block runs only when one is present.
        remoteMessage.notification?.let {
            Log.e(TAG, "Message Notification Body: ${it.body}")
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }


}
