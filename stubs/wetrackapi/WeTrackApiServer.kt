// Stand-in for the WeTrack REST API server, which can't be had here: a small HTTP server (the
// JDK's com.sun.net.httpserver) answering the POSTs the app sends to
// BASE_URL + "api/wetrack_mobile/v1/<path>". It answers from its own store, loaded from a seed
// file (stubs/wetrack-api-seed.json) and changed by what the app does.
package wetrackapi

import com.dormeto.wetrack_mobile.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeTrackApiServer(seed: String, port: Int = URL(BuildConfig.BASE_URL).port) {
    private val store = JSONObject(seed)
    private val users = store.getJSONArray("users")
    private val deliveryNotes = store.getJSONArray("delivery_notes")
    private val flmSlm = store.getJSONArray("flm_slm")
    private val errorCodes = store.getJSONObject("error_codes")

    /** What the app has done that no answer reads back: alarm states, close seals, pick times, reports. */
    val alarms = mutableMapOf<String, String>()
    val closeSeals = mutableMapOf<String, String>()
    val pickTimes = mutableMapOf<String, String>()
    val reports = mutableMapOf<String, JSONObject>()

    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/api/wetrack_mobile/v1/") { exchange -> respond(exchange) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.substringAfterLast('/')
        val text = exchange.requestBody.readBytes().decodeToString()
        val answer = try {
            answer(path, if (text.isBlank()) JSONObject() else JSONObject(text))
        } catch (e: Exception) {
            JSONObject().put("status", false).put("error_message", "Bad request: ${e.message}")
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A request missing one of its fields gets the failure answer the app reads. */
    private class Refusal(message: String) : Exception(message)

    private fun JSONObject.need(key: String): String =
        optString(key).ifEmpty { throw Refusal("Missing field $key") }

    private fun JSONArray.find(predicate: (JSONObject) -> Boolean): JSONObject? =
        (0 until length()).map { getJSONObject(it) }.firstOrNull(predicate)

    private fun JSONArray.filter(predicate: (JSONObject) -> Boolean): JSONArray =
        JSONArray((0 until length()).map { getJSONObject(it) }.filter(predicate).map { shown(it) })

    /** A job as the app sees it: without the owner the store keeps it under. */
    private fun shown(job: JSONObject) = JSONObject(job.toString()).apply { remove("user_id") }

    private fun user(id: String) = users.find { it.getString("user_id") == id }

    private fun note(id: String, userId: String) =
        deliveryNotes.find { it.getString("id") == id && it.getString("user_id") == userId }
            ?: throw Refusal("Job $id is not assigned to you")

    private fun flm(id: String, userId: String) =
        flmSlm.find { it.getString("id") == id && it.getString("user_id") == userId }
            ?: throw Refusal("Job $id is not assigned to you")

    private fun ok() = JSONObject().put("status", true)

    @Synchronized
    fun answer(path: String, body: JSONObject): JSONObject = try {
        when (path) {
            "login" -> login(body)
            "request_job" -> jobs(body.need("id"), open = true)
            "list_complete_job" -> jobs(body.need("user_id"), open = false)
            "complete_job" -> {
                note(body.need("delivery_note_detail_id"), body.need("user_id")).put("status", "COMPLETE")
                ok()
            }
            "alarm" -> {
                val id = body.need("delivery_note_detail_id")
                deliveryNotes.find { it.getString("id") == id } ?: throw Refusal("Job $id not found")
                alarms[id] = action(body)
                ok()
            }
            "lock" -> lock(note(body.need("delivery_note_detail_id"), body.need("user_id")), body)
            "lock_flm_slm" -> lock(flm(body.need("flm_slm_id"), body.need("user_id")), body)
            "alarm_flm_slm" -> {
                alarms[flm(body.need("flm_slm_id"), body.need("user_id")).getString("id")] = action(body)
                ok()
            }
            "lock_simulate" -> lockSimulate(body)
            "update_transit_flm_slm" -> updateTransit(body)
            "complete_flm_slm_job" -> {
                val job = flm(body.optString("job_id").ifEmpty { body.need("flm_slm_id") }, body.need("user_id"))
                job.put("job_status", "Completed")
                reports[job.getString("id")] = body
                ok()
            }
            "req_error_code" -> {
                val id = body.need("job_id")
                val job = flmSlm.find { it.getString("id") == id } ?: throw Refusal("Job $id not found")
                ok().put("data", errorCodes.optJSONArray(job.getString("job_type_code")) ?: JSONArray())
            }
            else -> throw Refusal("Unknown request $path")
        }
    } catch (refusal: Refusal) {
        when (path) {
            "request_job", "list_complete_job", "update_transit_flm_slm" ->
                JSONObject().put("result_code", 400).put("error_message", refusal.message)
            "lock_simulate" -> JSONObject().put("Status", false).put("data", refusal.message)
            else -> JSONObject().put("status", false).put("error_message", refusal.message)
        }
    }

    private fun login(body: JSONObject): JSONObject {
        val email = body.need("email")
        val password = body.need("password")
        val user = users.find { it.getString("email") == email && it.getString("password") == password }
            ?: throw Refusal("Invalid email or password")
        return ok()
            .put("user_id", user.getString("user_id"))
            .put("a1_pin", user.getString("a1_pin"))
            .put("attendance_info", JSONObject().put("emp_code", user.getString("emp_code")))
    }

    /** The user's delivery notes and FLM/SLM jobs: the open ones, or the completed ones. */
    private fun jobs(userId: String, open: Boolean): JSONObject {
        user(userId) ?: throw Refusal("User $userId not found")
        val notes = deliveryNotes.filter { it.getString("user_id") == userId && (open || it.getString("status") == "COMPLETE") }
        val flm = flmSlm.filter { it.getString("user_id") == userId && (it.getString("job_status") == "Completed") != open }
        return JSONObject().put("result_code", 200).put("delivery_note", notes).put("flm_slm", flm)
    }

    private fun action(body: JSONObject) =
        body.need("action").also { if (it != "OPEN" && it != "CLOSE") throw Refusal("Unknown action $it") }

    /** OPEN answers the lock question for the user's A1 pin; CLOSE records the close seal. */
    private fun lock(job: JSONObject, body: JSONObject): JSONObject {
        val user = user(body.need("user_id"))!!
        return if (action(body) == "OPEN") {
            val question = body.need("lock_question")
            if (body.optString("lock_key") != user.getString("a1_pin")) throw Refusal("Invalid lock key")
            ok().put("data", openingCode(question, user.getString("a1_pin")))
        } else {
            closeSeals[job.getString("id")] = body.need("lock_close_seal")
            ok()
        }
    }

    private fun lockSimulate(body: JSONObject): JSONObject {
        val id = body.need("delivery_note_detail_id")
        deliveryNotes.find { it.getString("id") == id } ?: throw Refusal("Job $id not found")
        return if (action(body) == "OPEN") {
            JSONObject().put("Status", true).put("OpeningCode", openingCode(body.need("kaba_question"), id))
        } else {
            closeSeals[id] = body.need("close_seal")
            JSONObject().put("Status", true)
        }
    }

    /** Moves the job on one status (Assigned, Accepted, In Transit, On Site) and stamps the time. */
    private fun updateTransit(body: JSONObject): JSONObject {
        val job = flm(body.need("job_id"), body.need("user_id"))
        val now = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        when (job.getString("job_status")) {
            "Assigned" -> job.put("job_status", "Accepted").put("accepted_date_time", now)
            "Accepted" -> job.put("job_status", "In Transit").put("in_transit_date_time", now)
            "In Transit" -> job.put("job_status", "On Site")
            else -> throw Refusal("Job ${job.getString("id")} is ${job.getString("job_status")}")
        }
        pickTimes[job.getString("id")] = body.optString("pick_time")
        val data = JSONObject()
        for (key in listOf("id", "job_status", "accepted_date_time", "in_transit_date_time")) data.put(key, job.get(key))
        return JSONObject().put("result_code", 200).put("data", data)
    }

    companion object {
        /** Each digit of the question moved on by the key's digit at that place (mod 10). */
        fun openingCode(question: String, key: String): String {
            val digits = key.filter { it.isDigit() }.ifEmpty { "0" }
            return question.mapIndexed { i, c ->
                if (c.isDigit()) '0' + (c - '0' + (digits[i % digits.length] - '0')) % 10 else c
            }.joinToString("")
        }
    }
}

/** Starts the stand-in: arguments [port] [seed file]; the port defaults to BASE_URL's. */
fun main(args: Array<String>) {
    val seed = File(args.getOrElse(1) { "stubs/wetrack-api-seed.json" }).readText()
    val port = args.getOrNull(0)?.toInt() ?: URL(BuildConfig.BASE_URL).port
    WeTrackApiServer(seed, port).start()
    println("WeTrack API stand-in listening on localhost:$port")
}
