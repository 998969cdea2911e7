// Stand-in for Firebase's common-ktx: the `Firebase` entry point of the Kotlin extensions.
package com.google.firebase.ktx

object Firebase
