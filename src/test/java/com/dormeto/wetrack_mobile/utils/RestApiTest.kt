/*
 * Tests RestApi directly, with no screen involved. A POST to the login path either calls back true
 * with the body or, when nothing listens, false with a non-empty message. A GET client is also
 * checked for its Authorization header.
 */
package com.dormeto.wetrack_mobile.utils

import com.dormeto.wetrack_mobile.ApiStandIn
import com.dormeto.wetrack_mobile.rest_api.RestClientGet
import okhttp3.Credentials
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RestApiTest {
    @After
    fun stopServer() = ApiStandIn.stop()

    private fun login(email: String, password: String): Pair<Boolean, String> {
        // The future carries the callback's two values back to the test thread, and get throws
        // TimeoutException if no callback arrives within 10 seconds.
        val answer = CompletableFuture<Pair<Boolean, String>>()
        RestApi().apply {
            httpMethod = RestApi.HttpMethod.POST
            urlString = "api/wetrack_mobile/v1/login"
            parameterList = mutableListOf("email" to email, "password" to password)
            requestInfo { result, response -> answer.complete(result to response) }
        }
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun postsItsParametersAndCallsBackTheBody() {
        ApiStandIn.restart()
        val (result, response) = login("tech1@wetrack.test", "secret1")
        assertTrue(result)
        assertEquals("101", JSONObject(response).getString("user_id"))
    }

    @Test
    fun callsBackFailureWithAMessageWhenNothingAnswers() {
        // No restart is called here, so this test relies on the server not listening, which is how
        // stopServer leaves it after each test.
        val (result, response) = login("tech1@wetrack.test", "secret1")
        assertFalse(result)
        assertTrue(response.isNotEmpty())
    }

    @Test
    fun aGetRequestCarriesBasicCredentials() {
        // The header is read from the request the client built, and must equal Credentials.basic
        // of the two given strings.
        val header = RestClientGet("api/wetrack_mobile/v1/login").request.header("Authorization")
        assertEquals(Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD"), header)
    }
}
