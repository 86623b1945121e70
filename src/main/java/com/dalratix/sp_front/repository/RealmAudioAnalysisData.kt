package com.dalratix.sp_front.repository

import io.realm.RealmObject

/**
 * Only jsonString has a getter; audioSongID is stored but cannot be read through this class.
 */
open class RealmAudioAnalysisData (
    audioSongID: String = "",
    jsonString: String = "",
) : RealmObject() {

    private var audioSongID: String? = audioSongID

    private var jsonString: String? = jsonString

    fun getJsonString(): String? {
        return jsonString
    }

    // Realm reaches the fields through these accessors (its bytecode transformer adds them to
    // every model); the generated proxies in io/realm override them.
    open fun `realmGet$audioSongID`(): String? = audioSongID
    open fun `realmSet$audioSongID`(value: String?) {
        audioSongID = value
    }
    open fun `realmGet$jsonString`(): String? = jsonString
    open fun `realmSet$jsonString`(value: String?) {
        jsonString = value
    }
}
