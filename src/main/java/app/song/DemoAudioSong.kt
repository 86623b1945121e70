/*
 * Holds one demo audio song with titles and composers keyed by Language. The constructor is
 * private, and the companion's create builds the song. The init block copies both maps and throws
 * unless each has an English entry. That check is what lets getTitle and getComposer fall back to
 * English. toSongModel wraps the song as a SongItem.DemoAudio.
 */
package app.song

import android.net.Uri
import ca.DemoAudioSongID as DemoAudioSongId
import app.state.Language

/**
 * デモ音源
 */
data class DemoAudioSong private constructor(val id: DemoAudioSongId, val saveKey: String, val fileURL: Uri, private var _titles: Map<Language, String>, private var _composers: Map<Language, String>, var isFavorite: Boolean) {

    val titles: Map<Language, String> get() = this._titles
    val composers: Map<Language, String> get() = this._composers

    fun getTitle(language: Language): String {
        // A language without a title falls back to English, and the !! cannot throw because init
        // rejects maps lacking English.
        return this.titles[language] ?: this.titles[Language.English]!!
    }

    fun getComposer(language: Language): String {
        return this.composers[language] ?: this.composers[Language.English]!!
    }

    fun toSongModel(): SongItem {
        return SongItem.DemoAudio.of(this)
    }

    override fun toString(): String {
        return "DemoAudioSong(id=${this.id}, saveKey=${this.saveKey}, fileURL=${this.fileURL}, _titles=${this._titles}, _composers=${this._composers}, isFavorite=${this.isFavorite})"
    }

    /**
     * Runs on every construction, including data-class copy, so copies are checked too.
     */
    init {
        this._titles = _titles.toMutableMap()
        this._composers = _composers.toMutableMap()
        if (this.titles[Language.English] == null) {
            throw Exception("英語の title は必ず必要です")
        }

        if (this.composers[Language.English] == null) {
            throw Exception("英語の composer は必ず必要です")
        }
    }

    /** The song file under the name the demo audio repository reads it by. */
    val fileUri: Uri get() = fileURL

    companion object {
        /** The companion under the name the demo audio repository builds its songs through. */
        val factory: Companion get() = this

        /**
         * Both maps are copied here and copied again in init.
         */
        fun create(id: DemoAudioSongId, saveKey: String, fileUri: Uri, titles: Map<Language, String>, composers: Map<Language, String>, favorite: Boolean): DemoAudioSong {
            return DemoAudioSong(id, saveKey, fileUri, titles.toMutableMap(), composers.toMutableMap(), favorite)
        }
    }

}
