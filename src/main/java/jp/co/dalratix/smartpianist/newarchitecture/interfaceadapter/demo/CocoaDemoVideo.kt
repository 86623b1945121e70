/*
 * Extends the demo video contract with a stream of the current player, wrapped so that an absent
 * player can still be emitted as a value.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Observable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.avfoundation.AVPlayer
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoVideo

interface CocoaDemoVideo: DemoVideo {
    fun observePlayer(): Observable<NullableWrapper<AVPlayer>>
}
