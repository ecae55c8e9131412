package com.pelnodex

import java.io.File
import java.net.ServerSocket

/**
 * Starts the stub server (stubs/server/server.js) once per test JVM on a free port and points the
 * app's API, places, realtime and Facebook settings at it.
 */
object StubServer {
    val log = File("target/stub-server.log")

    val url: String by lazy {
        System.getProperty("pelnodex.stub.url") ?: start()
    }

    private fun start(): String {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("node", "stubs/server/server.js", port.toString())
            .redirectErrorStream(true)
            .redirectOutput(log)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 20_000
        while (!log.readText().contains("listening")) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start: " + log.readText() }
            Thread.sleep(100)
        }
        val url = "http://localhost:$port"
        System.setProperty("pelnodex.stub.url", url)
        System.setProperty("pelnodex.api.url", "$url/apiv1/")
        System.setProperty("pelnodex.places.url", "$url/places/")
        System.setProperty("pelnodex.rtm.url", url)
        System.setProperty("pelnodex.graph.url", "$url/graph/")
        return url
    }

    /** The query of the last validation link the stub printed for this e-mail (its stand-in for the mail). */
    fun validationLink(email: String): String =
        log.readLines().last { it.startsWith("VALIDATION LINK:") && it.contains(java.net.URLEncoder.encode(email, "UTF-8")) }
            .substringAfter("VALIDATION LINK:").trim()
}
