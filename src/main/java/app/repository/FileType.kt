/*
 * Song file kinds with the numeric codes stored for them: MIDI 0, Audio 1, PDF 2.
 */
package app.repository

enum class FileType(val code: Long) {
    MIDI(0),
    Audio(1),
    PDF(2);

    companion object
}
