/*
 * Adapts AudioPlayLoad onto AudioManagerWrapper, forwarding each call to one wrapper method; for
 * example, volume goes to setPlayPosition and mute to setEnableGuideLampAndMidiEventAccess. It
 * also relays NotificationCenter song-output notifications to the stored callback and removes its
 * observers when finalized.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class AudioPlayLoadImpl() : AudioPlayLoad {
    private var songOutputCallback: (() -> Unit)? = null

    init {
        // The closures capture this weak reference instead of the instance, so they do not keep it
        // reachable; after collection they do nothing.
        val weak = WeakReference(this)
        NotificationCenter.shared.addObserverFor(this, {
            // The callback is read at each notification, so a later setSongOutputCallback call,
            // including one with null, takes effect.
            weak.get()?.songOutputCallback?.invoke()
        }, "AudioManager_SongOutputSoundNotification")

        // Stop notifications need no handling
        NotificationCenter.shared.addObserverFor(this, {
            weak.get()?.let {
            }
        }, "AudioManager_StopPlayingNotification")
    }

    override fun stopAudio() {
        AudioManagerWrapper.initPlayStatus()
    }

    override fun setAudioVolume(volume: Int) {
        AudioManagerWrapper.setPlayPosition(volume)
    }

    override fun setSongOutputCallback(callback: (() -> Unit)?) {
        songOutputCallback = callback
    }

    override fun setAudioMuted(isMuted: Boolean) {
        AudioManagerWrapper.setEnableGuideLampAndMidiEventAccess(isMuted)
    }

    override fun setPlayingListener(closure: (Int) -> Unit) {
        AudioManagerWrapper.startPlaying(closure)
    }

    /**
     * This runs only when the collector finalizes the instance, so when the observers are removed
     * is not guaranteed.
     */
    protected fun finalize() {
        NotificationCenter.shared.removeObserver(this)
    }

    override fun playUrl(url: String, closure: (Int) -> Unit) {
        AudioManagerWrapper.prepareForPlaying(url,closure)
    }

    override fun setStopListener(closure: (Int) -> Unit) {
        AudioManagerWrapper.stopPlaying(closure)
    }
}
