/*
 * Drives the metronome: tempo changes go to the instrument and are then written into the shared
 * app state store, while volume, beat and bell changes pass highLevelSender and a PCRResult
 * callback to MediaSessionCompat helpers. Reads come from the store or from parameterStorage.
 * Every Rx subscription joins one CompositeDisposable that close() disposes, so subscriptions
 * added after close() are disposed at once.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.Closeable
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage as globalParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.KotlinException
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class MetronomeController : GCAvoider,Closeable {




    companion object {
        /**
         * Shared instance built when the companion is first touched;
         * MetronomePianoVoiceResetAction reaches the controller through it.
         */
        val instance=MetronomeController()
    }

    /**
     * Ordinals matter: beatType maps a stored value n in 1..10 to values()[n], and setBeat writes
     * the ordinal back, so beat3 round-trips as 3 and reordering entries changes what is read and
     * sent.
     */
    enum class MetronomeBeatType {
        hoge,
        beat1,
        beat2,
        beat3,
        beat4,
        beat5,
        beat6,
        beat7,
        beat8,
        beat9,
        other;

        companion object {
            val accentBeats = listOf<MetronomeBeatType>(beat2,beat3,beat4,beat5,beat6)
        }
    }
    val highLevelSender: PCRSendable
    val parameterManager: ParameterManager
    val parameterStorage: ParameterStorage
    private val compositeDisposable: CompositeDisposable
    var tapTempoController: TapTempoController

    /**
     * Dependencies come from shared singletons at construction, so DependencySetup.shared must be
     * ready before instance is first touched.
     */
    init {
        this.highLevelSender = DependencySetup.shared.highLevelPCRSender
        this.parameterManager = ParameterManager.shared
        this.parameterStorage = globalParameterStorage
        this.compositeDisposable = CompositeDisposable()
        this.tapTempoController = TapTempoController()
        MediaSessionCompat.I(this)

        MediaSessionCompat.f2(NotificationName)
        // Notifications whose paramID is missing or not an Int are dropped by the early return.
        NotificationCenter.shared.addObserverFor(this,{notification: Bundle ->
            val paramId =notification.get("paramID") as? Int ?:  return@addObserverFor

            val data = notification.get("data")

            // 131 is the parameter id of Pid.METRO_SOUND
            if (paramId == 131) {
                data as Int
            }

        },"updateModelByDevice")
    }

    /**
     * The range comes from the database info of volumePid; a value outside it returns before
     * anything is sent, and the completion is not called.
     */
    fun setVolume(volume:Int,completion:(KotlinErrorType?) -> Unit = {}){
        val pid = this.volumePid
        val info = parameterManager.getDatabaseParamValue(pid) as IntegerParamInfo
        val min = info.min
        val max = info.max

        if (volume < min || volume > max) return

        MediaSessionCompat.n4(this.highLevelSender,pid,volume,null,null,{result: PCRResult ->

            if (result.success){completion(null)}
            else result.error?.also { completion(it)}



        },12,null)

    }

    val beatType: MetronomeBeatType
        get() {
            // The first element of the stored list is the beat; an empty list throws
            // IndexOutOfBoundsException at timeSig[0].
            val timeSig = MediaSessionCompat.L5(parameterStorage, Pid.METRO_TIME_SIG, null, null, 6, null) as List<Int>
            val id = timeSig[0]
            // Stored 10 maps to other, since other has ordinal 10; 0 or anything above 10 also
            // yields other.
            return when(id){
                in 1..10->
                    MetronomeBeatType.values()[id]
                else-> MetronomeBeatType.other
            }
        }



    /**
     * Emits Unit only when metronome.isOn differs from the previous emission; repeated states are
     * dropped by distinctUntilChanged.
     */
    val observeAppState: Observable<Unit>
        get() = DependencySetup.shared.appStateStore.observe()
            .map { it.metronome.isOn }
            .distinctUntilChanged()
            .map { Unit }


    val systemTempo: Int
        get() = DependencySetup.shared.appStateStore.current.systemState.systemTempo

    val defaultTempo: Int
        get() {
            val state = DependencySetup.shared.appStateStore.current

            // With no systemTempoRange or no defaultValue in the spec, the getter throws
            // NullPointerException, so only models that define a system tempo may use it.
            return state.spec.systemTempoRange()?.defaultValue
             ?: run {
                 MediaSessionCompat.D0("SystemTempo\u304c\u7121\u3044\u30e2\u30c7\u30eb\u306f\u60f3\u5b9a\u5916\u3002", null, 0, 6)
                 throw NullPointerException()
             }
        }

    /**
     * METRONOME_RHYTHM_VOLUME is used unless the K2 check on it returns false; volume and
     * setVolume both follow this choice.
     */
    val volumePid: Pid
        get() {
            var result =Pid.METRONOME_RHYTHM_VOLUME
            if(!MediaSessionCompat.K2(result, null, 2))
            result=Pid.METRO_VOLUME

            return result
        }

    /**
     * The store update runs on the tempo the instrument returns, via TempoResetStateUpdate.
     * Success gives null; a KotlinException gives its errorType, and any other error gives
     * ERROR_TYPE_UNKNOWN_ERROR.
     */
    fun resetSystemTempo(completion: (KotlinErrorType?) -> Unit){
        val store = DependencySetup.shared.appStateStore
        val ob = DependencySetup.shared.instrument.resetSystemTempo()
            .toObservable()
            .flatMap { tempo ->
                store.update(TempoResetStateUpdate(this, tempo)).toObservable<Int>()
            }

        // fromObservable ignores the Int items and waits only for completion or error, which is
        // all the completion needs.
        Completable.fromObservable(ob).subscribe({
            completion(null)
        },{error ->
            if (error is KotlinException)
                completion(error.errorType)
            else completion(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }).addTo(compositeDisposable)
    }


    /**
     * Asks the instrument for the song tempo, so that storage holds the tempo it plays at; the
     * completion gets the request's error.
     */
    fun getSongTempoViaParameterRequest(waiter: PRPCWaiting, completion: (KotlinErrorType?) -> Unit) =
        waiter.sendPRAndWaitPC(listOf(Pid.SONG_TEMPO)) { error, _ -> completion(error) }

    var tempoPending=false
    /**
     * Calls made while tempoPending is set return immediately. The flag is cleared inside the
     * state-update lambda, or when the request fails.
     */
    fun setSystemTempo(tempo:Int,completion: (KotlinErrorType?) -> Unit = {}){
        // A call made while an earlier request is pending never calls its own completion.
        if (tempoPending) return
        tempoPending = true
        val store = DependencySetup.shared.appStateStore
        // A setTempo error goes straight to the error branch, which also clears tempoPending so
        // later calls are accepted.
        DependencySetup.shared.instrument.setTempo(tempo)
            .andThen( store.update{ state: AppState ->
                state.systemState.systemTempo=tempo
                tempoPending =false
                state
            }).subscribe({
                completion(null)
            },{error ->
                tempoPending = false
                if (error is KotlinException){
                    completion(error.errorType)
                }else completion(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
            }).addTo(compositeDisposable)

    }
    /** The stored metronome volume. */
    val volume: Int get() = parameterStorage.getValue(volumePid) as? Int ?: 0

    fun isPlaying(): Boolean = isMetronomeOn

    /** Starts a stopped metronome and stops a playing one. */
    fun startStop() {
        // Requests the opposite of isMetronomeOn at call time; the result and any error are
        // ignored.
        DependencySetup.shared.changeMetronomePlayStatusUC.changePlayStatus(!isMetronomeOn)
            .subscribe({}, {}).addTo(compositeDisposable)
    }

    /** One tap of the tap tempo button: once the taps give a tempo, it becomes the system tempo. */
    fun tapTempo() {
        // A null from tapBpm sends nothing; a tempo goes through setSystemTempo, so it is dropped
        // while another tempo request is pending.
        tapTempoController.tapBpm()?.let { setSystemTempo(it) }
    }

    /** Sends the beat type as the first value of the time signature; the rest stays as stored. */
    fun setBeat(type: MetronomeBeatType, completion: (KotlinErrorType?) -> Unit = {}) {
        // Copies the stored list so only element 0 changes: stored [4, 2] with beat3 becomes [3,
        // 2].
        val timeSig = (MediaSessionCompat.L5(parameterStorage, Pid.METRO_TIME_SIG, null, null, 6, null) as List<Int>).toMutableList()
        timeSig[0] = type.ordinal
        MediaSessionCompat.n4(highLevelSender, Pid.METRO_TIME_SIG, timeSig, null, null, { result: PCRResult ->
            completion(if (result.success) null else result.error ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }, 12, null)
    }

    fun setBeatType(type: MetronomeBeatType) = setBeat(type)

    /** The bell (the accent sound of the metronome) is on. */
    fun isBellOn(): Boolean = (parameterStorage.getValue(Pid.METRO_SOUND) as? Int ?: 0) != 0

    /**
     * Writes 1 or 0, which isBellOn reads back as on or off; a failure without an error reports
     * ERROR_TYPE_UNKNOWN_ERROR.
     */
    fun setBellOn(on: Boolean, completion: (KotlinErrorType?) -> Unit = {}) =
        MediaSessionCompat.n4(highLevelSender, Pid.METRO_SOUND, if (on) 1 else 0, null, null, { result: PCRResult ->
            completion(if (result.success) null else result.error ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        }, 12, null)

    val isMetronomeOn: Boolean
        get() = DependencySetup.shared.appStateStore.current.metronome.isOn


    /**
     * The isDisposed check makes repeated close() calls do nothing.
     */
    override fun close() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    /** Sets the system tempo (see setSystemTempo). */
    fun setTempo(tempo: Int, completion: (KotlinErrorType?) -> Unit = {}) = setSystemTempo(tempo, completion)
}
