/*
 * Holds one shared UserDefaultsStandard, created when the object is first accessed.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

object UserDefaults {
    val standard = UserDefaultsStandard()
}
