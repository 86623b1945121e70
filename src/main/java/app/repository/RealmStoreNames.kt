package app.repository

/** The app's Realm session under the names the song, registration and demo repositories give it. */
typealias RealmChannel = RealmStore
typealias RealmInstance = RealmStore
