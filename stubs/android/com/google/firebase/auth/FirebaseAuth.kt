// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a
// plain sign-in state held in memory. Signing out forgets the signed-in user.
package com.google.firebase.auth

import com.google.firebase.Firebase

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(val uid: String, val providerId: String)

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
