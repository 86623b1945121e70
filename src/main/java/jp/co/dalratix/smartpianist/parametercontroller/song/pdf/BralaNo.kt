/*
 * Holds one PDF score song entry: a number, album title, title and composer each in _en, _jp and
 * _ch variants, and the MIDI and PDF file names.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

data class BralaNo(val number: Long,
                    val albumTitle_en: String,
                    val albumTitle_jp: String,
                    val albumTitle_ch: String,
                    val title_en: String,
                    val title_jp: String,
                    val title_ch: String,
                    val composer_en: String,
                    val composer_jp: String,
                    val composer_ch: String,
                    val midiFileName: String,
                    val pdfFileName: String
)
