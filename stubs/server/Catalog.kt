// Stand-in for the app's API server (test side): the content part. The real app reads its
// catalogue from an index host (home index, news lists with paging, genres, search) and a content
// host (series and chapters). This stand-in answers the same queries from the small seed file
// (stubs/server/seed.json); chapter pages and covers are PNGs drawn by Png.
package id.selsaro.plus.stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.URLEncoder
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal class Chapter(val id: Int, val series: Series, val number: String, val date: String, val pages: Int) {
    val name: String get() = "Chapter $number"
}

internal class Series(
    val id: Int, val title: String, val titleAlt: String?, val type: String, val author: String?,
    val genres: List<String>, val status: String, val other: List<String>, val score: String?,
    val totalViews: String?, val dailyViews: String?, val weeklyViews: String?, val date: String,
    val synopsis: String?, val age: String?,
) {
    val chapters = mutableListOf<Chapter>()
    val latestDate: String get() = chapters.maxOfOrNull { it.date } ?: date
}

internal class Catalog(seed: JsonObject, private val urls: Urls) {

    /** The server's public addresses, known once it listens. */
    interface Urls {
        val origin: String
        val baseIndexUrl: String
        val baseContentUrl: String
    }

    val genres: List<Pair<String, String>> = seed["genres"]!!.jsonArray.map {
        it.jsonObject.str("id")!! to it.jsonObject.str("name")!!
    }
    private val statuses: Map<String, String> = seed["statuses"]!!.jsonArray.associate {
        it.jsonObject.str("id")!! to it.jsonObject.str("name")!!
    }
    val series: List<Series> = seed["series"]!!.jsonArray.map { element ->
        val o = element.jsonObject
        Series(
            id = o["id"]!!.jsonPrimitive.int, title = o.str("title")!!, titleAlt = o.str("title_alt"),
            type = o.str("type")!!, author = o.str("author"),
            genres = o["genres"]!!.jsonArray.map { it.jsonPrimitive.content },
            status = o.str("status")!!, other = o["other"]!!.jsonArray.map { it.jsonPrimitive.content },
            score = o.str("score"), totalViews = o.str("total_views"), dailyViews = o.str("daily_views"),
            weeklyViews = o.str("weekly_views"), date = o.str("date")!!, synopsis = o.str("synopsis"),
            age = o.str("age"),
        ).also { s ->
            o["chapters"]!!.jsonArray.forEach {
                val c = it.jsonObject
                s.chapters += Chapter(c["id"]!!.jsonPrimitive.int, s, c.str("number")!!, c.str("date")!!, c["pages"]!!.jsonPrimitive.int)
            }
        }
    }

    fun series(id: String?): Series? = series.firstOrNull { it.id.toString() == id }

    fun chapter(id: String?): Chapter? = series.asSequence().flatMap { it.chapters }.firstOrNull { it.id.toString() == id }

    // region images
    fun coverUrl(s: Series) = "${urls.baseContentUrl}images/cover/${s.id}.png"
    fun backdropUrl(s: Series) = "${urls.baseContentUrl}images/backdrop/${s.id}.png"
    fun pageUrl(c: Chapter, page: Int) = "${urls.baseContentUrl}images/page/${c.id}/$page.png"

    /** content/images/cover/{id}.png, images/backdrop/{id}.png, images/page/{chapter}/{n}.png */
    fun image(path: String): ByteArray? {
        val segments = path.removeSuffix(".png").split('/')
        return when {
            segments.size == 3 && segments[1] == "cover" && series(segments[2]) != null ->
                Png.forName(path, 210, 300)
            segments.size == 3 && segments[1] == "backdrop" && series(segments[2]) != null ->
                Png.forName(path, 400, 225)
            segments.size == 4 && segments[1] == "page" -> chapter(segments[2])
                ?.takeIf { (segments[3].toIntOrNull() ?: 0) in 1..it.pages }
                ?.let { Png.forName(path, 360, 520) }
            else -> null
        }
    }
    // endregion

    // region JSON shapes (data.api.content.*)
    private fun contentId(id: String, name: String?) = buildJsonObject {
        put("id", id)
        put("name", name)
    }

    private fun ids(list: List<String>, names: (String) -> String?) = JsonArray(list.map { contentId(it, names(it)) })

    fun textChapter(c: Chapter) = buildJsonObject {
        put("id", c.id)
        put("name", c.name)
        put("date", c.date)
    }

    private fun JsonObjectBuilderScope.common(s: Series) {
        put("id", s.id)
        put("title", s.title)
        put("title_alt", s.titleAlt)
        put("score", s.score)
        put("date", s.date)
        put("author", s.author)
        put("total_views", s.totalViews)
        put("thumbnail", coverUrl(s))
        put("cover", backdropUrl(s))
        put("synopsis", s.synopsis)
        put("summary", JsonArray(listOfNotNull(s.synopsis).map(::JsonPrimitive)))
        put("other", ids(s.other) { id -> featuredNames[id] })
        put("genre", ids(s.genres) { id -> genres.firstOrNull { it.first == id }?.second })
        put("genreutama", ids(s.genres.take(1)) { id -> genres.firstOrNull { it.first == id }?.second })
        put("ratemanga", ids(listOfNotNull(s.age)) { it })
        put("statusmanga", ids(listOf(s.status)) { statuses[it] })
        put("tipe", ids(listOf(s.type)) { it.replaceFirstChar(Char::uppercase) })
        put("first_chapter", JsonArray(s.chapters.take(1).map(::textChapter)))
        put("latest_chapter", JsonArray(s.chapters.takeLast(1).map(::textChapter)))
    }

    /** ContentNews: one entry of the home index and of the news, search and favourite lists. */
    fun news(s: Series): JsonObject = JsonObjectBuilderScope().apply {
        common(s)
        put("update_date", timeAgo(s.latestDate))
        put("up", s.chapters.count { daysSince(it.date) <= 7 })
    }.build()

    /** ContentSeries: the series page. */
    fun seriesDetails(s: Series): JsonObject = JsonObjectBuilderScope().apply {
        common(s)
        put("previews", JsonArray(s.chapters.take(1).flatMap { c -> (1..c.pages).map { JsonPrimitive(pageUrl(c, it)) } }))
        put("background", backdropUrl(s))
        put("daily_views", s.dailyViews)
        put("weekly_views", s.weeklyViews)
    }.build()

    private fun headNews(title: String, list: List<Series>) = buildJsonObject {
        put("title", title)
        put("contents", JsonArray(list.take(10).map(::news)))
    }
    // endregion

    // region index host
    /** ?content=homepage: ContentIndexResponse. */
    fun homepage(): JsonObject {
        val byUpdate = series.sortedByDescending { it.latestDate }
        fun genre(id: String) = headNews(genres.firstOrNull { it.first == id }?.second ?: id, series.filter { id in it.genres })
        return buildJsonObject {
            put("success", true)
            put("trending", headNews("Trending", series.sortedByDescending { it.weeklyViews?.toIntOrNull() ?: 0 }))
            put("hot", headNews("Hot", series.filter { "hot" in it.other }))
            put("terbaru", headNews("Update Terbaru", byUpdate))
            put("genre", buildJsonObject {
                put("fantasy", genre("fantasy"))
                put("adventure", genre("adventure"))
                put("isekai", genre("isekai"))
            })
            put("status", buildJsonObject {
                put("end", headNews("Tamat", byUpdate.filter { it.status == "end" }))
                put("baru", headNews("Seri Baru", series.sortedByDescending { it.date }))
            })
            put("recommendation", headNews("Rekomendasi", series.filter { "rekomendasi" in it.other }))
        }
    }

    /** ?content=categorylist: ContentGenresResponse. */
    fun genreList() = buildJsonObject {
        put("success", true)
        put("data", JsonArray(genres.map { contentId(it.first, it.second) }))
    }

    /** ?content=mangalist: the whole catalogue (the app reads it as raw text). */
    fun catalogue() = buildJsonObject {
        put("success", true)
        put("data", JsonArray(series.sortedBy { it.title }.map { s ->
            JsonObject(news(s).filterKeys { it in CATALOGUE_KEYS })
        }))
    }

    /**
     * manga/[page/N/]: the news list filtered by the app's query keys (orderby, tipe, genre,
     * genreutama, statusmanga, other, plus the keys of a query library); ?id=a,b gives those
     * series (favourites) all at once, unpaged; [page/N/]?s= searches titles and authors.
     */
    fun newsList(path: String, query: Map<String, String>): JsonObject {
        val page = Regex("page/(\\d+)/?$").find(path)?.groupValues?.get(1)?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val listPath = path.replace(Regex("page/\\d+/?$"), "")
        val search = query["s"]
        val ids = query["id"]
        var list: List<Series> = when {
            search != null -> series.filter { s ->
                val q = search.trim().lowercase()
                q.isNotEmpty() && listOfNotNull(s.title, s.titleAlt, s.author).any { q in it.lowercase() }
            }
            ids != null -> ids.split(',').mapNotNull { series(it.trim()) }
            listPath.trimEnd('/') == "manga" -> filtered(query)
            else -> throw notFound("No list at $path")
        }
        val total = list.size
        val pageSize = if (ids != null) maxOf(total, 1) else NEWS_PAGE_SIZE
        list = list.drop((page - 1) * pageSize).take(pageSize)
        if (list.isEmpty() && page > 1) throw notFound("Page $page is past the end")
        val hasNext = page * pageSize < total
        fun link(n: Int): String {
            val base = urls.baseIndexUrl + listPath + if (n > 1) "page/$n/" else ""
            val q = query.entries.joinToString("&") { "${enc(it.key)}=${enc(it.value)}" }
            return if (q.isEmpty()) base else "$base?$q"
        }
        return buildJsonObject {
            put("success", true)
            put("contents", JsonArray(list.map(::news)))
            put("pages", buildJsonObject {
                put("next_link", if (hasNext) link(page + 1) else null)
                put("prev_link", if (page > 1) link(page - 1) else null)
                put("current_link", link(page))
            })
        }
    }

    private fun filtered(query: Map<String, String>): List<Series> {
        var list = series.asSequence()
        query["tipe"]?.takeIf { t -> series.any { it.type == t } }?.let { t -> list = list.filter { it.type == t } }
        query["genre"]?.takeIf { it.isNotEmpty() }?.let { g -> list = list.filter { g in it.genres } }
        query["genreutama"]?.takeIf { it.isNotEmpty() }?.let { g -> list = list.filter { it.genres.firstOrNull() == g } }
        query["statusmanga"]?.takeIf { it.isNotEmpty() }?.let { st -> list = list.filter { it.status == st } }
        query["other"]?.takeIf { it.isNotEmpty() }?.let { o -> list = list.filter { o in it.other } }
        val popular = query["orderby"] == "popular" || query["tipe"] == "popular"
        return when {
            popular -> list.sortedByDescending { it.totalViews?.toIntOrNull() ?: 0 }
            query["orderby"] == "title" -> list.sortedBy { it.title }
            query["orderby"] == "latest" -> list.sortedByDescending { it.date }
            else -> list.sortedByDescending { it.latestDate }
        }.toList()
    }
    // endregion

    // region content host
    /** ?content=manga&id=: ContentSeriesResponse. */
    fun seriesResponse(id: String?): JsonObject {
        val s = series(id) ?: throw notFound("Series $id not found")
        return buildJsonObject {
            put("success", true)
            put("data", seriesDetails(s))
            // newest first; the app reverses the list for reading order
            put("chapters", JsonArray(s.chapters.reversed().map(::textChapter)))
            put("related", JsonArray(series.filter { it != s && it.genres.any { g -> g in s.genres } }.map { r ->
                buildJsonObject {
                    put("id", r.id)
                    put("title", r.title)
                    put("thumbnail", coverUrl(r))
                }
            }))
        }
    }

    /** ?content=chapter&id=: ContentChapterResponse; the pages come as the chapter's HTML. */
    fun chapterResponse(id: String?): JsonObject {
        val c = chapter(id) ?: throw notFound("Chapter $id not found")
        val siblings = c.series.chapters
        val index = siblings.indexOf(c)
        return buildJsonObject {
            put("success", true)
            put("data", buildJsonObject {
                put("id", c.id)
                put("series_id", c.series.id)
                put("name", c.name)
                put("number", c.number)
                put("date", c.date)
                put("previous", siblings.getOrNull(index - 1)?.let(::textChapter) ?: JsonNull)
                put("next", siblings.getOrNull(index + 1)?.let(::textChapter) ?: JsonNull)
                put("image", (1..c.pages).joinToString("\n") { "<p><img src=\"${pageUrl(c, it)}\" alt=\"${c.name} page $it\" /></p>" })
            })
        }
    }
    // endregion

    private fun daysSince(date: String): Long =
        runCatching { ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now()) }.getOrDefault(Long.MAX_VALUE)

    private fun timeAgo(date: String): String = when (val days = daysSince(date)) {
        Long.MAX_VALUE -> date
        0L -> "today"
        1L -> "1 day ago"
        in 2..30 -> "$days days ago"
        else -> date
    }

    private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)

    companion object {
        const val NEWS_PAGE_SIZE = 4
        private val featuredNames = mapOf("hot" to "Hot", "rekomendasi" to "Rekomendasi", "berwarna" to "Berwarna")
        private val CATALOGUE_KEYS = setOf(
            "id", "title", "title_alt", "score", "date", "author", "total_views", "thumbnail", "cover",
            "other", "genreutama", "ratemanga", "statusmanga", "tipe",
        )
    }
}

/** A JsonObject builder whose members can be shared between shapes. */
internal class JsonObjectBuilderScope {
    private val content = LinkedHashMap<String, JsonElement>()
    fun put(key: String, value: JsonElement?) { content[key] = value ?: JsonNull }
    fun put(key: String, value: String?) = put(key, JsonPrimitive(value))
    fun put(key: String, value: Number?) = put(key, JsonPrimitive(value))
    fun put(key: String, value: Boolean?) = put(key, JsonPrimitive(value))
    fun build() = JsonObject(content)
}

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
