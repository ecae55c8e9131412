@file:JvmName("SettingsControllerKt")

package com.pelnodex.helpers

//sharedPreferences file constants
const val CONFIG_NAME = "com.pelnodex.PREFERENCE_FILE"

const val PREF_LOGIN_EMAIL = "qwhidhasd"
const val PREF_LOGIN_PASSWORD = "asnduioqwhdin"

const val PREF_LOGIN_USER_ID = "sajdnasindand"
const val PREF_COOKIES = "cookies"
const val PREF_SKIP_COUNTRIES = "asdqwedwfeewgwegrw"
const val PREF_SKIP_PHOTO = "fsaewfewfafds"
