/*
 * On is 1 and Off is 0; the number is not kept as a property.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class GLDispControlAllLEDValue constructor(rawValue: Int) {
    On(1),
    Off(0)
    ;
}
