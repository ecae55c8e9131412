/*
 * An enum of socket event names whose constants also carry a payload and a listener, which
 * SocketManager uses to subscribe, unsubscribe or send. Enum constants are single instances, so
 * data and callback are shared by every user of an event, and setting them replaces the earlier
 * values.
 */
package com.pelnodex.helpers

import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "SocketEvent"

typealias ArrayCallback = (args: Array<Any?>) -> Unit

enum class SocketEvent(val value: String) {
    NewConversation("newConversation"),
    NewMessage("newMessage"),
    CurrentlyTyping("typing")
    ;

    var data: JSONObject? = null
    var callback: Emitter.Listener? = null

    /**
     * Wraps the lambda in the socket library's Emitter.Listener and returns this, so a call such
     * as NewMessage.setCallback { ... }.startListening() can chain.
     */
    fun setCallback(callback: ArrayCallback): SocketEvent {
        this.callback = Emitter.Listener { args -> callback(args) }
        return this
    }

    fun startListening() {
        LoggerLocal.e(TAG, "start listening: $value")
        SocketManager.sharedInstance.startListening(this)
    }

    fun stopListening() {
        LoggerLocal.e(TAG, "stop listening: $value")
        SocketManager.sharedInstance.stopListening(this)
    }

    /**
     * put adds eventType to the caller's own JSONObject and returns that same object, so the
     * payload passed in is changed before it is sent.
     */
    @Throws(JSONException::class)
    fun emit(payload: JSONObject) {
        SocketManager.sharedInstance.emit(this,
            payload.put("eventType", value)
        )
    }
}
