// Stand-in for firebase-common-ktx's `Firebase` entry object (the -ktx artifact is not served here).
package com.google.firebase.ktx

object Firebase
