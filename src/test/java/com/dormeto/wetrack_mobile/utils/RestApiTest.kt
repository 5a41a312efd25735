package com.dormeto.wetrack_mobile.utils

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RestApiTest {
    private fun request(): Pair<Boolean, String> {
        val answer = CompletableFuture<Pair<Boolean, String>>()
        RestApi().apply {
            httpMethod = RestApi.HttpMethod.POST
            ulrString = "api/wetrack_mobile/v1/echo"
            parameterList = mutableListOf("email" to "a@b.c", "id" to "7")
            requestInfo { result, response -> answer.complete(result to response) }
        }
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun postsTheParametersAsJsonAndCallsBackTheBody() {
        val port = URL(Constants.BASE_URL).port
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/api/wetrack_mobile/v1/echo") { exchange ->
            val body = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val (result, response) = request()
            assertTrue(result)
            val sent = JSONObject(response)
            assertEquals("a@b.c", sent.getString("email"))
            assertEquals("7", sent.getString("id"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun callsBackFailureWithAMessageWhenNothingAnswers() {
        val (result, response) = request()
        assertFalse(result)
        assertTrue(response.isNotEmpty())
    }
}
