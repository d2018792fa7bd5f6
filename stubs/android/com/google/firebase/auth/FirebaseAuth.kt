// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// plain sign-in held on the device. There is no provider's page to open, so signing in with a
// provider signs in this device's own account for it (its uid is kept in a private preference
// file); a custom token is read as an unsigned JWT (its "uid" or "sub" claim names the user).
// A user's ID token is an unsigned JWT with that uid as "sub", as the stand-in API server reads it.
package com.google.firebase.auth

import android.app.Activity
import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import org.json.JSONObject
import java.util.UUID

class FirebaseAuth private constructor() {

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = "uid_${provider.providerId}"
        val uid = prefs.getString(key, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(key, it).apply() }
        return signIn(FirebaseUser(uid), provider.providerId)
    }

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val claims = runCatching {
            JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        }.getOrNull()
        val uid = claims?.optString("uid").orEmpty().ifEmpty { claims?.optString("sub").orEmpty() }
        if (uid.isEmpty()) return Tasks.forException(IllegalArgumentException("The custom token is malformed"))
        return signIn(FirebaseUser(uid), claims?.optString("provider_id").orEmpty().ifEmpty { "custom" })
    }

    /**
     * This does nothing in this stub, unlike Firebase Auth, where signOut clears the current user.
     */
    fun signOut() {}

    private fun signIn(user: FirebaseUser, providerId: String): Task<AuthResult> =
        Tasks.forResult(AuthResult(user, AdditionalUserInfo(providerId)))

    companion object {
        private const val PREFS_NAME = "stand_in_auth"

        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(val uid: String) {
    /**
     * forceRefresh is ignored and the token is unsigned, unlike Firebase, which returns a signed
     * token.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val header = Base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray(), flags)
        val payload = Base64.encodeToString(JSONObject().put("sub", uid).toString().toByteArray(), flags)
        return Tasks.forResult(GetTokenResult("$header.$payload."))
    }
}

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val providerId: String?)

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
