/*
 * Reads per-PDF favorite flags from a JSON array string kept in UserDefaults under one key.
 * loadFavorites turns each entry into an ID-to-flag pair, and isFavorite looks an ID up in that
 * map. The map is rebuilt from storage on every call.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaultsProtocol
import org.json.JSONArray
import java.util.LinkedHashMap

/**
 * PDFのお気に入りフラグをUserDefaultsに保存する
 */
internal class PDFFavoriteStore(val userDefaults: UserDefaultsProtocol =
                                        UserDefaults.standard) {
    /**
     * お気に入りのstored propertyキー
     */
    val dictionaryKey = "PDFFavoriteDictionary"

    /**
     * お気に入りフラグを取得する
     *
     * @param pdfID PDFのID
     * @return お気に入りフラグ
     */
    fun isFavorite(pdfID: PDFID): Boolean {
        // An ID that has no entry in the stored map counts as not favorite.
        return loadFavorites()[pdfID.id] ?: false
    }

    /**
     * お気に入り情報を取得する
     *
     * @return お気に入り情報。[Map]はPDFのIDがKEY,お気に入りフラグがdataとして扱われる
     */
    fun loadFavorites(): Map<String, Boolean> {
        // If no string is stored, the result is an empty map, so every PDF reads as not favorite.
        val data = userDefaults[dictionaryKey, String::class] ?: return mapOf()
        val array = JSONArray(data)
        val map = LinkedHashMap<String, Boolean>()
        MediaSessionCompat.J5(array).forEach {
            // Each entry is split on " , " into an ID and a flag; for example "abc , true" gives
            // key "abc" with true. An entry without that separator has only one part, so s[1]
            // throws.
            val s = it.split(" , ")
            s.size
            val key = s[0]
            // Only the text "true", in any letter case, gives true; any other text gives false.
            val value = s[1].toBoolean()
            // If an ID appears twice, the later entry's flag replaces the earlier one.
            map[key] = value
        }
        return map
    }

    companion object {

    }
}
