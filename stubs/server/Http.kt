// Stand-in for the app's API server (test side): the HTTP plumbing. Requests as the app's Ktor
// client sends them (JSON bodies, query parameters, one multipart form), answers as JSON, and
// errors in the app's BaseResponse shape {"code","message"} with an HTTP error status.
package id.selsaro.plus.stubs.server

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.URLDecoder

/** An error answer: HTTP [status] with the body {"code": code, "message": message}. */
class ApiError(val status: Int, val code: String, message: String) : Exception(message)

internal fun badRequest(message: String) = ApiError(400, "BAD_REQUEST", message)
internal fun unauthorized(message: String = "Please sign in first") = ApiError(401, "UNAUTHORIZED", message)
internal fun notFound(message: String) = ApiError(404, "NOT_FOUND", message)

internal class Answer(val status: Int, val contentType: String, val body: ByteArray) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) =
            Answer(status, "application/json; charset=utf-8", element.toString().toByteArray())

        fun png(bytes: ByteArray) = Answer(200, "image/png", bytes)

        fun html(text: String) = Answer(200, "text/html; charset=utf-8", text.toByteArray())

        fun error(e: ApiError) = json(buildJsonObject {
            put("code", e.code)
            put("message", e.message)
        }, e.status)
    }
}

/** One request: [path] is relative to its base URL, without leading or doubled slashes. */
internal class Call(val exchange: HttpExchange, val path: String) {
    val method: String = exchange.requestMethod.uppercase()
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.readBytes()

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)?.takeIf { it.isNotEmpty() }

    fun param(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }

    fun requireParam(name: String): String = param(name) ?: throw badRequest("$name is required")

    fun page(): Int = param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1

    /** The JSON body as an object; an empty body reads as {}. */
    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject(emptyMap()) else runCatching {
            Json.parseToJsonElement(body.decodeToString()).jsonObject
        }.getOrElse { throw badRequest("Body is not a JSON object") }
    }

    fun string(key: String): String? = (json[key] as? JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.contentOrNull
    fun requireString(key: String): String = string(key)?.takeIf { it.isNotBlank() } ?: throw badRequest("$key is required")
    fun bool(key: String): Boolean? = (json[key] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.intOrNull?.let { n -> n != 0 } }

    /** The parts of a multipart/form-data body. */
    val parts: List<Part> by lazy {
        val type = header("Content-Type").orEmpty()
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            ?: throw badRequest("Expected a multipart form")
        Multipart.parse(body, boundary)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate {
            val key = it.substringBefore('=')
            val value = if ('=' in it) it.substringAfter('=') else ""
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }
}

internal class Part(val headers: Map<String, String>, val data: ByteArray) {
    private val disposition = headers["content-disposition"].orEmpty()
    // Parameters may come quoted or bare (name=display_name); "filename=" is not "name=".
    val name: String? = Regex("(?:^|;)\\s*name=\"?([^\";]*)\"?").find(disposition)?.groupValues?.get(1)
    val fileName: String? = Regex("(?:^|;)\\s*filename=\"?([^\";]+)\"?").find(disposition)?.groupValues?.get(1)
    val contentType: String? = headers["content-type"]
    val text: String get() = data.decodeToString()
}

internal object Multipart {
    fun parse(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var from = start + delimiter.size
            // "--" after the delimiter closes the form
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            from = skipLineBreak(body, from)
            val next = indexOf(body, delimiter, from)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), from)
            if (headerEnd in from until next) {
                val headers = body.copyOfRange(from, headerEnd).decodeToString().split("\r\n")
                    .filter { ':' in it }
                    .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
                var end = next
                // the line break before the next delimiter belongs to the delimiter
                if (end >= 2 && body[end - 2] == '\r'.code.toByte() && body[end - 1] == '\n'.code.toByte()) end -= 2
                parts += Part(headers, body.copyOfRange(headerEnd + 4, maxOf(end, headerEnd + 4)))
            }
            start = next
        }
        return parts
    }

    private fun skipLineBreak(body: ByteArray, at: Int): Int {
        var i = at
        if (i < body.size && body[i] == '\r'.code.toByte()) i++
        if (i < body.size && body[i] == '\n'.code.toByte()) i++
        return i
    }

    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..haystack.size - needle.size) {
            for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}
