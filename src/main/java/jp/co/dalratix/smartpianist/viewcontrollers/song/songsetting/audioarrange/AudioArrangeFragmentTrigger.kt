/*
 * Funnels change notices from several sources into one action: calling updateVisibility(true) on
 * whichever VisibleCellUpdatable refreshCells last registered. The sources are the instrument
 * connection's state callback, a mixer change handler, the song and recording control selectors
 * and the song-setup wrapper as delegates, and the song field of the app state store. All
 * registration happens in init, so the trigger reacts from construction on. Until refreshCells is
 * called, or after the referenced table is collected, each notice does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapperDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable

class AudioArrangeFragmentTrigger : TableUpdateTrigger, MixerControllerDelegate, SongControllerDelegate, RecordingControllerDelegate, SongSetupWrapperDelegate {
    var cellUpdatable: WeakReference<VisibleCellUpdatable>? = null
    private val disposables = CompositeDisposable()
    private val connection: InstrumentConnection = InstrumentConnection()


    init {
        // Every registered source refreshes the visible cells when its state changes
        val weakA = WeakReference(this@AudioArrangeFragmentTrigger)
        connection.onStateChanged = { _ ->
            weakA.get()?.cellUpdatable?.get()?.updateVisibility(true)
        }

        MixerController.shared.changeHandlers.addHandler(arrayOf(), this) { _ ->
            weakA.get()?.cellUpdatable?.get()?.updateVisibility(true)
        }

        SongRecController.instance.let {
            // Both selectors must be set before construction; !! throws otherwise.
            it.songControlSelector!!.addDelegate(this@AudioArrangeFragmentTrigger)
            it.recordingControlSelector!!.addDelegate(this@AudioArrangeFragmentTrigger)
        }

        SongSetupWrapper.shared.addDelegate(this)

        val subs = disposables
        // distinctUntilChanged lets through only emissions whose song value differs from the one
        // before. Once the trigger has been collected, the next emission disposes the composite,
        // ending this subscription.
        DependencySetup.shared.appStateStore.observe().map { it.song }.distinctUntilChanged().subscribe {
            val target = weakA.get()
            if (target == null) {
                subs.dispose()
            } else {
                target.cellUpdatable?.get()?.updateVisibility(true)
            }
        }.let {
            disposables.add(it)
        }
    }

    override fun refreshCells(updatable: WeakReference<VisibleCellUpdatable>?) {
        this.cellUpdatable = updatable
    }

    override fun onErrorCleared() {
        cellUpdatable?.get()?.updateVisibility(true)
    }

    fun onSongLoaded() {
        cellUpdatable?.get()?.updateVisibility(true)
    }

    fun onSongUnloaded() {
        cellUpdatable?.get()?.updateVisibility(true)
    }

    override fun onSongEnded() {
        cellUpdatable?.get()?.updateVisibility(true)
    }

    fun onSongSetupChanged() {
        cellUpdatable?.get()?.updateVisibility(true)
    }
}
