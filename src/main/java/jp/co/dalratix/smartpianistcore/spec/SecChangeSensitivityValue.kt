/*
 * Sensitivity levels coded 0x3E, 0x40 and 0x42, two apart around Medium.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SecChangeSensitivityValue(val value:Int){
    Low(0x3e),
    Medium(0x40),
    High(0x42)
    ;
    companion object
}
