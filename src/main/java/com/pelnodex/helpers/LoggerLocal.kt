/*
 * Wraps android.util.Log behind companion functions that forward to one held instance through
 * null-safe calls, so output happens only while that instance is non-null.
 */
package com.pelnodex.helpers

import android.util.Log

/**
 * The private constructor allows instances to be made only from inside this class or its
 * companion.
 */
class LoggerLocal private constructor() {

    fun wtf(tag:String, s:String, e:Exception){
        Log.wtf(tag,s,e)
    }
    /**
     * When no throwable is given, the two-argument Log overload is used.
     */
    fun e(tag:String, message:String, throwable:Throwable?=null){
        if(throwable==null) Log.e(tag,message)
        else Log.e(tag,message,throwable)
    }

    fun d(tag:String, message:String, throwable:Throwable?=null){
        if(throwable==null) Log.d(tag,message)
        else Log.d(tag,message,throwable)
    }

    companion object {
        // never assigned, so the companion calls log nothing
        private val instance: LoggerLocal? = null

        fun wtf(tag:String, s:String, e:Exception){
            instance?.wtf(tag,s,e)
        }
        fun e(tag:String, message:String, throwable:Throwable?=null){
            instance?.e(tag,message,throwable)
        }
        fun d(tag:String, message:String, throwable:Throwable?=null){
            instance?.d(tag,message,throwable)
        }
    }
}
