/*
 * Wraps a contents version string and flags the "0.00" value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

data class ContentsVersion(val version: String) {

    /// バージョンが"0.00"の場合はtrueを返します
    val isZeroVersion: Boolean
        get() {
            return this.version == "0.00"
        }

}
