/*
 * Immutable record of three flags, an interface ID, an order number and a version string.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

data class ParamAttrInfo(val isBkup: Boolean,
                         val isSync: Boolean,
                         val isRegist: Boolean,
                         val ifID: Int,
                         val order: Int,
                         val version: String) {
    /**
     * Returns isBkup unchanged, so both names read the same stored flag.
     */
    val isBackup: Boolean get() = isBkup
}
