/*
 * Reads audio demo favorite flags from user defaults, where they are stored under one key as a
 * JSON array string whose items are split into an id and a flag.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

import android.support.v4.media.session.MediaSessionCompat
import org.json.JSONArray

class AudioDemoFavoriteStore(val userDefaults: UserDefaultsProtocol = UserDefaults.standard) {
    val dictionaryKey: String = "AudioDemoFavoriteDictionary"

    internal fun isFavorite(audioDemoID: AudioDemoID): Boolean {
        // Ids missing from the stored data count as not favorite.
        return loadFavorites()[audioDemoID.id] ?: false
    }

    fun loadFavorites(): Map<String,Boolean> {
        // Returns an empty map when nothing is stored under the key.
        val jsonArray = userDefaults.get(dictionaryKey, String::class) as String? ?: return mapOf()
        return MediaSessionCompat.J5(JSONArray(jsonArray)).map {
            // "AudioDemo-YPD1_Water Is Wide , true" maps that id to true. toBoolean reads anything
            // but "true" (in any case) as false, and a later duplicate id wins in toMap.
            val values = it.split(" , ")
            Pair(values[0], values[1].toBoolean())
        }.toMap()
    }

    companion object
}
