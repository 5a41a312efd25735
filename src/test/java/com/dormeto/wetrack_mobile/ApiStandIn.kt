/*
 * Runs a fresh WeTrackApiServer from the seed file for each test through the Running rule. In its
 * place it can instead run a plain HTTP server on the base URL's port that answers every request
 * with an HTML page. Both are held in fields, and stop() shuts down whichever is running, so each
 * start calls it first to free the port. logIn writes a seed user's details into the LoginInfo
 * preferences.
 */
package com.dormeto.wetrack_mobile

import android.content.Context
import com.dormeto.wetrack_mobile.utils.App
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.rules.ExternalResource
import wetrackapi.WeTrackApiServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URL

/** Starts the WeTrack API stand-in afresh from its seed for each test, and logs seed users in. */
object ApiStandIn {
    private const val SEED = "stubs/wetrack-api-seed.json"
    private var server: WeTrackApiServer? = null
    private var page: HttpServer? = null

    fun restart(): WeTrackApiServer {
        stop()
        return WeTrackApiServer(File(SEED).readText()).start().also { server = it }
    }

    fun stop() {
        server?.stop()
        server = null
        page?.stop(0)
        page = null
    }

    /** In the stand-in's place, answers every request with an HTML page, as a proxy's error page would. */
    fun answerWithAPage() {
        stop()
        val html = "<html><body>Bad Gateway</body></html>".toByteArray()
        // BASE_URL must name its port explicitly: URL.port is -1 otherwise, which
        // InetSocketAddress rejects.
        page = HttpServer.create(InetSocketAddress("localhost", URL(BuildConfig.BASE_URL).port), 0).apply {
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(200, html.size.toLong())
                exchange.responseBody.use { it.write(html) }
            }
            start()
        }
    }

    /** A test rule: the stand-in runs afresh for each test, with [userId] logged in when given. */
    class Running(private val userId: String? = null) : ExternalResource() {
        lateinit var server: WeTrackApiServer

        override fun before() {
            server = restart()
            userId?.let { logIn(it) }
        }

        override fun after() = stop()
    }

    /** Stores the seed user's LoginInfo as a successful login does. */
    fun logIn(userId: String) {
        val users = JSONObject(File(SEED).readText()).getJSONArray("users")
        // first throws NoSuchElementException when no seed user has that user_id; a missing field
        // makes getString throw.
        val user = (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("user_id") == userId }
        App.applicationContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE).edit()
            .putString("user_id", userId)
            .putString("emp_code", user.getString("emp_code"))
            .putString("email", user.getString("email"))
            .putString("a1_pin", user.getString("a1_pin"))
            .commit()
    }
}
