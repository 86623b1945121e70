/*
 * Immutable record describing one audio demo: identifier, file name and extension, English and
 * Japanese titles and composers, date, display order and version.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

import java.util.Date

/**
 * As a data class, equality and hashCode compare all ten fields, including date and version.
 */
data class AudioDemoProperty(val demoId: AudioDemoID,
                             val fileName: String,
                             val titleEn: String,
                             val titleJp: String,
                             val composerEn: String,
                             val composerJp: String,
                             val date: Date,
                             val displayOrder: Int,
                             val fileExtension: String,
                             val version: Long)
