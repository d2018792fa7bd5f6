// Stand-in for com.google.firebase.Firebase, the Kotlin entry point of the Firebase SDK (not
// served here). It is only the receiver that the service extensions (remoteConfig, auth) hang on.
package com.google.firebase

object Firebase
