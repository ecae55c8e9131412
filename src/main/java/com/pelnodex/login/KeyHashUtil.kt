/*
 * Logs, at error level, a Base64 SHA digest of every signing certificate of the running package.
 * Nothing is returned, so the output can only be read from the log.
 */
package com.pelnodex.login

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import java.security.MessageDigest

object KeyHashUtil {
    private const val TAG = "KeyHashUtil"
    fun printHashKey(context: Context) {
        Log.e(TAG, "Generating signature...")
        try {
            val packageInfo: PackageInfo
            // From API 28, signingCertificateHistory also lists earlier certificates after a key
            // rotation. Older releases fall back to the deprecated signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signatures = packageInfo.signingInfo.signingCertificateHistory
                for (signature in signatures) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    // Base64.DEFAULT ends the output with a newline, which appears in the logged
                    // line.
                    val hashKey = String(Base64.encode(md.digest(), Base64.DEFAULT))
                    Log.e(TAG, "Hash Key: $hashKey")
                }
            } else {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                for (signature in packageInfo.signatures) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    val hashKey = String(Base64.encode(md.digest(), Base64.DEFAULT))
                    Log.e(TAG, "Hash Key: $hashKey")
                }
            }
        } catch (e: Exception) {
            Log.wtf(TAG, "failed: ", e)
        }
    }
}
