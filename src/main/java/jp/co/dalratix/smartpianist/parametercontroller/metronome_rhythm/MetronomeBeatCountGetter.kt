/*
 * Tracks which way a beat indicator should swing while the metronome or a synced rhythm is
 * running. Each beat-count parameter change flips the direction between right and left, but only
 * while active. Changes to app state, metronome state, song play status and song control status
 * reset it to center once nothing is active. Every assignment to the direction runs all registered
 * hooks with the new value. Subscriptions share one CompositeDisposable, which is disposed when
 * the object is finalized.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatusProvider
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatusProviding
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

class MetronomeBeatCountGetter(private val pcReceiver: ParameterChangeReceivable = ParameterChangeReceiverProvider.instance.receiver,
                               private val songControlStatusProvider: SongControlStatusProviding = SongControlStatusProvider()) : GCAvoider {

    private val metronomeController = MetronomeController.instance
    private val rhythmController = RhythmControllerProvider.controller

    private val compositeDisposable = CompositeDisposable()

    val directionHooks = HandlerContainer<(MetronomeHookDirection) -> Unit>()
    /**
     * The setter notifies hooks even when the value is unchanged, so resetting center to center
     * still calls every hook.
     */
    var direction = MetronomeHookDirection.center
        set(value) {
            field = value
            directionHooks.allHandlers().forEach { it(field) }
        }

    /**
     * Gates both flipping and resetting; true if either the metronome is on or the rhythm plays
     * with sync.
     */
    val isActive: Boolean
        get() = metronomeController.isMetronomeOn || rhythmController.isRhythmPlayingWithSync()

    init {
        MediaSessionCompat.I(this)

        // Callbacks hold only weak references so that they do not keep this instance alive
        val weakSelf = WeakReference(this)
        (pcReceiver as ParameterChangeReceiver).registerHandler(Pid.METRO_BEAT_COUNT) { _, _ ->
            weakSelf.get()?.apply { if (isActive) direction = if (direction == MetronomeHookDirection.right) MetronomeHookDirection.left else MetronomeHookDirection.right }
        }

        val weakSelfForClear = WeakReference(this)
        // skip(1) ignores the first distinct value, so only later sample-state changes can reset;
        // the check runs on the main thread.
        DependencySetup.shared.appStateStore.observe().map { it.sampleAppState }.distinctUntilChanged().skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
            weakSelfForClear.get()?.apply { if (!isActive) direction = MetronomeHookDirection.center }
        }.let {
            compositeDisposable.add(it)
        }

        // There is no skip here, so every emission, including the first, triggers the center
        // check.
        metronomeController.observeAppState.subscribe {
            weakSelfForClear.get()?.apply {
                if (!isActive) direction = MetronomeHookDirection.center
            }
        }.let {
            compositeDisposable.add(it)
        }

        // Unlike the sample-state stream, this has no observeOn, so the reset runs on whichever
        // thread emits.
        DependencySetup.shared.appStateStore.observe().map { it.currentSongPlayStatus }.distinctUntilChanged().skip(1).subscribe {
            weakSelfForClear.get()?.apply { if (!isActive) direction = MetronomeHookDirection.center }
        }.let {
            compositeDisposable.add(it)
        }
        (songControlStatusProvider as SongControlStatusProvider).statusListener = { _ ->
            weakSelfForClear.get()?.apply { if (!isActive) direction = MetronomeHookDirection.center }
        }
    }

    /**
     * Disposes all subscriptions once the object is collected; the isDisposed check avoids
     * disposing twice.
     */
    protected fun finalize() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    companion object
}
