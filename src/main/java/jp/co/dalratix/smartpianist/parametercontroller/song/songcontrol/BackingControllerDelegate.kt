/*
 * Callback interface through which a listener learns that the backing type changed.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

interface BackingControllerDelegate {
    fun onBackingTypeChanged(backingType: BackingType)
}
