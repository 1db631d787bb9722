// Stand-in (stubs/) for Firebase Cloud Messaging, here only the type handed to the topic registration.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
