package com.pelnodex

import android.app.Application

/**
 * The application Robolectric creates for every test (robolectric.properties). On a device the
 * Java VM is Dalvik, which Retrofit and OkHttp read to deliver callbacks on the main thread; under
 * Robolectric the JVM says otherwise, so the host says Dalvik before the app's clients are built.
 */
class RobolectricHost : Application() {
    override fun onCreate() {
        System.setProperty("java.vm.name", "Dalvik")
        super.onCreate()
    }
}
