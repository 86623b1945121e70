/*
 * Lists the firmware kinds; the empty companion lets extensions attach there.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

enum class FirmType {
    full,
    mini,
    contents;

    companion object
}
