// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessagingService.
// Messages reach the app's subclass as start commands: action "com.google.firebase.MESSAGING_EVENT"
// builds a RemoteMessage from the intent's extras and calls onMessageReceived; action
// "com.google.firebase.messaging.NEW_TOKEN" with extra "token" calls onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                if (token != null) onNewToken(token);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
