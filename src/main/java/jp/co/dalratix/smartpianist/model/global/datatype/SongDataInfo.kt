/*
 * Holds one song's catalogue record, with its type, titles and composers in three languages,
 * category and icon ids, a file name, an optional date and media-library info, and favorite and
 * protect flags. The record exposes its text through the title and composer interfaces it
 * implements, and isRecordable checks the song type and recorded instrument type together.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import java.util.Date

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseComposerString
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MusicInfo
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * Every property is a mutable var, and as a data class its equals, hashCode and copy cover all
 * seventeen constructor fields.
 */
data class SongDataInfo(
	var id: String,
	var songType: SongType2,
	var title_jp: String,
	var title_en: String,
	var title_ch: String,
	var composer_jp: String,
	var composer_en: String,
	var composer_ch: String,
	var category1_id: String,
	var category2_id: String,
	var iconID: String,
	var fileName: String,
	var date: Date?,
	var musicInfo: MusicInfo?,
	var isFavorite: Boolean,
	var isProtect: Boolean,
	var recInstType: InstrumentType
) : EnglishJapaneseAndChineseTitleString, EnglishJapaneseAndChineseComposerString {

	override val englishTitle: String
		get() = title_jp

	override val japaneseTitle: String
		get() = title_en

	override val chineseTitle: String
		get() = title_ch

	override val englishComposer: String
		get() = composer_jp

	override val japaneseComposer: String
		get() = composer_en

	override val chineseComposer: String
		get() = composer_ch

	/**
	 * データが録音可能かどうか調べる
	 */
	fun isRecordable(): Boolean {
		// All three checks must pass. For example, a user audio song whose recInstType is others
		// returns false. The type checks short-circuit, so the instrument is compared only when
		// both of them pass.
		return songType.isAudio() && songType.isUserSong() && recInstType != InstrumentType.others
	}
}

/** True for the audio song types (not MIDI). */
val SongDataInfo.isAudioSong: Boolean
	get() = songType.isAudio()
