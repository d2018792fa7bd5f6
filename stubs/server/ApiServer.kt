// Stand-in for the app's API server. The app talks to three hosts (remote/ApiServiceImpl*.kt,
// data/model/ApiConfig.kt): the main API (base_url), the catalogue index (base_index_url) and the
// content host (base_content_url). This server plays all three on one loopback port:
//   /api/mobile/v1.0/...  the main API: accounts and tokens, comments, replies, reactions, follows,
//                         bookmarks, reports, notifications and purchases, kept in memory
//   /index/...            home index, news lists with paging, genres, search (Catalog, seed.json)
//   /content/...          series, chapters and their page images (Catalog, Png)
//   /media/...            avatars, stickers, uploaded profile images and the app's installer package
//   /shop, /pages/...     the web shop and the help and legal pages that the app opens in a browser
// It answers JSON in the shapes the app's data.api classes decode, and errors as BaseResponse
// {"code","message"} with an HTTP error status (the app's client treats any non-2xx as an error
// and decodes that body).
//
// The subscription gate stays: accounts start unsubscribed, orders from the shop stay unpaid and
// no trial is offered. Only a test's own in-process call on this object (markSubscribed,
// markPurchasePaid, offerTrial) changes that.
package id.selsaro.plus.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ApiServer private constructor(seedFile: File) : AutoCloseable, Catalog.Urls {

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-api").apply { isDaemon = true } }

    val port: Int get() = http.address.port
    override val origin: String get() = "http://127.0.0.1:$port"
    val baseUrl: String get() = "$origin/api/mobile/v1.0/"
    override val baseIndexUrl: String get() = "$origin/index/"
    override val baseContentUrl: String get() = "$origin/content/"

    private val seed: JsonObject = Json.parseToJsonElement(seedFile.readText()).jsonObject
    internal val catalog = Catalog(seed, this)
    private val random = SecureRandom()
    private val lock = Any()

    // region state kept in memory
    class Member internal constructor(
        val code: String, val providerId: String, val openId: String,
        var username: String, var displayName: String, var email: String?,
        var gender: String?, var dateOfBirth: String?,
    ) {
        var bio: String? = null
        var profileImage: String? = null
        var role: String = "member"
        var renameCards: Int = 1
        /** Epoch millis the subscription runs until; null: never subscribed. */
        var subscribedUntil: Long? = null
        var fcmToken: String? = null
        val isSubscribed: Boolean get() = (subscribedUntil ?: 0L) > System.currentTimeMillis()
    }

    internal class Post(
        val hashId: String, val memberCode: String, val seriesId: String?, val chapterId: String?,
        val seriesTitle: String?, val chapterTitle: String?, var body: String?, var stickerImage: String?,
        val createdAt: Long,
    ) {
        var updatedAt: Long? = null
    }

    internal class Reply(
        val hashId: String, val commentHashId: String, val nestedReplyHashId: String?, val memberCode: String,
        var body: String?, var stickerImage: String?, val createdAt: Long,
    ) {
        var updatedAt: Long? = null
    }

    internal class Reaction(val memberCode: String, val emote: String, val at: Long)

    internal class Bookmark(
        val seriesId: String, var seriesTitle: String?, var seriesCoverImage: String?, var useNotify: Boolean,
        val createdAt: Long,
    ) {
        var updatedAt: Long = createdAt
    }

    class Report internal constructor(
        val ticketId: String, val memberCode: String?, val contentId: String, val hashId: String,
        val type: String, val email: String?, val title: String?, val message: String?, val createdAt: Long,
    ) {
        var status: String = "open"
    }

    class Purchase internal constructor(
        val orderId: String, val memberCode: String, val productCode: String, val externalId: String?,
        val createdAt: Long,
    ) {
        /** processed (unpaid) until markPurchasePaid. */
        var status: String = "processed"
        var updatedAt: Long = createdAt
        var voucherCode: String? = null
    }

    /** A push message the server would send, with the data keys the app's FcmService reads. */
    class Notification internal constructor(val memberCode: String, val data: Map<String, String>)

    private class TrialOffer(val itemCode: String, val itemName: String, val days: Int)

    private val members = LinkedHashMap<String, Member>()
    private val sessions = HashMap<String, String>() // mobile token -> member code
    private val comments = mutableListOf<Post>()
    private val replies = mutableListOf<Reply>()
    private val reactions = HashMap<String, LinkedHashMap<String, Reaction>>() // target -> member -> reaction
    private val follows = LinkedHashSet<Pair<String, String>>() // follower to followed
    private val visits = LinkedHashMap<Pair<String, String>, Long>() // visitor to visited -> last visit
    private val bookmarks = HashMap<String, LinkedHashMap<String, Bookmark>>() // member -> series -> bookmark
    private val reportList = mutableListOf<Report>()
    private val purchaseList = mutableListOf<Purchase>()
    private val notificationList = mutableListOf<Notification>()
    private val uploads = HashMap<String, Pair<String, ByteArray>>() // name -> content type, bytes
    private var trialOffer: TrialOffer? = null
    private var publishedUpdate: JsonObject? = null // version_config fields over the seed's
    private val trialsConsumed = HashSet<String>()
    // endregion

    // region for tests: observing the server
    /** Every request as "METHOD /path?query", in arrival order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    private val inFlight = AtomicInteger()
    @Volatile private var lastActivity = System.currentTimeMillis()

    /** True when no request is being served and none arrived for [quietMillis]. */
    fun isIdle(quietMillis: Long = 150): Boolean =
        inFlight.get() == 0 && System.currentTimeMillis() - lastActivity >= quietMillis
    // endregion

    // region for tests: in-process calls (the only way past the subscription gate)
    /** A stand-in sign-in provider's ID token for [openId]: an unsigned JWT the server reads back. */
    fun idTokenFor(openId: String, email: String? = null, name: String? = null): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = buildJsonObject {
            put("sub", openId)
            put("email", email)
            put("name", name)
        }.toString()
        return enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + "."
    }

    /**
     * Registers a member directly, as if it had signed up with the stand-in sign-in provider
     * "test": the app can sign it in with idTokenFor(member.openId) and provider_id "test".
     */
    fun createMember(displayName: String, email: String? = null): Member = synchronized(lock) {
        newMember("test", "member-${members.size + 1}-${hex(3)}", displayName, email, null, null, null)
    }

    /** A live mobile token for [member] (to act as another user over HTTP). */
    fun sessionFor(member: Member): String = synchronized(lock) { newSession(member) }

    fun member(code: String): Member? = synchronized(lock) { members[code] }

    /** Marks [memberCode] subscribed for [days] days. */
    fun markSubscribed(memberCode: String, days: Int = 30) = synchronized(lock) {
        val member = members[memberCode] ?: error("No member $memberCode")
        val from = maxOf(member.subscribedUntil ?: 0L, System.currentTimeMillis())
        member.subscribedUntil = from + days * DAY
    }

    /** Marks the order paid: it completes, gets a voucher code and subscribes its member for the product's days. */
    fun markPurchasePaid(orderId: String) = synchronized(lock) {
        val purchase = purchaseList.firstOrNull { it.orderId == orderId } ?: error("No order $orderId")
        purchase.status = "completed"
        purchase.voucherCode = "V-" + hex(4).uppercase()
        purchase.updatedAt = System.currentTimeMillis()
        markSubscribed(purchase.memberCode, product(purchase.productCode)?.get("days")?.toString()?.toIntOrNull() ?: 30)
        notify(purchase.memberCode, "purchase", "Payment received", "Your order ${purchase.orderId} is complete",
            purchase.orderId, buildJsonObject { put("order_id", purchase.orderId) }.toString(), goodsUpdated = true)
    }

    /** Offers a trial at sign-in and register, and lets trial-subscription/apply take it once per member. */
    fun offerTrial(itemCode: String = "trial-7", itemName: String = "Premium trial", days: Int = 7) = synchronized(lock) {
        trialOffer = TrialOffer(itemCode, itemName, days)
    }

    /**
     * Names a newer app version in the init config's version_config; with [withInstaller] its
     * latest_package_installer_url is this server's /media/update.apk.
     */
    fun publishUpdate(versionCode: Int, versionName: String, withInstaller: Boolean = true) = synchronized(lock) {
        publishedUpdate = buildJsonObject {
            put("latest_app_version", versionCode)
            put("latest_app_version_name", versionName)
            put("latest_package_installer_url", if (withInstaller) "$origin/media/update.apk" else null)
        }
    }

    val purchases: List<Purchase> get() = synchronized(lock) { purchaseList.toList() }
    val reports: List<Report> get() = synchronized(lock) { reportList.toList() }

    /** The pushes for [memberCode] not taken yet (what the push service would deliver now). */
    fun takeNotifications(memberCode: String): List<Notification> = synchronized(lock) {
        notificationList.filter { it.memberCode == memberCode && it !in delivered }.also { delivered += it }
    }
    private val delivered = mutableListOf<Notification>()
    fun bookmarksOf(memberCode: String): List<String> = synchronized(lock) { bookmarks[memberCode]?.keys?.toList().orEmpty() }
    fun commentBodies(): List<String?> = synchronized(lock) { comments.map { it.body } }

    /** The next [times] requests whose "METHOD /path?query" contains [match] answer 503, as a host briefly down. */
    fun failNext(match: String, times: Int = 1) = synchronized(lock) { outages[match] = times }
    private val outages = HashMap<String, Int>()

    /** While set, page images wait for it to open (up to 20 s) before they are served: a slow host. */
    @Volatile var pageGate: CountDownLatch? = null

    /** Page [page] of [chapterId] is answered 404 from now on, as a page the host lost. */
    fun losePage(chapterId: String, page: Int) { lostPages += "images/page/$chapterId/$page.png" }
    private val lostPages: MutableSet<String> = ConcurrentHashMap.newKeySet()
    // endregion

    init {
        http.executor = executor
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
    }

    override fun close() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        inFlight.incrementAndGet()
        lastActivity = System.currentTimeMillis()
        val request = "${exchange.requestMethod} ${exchange.requestURI}"
        requests += request
        try {
            val answer = try {
                if (outage(request)) throw ApiError(503, "UNAVAILABLE", "Service unavailable")
                route(exchange)
            } catch (e: ApiError) {
                Answer.error(e)
            } catch (e: Exception) {
                Answer.error(ApiError(500, "INTERNAL_ERROR", e.toString()))
            }
            exchange.responseHeaders.add("Content-Type", answer.contentType)
            exchange.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
            exchange.responseBody.use { it.write(answer.body) }
        } finally {
            lastActivity = System.currentTimeMillis()
            inFlight.decrementAndGet()
        }
    }

    private fun outage(request: String): Boolean = synchronized(lock) {
        val match = outages.keys.firstOrNull { it in request } ?: return false
        outages[match] = outages.getValue(match) - 1
        if (outages.getValue(match) <= 0) outages.remove(match)
        true
    }

    private fun route(exchange: HttpExchange): Answer {
        // The app joins base URL and path as strings, which can double a slash: fold them.
        val path = exchange.requestURI.rawPath.replace(Regex("/{2,}"), "/").trimStart('/')
        fun under(prefix: String) = path.removePrefix(prefix).trimStart('/')
        return when {
            path.startsWith("api/mobile/v1.0/") || path == "api/mobile/v1.0" -> {
                val call = Call(exchange, under("api/mobile/v1.0").trimEnd('/'))
                Answer.json(synchronized(lock) { api(call) })
            }
            path.startsWith("index") -> index(Call(exchange, under("index")))
            path.startsWith("content") -> content(Call(exchange, under("content")))
            path.startsWith("media/") -> media(under("media"))
            path.startsWith("shop") -> shop(Call(exchange, under("shop")))
            path.startsWith("share") || path.startsWith("pages/") ->
                Answer.html("<html><body><h1>${path.substringAfterLast('/')}</h1><p>Stand-in page.</p></body></html>")
            else -> throw notFound("No route for /$path")
        }
    }

    // region index, content, media, shop
    private fun index(call: Call): Answer {
        val json = when (call.param("content")) {
            "homepage" -> catalog.homepage()
            "categorylist" -> catalog.genreList()
            "mangalist" -> catalog.catalogue()
            null -> catalog.newsList(call.path, call.query)
            else -> throw notFound("Unknown content ${call.param("content")}")
        }
        return Answer.json(json)
    }

    private fun content(call: Call): Answer {
        if (call.path.startsWith("images/")) {
            if (call.path.startsWith("images/page/")) pageGate?.await(20, TimeUnit.SECONDS)
            if (call.path in lostPages) throw notFound("No image ${call.path}")
            return Answer.png(catalog.image(call.path) ?: throw notFound("No image ${call.path}"))
        }
        return Answer.json(when (call.param("content")) {
            "manga" -> catalog.seriesResponse(call.param("id"))
            "chapter" -> catalog.chapterResponse(call.param("id"))
            else -> throw notFound("Unknown content ${call.param("content")}")
        })
    }

    private fun media(path: String): Answer {
        val name = path.removeSuffix(".png")
        return when {
            path.startsWith("avatar/") || path.startsWith("sticker/") -> Answer.png(Png.forName(name, 96, 96))
            path == "update.apk" -> Answer(200, "application/vnd.android.package-archive", installerPackage)
            path.startsWith("upload/") -> synchronized(lock) {
                val (type, bytes) = uploads[path.removePrefix("upload/")] ?: throw notFound("No upload $path")
                Answer(200, type, bytes)
            }
            else -> throw notFound("No media $path")
        }
    }

    /**
     * The web shop the app opens with uid (member code), package_name and external_id: it
     * records an unpaid order for the member and shows the products. Payment is not taken here.
     */
    private fun shop(call: Call): Answer = synchronized(lock) {
        val member = call.param("uid")?.let { members[it] } ?: throw unauthorized("Unknown uid")
        val productCode = call.param("item") ?: products().first().str("code")!!
        if (product(productCode) == null) throw notFound("No product $productCode")
        val purchase = purchaseList.firstOrNull { it.externalId != null && it.externalId == call.param("external_id") }
            ?: Purchase("ORD" + hex(5).uppercase(), member.code, productCode, call.param("external_id"), System.currentTimeMillis())
                .also { purchaseList += it }
        Answer.html("<html><body><h1>Shop</h1><p>Order ${purchase.orderId}: ${product(productCode)!!.str("name")}, waiting for payment.</p></body></html>")
    }
    // endregion

    // region main API
    private fun api(call: Call): JsonElement = when (call.method to call.path) {
        "POST" to "config/init" -> ok(mapOf("data" to initData()))
        "GET" to "config/main" -> ok(mapOf("data" to buildJsonObject {
            put("account_info", viewer(call)?.let { accountInfo(it, it) } ?: JsonNull)
        }))
        "POST" to "auth/third-party/sign-in" -> signIn(call)
        "POST" to "auth/third-party/register" -> register(call)
        "POST" to "auth/sign-out" -> {
            requireMember(call)
            sessions.remove(call.header("x-mobile-token"))
            ok()
        }
        "GET" to "account/details" -> requireMember(call).let { ok(mapOf("data" to accountInfo(it, it))) }
        "POST" to "account/update" -> accountUpdate(call)
        "GET" to "user/details" -> {
            val user = memberParam(call)
            val viewer = viewer(call)
            if (viewer != null && viewer.code != user.code) visits[viewer.code to user.code] = System.currentTimeMillis()
            ok(mapOf("data" to accountInfo(user, viewer)))
        }
        "GET" to "user/comments" -> memberParam(call).let { user ->
            paged(call, comments.filter { it.memberCode == user.code }.sortedByDescending { it.createdAt }) { comment(it, viewer(call)) }
        }
        "GET" to "user/bookmarks" -> memberParam(call).let { user ->
            paged(call, bookmarks[user.code]?.values?.sortedByDescending { it.updatedAt }.orEmpty()) { bookmark(it) }
        }
        "GET" to "user/followers" -> memberParam(call).let { user ->
            paged(call, follows.filter { it.second == user.code }.reversed().mapNotNull { members[it.first] }) { userMeta(it, viewer(call), null) }
        }
        "GET" to "user/following" -> memberParam(call).let { user ->
            paged(call, follows.filter { it.first == user.code }.reversed().mapNotNull { members[it.second] }) { userMeta(it, viewer(call), null) }
        }
        "GET" to "user/visitors" -> memberParam(call).let { user ->
            val list = visits.entries.filter { it.key.second == user.code }.sortedByDescending { it.value }.mapNotNull { members[it.key.first] }
            paged(call, list) { userMeta(it, viewer(call), null) }
        }
        "GET" to "feed/posts/discover" -> paged(call, comments.sortedByDescending { it.createdAt }) { comment(it, viewer(call)) }
        "GET" to "feed/posts/followed" -> requireMember(call).let { me ->
            val followed = follows.filter { it.first == me.code }.map { it.second }.toSet()
            paged(call, comments.filter { it.memberCode in followed }.sortedByDescending { it.createdAt }) { comment(it, me) }
        }
        "POST" to "follow/add" -> follow(call, true)
        "POST" to "follow/delete" -> follow(call, false)
        "GET" to "bookmark/list" -> requireMember(call).let { me ->
            paged(call, bookmarks[me.code]?.values?.sortedByDescending { it.updatedAt }.orEmpty()) { bookmark(it) }
        }
        "POST" to "bookmark/add" -> bookmarkAdd(call)
        "POST" to "bookmark/update" -> {
            val me = requireMember(call)
            val b = bookmarks[me.code]?.get(call.requireString("series_id")) ?: throw notFound("Bookmark not found")
            b.useNotify = call.bool("use_notify") ?: throw badRequest("use_notify is required")
            b.updatedAt = System.currentTimeMillis()
            ok()
        }
        "POST" to "bookmark/delete" -> {
            val me = requireMember(call)
            bookmarks[me.code]?.remove(call.requireString("series_id")) ?: throw notFound("Bookmark not found")
            ok()
        }
        "GET" to "comment/list" -> commentList(call)
        "POST" to "comment/add" -> commentAdd(call)
        "POST" to "comment/update" -> {
            val me = requireMember(call)
            val post = ownComment(me, call.requireString("hash_id"))
            editText(call, post.body) { body, sticker ->
                post.body = body
                if (sticker != null || body != null) post.stickerImage = sticker
            }
            post.updatedAt = System.currentTimeMillis()
            ok()
        }
        "POST" to "comment/delete" -> {
            val me = requireMember(call)
            val post = ownComment(me, call.requireString("hash_id"))
            comments.remove(post)
            replies.removeAll { it.commentHashId == post.hashId }
            reactions.remove("comment:${post.hashId}")
            ok()
        }
        "GET" to "reply/list" -> replyList(call)
        "POST" to "reply/add" -> replyAdd(call)
        "POST" to "reply/update" -> {
            val me = requireMember(call)
            val reply = ownReply(me, call.requireString("hash_id"))
            editText(call, reply.body) { body, sticker ->
                reply.body = body
                if (sticker != null || body != null) reply.stickerImage = sticker
            }
            reply.updatedAt = System.currentTimeMillis()
            ok()
        }
        "POST" to "reply/delete" -> {
            val me = requireMember(call)
            val reply = ownReply(me, call.requireString("hash_id"))
            replies.remove(reply)
            reactions.remove("reply:${reply.hashId}")
            ok()
        }
        "GET" to "react/chapter/list" -> reactList(call, chapterTarget(call.requireParam("series_id"), call.requireParam("chapter_id")))
        "POST" to "react/chapter/add" -> react(call, chapterTarget(call.requireString("series_id"), call.requireString("chapter_id")), null)
        "POST" to "react/chapter/delete" -> unreact(call, chapterTarget(call.requireString("series_id"), call.requireString("chapter_id")))
        "GET" to "react/comment/list" -> reactList(call, commentTarget(call.requireParam("comment_hash_id")))
        "POST" to "react/comment/add" -> call.requireString("comment_hash_id").let {
            react(call, commentTarget(it), comments.first { c -> c.hashId == it }.memberCode, it)
        }
        "POST" to "react/comment/delete" -> unreact(call, commentTarget(call.requireString("comment_hash_id")))
        "GET" to "react/reply/list" -> reactList(call, replyTarget(call.requireParam("reply_hash_id")))
        "POST" to "react/reply/add" -> call.requireString("reply_hash_id").let {
            replies.first { r -> r.hashId == it }.let { r -> react(call, replyTarget(it), r.memberCode, r.commentHashId) }
        }
        "POST" to "react/reply/delete" -> unreact(call, replyTarget(call.requireString("reply_hash_id")))
        "GET" to "preview/series" -> {
            val s = catalog.series(call.requireParam("series_id")) ?: throw notFound("Series not found")
            val viewer = viewer(call)
            val list = comments.filter { it.seriesId == s.id.toString() }.sortedByDescending { it.createdAt }
            ok(mapOf(
                "title" to JsonPrimitive(s.title),
                "series_data" to seriesEst(s, viewer),
                "comment_data" to JsonArray(list.take(PREVIEW_COMMENTS).map { comment(it, viewer) }),
            ))
        }
        "GET" to "preview/chapter" -> {
            val seriesId = call.requireParam("series_id")
            val chapterId = call.requireParam("chapter_id")
            val viewer = viewer(call)
            chapterTarget(seriesId, chapterId)
            val list = comments.filter { it.seriesId == seriesId && it.chapterId == chapterId }.sortedByDescending { it.createdAt }
            ok(mapOf(
                "chapter_data" to chapterEst(seriesId, chapterId, viewer),
                "comment_data" to JsonArray(list.take(PREVIEW_COMMENTS).map { comment(it, viewer) }),
            ))
        }
        "GET" to "sticker/all" -> JsonObject(mapOf(
            "data" to JsonArray(stickerPacks().map { pack ->
                buildJsonObject {
                    put("code", pack.str("code"))
                    put("name", pack.str("name"))
                    put("square_image", "$origin/media/sticker/${pack.str("code")}.png")
                    put("items", JsonArray(stickerItems(pack).map { code ->
                        buildJsonObject {
                            put("code", code)
                            put("image", stickerImage(code))
                        }
                    }))
                }
            }),
            "updated_at" to JsonPrimitive(initData()["main_config"]!!.jsonObject.str("sticker_updated_at")),
        ))
        "GET" to "report/list" -> requireMember(call).let { me ->
            paged(call, reportList.filter { it.memberCode == me.code }.sortedByDescending { it.createdAt }) { report(it) }
        }
        "GET" to "report/details" -> requireMember(call).let { me ->
            val r = reportList.firstOrNull { it.ticketId == call.requireParam("ticket_id") && it.memberCode == me.code }
                ?: throw notFound("Report not found")
            ok(mapOf("data" to report(r)))
        }
        "POST" to "report/add" -> reportAdd(call)
        "GET" to "product/list" -> ok(mapOf(
            "data" to JsonArray(products().map { p -> JsonObject(p.filterKeys { it != "days" }) }),
            "paging" to paging(1, products().size, products().size),
        ))
        "GET" to "purchase/list" -> requireMember(call).let { me ->
            paged(call, purchaseList.filter { it.memberCode == me.code }.sortedByDescending { it.createdAt }) { purchase(it) }
        }
        "GET" to "purchase/details" -> requireMember(call).let { me ->
            val p = purchaseList.firstOrNull { it.orderId == call.requireParam("order_id") && it.memberCode == me.code }
                ?: throw notFound("Order not found")
            ok(mapOf("data" to purchase(p)))
        }
        "POST" to "trial-subscription/apply" -> {
            val me = requireMember(call)
            val offer = trialOffer?.takeIf { it.itemCode == call.requireString("item_code") }
                ?: throw ApiError(422, "REQUEST_NOT_PROCESSABLE", "No trial is offered for this item")
            if (!trialsConsumed.add(me.code)) throw ApiError(422, "REQUEST_NOT_PROCESSABLE", "The trial was already used")
            markSubscribed(me.code, offer.days)
            ok()
        }
        else -> throw notFound("No endpoint ${call.method} ${call.path}")
    }

    private fun ok(extra: Map<String, JsonElement> = emptyMap()): JsonObject =
        JsonObject(mapOf("code" to JsonPrimitive("OK"), "message" to JsonPrimitive("OK")) + extra)

    private fun initData(): JsonObject {
        // Addresses in the seed's config point at this server.
        val text = seed["init"]!!.toString()
            .replace("{server}", origin).replace("{content}", baseContentUrl)
        val init = Json.parseToJsonElement(text).jsonObject
        val update = synchronized(lock) { publishedUpdate }
        val published = if (update == null) init
            else JsonObject(init + ("version_config" to JsonObject(init["version_config"]!!.jsonObject + update)))
        val edits = synchronized(lock) { initEdits.toMap() }
        return JsonObject(published + edits.keys.map { it.first }.toSet().associateWith { section ->
            JsonObject(published[section]!!.jsonObject + edits.filterKeys { it.first == section }.mapKeys { it.key.second })
        })
    }

    /**
     * The installer package served at /media/update.apk: a small zip archive, as an APK is, whose
     * one entry is 40 KB of filler, so a download of it comes in several reads.
     */
    private val installerPackage: ByteArray by lazy {
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            zip.setLevel(java.util.zip.Deflater.NO_COMPRESSION)
            zip.putNextEntry(java.util.zip.ZipEntry("assets/update.bin"))
            zip.write(ByteArray(40 * 1024) { (it % 251).toByte() })
            zip.closeEntry()
        }
        out.toByteArray()
    }

    /**
     * Test support: config/init answers [value] for [key] of [section] (app_contents,
     * version_config, ...) from now on, as when the service publishes a new config.
     */
    fun editInitConfig(section: String, key: String, value: JsonElement) = synchronized(lock) {
        initEdits[section to key] = value
    }
    private val initEdits = mutableMapOf<Pair<String, String>, JsonElement>()

    private fun products(): List<JsonObject> = seed["products"]!!.let { it as JsonArray }.map { it.jsonObject }
    private fun product(code: String): JsonObject? = products().firstOrNull { it.str("code") == code }
    private fun stickerPacks(): List<JsonObject> = (seed["stickers"] as JsonArray).map { it.jsonObject }
    private fun stickerItems(pack: JsonObject): List<String> = (pack["items"] as JsonArray).map { it.toString().trim('"') }
    private fun stickerImage(code: String) = "$origin/media/sticker/$code.png"
    // endregion

    // region accounts and tokens
    /** The signed-in member, when x-member-code and x-mobile-token name a live session. */
    private fun viewer(call: Call): Member? {
        val code = call.header("x-member-code") ?: return null
        val token = call.header("x-mobile-token") ?: return null
        return members[code]?.takeIf { sessions[token] == code }?.also { m ->
            call.header("x-fcm-token")?.let { m.fcmToken = it }
        }
    }

    private fun requireMember(call: Call): Member {
        if (call.header("x-member-code") == null || call.header("x-mobile-token") == null) throw unauthorized()
        return viewer(call) ?: throw unauthorized("Your session has ended, please sign in again")
    }

    private fun memberParam(call: Call): Member =
        members[call.requireParam("code")] ?: throw notFound("User not found")

    private fun newSession(member: Member): String = hex(24).also { sessions[it] = member.code }

    private fun newMember(
        providerId: String, openId: String, displayName: String, email: String?, username: String?,
        gender: String?, dateOfBirth: String?,
    ): Member {
        var code: String
        do code = "M" + (100000 + random.nextInt(900000)) while (members.containsKey(code))
        val base = (username ?: email?.substringBefore('@') ?: displayName).lowercase()
            .replace(Regex("[^a-z0-9_]"), "").ifEmpty { "user" }
        var name = base
        var n = 1
        while (members.values.any { it.username == name }) name = base + n++
        return Member(code, providerId, openId, name, displayName, email, gender, dateOfBirth).also {
            it.profileImage = "$origin/media/avatar/${it.code}.png"
            members[code] = it
        }
    }

    /** Reads the ID token of the stand-in sign-in provider: any non-empty token; a JWT's sub must match open_id. */
    private fun identity(call: Call): Triple<String, String, JsonObject> {
        val idToken = call.string("id_token")?.takeIf { it.isNotBlank() }
            ?: throw ApiError(401, "PROVIDER_INVALID_CREDENTIAL", "Missing ID token")
        val claims = idToken.split('.').takeIf { it.size >= 2 }?.let { parts ->
            runCatching {
                Json.parseToJsonElement(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')).decodeToString()).jsonObject
            }.getOrNull()
        } ?: JsonObject(emptyMap())
        val openId = call.string("open_id")?.takeIf { it.isNotBlank() } ?: claims.str("sub")
            ?: throw ApiError(401, "PROVIDER_INVALID_CREDENTIAL", "Missing open_id")
        val sub = claims.str("sub")
        if (sub != null && sub != openId) throw ApiError(401, "PROVIDER_INVALID_CREDENTIAL", "The ID token belongs to another user")
        val provider = call.string("provider_id")?.takeIf { it.isNotBlank() } ?: "password"
        return Triple(provider, openId, claims)
    }

    private fun signIn(call: Call): JsonObject {
        val (provider, openId, _) = identity(call)
        val member = members.values.firstOrNull { it.providerId == provider && it.openId == openId }
            ?: throw ApiError(404, "RETURN_TO_REGISTER", "This account is not registered yet")
        return authAnswer(member, null)
    }

    private fun register(call: Call): JsonObject {
        val (provider, openId, claims) = identity(call)
        if (members.values.any { it.providerId == provider && it.openId == openId }) {
            throw badRequest("This account is already registered, please sign in")
        }
        val displayName = (call.string("display_name") ?: claims.str("name"))?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw badRequest("display_name is required")
        val username = call.string("username")?.trim()?.takeIf { it.isNotEmpty() }
        if (username != null && members.values.any { it.username == username }) throw ApiError(409, "USERNAME_EXIST", "Username is taken")
        val member = newMember(
            provider, openId, displayName, call.string("email") ?: claims.str("email"), username,
            call.string("gender"), call.string("date_of_birth"),
        )
        return authAnswer(member, "REGISTERED")
    }

    private fun authAnswer(member: Member, additionalCode: String?): JsonObject {
        val token = newSession(member)
        val offer = trialOffer
        return ok(mapOf(
            "additional_code" to JsonPrimitive(additionalCode),
            "data" to buildJsonObject {
                put("account", account(member))
                put("goods", goods(member, member))
                put("mobile_token", token)
            },
            "trial_subscription_info" to (offer?.let {
                buildJsonObject {
                    put("item_code", it.itemCode)
                    put("item_name", it.itemName)
                    put("addition_days", it.days)
                    put("is_consumed", member.code in trialsConsumed)
                }
            } ?: JsonNull),
        ))
    }

    private fun accountUpdate(call: Call): JsonObject {
        val me = requireMember(call)
        val fields = HashMap<String, String>()
        var image: Part? = null
        for (part in call.parts) {
            val isFile = part.contentType?.startsWith("image/") == true || part.fileName != null
            if (isFile && part.data.isNotEmpty()) image = part
            else if (part.name != null && part.name != "profile_image") fields[part.name] = part.text
        }
        fields["username"]?.trim()?.takeIf { it.isNotEmpty() && it != me.username }?.let { username ->
            if (!username.matches(Regex("[A-Za-z0-9_.]{3,30}"))) throw badRequest("Username may hold 3 to 30 letters, digits, _ or .")
            if (members.values.any { it.username == username }) throw ApiError(409, "USERNAME_EXIST", "Username is taken")
            me.username = username
        }
        fields["display_name"]?.trim()?.let {
            if (it.isEmpty()) throw badRequest("display_name may not be empty")
            me.displayName = it
        }
        fields["profile_bio"]?.let { me.bio = it }
        fields["gender"]?.let { me.gender = it }
        fields["date_of_birth"]?.let { me.dateOfBirth = it }
        image?.let { part ->
            val name = "${me.code}-${hex(3)}"
            uploads[name] = (part.contentType ?: "image/jpeg") to part.data
            me.profileImage = "$origin/media/upload/$name"
        }
        return ok(mapOf("data" to account(me)))
    }

    private fun follow(call: Call, add: Boolean): JsonObject {
        val me = requireMember(call)
        val other = members[call.requireString("code")] ?: throw notFound("User not found")
        if (other.code == me.code) throw badRequest("You cannot follow yourself")
        if (add) {
            if (follows.add(me.code to other.code)) {
                notify(other.code, "user", "New follower", "${me.displayName} follows you", me.code, me.code)
            }
        } else follows.remove(me.code to other.code)
        return ok()
    }

    private fun account(m: Member) = buildJsonObject {
        put("code", m.code)
        put("username", m.username)
        put("display_name", m.displayName)
        put("profile_role", m.role)
        put("profile_image", m.profileImage)
        put("profile_bio", m.bio)
        put("gender", m.gender)
        put("date_of_birth", m.dateOfBirth)
        put("email", m.email)
    }

    private fun goods(m: Member, viewer: Member?) = buildJsonObject {
        put("followers_total", follows.count { it.second == m.code })
        put("following_total", follows.count { it.first == m.code })
        put("visitors_total", visits.keys.count { it.second == m.code })
        put("rename_card_amount", m.renameCards)
        put("is_subscribed", m.isSubscribed)
        put("is_followed", viewer?.let { (it.code to m.code) in follows } ?: false)
        put("subscribe_ended_at", m.subscribedUntil?.let(::date))
        put("subscribe_on_hold_days", null as String?)
    }

    /** AccountInfo {account, goods, info}; [viewer] decides is_followed. */
    private fun accountInfo(m: Member, viewer: Member?) = buildJsonObject {
        put("account", account(m))
        put("goods", goods(m, viewer))
        put("info", m.subscribedUntil?.takeIf { m.isSubscribed }?.let { "Premium until ${date(it)}" })
    }

    private fun userMeta(m: Member, viewer: Member?, emote: String?) = buildJsonObject {
        put("member_code", m.code)
        put("display_name", m.displayName)
        put("profile_image", m.profileImage)
        put("is_subscribed", m.isSubscribed)
        put("is_followed", viewer?.let { (it.code to m.code) in follows } ?: false)
        put("emote", emote)
    }
    // endregion

    // region bookmarks
    private fun bookmarkAdd(call: Call): JsonObject {
        val me = requireMember(call)
        val seriesId = call.requireString("series_id")
        val series = catalog.series(seriesId) ?: throw notFound("Series not found")
        val list = bookmarks.getOrPut(me.code) { LinkedHashMap() }
        val now = System.currentTimeMillis()
        val b = list.getOrPut(seriesId) { Bookmark(seriesId, null, null, false, now) }
        b.seriesTitle = call.string("series_title") ?: series.title
        b.seriesCoverImage = call.string("series_cover_image") ?: catalog.coverUrl(series)
        b.useNotify = call.bool("use_notify") ?: false
        b.updatedAt = now
        return ok()
    }

    private fun bookmark(b: Bookmark) = buildJsonObject {
        put("created_at", date(b.createdAt))
        put("series_cover_image", b.seriesCoverImage)
        put("series_id", b.seriesId)
        put("series_title", b.seriesTitle)
        put("updated_at", date(b.updatedAt))
        put("use_notify", if (b.useNotify) 1 else 0)
    }
    // endregion

    // region comments, replies, reactions
    private fun commentList(call: Call): JsonObject {
        val seriesId = call.param("series_id")
        val chapterId = call.param("chapter_id")
        if (seriesId == null && chapterId == null) throw badRequest("series_id or chapter_id is required")
        val viewer = viewer(call)
        val list = sortPosts(comments.filter {
            (seriesId == null || it.seriesId == seriesId) && (chapterId == null || it.chapterId == chapterId)
        }, call.param("sort_type"), { it.createdAt }, { "comment:${it.hashId}" })
        val est = when {
            seriesId != null && chapterId != null -> chapterEst(seriesId, chapterId, viewer)
            seriesId != null -> catalog.series(seriesId)?.let { seriesEst(it, viewer) } ?: JsonNull
            else -> JsonNull
        }
        return paged(call, list, extra = mapOf("chapter_data" to est, "sort_data" to sortData())) { comment(it, viewer) }
    }

    private fun commentAdd(call: Call): JsonObject {
        val me = requireMember(call)
        val seriesId = call.string("series_id")
        val chapterId = call.string("chapter_id")
        val series = seriesId?.let { catalog.series(it) ?: throw notFound("Series not found") }
        val chapter = chapterId?.let { catalog.chapter(it) ?: throw notFound("Chapter not found") }
        if (series == null && chapter == null) throw badRequest("series_id or chapter_id is required")
        val (body, sticker) = text(call)
        val post = Post(
            hashId = hex(8), memberCode = me.code, seriesId = seriesId ?: chapter?.series?.id?.toString(), chapterId = chapterId,
            seriesTitle = call.string("series_title") ?: (series ?: chapter?.series)?.title,
            chapterTitle = call.string("chapter_title") ?: chapter?.name,
            body = body, stickerImage = sticker, createdAt = System.currentTimeMillis(),
        )
        comments += post
        return ok(mapOf("data" to comment(post, me)))
    }

    private fun replyList(call: Call): JsonObject {
        val parent = comments.firstOrNull { it.hashId == call.requireParam("comment_hash_id") } ?: throw notFound("Comment not found")
        val viewer = viewer(call)
        val list = sortPosts(replies.filter { it.commentHashId == parent.hashId }, call.param("sort_type") ?: "oldest",
            { it.createdAt }, { "reply:${it.hashId}" })
        val extra = mapOf(
            "comment_data" to if (call.param("use_parent") == "true") comment(parent, viewer) else JsonNull,
            "sort_data" to sortData(),
        )
        return paged(call, list, extra = extra) { reply(it, viewer) }
    }

    private fun replyAdd(call: Call): JsonObject {
        val me = requireMember(call)
        val parent = comments.firstOrNull { it.hashId == call.requireString("comment_hash_id") } ?: throw notFound("Comment not found")
        val nested = call.string("nested_reply_hash_id")?.takeIf { it.isNotEmpty() }?.let { hash ->
            replies.firstOrNull { it.hashId == hash && it.commentHashId == parent.hashId } ?: throw notFound("Reply not found")
        }
        val (body, sticker) = text(call)
        val reply = Reply(hex(8), parent.hashId, nested?.hashId, me.code, body, sticker, System.currentTimeMillis())
        replies += reply
        setOfNotNull(parent.memberCode, nested?.memberCode).filter { it != me.code }.forEach {
            notify(it, "reply", "New reply", "${me.displayName} replied: ${body ?: "a sticker"}", reply.hashId, parent.hashId)
        }
        return ok(mapOf("data" to reply(reply, me)))
    }

    /** The body and sticker of a new comment or reply; at least one of them. */
    private fun text(call: Call): Pair<String?, String?> {
        val body = call.string("body")?.trim()?.takeIf { it.isNotEmpty() }
        val sticker = call.string("sticker_item_code")?.takeIf { it.isNotEmpty() }?.let { code ->
            if (stickerPacks().none { code in stickerItems(it) }) throw notFound("Sticker not found")
            stickerImage(code)
        }
        if (body == null && sticker == null) throw badRequest("Write something or pick a sticker")
        if ((body?.length ?: 0) > MAX_TEXT) throw badRequest("The text is too long")
        return body to sticker
    }

    private fun editText(call: Call, old: String?, apply: (String?, String?) -> Unit) {
        val (body, sticker) = text(call)
        if (body == old && sticker == null) return
        apply(body, sticker)
    }

    private fun ownComment(me: Member, hashId: String): Post {
        val post = comments.firstOrNull { it.hashId == hashId } ?: throw notFound("Comment not found")
        if (post.memberCode != me.code) throw ApiError(403, "UNAUTHORIZED", "This is not your comment")
        return post
    }

    private fun ownReply(me: Member, hashId: String): Reply {
        val reply = replies.firstOrNull { it.hashId == hashId } ?: throw notFound("Reply not found")
        if (reply.memberCode != me.code) throw ApiError(403, "UNAUTHORIZED", "This is not your reply")
        return reply
    }

    private fun <T> sortPosts(list: List<T>, sort: String?, createdAt: (T) -> Long, target: (T) -> String): List<T> = when (sort) {
        "oldest" -> list.sortedBy(createdAt)
        "top" -> list.sortedWith(compareByDescending<T> { reactions[target(it)]?.size ?: 0 }.thenByDescending(createdAt))
        else -> list.sortedByDescending(createdAt)
    }

    private fun sortData(): JsonElement = initData()["query_data"]!!.jsonObject["comment_sort_types"] ?: JsonNull

    private fun chapterTarget(seriesId: String, chapterId: String): String {
        val chapter = catalog.chapter(chapterId)
        if (chapter == null || chapter.series.id.toString() != seriesId) throw notFound("Chapter not found")
        return "chapter:$seriesId:$chapterId"
    }

    private fun commentTarget(hashId: String): String {
        if (comments.none { it.hashId == hashId }) throw notFound("Comment not found")
        return "comment:$hashId"
    }

    private fun replyTarget(hashId: String): String {
        if (replies.none { it.hashId == hashId }) throw notFound("Reply not found")
        return "reply:$hashId"
    }

    /** [owner] of the comment or reply reacted to, and the comment whose thread shows it. */
    private fun react(call: Call, target: String, owner: String?, thread: String? = null): JsonObject {
        val me = requireMember(call)
        val emote = call.string("emote")?.takeIf { it in EMOTES } ?: throw badRequest("Unknown emote")
        val map = reactions.getOrPut(target) { LinkedHashMap() }
        val isNew = map.remove(me.code) == null
        map[me.code] = Reaction(me.code, emote, System.currentTimeMillis())
        if (isNew && owner != null && thread != null && owner != me.code) {
            notify(owner, "reply", "New reaction", "${me.displayName} reacted $emote", target.substringAfter(':'), thread)
        }
        return ok()
    }

    private fun unreact(call: Call, target: String): JsonObject {
        val me = requireMember(call)
        reactions[target]?.remove(me.code) ?: throw notFound("No reaction to remove")
        return ok()
    }

    private fun reactList(call: Call, target: String): JsonObject {
        val viewer = viewer(call)
        val list = reactions[target]?.values?.sortedByDescending { it.at }.orEmpty()
        return paged(call, list) { r ->
            val m = members[r.memberCode]
            buildJsonObject {
                put("member_code", r.memberCode)
                put("member_display_name", m?.displayName)
                put("member_profile_image", m?.profileImage)
                put("member_is_subscribed", m?.isSubscribed ?: false)
                put("member_is_followed", viewer?.let { (it.code to r.memberCode) in follows } ?: false)
                put("emote", r.emote)
            }
        }
    }

    /** reaction_total, reaction_emotes, reaction_self of one target or several. */
    private fun JsonObjectBuilderScope.reactionsOf(targets: List<String>, viewer: Member?) {
        val all = targets.flatMap { reactions[it]?.values.orEmpty() }
        put("reaction_total", all.size)
        put("reaction_emotes", JsonArray(all.groupingBy { it.emote }.eachCount().entries
            .sortedByDescending { it.value }
            .map { buildJsonObject { put("emote", it.key); put("total", it.value) } }))
        val self = viewer?.let { v -> all.filter { it.memberCode == v.code }.maxByOrNull { it.at } }
        put("reaction_self", self?.let { buildJsonObject { put("emote", it.emote); put("created_at", date(it.at)) } })
    }

    /** ChapterEstData of a chapter. */
    private fun chapterEst(seriesId: String, chapterId: String, viewer: Member?): JsonObject = JsonObjectBuilderScope().apply {
        reactionsOf(listOf("chapter:$seriesId:$chapterId"), viewer)
        put("comment_total", comments.count { it.seriesId == seriesId && it.chapterId == chapterId })
    }.build()

    /** ChapterEstData of a whole series: its chapters' reactions and all its comments. */
    private fun seriesEst(s: Series, viewer: Member?): JsonObject = JsonObjectBuilderScope().apply {
        reactionsOf(s.chapters.map { "chapter:${s.id}:${it.id}" }, viewer)
        put("comment_total", comments.count { it.seriesId == s.id.toString() })
    }.build()

    private fun comment(p: Post, viewer: Member?): JsonObject {
        val m = members[p.memberCode]
        return JsonObjectBuilderScope().apply {
            put("hash_id", p.hashId)
            put("member_code", p.memberCode)
            put("series_id", p.seriesId)
            put("chapter_id", p.chapterId)
            put("series_title", p.seriesTitle)
            put("chapter_title", p.chapterTitle)
            put("body", p.body)
            put("sticker_image", p.stickerImage)
            put("type", if (p.chapterId != null) "chapter" else "series")
            put("state", "published")
            put("created_at", date(p.createdAt))
            put("updated_at", p.updatedAt?.let(::date))
            put("relative_time", relative(p.createdAt))
            put("member_display_name", m?.displayName ?: "Former member")
            put("member_profile_image", m?.profileImage)
            put("member_is_subscribed", m?.isSubscribed ?: false)
            put("member_is_followed", viewer?.let { (it.code to p.memberCode) in follows } ?: false)
            reactionsOf(listOf("comment:${p.hashId}"), viewer)
            put("reply_total", replies.count { it.commentHashId == p.hashId })
            put("is_edited", p.updatedAt != null)
            put("pinned_info", null as String?)
        }.build()
    }

    private fun reply(r: Reply, viewer: Member?): JsonObject {
        val m = members[r.memberCode]
        return JsonObjectBuilderScope().apply {
            put("hash_id", r.hashId)
            put("member_code", r.memberCode)
            put("nested_reply_hash_id", r.nestedReplyHashId)
            put("body", r.body)
            put("sticker_image", r.stickerImage)
            put("state", "published")
            put("created_at", date(r.createdAt))
            put("updated_at", r.updatedAt?.let(::date))
            put("relative_time", relative(r.createdAt))
            put("member_display_name", m?.displayName ?: "Former member")
            put("member_profile_image", m?.profileImage)
            put("member_is_subscribed", m?.isSubscribed ?: false)
            put("member_is_followed", viewer?.let { (it.code to r.memberCode) in follows } ?: false)
            reactionsOf(listOf("reply:${r.hashId}"), viewer)
            put("is_edited", r.updatedAt != null)
            put("pinned_info", null as String?)
        }.build()
    }
    // endregion

    // region reports, purchases, notifications
    private fun reportAdd(call: Call): JsonObject {
        val viewer = viewer(call)
        val contentId = call.requireString("content_id")
        val hashId = call.requireString("hash_id")
        val exists = when (contentId) {
            "series" -> catalog.series(hashId) != null
            "chapter" -> catalog.chapter(hashId) != null
            "comment" -> comments.any { it.hashId == hashId }
            "reply" -> replies.any { it.hashId == hashId }
            "member" -> members.containsKey(hashId)
            else -> throw badRequest("Unknown content $contentId")
        }
        if (!exists) throw notFound("The reported $contentId was not found")
        val email = call.string("email")?.trim()?.takeIf { it.isNotEmpty() }
        if (email != null && !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw badRequest("The email address is not valid")
        reportList += Report(
            "T" + hex(4).uppercase(), viewer?.code, contentId, hashId, call.requireString("type"), email,
            call.string("title"), call.string("message"), System.currentTimeMillis(),
        )
        return ok()
    }

    private fun report(r: Report) = buildJsonObject {
        put("ticket_id", r.ticketId)
        put("content_id", r.contentId)
        put("hash_id", r.hashId)
        put("type", r.type)
        put("email", r.email)
        put("title", r.title)
        put("message", r.message)
        put("status", r.status)
        put("created_at", date(r.createdAt))
    }

    private fun purchase(p: Purchase): JsonObject {
        val product = product(p.productCode)
        return buildJsonObject {
            put("order_id", p.orderId)
            put("product_name", product?.str("name"))
            put("item_name", product?.str("description"))
            put("amount", product?.str("price")?.toIntOrNull())
            put("currency_code", product?.str("currency_code"))
            put("status", p.status)
            put("created_at", date(p.createdAt))
            put("updated_at", date(p.updatedAt))
            put("return_image", null as String?)
            put("voucher_code", p.voucherCode)
        }
    }

    /**
     * Queues a push for [memberCode] with the data keys FcmService reads; [data] is what its
     * action opens (reply: the comment's hash id, user: a member code, purchase: {"order_id"}).
     */
    private fun notify(memberCode: String, actionId: String, title: String, message: String, contentId: String,
                       data: String, goodsUpdated: Boolean = false) {
        notificationList += Notification(memberCode, mapOf(
            "action_id" to actionId, "title" to title, "message" to message, "content_id" to contentId,
            "member_code" to memberCode, "category_name" to actionId, "notified_at" to date(System.currentTimeMillis()),
            "data" to data, "is_good_updated" to goodsUpdated.toString(),
        ))
    }
    // endregion

    // region helpers
    private fun <T> paged(
        call: Call, all: List<T>, size: Int = PAGE_SIZE, extra: Map<String, JsonElement> = emptyMap(), shape: (T) -> JsonElement,
    ): JsonObject {
        val page = call.page()
        val items = all.drop((page - 1) * size).take(size)
        return ok(extra + mapOf("data" to JsonArray(items.map(shape)), "paging" to paging(page, size, all.size)))
    }

    /** Paging {amount, next_page, prev_page}: next_page is null on the last page. */
    private fun paging(page: Int, size: Int, total: Int) = buildJsonObject {
        put("amount", total)
        put("next_page", if (page * size < total) page + 1 else null)
        put("prev_page", if (page > 1) page - 1 else null)
    }

    private fun hex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun date(millis: Long): String =
        DATE.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()))

    private fun relative(millis: Long): String {
        val minutes = (System.currentTimeMillis() - millis) / 60_000
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> "$minutes minutes ago"
            minutes < 24 * 60 -> "${minutes / 60} hours ago"
            else -> "${minutes / (24 * 60)} days ago"
        }
    }
    // endregion

    companion object {
        private const val PAGE_SIZE = 10
        private const val PREVIEW_COMMENTS = 3
        private const val MAX_TEXT = 1000
        private const val DAY = 24L * 60 * 60 * 1000
        private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val EMOTES = setOf("like", "love", "care", "haha", "wow", "sad", "angry")

        /** Starts a server on a free loopback port with the seed file stubs/server/seed.json. */
        fun start(seedFile: File = defaultSeed()): ApiServer = ApiServer(seedFile)

        private fun defaultSeed(): File {
            val base = System.getProperty("basedir") ?: System.getProperty("user.dir")
            return File(base, "stubs/server/seed.json")
        }
    }
}
