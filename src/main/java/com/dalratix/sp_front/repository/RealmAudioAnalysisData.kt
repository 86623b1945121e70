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
}
