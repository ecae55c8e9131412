package com.pelnodex

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Plain HTTP to the stub server, as another user (its session cookie) or as the stub's own test door. */
object StubHttp {
    fun call(method: String, path: String, body: String? = null, cookie: String? = null): Pair<String?, String> {
        val c = URL(StubServer.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        cookie?.let { c.setRequestProperty("Cookie", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return c.getHeaderField("Set-Cookie")?.substringBefore(";") to text
    }

    /** The session cookie of a seeded account, or null when the stub refuses the login. */
    fun login(email: String) = call("POST", "/apiv1/auth/login", """{"email":"$email","password":"travel123"}""").first

    fun get(path: String, cookie: String) = JSONObject(call("GET", path, cookie = cookie).second)
    fun post(path: String, cookie: String, body: String = "{}") = call("POST", path, body, cookie).second
    fun kept(what: String) = JSONObject(call("GET", "/stub/kept").second).getJSONArray(what)
}
