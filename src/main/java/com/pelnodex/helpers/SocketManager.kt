/*
 * Keeps one process-wide socket.io connection and subscribes SocketEvent constants on it.
 * openSocket must run first: it replaces any earlier socket, and its connect handler replays
 * subscriptions asked for before the link was up. startListening registers the event's callback
 * and announces it to the server with a "startListening" message, or queues the event while the
 * socket is not yet connected. stopListening removes the event from the queue and from the socket.
 * A lock on the queue keeps queuing and replay from interleaving.
 */
package com.pelnodex.helpers

import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "SocketManager"

class SocketManager private constructor() {
    private var socket: Socket? = null
    // Filled on the main thread and drained on the socket's thread, so a copy-on-write list;
    // filling and draining hold its lock.
    private var listeningEventsStack = CopyOnWriteArrayList<SocketEvent>()

    /**
     * Each open gets its own connection (forceNew) with automatic reconnection off, and the token
     * travels as a query parameter.
     */
    private fun socketOptions(rtmToken: String): IO.Options {
        return IO.Options().apply {
            port = 443
            forceNew = true
            reconnection = false
            query = "token=${rtmToken}"
        }
    }

    fun openSocket(rtmToken: String, listener: ArrayCallback) {
        LoggerLocal.d(TAG, "openSocket()")
        // Closing the previous socket first keeps only one connection live, and its handlers go
        // with it.
        socket?.close()
        try {
            socket = IO.socket(System.getProperty("pelnodex.rtm.url", "https://rtm.chat-host.example:443"), socketOptions(rtmToken))
            socket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
                LoggerLocal.e(TAG, "ERROR: ${args[0]}")
            }
            // The caller's listener runs before the replay. Each queued event is then registered
            // in the order it was queued, and the queue is emptied. startListening runs here while
            // connected, so nothing is queued again.
            socket?.on(Socket.EVENT_CONNECT) { args ->
                listener.invoke(args)
                LoggerLocal.d(TAG, "listeningEventsStack: $listeningEventsStack")
                synchronized(listeningEventsStack) {
                    listeningEventsStack.forEach {
                        startListening(it)
                    }
                    listeningEventsStack.clear()
                }
            }
            socket?.on("reconnect") { args ->
                LoggerLocal.d(TAG, "listeningEventsStack: $listeningEventsStack")
                synchronized(listeningEventsStack) {
                    listeningEventsStack.forEach {
                        startListening(it)
                    }
                    listeningEventsStack.clear()
                }
            }
            socket?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * The socket field is kept after closing, so later startListening calls find it disconnected
     * and queue until the next openSocket connects.
     */
    fun closeSocket() {
        if (socket != null) {
            LoggerLocal.d(TAG, "Socket closed")
            socket?.close()
        }
    }

    fun startListening(socketEvent: SocketEvent?) {
        if (socketEvent == null) return

        // With no socket opened yet, the event is neither registered nor queued.
        if (socket == null) {
            LoggerLocal.e(TAG, "return null")
            return
        }
        // The check and the add hold the lock the connect handler drains under, so an event
        // queued as the socket connects is not cleared unheard.
        synchronized(listeningEventsStack) {
            if (!socket!!.connected()) {
                listeningEventsStack.add(socketEvent)
                LoggerLocal.e(TAG, "not connected")
            } else {
                socket?.on(socketEvent.value, socketEvent.callback)
                val payload = makePayload(socketEvent)
                LoggerLocal.d(TAG, "startListening: $socketEvent with payload: $payload")
                socket?.emit("startListening", payload)
            }
        }
    }

    fun stopListening(socketEvent: SocketEvent?) {
        socketEvent ?: return

        // Removing it from the queue first means an event stopped before connecting is not
        // replayed later.
        listeningEventsStack.remove(socketEvent)

        if (socket != null) {
            socket?.off(socketEvent.value)

            val payload = makePayload(socketEvent)
            LoggerLocal.d(TAG, "stopListening: $socketEvent with payload: $payload")
            socket?.emit("stopListening", makePayload(socketEvent))
        }
    }

    /**
     * Does nothing when no socket has been opened.
     */
    fun emit(event: SocketEvent, payload: JSONObject) {
        LoggerLocal.d(TAG, "emit event: $event payload: $payload")
        socket?.emit(event.value, payload)
    }

    /**
     * Writes eventType and then every key of the event's data, so a data key named eventType
     * overwrites it. Example: NewMessage with data {"id":7} gives
     * {"eventType":"newMessage","id":7}. On a JSONException the keys added so far are kept.
     */
    private fun makePayload(socketEvent: SocketEvent): JSONObject {
        return JSONObject().apply {
            try {
                put("eventType", socketEvent.value)
                socketEvent.data?.keys()?.forEach { key ->
                    put(key, socketEvent.data?.get(key))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField val sharedInstance: SocketManager = SocketManager()

        fun getSharedInstance() = sharedInstance
    }
}
