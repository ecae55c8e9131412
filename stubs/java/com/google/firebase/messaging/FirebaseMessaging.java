// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging (the real
// client needs Google Play services). The token is a random UUID made once and kept on the
// device in the application's SharedPreferences ("firebase_messaging_stub", key "token").
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        Context context;
        try {
            // The application of this process; no caller hands a Context to FirebaseMessaging.
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
        if (context == null) return Tasks.forException(new IllegalStateException("No application"));
        SharedPreferences prefs =
                context.getSharedPreferences("firebase_messaging_stub", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
