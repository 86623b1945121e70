/*
 * Holds a firmware release's versions, date and download URL, while its EULA, change log and
 * instructions stay mutable.
 */
package app.entity

data class FirmwareUpdateInfo(
    val version: String,
    val swx03Version: String?,
    val contentsVersion: String,
    val releaseDate: Long,
    val firmwareURL: String,

    var eula: String,
    var changeLog: String,
    var instruction: String,
)
