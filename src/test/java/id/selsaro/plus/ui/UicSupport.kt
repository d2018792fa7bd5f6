package id.selsaro.plus.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import dagger.hilt.android.EntryPointAccessors
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.stubs.server.ApiServer
import id.selsaro.plus.ui.base.BaseActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.HttpURLConnection
import java.net.URL

/** A member of the stand-in server with its live mobile token. */
class TestMember(val member: ApiServer.Member, val token: String) {
    val code: String get() = member.code
}

/**
 * Signs the app in as a new member, the way sign-in leaves it: the mobile token in the "main"
 * preferences and the account row in the app's own Room database (read through BaseActivity's
 * entry point), so ApiServiceImpl sends x-member-code and x-mobile-token.
 */
fun AppTestBase.signInMember(displayName: String): TestMember {
    val member = server.createMember(displayName)
    val token = server.sessionFor(member)
    app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString("pref_mobile_token", token).commit()
    val accountDao = EntryPointAccessors.fromApplication(app, BaseActivity.AppFactory::class.java).accountDao()
    runBlocking {
        accountDao.insert(AccountData(member.code, member.username, member.displayName, "member", null, null, null, null, member.email))
    }
    return TestMember(member, token)
}

/** Another user's call straight to the stand-in server (what their app would send); returns the JSON answer. */
fun AppTestBase.postAs(who: TestMember, path: String, body: String): JsonObject {
    val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("x-member-code", who.code)
    connection.setRequestProperty("x-mobile-token", who.token)
    connection.outputStream.use { it.write(body.toByteArray()) }
    val text = connection.inputStream.bufferedReader().use { it.readText() }
    return Json.parseToJsonElement(text).jsonObject
}

/** A GET straight to the stand-in server as [who] (or anonymous); returns the JSON answer. */
fun AppTestBase.getAs(who: TestMember?, pathAndQuery: String): JsonObject {
    val connection = URL(server.baseUrl + pathAndQuery).openConnection() as HttpURLConnection
    who?.let {
        connection.setRequestProperty("x-member-code", it.code)
        connection.setRequestProperty("x-mobile-token", it.token)
    }
    return Json.parseToJsonElement(connection.inputStream.bufferedReader().use { it.readText() }).jsonObject
}

/** Posts a comment on [seriesId] as [who]; returns its hash id. */
fun AppTestBase.commentAs(who: TestMember, seriesId: String, body: String): String =
    postAs(who, "comment/add", """{"series_id":"$seriesId","body":"$body"}""")["data"]!!.jsonObject["hash_id"]!!.jsonPrimitive.content

/** Other users of the stand-in server, with live tokens, for [postAs]. */
fun AppTestBase.otherMember(displayName: String): TestMember =
    server.createMember(displayName).let { TestMember(it, server.sessionFor(it)) }

/** This view and every view below it that matches [predicate], in layout order. */
fun View.findAll(predicate: (View) -> Boolean): List<View> =
    listOfNotNull(takeIf(predicate)) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(predicate) } } ?: emptyList())

/** The root views of the windows now shown (activities, dialogs, popups), the latest last. */
@Suppress("UNCHECKED_CAST")
fun shownWindowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
}

/** Opens the options menu of a list [row] and picks [title] in it. */
fun AppTestBase.pickRowOption(row: View, title: String) {
    row.findViewById<View>(R.id.iv_options)!!.performClick()
    settle()
    pickInPopupMenu(title)
    settle()
}

/** Picks [title] in the popup menu shown last (an appcompat PopupMenu is a list in a popup window). */
fun pickInPopupMenu(title: String) {
    val menuList = shownWindowViews().last().findAll { it is ListView }.single() as ListView
    val item = (0 until menuList.adapter.count).single { menuList.adapter.getItem(it).toString() == title }
    menuList.performItemClick(null, item, item.toLong())
}
