/*
 * Kinds of change that can lead to a close request: a connection change carrying the new
 * ConnectionType, or a change in song selection or song, style, rhythm or metronome playback, plus
 * none.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import jp.co.dalratix.smartpianistcore.ConnectionType

sealed class CloseRequestFromAction {
    object none : CloseRequestFromAction()
    data class connectChanged(val rawValue: ConnectionType) : CloseRequestFromAction()
    object songSelectChanged : CloseRequestFromAction()
    object songPlayChanged : CloseRequestFromAction()
    object stylePlayChanged : CloseRequestFromAction()
    object rhythmPlayChanged : CloseRequestFromAction()
    object metronomePlayChanged : CloseRequestFromAction()
}
