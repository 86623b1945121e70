/*
 * Mutable record linking msb, lsb, pc and voice number to an optional icon.
 */
package app.entity2

data class VoiceIcon(
    var id: Long,
    var msb: Long,
    var lsb: Long,
    var pc: Long,
    var voiceNum: Long,
    var isVRM: Boolean,
    var iconID: String?
)
