package jp.co.dalratix.smartpianist.model.audiodemo

import java.util.Date

/**
 * Metadata for one audio demo, with separate English and Japanese titles and composer names.
 */
data class AudioDemoProperty(val id: AudioDemoID,
                             val fileName: String,
                             val title_en: String,
                             val title_jp: String,
                             val composer_en: String,
                             val composer_jp: String,
                             val date: Date,
                             val displayOrder: Int,
                             val fileExtension: String,
                             val version: Long)
