/*
 * Implements each remote call of ApiService by building a Ktor request against one of three base
 * URLs, sending it on the IO dispatcher and wrapping the decoded body in ApiResult.Success. When
 * anything throws, parseError turns the exception into a BaseResponse, which is returned as
 * ApiResult.Error. Before each request, apiConfig picks the newer of the Firebase Remote Config
 * settings and the cached preference settings, and apiHeaders adds token headers taken from
 * PreferencesManager and the stored account. A server answer whose code is not "OK" still comes
 * back as Success, so callers must check the code themselves. Several calls also keep local state
 * in step with the server: sign-in, register, sign-out and the account calls rewrite the mobile
 * token, the account table and the account cache; the bookmark calls mirror changes into the
 * bookmark table; and the sticker call serves a cached copy while its timestamp still matches.
 */
package id.selsaro.plus.remote

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import id.selsaro.plus.data.api.account.details.AccountDetailsResponse
import id.selsaro.plus.data.api.account.update.AccountUpdateRequest
import id.selsaro.plus.data.api.account.update.AccountUpdateResponse
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.register.RegisterResponse
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInResponse
import id.selsaro.plus.data.api.auth.sign_out.SignOutResponse
import id.selsaro.plus.data.api.base.BaseResponse
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddRequest
import id.selsaro.plus.data.api.bookmark.add.BookmarkAddResponse
import id.selsaro.plus.data.api.bookmark.list.BookmarkListResponse
import id.selsaro.plus.data.api.bookmark.update.BookmarkUpdateRequest
import id.selsaro.plus.data.api.comment.add.CommentAddRequest
import id.selsaro.plus.data.api.comment.add.CommentAddResponse
import id.selsaro.plus.data.api.comment.list.CommentListRequest
import id.selsaro.plus.data.api.comment.list.CommentListResponse
import id.selsaro.plus.data.api.comment.update.CommentUpdateRequest
import id.selsaro.plus.data.api.config.init.InitResponse
import id.selsaro.plus.data.api.config.main.MainResponse
import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import id.selsaro.plus.data.api.content.genres.ContentGenresResponse
import id.selsaro.plus.data.api.content.index.ContentIndexResponse
import id.selsaro.plus.data.api.content.news.ContentNewsResponse
import id.selsaro.plus.data.api.content.series.ContentSeriesResponse
import id.selsaro.plus.data.api.feed.FeedResponse
import id.selsaro.plus.data.api.preview.PreviewChapterResponse
import id.selsaro.plus.data.api.preview.PreviewSeriesResponse
import id.selsaro.plus.data.api.product.list.ProductListResponse
import id.selsaro.plus.data.api.purchase.details.PurchaseDetailsResponse
import id.selsaro.plus.data.api.purchase.list.PurchaseListResponse
import id.selsaro.plus.data.api.react.list.ReactListResponse
import id.selsaro.plus.data.api.reply.add.ReplyAddRequest
import id.selsaro.plus.data.api.reply.add.ReplyAddResponse
import id.selsaro.plus.data.api.reply.list.ReplyListRequest
import id.selsaro.plus.data.api.reply.list.ReplyListResponse
import id.selsaro.plus.data.api.reply.update.ReplyUpdateRequest
import id.selsaro.plus.data.api.report.add.ReportAddRequest
import id.selsaro.plus.data.api.report.details.ReportDetailsResponse
import id.selsaro.plus.data.api.report.list.ReportListResponse
import id.selsaro.plus.data.api.sticker.StickerAllResponse
import id.selsaro.plus.data.api.user.bookmarks.UserBookmarksResponse
import id.selsaro.plus.data.api.user.comments.UserCommentsResponse
import id.selsaro.plus.data.api.user.details.UserDetailsResponse
import id.selsaro.plus.data.api.user.followers.UserFollowersResponse
import id.selsaro.plus.data.api.user.following.UserFollowingResponse
import id.selsaro.plus.data.api.user.visitors.UserVisitorsResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.model.AccountCache
import id.selsaro.plus.data.model.ApiConfig
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.Extension.then
import id.selsaro.plus.utils.PreferencesManager
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.buildHeaders
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.core.writeFully
import java.net.UnknownHostException
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Every dependency is injected. isOffline is a plain Boolean fixed at construction, so parseError
 * reports the offline state passed in when this instance was built, not one checked on each call.
 * defaultHeaders are copied into every request before the token headers are added.
 */
class ApiServiceImpl @Inject constructor(
    private val preferences: PreferencesManager,
    private val httpClient: HttpClient,
    private val defaultHeaders: Headers,
    private val appDatabase: AppDatabase,
    private val isOffline: Boolean
) : ApiService {

    /**
     * Builds the settings for one request. Each endpoint calls it again, so a change in Remote
     * Config or in the cached preference takes effect on the next call. Every URL field of the
     * result falls back to a built-in default, so none of them is null even when both sources are
     * missing.
     */
    private fun apiConfig(): ApiConfig {
        val remoteConfig = Firebase.remoteConfig
        val configJson = remoteConfig.getString("api_config_json")
        // A missing or malformed JSON string makes decoding throw; runCatching turns that into
        // null, which then counts as timestamp 0 in the comparison below.
        val distConfig = runCatching {
            Json.decodeFromString(ApiConfig.serializer(), configJson)
        }.getOrNull()
        val cachedConfig = preferences.apiConfig
        // Check timestamp in order to know which one is newer.
        val updatedConfig = if ((distConfig?.timestamp ?: 0) > (cachedConfig?.timestamp ?: 0)) {
            distConfig
        } else cachedConfig

        // Fields are taken from the chosen copy one at a time. A chosen config that lacks only
        // baseContentUrl gets the default for that field and keeps its own baseUrl; a missing
        // timestamp falls back to 1.
        return ApiConfig(
            baseUrl = updatedConfig?.baseUrl ?: "https://main.comic-app.example/api/mobile/v1.0/",
            baseIndexUrl = updatedConfig?.baseIndexUrl ?: "https://index.comic-app.example/",
            baseContentUrl = updatedConfig?.baseContentUrl ?: "https://content.comic-app.example/",
            timestamp = updatedConfig?.timestamp ?: 1
        )
    }

    /**
     * Reads both tokens from preferences and the stored account before building. firstOrNull
     * suspends until the account flow gives its first value, so this must run in a coroutine;
     * every endpoint calls it inside withContext(Dispatchers.IO).
     */
    private suspend fun apiHeaders(): Headers {
        val fcmToken = preferences.fcmToken
        val mobileToken = preferences.mobileToken
        val accountData = appDatabase.accountDao().getDetails().firstOrNull()
        return buildHeaders {
            appendAll(defaultHeaders)
            // The FCM token header goes on every request, whether or not anyone is signed in.
            append("x-fcm-token", fcmToken)
            // The two member headers are sent together or not at all: they need both a stored
            // account row and a non-empty mobile token. After signOut sets the token to an empty
            // string, requests go out without them.
            if (accountData != null && mobileToken.isNotEmpty()) {
                append("x-member-code", accountData.code)
                append("x-mobile-token", mobileToken)
            }
        }
    }

    /**
     * Converts any exception thrown while sending or decoding into a BaseResponse holding a code
     * and a message. It suspends because reading an error response body suspends.
     */
    private suspend fun parseError(e: Exception): BaseResponse {
        // The full stack trace is logged under the REMOTE_ERROR tag for every failure, before a
        // case is chosen.
        e.stackTraceToString().also { Log.e("REMOTE_ERROR", it) }
        return when {
            // Checked first: when a body arrived but could not be turned into the expected type,
            // the result is INTERNAL_ERROR.
            e is JsonConvertException || e is NoTransformationFoundException -> {
                BaseResponse("INTERNAL_ERROR", "Parse error")
            }
            // For an HTTP error raised by the client, the server's own body is decoded as a
            // BaseResponse, so its code and message reach the caller. If that body is not valid
            // BaseResponse JSON, the caller gets the same INTERNAL_ERROR as for a parse failure.
            e is ResponseException -> {
                val body = e.response.bodyAsText(Charset.defaultCharset())
                runCatching {
                    Extension.json.decodeFromString(BaseResponse.serializer(), body)
                }.getOrNull() ?: BaseResponse("INTERNAL_ERROR", "Parse error")
            }
            else -> {
                // isOffline is tested before the exception type, so when it is true even an
                // UnknownHostException is reported as NETWORK_OFFLINE.
                when {
                    isOffline -> BaseResponse("NETWORK_OFFLINE", "Oops, internet offline")
                    e is UnknownHostException -> {
                        BaseResponse("ANDROID_ERROR", "Remote server error")
                    }
                    else -> BaseResponse("ANDROID_ERROR", e.message ?: "Unknown error")
                }
            }
        }
    }

    /**
     * Sends the register request. When the server answers "OK", it stores the new mobile token and
     * makes the returned account the only row in the account table. Any other code is returned
     * unchanged as Success; only an exception produces Error.
     */
    override suspend fun register(registerRequest: RegisterRequest): ApiResult<RegisterResponse> {
        return try {
            // Everything inside withContext runs on the IO dispatcher, including reading the
            // config and headers, and any exception there is caught below, from the header lookup
            // through to the database writes.
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.post {
                    method = HttpMethod.Post
                    // This first url call only puts the endpoint into the URL builder so its
                    // encoded path can be read. The next call replaces the whole URL with the base
                    // URL joined to that path, so the two calls must stay in this order.
                    url("auth/third-party/register")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    // The request object itself is the body; setBody with a data object relies on
                    // the client to serialize it.
                    setBody(registerRequest)
                }.body<RegisterResponse>()

                if (response.code == "OK") {
                    with(response) {
                        // The token is stored before the account row is written. apiHeaders sends
                        // it as x-mobile-token only once an account row also exists, which the
                        // insert below provides.
                        preferences.mobileToken = data.mobileToken
                        with(data.account) {
                            AccountData(
                                code = code,
                                username = username,
                                displayName = displayName,
                                profileRole = profileRole,
                                profileImage = profileImage,
                                profileBio = profileBio,
                                gender = gender,
                                dateOfBirth = dateOfBirth,
                                email = email,
                            )
                        }
                    }.also {
                        // clear runs before insert, so the table holds only the newly registered
                        // account. Unlike signIn, register leaves accountCache untouched.
                        appDatabase.accountDao().apply {
                            clear()
                            insert(it)
                        }
                    }
                }

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            // Only thrown exceptions reach this branch. parseError runs outside withContext, so
            // any reading of an error body happens on the caller's dispatcher.
            ApiResult.Error(parseError(e))
        }
    }

    // The sign-in call: it builds the request, sends it, stores the returned account
    // and maps failures to an error result.
    override suspend fun signIn(signInRequest: SignInRequest): ApiResult<SignInResponse> {
        try {
            return withContext(Dispatchers.IO) {

                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()

                // SIGN_IN_URL seeds the builder's path here, and the next line joins that path to
                // the base URL.
                val response = httpClient.post(SIGN_IN_URL) {
                    // Prefix the configured base URL to the request path
                    url(baseUrl?.let { it + url.encodedPath }.orEmpty())
                    headers {
                        appendAll(headers)
                    }
                    setBody(signInRequest)
                }.body<SignInResponse>()

                // Any code other than "OK" returns the server response as Success at once and
                // leaves the stored token, account row and cache as they were.
                if (response.code != "OK") {
                    return@withContext ApiResult.Success(response)
                }

                // The token and account row are written in the same order as in register. The
                // cache written last pairs the new account code with the goods list returned by
                // the server.
                preferences.mobileToken = response.data.mobileToken
                val account = response.data.account
                val accountData: AccountData = AccountData(
                    code = account.code,
                    username = account.username,
                    displayName = account.displayName,
                    profileRole = account.profileRole,
                    profileImage = account.profileImage,
                    profileBio = account.profileBio,
                    gender = account.gender,
                    dateOfBirth = account.dateOfBirth,
                    email = account.email
                )
                appDatabase.accountDao().apply {
                    clear()
                    insert(accountData)
                }
                preferences.accountCache = AccountCache(
                    memberCode = account.code,
                    goods = response.data.goods
                )
                return@withContext ApiResult.Success(response)
            }
        } catch (e: Exception) {
            return ApiResult.Error(parseError(e))
        }
    }

    // Sends the sign-out request, then clears the local account and bookmark data
    // when the server answers "OK".
    override suspend fun signOut(): ApiResult<SignOutResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val res = httpClient.post {
                    method = HttpMethod.Post
                    url("auth/sign-out")
                    // Prefixes the configured base URL to the request path.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                }.body<SignOutResponse>()
                // Local data is cleared only on "OK"; for any other code, or for an exception, the
                // user stays signed in locally. Setting the token to an empty string stops
                // apiHeaders from sending the member headers on later calls.
                if (res.code == "OK") {
                    preferences.mobileToken = ""
                    preferences.accountCache = null
                    appDatabase.accountDao().clear()
                    // The bookmark table is emptied along with the account, so the next account
                    // starts with no bookmarks until getBookmarks fills the table again.
                    appDatabase.bookmarkDao().clear()
                }
                ApiResult.Success(res)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Fetches the signed-in account and refreshes the stored row and the account cache from it.
     * Two cases return Success without touching local data: a code other than "OK", and an "OK"
     * response whose data.account is null.
     */
    override suspend fun getAccountDetails(): ApiResult<AccountDetailsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get {
                    url("account/details")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                }.body<AccountDetailsResponse>()
                if (response.code != "OK")
                    return@withContext ApiResult.Success(response)
                response.apply {
                    val account = data.account
                        ?: return@withContext ApiResult.Success(this)
                    // update is used here rather than clear and insert, so this refreshes the
                    // stored row instead of replacing the table's contents.
                    appDatabase.accountDao().update(
                        AccountData(
                            code = account.code,
                            username = account.username,
                            displayName = account.displayName,
                            profileRole = account.profileRole,
                            profileImage = account.profileImage,
                            profileBio = account.profileBio,
                            gender = account.gender,
                            dateOfBirth = account.dateOfBirth,
                            email = account.email,
                        ),
                    )

                    // When goods is null, the previous accountCache is kept as it was rather than
                    // cleared.
                    data.goods?.let {
                        preferences.accountCache =
                            AccountCache(
                                account.code,
                                it,
                            )
                    }
                }.let {
                    ApiResult.Success(it)
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Sends the changed profile fields as multipart form data, with an optional image given as its
     * bytes paired with a file name. On "OK" it merges the request into the stored account row.
     */
    override suspend fun accountUpdate(
        accountUpdateRequest: AccountUpdateRequest,
        profileImage: Pair<ByteArray, String>?
    ): ApiResult<AccountUpdateResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()

                // The file name feeds both the content type and the disposition: "avatar.png" is
                // sent as image/png with filename=avatar.png. With no image pair the name defaults
                // to image.jpg, but no image part is added.
                val fileName = profileImage?.second ?: "image.jpg"
                val contentType = "image/${fileName.split(".").lastOrNull() ?: ".jpg"}"
                val contentDisposition = "filename=${fileName}"
                val imageHeaders = Headers.build {
                    append("Content-Type", contentType)
                    append("Content-Disposition", contentDisposition)
                }

                val response = httpClient.post("account/update") {
                    // Prefix the configured base URL to the request path
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(headers)
                    }
                    setBody(
                        MultiPartFormDataContent(
                            formData {
                                // Each non-null field of the request becomes a text part keyed as
                                // objectToMap names it and holding the value's toString. Null
                                // fields are left out, so only the fields being changed are sent.
                                val bodyMap = Extension.objectToMap(accountUpdateRequest)
                                bodyMap.forEach {
                                    if (it.value != null) {
                                        append(
                                            key = it.key, value = it.value.toString()
                                        )
                                    }
                                }
                                // Runs only when an image pair was passed. It adds a text part
                                // named profile_image that carries the file name, then the bytes
                                // under the same key with the image headers built above.
                                if (profileImage?.first != null) {
                                    append(FormPart("profile_image", fileName))
                                    appendInput(
                                        key = "profile_image",
                                        headers = imageHeaders
                                    ) {
                                        // The provider builds a new Buffer filled with the image
                                        // bytes each time it is called.
                                        Buffer().apply {
                                            writeFully(profileImage.first)
                                        }
                                    }
                                }
                            }
                        )
                    )
                }.body<AccountUpdateResponse>()

                // After "OK", the stored row is rebuilt from the request, and each null request
                // field keeps its stored value: a request with only displayName set changes just
                // that column. code, profileRole, profileImage and email always keep their stored
                // values, even after an image upload. Nothing is written when no row is stored.
                if (response.code == "OK") {
                    val withContext = appDatabase.accountDao().getDirectDetails()
                    if (withContext != null) {
                        AccountData(
                            code = withContext.code,
                            username = accountUpdateRequest.username ?: withContext.username,
                            displayName = accountUpdateRequest.displayName
                                ?: withContext.displayName,
                            profileRole = withContext.profileRole,
                            profileImage = withContext.profileImage,
                            profileBio = accountUpdateRequest.profileBio ?: withContext.profileBio,
                            gender = accountUpdateRequest.gender ?: withContext.gender,
                            dateOfBirth = accountUpdateRequest.dateOfBirth
                                ?: withContext.dateOfBirth,
                            email = withContext.email,
                        ).apply {
                            appDatabase.accountDao().update(this)
                        }
                    }
                }
                ApiResult.Success(response = response)
            }
        } catch (e: Exception) {
            ApiResult.Error(error = parseError(e))
        }
    }

    /**
     * Returns one user's public details, looked up by the code query parameter, with no local side
     * effects.
     */
    override suspend fun getUserDetails(
        code: String,
    ): ApiResult<UserDetailsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val client = httpClient
                // request is used here with the method set at the end of the block; any order of
                // the steps inside gives the same request, as long as the two url calls stay in
                // sequence.
                val response = client.request {
                    url("user/details")
                    // Prefix the path with the configured base URL; no base URL leaves it empty
                    url(baseUrl?.let { it + url.encodedPath } ?: "")

                    headers {
                        appendAll(headers)
                    }

                    parameter("code", code)

                    method = HttpMethod.Get
                }
                val body = response.body<UserDetailsResponse>()
                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    /**
     * Returns the comment list for the given user page by page, as the server sends it; nothing is
     * cached locally.
     */
    override suspend fun getUserComments(
        code: String,
        page: Int?,
    ): ApiResult<UserCommentsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val client = httpClient
                val response = client.request {
                    url("user/comments")
                    url(baseUrl?.let { it + url.encodedPath } ?: "")

                    headers {
                        appendAll(headers)
                    }

                    parameter("code", code)
                    parameter("page", page)

                    method = HttpMethod.Get
                }
                val body = response.body<UserCommentsResponse>()
                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    /**
     * Reads another user's bookmarks by code. Unlike getBookmarks, it does not touch the local
     * bookmark table.
     */
    override suspend fun getUserBookmarks(code: String): ApiResult<UserBookmarksResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get("user/bookmarks") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("code", code)
                }.body<UserBookmarksResponse>()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * The follower, following and visitor lists share one form: a GET with the user code and the
     * page, returning the decoded body with no local side effects.
     */
    override suspend fun getUserFollowers(code: String, page: Int?): ApiResult<UserFollowersResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get("user/followers") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("code", code)
                    parameter("page", page)
                }.body<UserFollowersResponse>()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getUserFollowing(code: String, page: Int?): ApiResult<UserFollowingResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()

                val response = httpClient.get("user/following") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                    // A null page adds no query parameter, so it can be left out to use the server
                    // default.
                    parameter("code", code)
                    parameter("page", page)
                }
                // Here the body is decoded after the builder block returns, inside the Success
                // call; a decoding failure still lands in the catch.
                ApiResult.Success(response.body<UserFollowingResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getUserVisitors(code: String, page: Int?): ApiResult<UserVisitorsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()

                val response = httpClient.get("user/visitors") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                    parameter("code", code)
                    parameter("page", page)
                }
                ApiResult.Success(response.body<UserVisitorsResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // The remote calls that load the main configuration and the init configuration, and the
    // error handling for them.
    override suspend fun getMain(): ApiResult<MainResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()
                // prepareGet only builds a statement, and execute sends it; the body is decoded
                // from the returned response on the next line.
                val response = httpClient.prepareGet {
                    url("config/main")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                }.execute()
                val result = response.body<MainResponse>()
                // goods is reached through nullable steps, so a response without data or account
                // info gives null.
                val owned = result.data?.accountInfo?.goods
                // On "OK" the cache pairs the goods with the member code this request sent.
                // apiHeaders["x-member-code"] is null when the headers carried none, such as when
                // no account is stored or the token is empty, and the cache then has a null member
                // code.
                if (result.code == "OK") preferences.accountCache = AccountCache(apiHeaders["x-member-code"], owned)
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Posts to config/init with no body and returns the decoded response; nothing is stored here.
     */
    override suspend fun init(): ApiResult<InitResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val apiHeaders = apiHeaders()
                val response = httpClient.preparePost {
                    url("config/init")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(apiHeaders) }
                }.execute()
                val result = response.body<InitResponse>()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * The discover and followed feeds differ only in path. Both send page as a query parameter and
     * store nothing.
     */
    override suspend fun getDiscoverPosts(page: Int?): ApiResult<FeedResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.get("feed/posts/discover") {
                // Prefix the relative path with the configured base URL.
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                parameter("page", page)
            }
            ApiResult.Success(response.body<FeedResponse>())
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun getFollowedPosts(page: Int?): ApiResult<FeedResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.get("feed/posts/followed") {
                // Prefix the relative path with the configured base URL.
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                parameter("page", page)
            }
            ApiResult.Success(response.body<FeedResponse>())
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    // The follow-add and follow-delete requests post a code to the server on the IO
    // dispatcher and wrap the response, or the parsed error, in an ApiResult.
    override suspend fun followAdd(code: String): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val baseResponse = httpClient.post("follow/add") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(headers)
                    }

                    // The body is a JSON object with a single code field holding the code of the
                    // user to follow.
                    setBody(buildJsonObject {
                        put("code", code)
                    })
                }.body<BaseResponse>()

                ApiResult.Success(baseResponse)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Sends the same single-field body as followAdd, but to follow/delete.
     */
    override suspend fun followDelete(code: String): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val baseResponse = httpClient.post("follow/delete") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(headers)
                    }

                    setBody(buildJsonObject {
                        put("code", code)
                    })
                }.body<BaseResponse>()

                ApiResult.Success(baseResponse)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Downloads the full bookmark list and replaces the local table with it, keeping the locally
     * tracked update fields for series that were already stored. Any code other than "OK" returns
     * Success at once and leaves the table as it was.
     */
    override suspend fun getBookmarks(): ApiResult<BookmarkListResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val headers = apiHeaders()
            val response = httpClient.get("bookmark/list") {
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(headers) }
            }.body<BookmarkListResponse>()
            if (response.code != "OK") return@withContext ApiResult.Success(response)
            // The old rows must be read before the clear below, because they are the only source
            // of updateNum, updateTs and attributesJson. When the flow gives no value, there are
            // treated as being no local rows.
            val existingBookmarks = appDatabase.bookmarkDao().getAll().firstOrNull() ?: emptyList()
            // A null data list maps to no rows, so an "OK" answer without data empties the table.
            // Example: series A is stored with updateNum 3 and the server returns A and B; A is
            // written again with updateNum 3, and B with null update fields.
            val bookmarks = response.data.orEmpty().map { details ->
                // Keep the locally tracked update state of the same series
                val oldDetails = existingBookmarks.firstOrNull { oldDetail ->
                    oldDetail.seriesId == details.seriesId
                }
                // id is null on every rebuilt row, so no local id carries over. Title, cover,
                // dates and the notify flag all come from the server.
                BookmarkData(
                    id = null,
                    createdAt = details.createdAt,
                    seriesCoverImage = details.seriesCoverImage,
                    seriesId = details.seriesId,
                    seriesTitle = details.seriesTitle,
                    updatedAt = details.updatedAt,
                    useNotify = details.useNotify,
                    updateNum = oldDetails?.updateNum,
                    updateTs = oldDetails?.updateTs,
                    attributesJson = oldDetails?.attributesJson
                )
            }
            // The table is cleared before the insert, so series the server no longer lists are
            // removed locally.
            appDatabase.bookmarkDao().clear()
            appDatabase.bookmarkDao().insert(*bookmarks.toTypedArray())
            return@withContext ApiResult.Success(response)
        }
    } catch (error: Exception) {
        ApiResult.Error(parseError(error))
    }

    /**
     * Adds a bookmark on the server and, on "OK", inserts a local row built from the request.
     * Fields the request lacks, such as the id and dates, take BookmarkData's defaults; the notify
     * flag is whatever then gives for the request's useNotify.
     */
    override suspend fun bookmarkAdd(bookmarkAddRequest: BookmarkAddRequest): ApiResult<BookmarkAddResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.post("bookmark/add") {
                    // prefix the relative path with the base url, or use an empty url without one
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(requestHeaders) }
                    // The whole request object is sent as the body, while the local row below
                    // takes only some of its fields.
                    setBody(bookmarkAddRequest)
                }.body<BookmarkAddResponse>()
                if (response.code == "OK") {
                    // insert to bookmark
                    val bookmarkData = BookmarkData(
                        seriesId = bookmarkAddRequest.seriesId,
                        seriesTitle = bookmarkAddRequest.seriesTitle,
                        seriesCoverImage = bookmarkAddRequest.seriesCoverImage,
                        useNotify = bookmarkAddRequest.useNotify?.then { 1 }
                    )

                    appDatabase.bookmarkDao().insert(bookmarkData)
                }
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // Sends the bookmark update and, on success, mirrors the notify flag into the local bookmark.
    override suspend fun bookmarkUpdate(bookmarkUpdateRequest: BookmarkUpdateRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.request {
                    method = HttpMethod.Post
                    url("bookmark/update")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(bookmarkUpdateRequest)
                }
                response.body<BaseResponse>().also {
                    if (it.code == "OK") {
                        // Only a series already stored locally is changed; when getDetails gives
                        // no row, the server update still counts as success and nothing local is
                        // written. The row is rebuilt by position, copying every field except the
                        // notify flag, so the argument order must keep matching BookmarkData's
                        // constructor. The flag becomes what then gives for the request's
                        // useNotify, or 0 when that is null.
                        appDatabase.bookmarkDao().getDetails(bookmarkUpdateRequest.seriesId)
                            .firstOrNull()?.let { data ->
                                appDatabase.bookmarkDao().update(
                                    BookmarkData(
                                        data.id,
                                        data.createdAt,
                                        data.seriesCoverImage,
                                        data.seriesId,
                                        data.seriesTitle,
                                        data.updatedAt,
                                        Extension.then(bookmarkUpdateRequest.useNotify) { 1 } ?: 0,
                                        data.updateNum,
                                        data.updateTs,
                                        data.attributesJson
                                    )
                                )
                            }
                    }
                }
            }.let {
                ApiResult.Success(it)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // region Bookmark
    override suspend fun bookmarkDelete(seriesId: String): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val result = httpClient.post {
                    url("bookmark/delete")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { this.appendAll(requestHeaders) }
                    setBody(buildJsonObject {
                        put("series_id", seriesId)
                    })
                }.body<BaseResponse>()
                // This runs whatever code the server returned; the local row is kept only when
                // sending or decoding throws before this point.
                appDatabase.bookmarkDao().delete(seriesId)
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Series, chapter, sort order and page all come from the request object and are sent as query
     * parameters.
     */
    override suspend fun getComments(commentListRequest: CommentListRequest): ApiResult<CommentListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val result = httpClient.get {
                    url("comment/list")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { this.appendAll(requestHeaders) }
                    parameter("series_id", commentListRequest.seriesId)
                    parameter("chapter_id", commentListRequest.chapterId)
                    parameter("sort_type", commentListRequest.sortType)
                    parameter("page", commentListRequest.page)
                }.body<CommentListResponse>()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // endregion

    override suspend fun commentAdd(commentAddRequest: CommentAddRequest): ApiResult<CommentAddResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.post("comment/add") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(requestHeaders) }
                    setBody(commentAddRequest)
                }.body<CommentAddResponse>())
            }
        } catch (e: Exception) { ApiResult.Error(parseError(e)) }
    }
    override suspend fun commentUpdate(commentUpdateRequest: CommentUpdateRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.post("comment/update") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(requestHeaders) }
                    setBody(commentUpdateRequest)
                }.body<BaseResponse>())
            }
        } catch (e: Exception) { ApiResult.Error(parseError(e)) }
    }

    // Comment delete and reply list requests, each built on the IO dispatcher,
    // with failures mapped to an error result.
    override suspend fun commentDelete(hashId: String): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.post("comment/delete") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    // The comment to delete is named by hash_id in the JSON body.
                    setBody(buildJsonObject {
                        put(
                            key = "hash_id",
                            value = hashId
                        )
                    })
                }.body<BaseResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getReplies(replyListRequest: ReplyListRequest): ApiResult<ReplyListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                ApiResult.Success(httpClient.get("reply/list") {
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter(
                        key = "comment_hash_id",
                        value = replyListRequest.commentHashId
                    )
                    // use_parent is true for the first page and false after it. A null page or
                    // page 1 gives true, and page 2 gives false; a page of 0 or below also gives
                    // true.
                    parameter(
                        key = "use_parent",
                        value = (replyListRequest.page ?: 1) < 2
                    )
                    parameter(
                        key = "sort_type",
                        value = replyListRequest.sortType
                    )
                    parameter(
                        key = "page",
                        value = replyListRequest.page
                    )
                }.body<ReplyListResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun replyAdd(replyAddRequest: ReplyAddRequest): ApiResult<ReplyAddResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val header = apiHeaders()

                httpClient.post {
                    method = HttpMethod.Post
                    url("reply/add")
                    // Prefix the relative endpoint path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(header) }
                    setBody(replyAddRequest)
                }.body<ReplyAddResponse>().let { ApiResult.Success(it) }
            }
        } catch (error: Exception) {
            ApiResult.Error(parseError(error))
        }
    }

    override suspend fun replyUpdate(replyUpdateRequest: ReplyUpdateRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val header = apiHeaders()

                httpClient.post {
                    method = HttpMethod.Post
                    url("reply/update")
                    // Prefix the relative endpoint path with the configured base URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(header) }
                    setBody(replyUpdateRequest)
                }.body<BaseResponse>().let { ApiResult.Success(it) }
            }
        } catch (error: Exception) {
            ApiResult.Error(parseError(error))
        }
    }

    override suspend fun replyDelete(hashId: String): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            ApiResult.Success(
                httpClient.post {
                    method = HttpMethod.Post
                    url("reply/delete")
                    // Prefix the request path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(buildJsonObject {
                        put("hash_id", hashId)
                    })
                }.body<BaseResponse>()
            )
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    /**
     * Lists reactions on one chapter, named by series and chapter id, one page at a time.
     */
    override suspend fun getReactChapters(
        seriesId: String,
        chapterId: String,
        page: Int?
    ): ApiResult<ReactListResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            ApiResult.Success(
                httpClient.get {
                    url("react/chapter/list")
                    // Prefix the request path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("series_id", seriesId)
                    parameter("chapter_id", chapterId)
                    parameter("page", page)
                }.body<ReactListResponse>()
            )
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    /**
     * Sends the chosen emote for a chapter. emote is nullable and goes into the JSON body as
     * given, next to the series and chapter ids.
     */
    override suspend fun reactChapterAdd(
        seriesId: String,
        chapterId: String,
        emote: String?,
    ): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            httpClient.post("react/chapter/add") {
                // Prefix the relative path with the configured base URL, or clear it when none is set
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers {
                    appendAll(requestHeaders)
                }
                setBody(buildJsonObject {
                    put("series_id", seriesId)
                    put("chapter_id", chapterId)
                    put("emote", emote)
                })
            }.body<BaseResponse>()
        }.let {
            // Success wraps the body after withContext returns, so only the decoded BaseResponse
            // comes back from the IO block.
            ApiResult.Success(it)
        }
    } catch (e: Exception) {
        parseError(e).let {
            ApiResult.Error(it)
        }
    }

    /**
     * Removes a reaction from a chapter; the body names only the series and chapter, with no
     * emote.
     */
    override suspend fun reactChapterDelete(
        seriesId: String,
        chapterId: String
    ): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.post("react/chapter/delete") {
                    // Prefix the endpoint path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    setBody(buildJsonObject {
                        put("series_id", seriesId)
                        put("chapter_id", chapterId)
                    })
                }

                val body = response.body<BaseResponse>()
                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getReactComments(
        hashId: String,
        page: Int?
    ): ApiResult<ReactListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.get("react/comment/list") {
                    // Prefix the endpoint path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(requestHeaders)
                    }
                    parameter("comment_hash_id", hashId)
                    parameter("page", page)
                }

                val body = response.body<ReactListResponse>()

                ApiResult.Success(body)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun reactCommentAdd(
        commentHashId: String,
        emote: String?
    ): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.post("react/comment/add") {
                // Prefix the endpoint path with the configured base URL; an unset base URL leaves an empty URL
                url(baseUrl?.let { it + this@post.url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                setBody(buildJsonObject {
                    put("comment_hash_id", commentHashId)
                    put("emote", emote)
                })
            }.body<BaseResponse>()
            ApiResult.Success(response)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun reactCommentDelete(
        commentHashId: String
    ): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            val baseUrl = apiConfig().baseUrl
            val requestHeaders = apiHeaders()
            val response = httpClient.post("react/comment/delete") {
                // Prefix the endpoint path with the configured base URL; an unset base URL leaves an empty URL
                url(baseUrl?.let { it + this@post.url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                setBody(buildJsonObject {
                    put("comment_hash_id", commentHashId)
                })
            }.body<BaseResponse>()
            ApiResult.Success(response)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun reactReplyAdd(replyHashId: String, emote: String?): ApiResult<BaseResponse> = try {
        withContext(Dispatchers.IO) {
            val config = apiConfig() // get config
            val headers = apiHeaders() // get headers
            val response = httpClient.post("react/reply/add") {
                // prefix the path with the configured base url
                url(config.baseUrl?.plus(url.encodedPath) ?: "")
                // set headers
                headers {
                    appendAll(headers)
                }
                // set body
                setBody(buildJsonObject {
                    // A null emote is written as a JSON null, not left out of the body.
                    put("reply_hash_id", replyHashId)
                    put("emote", emote)
                })
            }
            val rp = response.body<BaseResponse>()
            ApiResult.Success(rp)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    /**
     * Same as the comment reaction list, but keyed by reply_hash_id. The parameters are appended
     * in call order, page first.
     */
    override suspend fun getReactReplies(hashId: String, page: Int?): ApiResult<ReactListResponse> = try {
        withContext(Dispatchers.IO) {
            val config = apiConfig() // get config
            val headers = apiHeaders() // get headers
            val response = httpClient.get("react/reply/list") {
                // prefix the path with the configured base url
                url(config.baseUrl?.plus(url.encodedPath) ?: "")
                // set headers
                headers {
                    appendAll(headers)
                }
                // Ktor skips a parameter whose value is null, so a null page is left out of the
                // query.
                parameter("page", page)
                parameter("reply_hash_id", hashId)
            }
            val rp = response.body<ReactListResponse>()
            ApiResult.Success(rp)
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    override suspend fun reactReplyDelete(
        replyHashId: String
    ): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val config = apiConfig()
                val baseUrl = config.baseUrl

                val endpoint = "react/reply/delete"
                val headers = apiHeaders()

                val response = httpClient.post(endpoint) {
                    // Prefix the endpoint path with the configured base URL; no base URL gives an empty URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(headers) }
                    setBody(
                        buildJsonObject {
                            put("reply_hash_id", replyHashId)
                        }
                    )
                }.body<BaseResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            return ApiResult.Error(parseError(e))
        }
    }

    /**
     * The preview calls use the main base URL and pass series_id, plus chapter_id for a chapter,
     * as query parameters.
     */
    override suspend fun getPreviewSeries(seriesId: String): ApiResult<PreviewSeriesResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val config = apiConfig()
                val baseUrl = config.baseUrl

                val endpoint = "preview/series"
                val headers = apiHeaders()

                val response = httpClient.get(endpoint) {
                    // Prefix the endpoint path with the configured base URL; no base URL gives an empty URL
                    url(baseUrl?.plus(url.encodedPath) ?: "")
                    headers { appendAll(headers) }
                    parameter("series_id", seriesId)
                }.body<PreviewSeriesResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            return ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getPreviewChapter(
        seriesId: String,
        chapterId: String,
    ): ApiResult<PreviewChapterResponse> = try {
        withContext(Dispatchers.IO) {
            // The pair destructuring just runs apiConfig and then apiHeaders, in that order, the
            // same as two separate vals.
            val (baseUrl, requestHeaders) = apiConfig().baseUrl to apiHeaders()
            httpClient.get("preview/chapter") {
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(requestHeaders) }
                parameter("series_id", seriesId)
                parameter("chapter_id", chapterId)
            }.body<PreviewChapterResponse>().let { ApiResult.Success(it) }
        }
    } catch (e: Exception) {
        ApiResult.Error(parseError(e))
    }

    /**
     * Returns the stored sticker response without any request while it is still current; otherwise
     * it downloads the full set and stores it. The cache check runs on the caller's dispatcher,
     * and only the request moves to IO.
     */
    override suspend fun getAllSticker(): ApiResult<StickerAllResponse> {
        val cache = preferences.stickerCache
        val cachedUpdatedAt = cache?.updatedAt
        val appUpdatedAt = preferences.lastInitData?.mainConfig?.stickerUpdatedAt

        // Reuse the cached stickers while their timestamp matches the one from the last init data.
        if (cache != null && !cachedUpdatedAt.isNullOrEmpty() && !appUpdatedAt.isNullOrEmpty()) {
            if (cachedUpdatedAt == appUpdatedAt) return ApiResult.Success(cache)
        }

        return try {
            withContext(Dispatchers.IO) {
                val (baseUrl, requestHeaders) = apiConfig().baseUrl to apiHeaders()
                httpClient.get("sticker/all") {
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                }.body<StickerAllResponse>()
                    .also { preferences.stickerCache = it }
                    .let { ApiResult.Success(it) }
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * The path is passed to request, and the method is set to GET inside the block, which gives
     * the same request as get.
     */
    override suspend fun getReports(page: Int?): ApiResult<ReportListResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.request("report/list") {
                    // Prefix the relative path with the configured base URL.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    parameter("page", page)
                    method = HttpMethod.Get
                }
                ApiResult.Success(response.body<ReportListResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    /**
     * Fetches one report, chosen by the ticket_id query parameter.
     */
    override suspend fun getReportDetails(ticketId: String): ApiResult<ReportDetailsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()
                val response = httpClient.request("report/details") {
                    // Prefix the relative path with the configured base URL.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    parameter("ticket_id", ticketId)
                    method = HttpMethod.Get
                }
                ApiResult.Success(response.body<ReportDetailsResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    // HTTP-backed implementation of ApiService. Each request runs on the IO dispatcher and
    // turns any failure into an error result.
    override suspend fun reportAdd(reportAddRequest: ReportAddRequest): ApiResult<BaseResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                // The declared type of result sets what body() decodes, here BaseResponse.
                val result: BaseResponse = httpClient.post("report/add") {
                // Prefix the relative path with the configured base URL
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(headers) }
                setBody(reportAddRequest)
            }.body()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getProducts(): ApiResult<ProductListResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val result: ProductListResponse = httpClient.get("product/list") {
                // Prefix the relative path with the configured base URL
                url(baseUrl?.let { it + url.encodedPath } ?: "")
                headers { appendAll(headers) }
            }.body()
                ApiResult.Success(result)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // The purchase list and purchase details calls, which build a request, run it, and map
    // the response or the error.
    override suspend fun getPurchases(page: Int?): ApiResult<PurchaseListResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()

                val response = httpClient.get {
                    url("purchase/list")
                    // Prefix the endpoint path with the base URL; an empty URL if none is set.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    page?.let { parameter("page", page) }
                }
                ApiResult.Success(response.body<PurchaseListResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    override suspend fun getPurchaseDetails(orderId: String): ApiResult<PurchaseDetailsResponse> =
        try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val requestHeaders = apiHeaders()

                val response = httpClient.get {
                    url("purchase/details")
                    // Prefix the endpoint path with the base URL; an empty URL if none is set.
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers { appendAll(requestHeaders) }
                    parameter("order_id", orderId)
                }
                ApiResult.Success(response.body<PurchaseDetailsResponse>())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }

    // Requests run their network work on the IO dispatcher and turn a failure into an error result.
    override suspend fun applyTrialSubscription(
        itemCode: String
    ): ApiResult<BaseResponse> {
        // Posts item_code to trial-subscription/apply. The code in the answer reports the outcome,
        // and nothing local changes here.
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()
                val response = httpClient.post {
                    url("trial-subscription/apply")
                    // Prefix the relative path with the configured base URL
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(headers)
                    }
                    setBody(
                        buildJsonObject {
                            put("item_code", itemCode)
                        }
                    )
                }.body<BaseResponse>()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(
                parseError(e)
            )
        }
    }

    /**
     * The content calls below do not join a path to baseUrl. They send the request straight to
     * baseIndexUrl or baseContentUrl and choose the content with query parameters; here
     * content=homepage selects the index.
     */
    override suspend fun getContentIndex(): ApiResult<ContentIndexResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val config = apiConfig()
                val baseUrl = config.baseIndexUrl
                val headers = apiHeaders()
                val response = httpClient.get(baseUrl ?: "") {
                    headers {
                        appendAll(headers)
                    }
                    parameter("content", "homepage")
                }.body<ContentIndexResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(
                parseError(e)
            )
        }
    }

    /**
     * Uses baseContentUrl, with content=manga and the series id sent as id.
     */
    override suspend fun getContentSeries(seriesId: String): ApiResult<ContentSeriesResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseContentUrl = apiConfig().baseContentUrl
                val requestHeaders = apiHeaders()
                // A missing base URL falls back to an empty one
                (baseContentUrl ?: "")
                    .let {
                        httpClient.get(it) {
                            headers {
                                appendAll(requestHeaders)
                            }
                            parameter("content", "manga")
                            parameter("id", seriesId)
                        }.body<ContentSeriesResponse>()
                    }
                    .let {
                        ApiResult.Success(it)
                    }
            }
        } catch (e: Exception) {
            parseError(e).let { ApiResult.Error(it) }
        }
    }

    /**
     * Uses baseContentUrl, with content=chapter and the chapter id sent as id.
     */
    override suspend fun getContentChapter(chapterId: String): ApiResult<ContentChapterResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseContentUrl = apiConfig().baseContentUrl
                val requestHeaders = apiHeaders()
                // A missing base URL falls back to an empty one
                (baseContentUrl ?: "")
                    .let {
                        httpClient.get(it) {
                            headers {
                                appendAll(requestHeaders)
                            }
                            parameter("content", "chapter")
                            parameter("id", chapterId)
                        }.body<ContentChapterResponse>()
                    }
                    .let {
                        ApiResult.Success(it)
                    }
            }
        } catch (e: Exception) {
            parseError(e).let { ApiResult.Error(it) }
        }
    }

    /**
     * Sends content=categorylist to the index URL, using the constants at the end of the file.
     */
    override suspend fun getContentGenres(): ApiResult<ContentGenresResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val requestHeaders = apiHeaders()
                val response : ContentGenresResponse = httpClient.get(apiConfig().baseIndexUrl ?: ""){
                    headers { appendAll(requestHeaders) }
                    parameter(QUERY_KEY_MANGA_LIST, QUERY_VAL_CATEGORY_LIST)
                }.body()

                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Sends content=mangalist and returns the body as raw text without decoding, so a JSON parse
     * error never comes from this call; the caller has to parse the text.
     */
    override suspend fun getContentCatalogue(): ApiResult<String> {
        return try {
            withContext(Dispatchers.IO) {
                val requestHeaders = apiHeaders()
                val response  = httpClient.get(apiConfig().baseIndexUrl ?: ""){
                    headers { appendAll(requestHeaders) }
                    parameter(QUERY_KEY_MANGA_LIST, QUERY_VAL_MANGA_LIST)
                }

                ApiResult.Success(response.bodyAsText())
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    override suspend fun getContentNews(props: NewsProps?, page: Int?): ApiResult<ContentNewsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseIndexUrl
                val newsPath = "manga/"
                // The page becomes a path segment, not a query parameter: page 3 gives page/3/,
                // and a null page gives nothing.
                val pagePath = page?.let { "page/$it/" }.orEmpty()
                // Without a base URL the request goes to an empty URL.
                val url = baseUrl?.let { "$it$newsPath" }?.plus(pagePath).orEmpty()
                val requestHeaders = apiHeaders()

                httpClient.get(url) {
                    headers {
                        appendAll(requestHeaders)
                    }
                    // Each set field of props adds one parameter under the server's name for it,
                    // in this order, and null fields add nothing. The free-form queries come after
                    // them; since parameter appends, a key that also appears above is sent twice.
                    props?.also {
                        it.orderBy?.let { item -> parameter("orderby", item) }
                        it.type?.let { item -> parameter("tipe", item) }
                        it.genre?.let { item -> parameter("genre", item) }
                        it.concept?.let { item -> parameter("genreutama", item) }
                        it.status?.let { item -> parameter("statusmanga", item) }
                        it.other?.let { item -> parameter("other", item) }
                    }
                    props?.queries?.forEach {
                        parameter(it.key, it.value)
                    }
                }.body<ContentNewsResponse>().run {
                    ApiResult.Success(this)
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    /**
     * Searches with the s parameter at the index root rather than under manga/: page 2 with query
     * q gives <base>page/2/?s=q.
     */
    override suspend fun getContentSearch(
        query: String,
        page: Int?
    ): ApiResult<ContentNewsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // The page segment is only appended when a page is given; a missing base URL yields an empty URL
                val requestUrl = apiConfig().baseIndexUrl
                    ?.plus(page?.let { "page/$page/" }.orEmpty())
                    .orEmpty()
                val requestHeaders = apiHeaders()
                val response = httpClient.request {
                    url(requestUrl)
                    headers { appendAll(requestHeaders) }
                    parameter("s", query)
                    method = HttpMethod.Get
                }.body<ContentNewsResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            ApiResult.Error(parseError(e))
        }
    }

    // Loads content for the given series ids, optionally for one page.
    override suspend fun getContentFavorites(
        seriesIds: List<String>,
        page: Int?
    ): ApiResult<ContentNewsResponse> {
        return try {
            withContext(Dispatchers.IO) {
                // Favorites use the same manga/ and page/N/ layout as getContentNews.
                val base = apiConfig().baseIndexUrl
                // Without a base index url the request goes to an empty url.
                val url = base?.let { it + "manga/" + (if (page != null) "page/$page/" else "") } ?: ""
                val requestHeaders = apiHeaders()

                val response = httpClient.get {
                    url(url)
                    headers { appendAll(requestHeaders) }
                    // All ids go in one id parameter joined by commas: [a, b] sends id=a,b, and an
                    // empty list sends an empty id value.
                    parameter("id", seriesIds.joinToString(","))
                }.body<ContentNewsResponse>()
                ApiResult.Success(response)
            }
        } catch (e: Exception) {
            val error = parseError(e)
            ApiResult.Error(error)
        }
    }
}

/**
 * The relative path given to httpClient.post in signIn, where the base URL is joined to it.
 */
private const val SIGN_IN_URL = "auth/third-party/sign-in"

/**
 * The query key shared by getContentGenres and getContentCatalogue; the two values below choose
 * between the lists those calls fetch.
 */
private const val QUERY_KEY_MANGA_LIST = "content"

private const val QUERY_VAL_CATEGORY_LIST = "categorylist"
private const val QUERY_VAL_MANGA_LIST = "mangalist"
