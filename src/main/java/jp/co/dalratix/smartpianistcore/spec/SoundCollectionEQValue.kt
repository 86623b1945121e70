/*
 * Open is coded 0 and Close is coded 1, the same as their ordinals.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SoundCollectionEQValue(value:Int) {
    Open(0),
    Close(1)
    ;
}
