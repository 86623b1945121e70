/*
 * Holds the instrument's main, contents and SWX03 version strings as one value. Two instances are
 * equal only when all three strings match, and a null SWX03 version equals only another null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

class FirmVersion(main: String, contents: String, swx03: String?) {
    val mainVersion: String = main
    val contentsVersion: String = contents
    val swx03Version: String? = swx03

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FirmVersion -> false
            mainVersion != other.mainVersion -> false
            contentsVersion != other.contentsVersion -> false
            swx03Version != other.swx03Version -> false
            else -> true
        }
    }
    override fun hashCode(): Int {
        // A null SWX03 version contributes 0 to the hash. Instances that are equal under equals
        // therefore always hash alike.
        return (mainVersion.hashCode() * 31 + contentsVersion.hashCode()) * 31 + (swx03Version?.hashCode() ?: 0)
    }
    override fun toString(): String = "FirmVersion(main=${mainVersion}, contents=${contentsVersion}, swx03=${swx03Version})"
}
