// Stand-in for Firebase Cloud Messaging's client entry point (com.google.firebase:firebase-messaging,
// not served here). There is no push backend: the token is a local value made once per process,
// and topic subscriptions are only remembered.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val localToken = UUID.randomUUID().toString()

    private val topics = mutableSetOf<String>()

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    /**
     * This is only recorded locally; Firebase registers the subscription server-side.
     */
    fun subscribeToTopic(topic: String): Task<Void> {
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
