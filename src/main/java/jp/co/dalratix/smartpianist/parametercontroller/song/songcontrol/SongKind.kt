/*
 * Lists the kinds a song can be: none, midi, audio, lss or pdf.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class SongKind{
    none,
    midi,
    audio,
    lss,
    pdf
}
