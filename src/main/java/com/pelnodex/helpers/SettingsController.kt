/*
 * Persists login state and small settings in the app's default SharedPreferences, with one cached
 * instance shared by every call. The typed save overloads write Strings, Ints and Booleans
 * directly, and serialize lists and int-keyed maps to JSON strings with Gson. load and loadArray
 * read these back, returning the caller's default when a key is absent or its JSON cannot be
 * parsed. The login helpers build on them: saveUser and saveEmailLogin record a session,
 * getCurrentUser and isLoggedInWithEmail read it, and logout clears it.
 */
package com.pelnodex.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import java.lang.reflect.Type

//sharedPreferences file constants
const val CONFIG_NAME = "com.pelnodex.PREFERENCE_FILE"

const val PREF_LOGIN_EMAIL = "qwhidhasd"
const val PREF_LOGIN_PASSWORD = "asnduioqwhdin"

const val PREF_LOGIN_USER_ID = "sajdnasindand"
const val PREF_COOKIES = "cookies"
const val PREF_SKIP_COUNTRIES = "asdqwedwfeewgwegrw"
const val PREF_SKIP_PHOTO = "fsaewfewfafds"

class SettingsController() {
    companion object {

        //sharedPreferences
        private var preferences: SharedPreferences? = null

        /**
         * Picks the editor call from the runtime type of value. A null value goes to putString,
         * which Android treats as removing the key, so after logout's null user id getCurrentUser
         * falls back to -1 and returns null. A type that matches no branch writes nothing, though
         * apply still runs.
         */
        fun <T> save(name: String, value: T, context: Context) {
            val preferences = loadSharedPreferences(context)
            val editor = preferences.edit()
            when (value) {
                null -> editor.putString(name, null)
                is String -> editor.putString(name, value)
                is Int -> editor.putInt(name, value)
                is Boolean -> editor.putBoolean(name, value)
                is ArrayList<*> -> {
                    val strings: MutableSet<String> = HashSet()
                    strings.addAll(value as ArrayList<String>)
                }
            }
            // apply updates the in-memory copy at once and writes to disk in the background, so a
            // load that follows in the same process already sees the value.
            editor.apply()
        }

        /**
         * When the argument's static type is ArrayList, Kotlin picks this more specific overload
         * over the generic save, so the list is stored as a Gson JSON string that loadArray can
         * read back.
         */
        fun save(name: String, value: ArrayList<*>, context: Context) {
            val preferences = loadSharedPreferences(context)
            val editor = preferences.edit()
            val gson = Gson()
            val json = gson.toJson(value)
            editor.putString(name, json)
            editor.apply()
        }

        /**
         * Gson writes map keys as JSON object names, so {1: "a"} is stored as {"1":"a"}. Reading
         * it back needs a matching map Type passed to loadArray.
         */
        fun save(name: String, value: Map<Int, Any>, context: Context) {
            val preferences = loadSharedPreferences(context)
            val editor = preferences.edit()
            val gson = Gson()
            val json = gson.toJson(value)
            editor.putString(name, json)
            editor.apply()
        }

        /**
         * type must be the full generic Type, for example one taken from a Gson TypeToken, because
         * T alone is erased at runtime. A missing key and JSON that fails to parse both yield
         * defaultValue.
         */
        fun <T> loadArray(name: String, defaultValue: T, type: Type, context: Context): T {
            val preferences = loadSharedPreferences(context)
            var result: T = defaultValue
            val gson = Gson()
            val json = preferences.getString(name, null) ?: return defaultValue

            try {
                result = gson.fromJson(json, type)
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * defaultValue's runtime type picks the getter, so the default also decides how the key is
         * read; a null default matches String? and reads a String. Any other type returns
         * defaultValue without reading. Example: load(PREF_LOGIN_USER_ID, -1, ctx) gives -1 when
         * no id is stored.
         */
        fun <T> load(name: String, defaultValue: T, context: Context): T {
            val preferences = loadSharedPreferences(context)
            var result: T = defaultValue

            when (defaultValue) {
                is String? -> result = preferences.getString(name, defaultValue) as T
                is Int -> result = preferences.getInt(name, defaultValue) as T
                is Boolean -> result = preferences.getBoolean(name, defaultValue) as T
            }
            return result
        }

        /**
         * Caches the first SharedPreferences in the companion so later calls skip the lookup. The
         * application context is used, so the cache holds no Activity.
         */
        private fun loadSharedPreferences(context: Context): SharedPreferences {
            return if (preferences != null) preferences!! else {
                preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
                preferences!!
            }
        }

        private const val TAG = "SettingsController"
        
// ---------------- Login and Users ------------------------
        
        // The password is not kept on the device: the session comes back from the saved user id
        // and cookies, and the key is only cleared, dropping what older versions stored there.
        fun saveEmailLogin(context: Context, email: String) {
            LoggerLocal.d(TAG, "saveEmailLogin: $email")
            save(PREF_LOGIN_EMAIL, email, context)
            save(PREF_LOGIN_PASSWORD, "", context)
        }

        fun getLoginEmail(context: Context) = load(PREF_LOGIN_EMAIL, "", context)
        fun getLoginPassword(context: Context) = load(PREF_LOGIN_PASSWORD, "", context)

        /**
         * An empty string, as written by logout, counts as logged out.
         */
        fun isLoggedInWithEmail(context: Context) = getLoginEmail(context).isNotEmpty()

        /**
         * Clears the email and the password, resets both skip flags to false, and removes the user
         * id through a null save.
         */
        fun logout(context: Context) {
            save(PREF_LOGIN_EMAIL, "", context)
            save(PREF_LOGIN_PASSWORD, "", context)
            save(PREF_SKIP_COUNTRIES, false, context)
            save(PREF_SKIP_PHOTO, false, context)
            save(PREF_LOGIN_USER_ID, null as Int?, context)
        }

        fun saveUser(context: Context, userId: Int) {
            save(PREF_LOGIN_USER_ID, userId, context)
            LoggerLocal.d(TAG, "savingUserId: $userId")
        }

        // User is null when no user id was saved
        fun getCurrentUser(context: Context): Int? =
            load(PREF_LOGIN_USER_ID, -1, context)
                .takeUnless { it == -1 }
    }
}
