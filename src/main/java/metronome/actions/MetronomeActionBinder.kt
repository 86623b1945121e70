/*
 * Routes UI actions to metronome and rhythm use cases. Callers get the subject from currentState()
 * and push SPAction values into it. The init block builds one filtered subscription per action
 * type, and each one turns the action into a use-case call wrapped in SerialProcessor.process and
 * converted to a Single. Slider volume and tempo pass through throttle(), rhythm type is
 * debounced, and the continuous tempo changes are driven by the two AutoFireController start/stop
 * streams.
 */
package metronome.actions

import app.action2.ActionType.*
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.AutoFireController.AutoFireType
import app.autofire.SerialProcessor
import app.autofire.toSingle
import app.autofire.StateSource
import app.autofire.throttle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.metronome.ChangeMetronomeRhythmPlaying
import app.metronome.ChangeMetronomeRhythmType
import app.metronome.ChangeMetronomeSound
import app.metronome.ChangeMetronomeTempo
import app.metronome.ChangeAutoPowerOffUC as ChangeMetronomeVolume
import app.rhythm.ToggleButton
import app.rhythm.ToggleControl
import app.rhythm.ToggleItem
import app.rhythm.ToggleOne
import app.rhythm.ToggleSwitch
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import app.schedulers.Schedulers
import com.dalratix.kotlinutilitylib.Ratio
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class MetronomeActionBinder(
  changeMetronomeRhythmPlayingUC: ChangeMetronomeRhythmPlaying,
  changeMetronomeRhythmTypeUC: ChangeMetronomeRhythmType,
  changeMetronomeVolumeUC: ChangeMetronomeVolume,
  changeMetronomeSoundUC: ChangeMetronomeSound,
  changeRhythmPlayBassUC: ToggleSwitch,
  changeRhythmPlayIntroSectionUC: ToggleItem,
  changeRhythmPlayEndingSectionUC: ToggleButton,
  changeRhythmUseSynchroStartUC: ToggleControl,
  changeRecordingRhythmUC: ToggleOne,
  changeMetronomeTempoUC: ChangeMetronomeTempo,
  incAccelerator: AutoFireController,
  decAccelerator: AutoFireController,
): StateSource {

  /**
   * A PublishSubject delivers only items pushed after a subscription exists; every subscription is
   * made in init, so each later action reaches all of the filters below.
   */
  private val actionSubject: PublishSubject<SPAction> = PublishSubject.create<SPAction>()
  /**
   * Holds every subscription created in init.
   */
  private val disposables = CompositeDisposable()

  init {
    // Play/Stop
    actionSubject
      .filter { it.type == ToggleBeatRhythmPlayStop }
      .flatMapSingle {
        // flatMapSingle lets each toggle's Single run to completion, even if another toggle
        // arrives before it finishes.
        SerialProcessor.process(changeMetronomeRhythmPlayingUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    // Beat Rhythm Type
    actionSubject
      .filter { it.type == SetBeatRhythmType }
      .map { it.payload!!.intValue!! }.debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
      .flatMapSingle {
        // Only the last rhythm type inside a 500 ms quiet gap arrives here, so fast repeated
        // selections produce one changeRhythmType call; the payload must carry a non-null
        // intValue.
        SerialProcessor.process(changeMetronomeRhythmTypeUC.changeRhythmType(it)).toSingle()
      }
      .subscribe().addTo(disposables)

    // Volume
    val volumeActions = actionSubject.filter { it.type == SetMetronomeVolume }
    // switchMapSingle disposes the pending Single from the previous slider event when a new one
    // arrives, so only the latest volume is guaranteed to finish.
    val volume =
      volumeActions.throttle()
        .switchMapSingle {
          // Every slider event except DragCompleted is flagged as still changing.
          val changing = it.payload!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
          SerialProcessor.process(
            changeMetronomeVolumeUC.change(
              Ratio(it.payload!!.sliderValue!!.value),
              changing
            ), false
          ).toSingle()
        }
        .subscribe()
    volume.addTo(disposables)
    // Tempo
    val tempoActions =
      actionSubject.filter { it.type == SetMetronomeTempo || it.type == SetDefaultMetronomeTempo }
    // flatMapSingle here, unlike volume's switchMapSingle, keeps earlier tempo Singles running
    // when newer events come in.
    val tempoChanges =
      tempoActions.throttle()
        .flatMapSingle { action ->
          val type = action.type
          if (type == SetMetronomeTempo) {
            val sliderValue = action.payload!!.sliderValue!!
            val dragCompleted = sliderValue.changeEvent == SliderChangeEvent.DragCompleted
            // Slider position scaled to 280 and clamped to 5..280
            val tempo = min(max(5, (sliderValue.value * 280).toLong()), 280)
            // Worked values: slider 0.5 gives 140; 0.01 gives 2.8, truncated to 2 and raised to 5;
            // 1.2 gives 336 and is lowered to 280.
            SerialProcessor.process(changeMetronomeTempoUC.change(tempo, dragCompleted), false).toSingle()
          } else if (type == SetDefaultMetronomeTempo) {
            SerialProcessor.process(changeMetronomeTempoUC.setDefaultTempo()).toSingle()
          } else {
            // The filter above admits only the two handled types, so this branch is not reached.
            throw AssertionError()
          }
        }
        .subscribe()
    tempoChanges.addTo(disposables)

    actionSubject
      .filter { it.type == IncrementMetronomeTempo }
      .flatMapSingle {
        // A single-step increment passes false, the same value the auto-fire path uses for events
        // that are not AutoFiring.
        SerialProcessor.process(changeMetronomeTempoUC.increment(false)).toSingle()
      }
      .subscribe().addTo(disposables)

    actionSubject
      .filter { it.type == DecrementMetronomeTempo }
      .flatMapSingle {
        SerialProcessor.process(changeMetronomeTempoUC.decrement(false)).toSingle()
      }
      .subscribe().addTo(disposables)

    // map {} reduces each action to Unit, since autoFire only needs the timing of the start and
    // stop signals.
    val incStart = actionSubject.filter { it.type == ActionTypeStartContinuousIncrementMetronomeTempo }.map {}
    val incStop =
      actionSubject.filter { it.type == ActionTypeStopContinuousIncrementMetronomeTempo }
        .map { }
    val decStart = actionSubject.filter { it.type == ActionTypeStartContinuousDecrementMetronomeTempo }.map {}
    val decStop =
      actionSubject.filter { it.type == ActionTypeStopContinuousDecrementMetronomeTempo }
        .map { }

    // Each auto-fire emission increments the tempo, passing true only when its type is AutoFiring;
    // switchMapSingle drops a step still pending when the next one arrives.
    incAccelerator.autoFire(incStart, incStop).switchMapSingle {
      SerialProcessor.process(changeMetronomeTempoUC.increment(it.type == AutoFireType.AutoFiring), false).toSingle()
    }
      .subscribe().addTo(disposables)

    // Mirrors the increment path, with its own controller and start/stop streams.
    decAccelerator.autoFire(decStart, decStop).switchMapSingle {
      SerialProcessor.process(changeMetronomeTempoUC.decrement(it.type == AutoFireType.AutoFiring), false).toSingle()
    }
      .subscribe().addTo(disposables)

    actionSubject
      .filter { it.type == SetMetronomeTapTempo }
      .flatMapSingle {
        // The action carries no payload; tappedTempo() is called with no arguments.
        SerialProcessor.process(changeMetronomeTempoUC.tappedTempo()).toSingle()
      }
      .subscribe().addTo(disposables)

    actionSubject
      .filter { it.type == SetDefaultMetronomeVolume }
      .flatMapSingle {
        // Shares the use case bound to the volume slider, here resetting it to its default.
        SerialProcessor.process(changeMetronomeVolumeUC.setDefaultMetronomeVolume()).toSingle()
      }
      .subscribe().addTo(disposables)

    actionSubject
      .filter { it.type == ToggleMetronomeBell }
      .flatMapSingle {
        // Each toggle pipeline from here down has the same shape: filter on one type, then process
        // that use case's toggle().
        SerialProcessor.process(changeMetronomeSoundUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    // Bass
    actionSubject
      .filter { it.type == ToggleRhythmBass }
      .flatMapSingle {
        SerialProcessor.process(changeRhythmPlayBassUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    // Intro
    actionSubject
      .filter { it.type == ToggleRhythmIntro }
      .flatMapSingle {
        SerialProcessor.process(changeRhythmPlayIntroSectionUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    // Ending
    actionSubject
      .filter { it.type == ToggleRhythmEnding }
      .flatMapSingle {
        SerialProcessor.process(changeRhythmPlayEndingSectionUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    // Synchro Start
    actionSubject
      .filter { it.type == ToggleRhythmSynchroStartSwitch }
      .flatMapSingle {
        SerialProcessor.process(changeRhythmUseSynchroStartUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    actionSubject
      .filter { it.type == ToggleRhythmRec }
      .flatMapSingle {
        SerialProcessor.process(changeRecordingRhythmUC.toggle()).toSingle()
      }
      .subscribe().addTo(disposables)

    actionSubject
      .filter { it.type == ToggleBeatRhythmPlayStopIcon }
      .flatMapSingle {
        // Shares the play/stop use case but calls toggleIcon() instead of toggle().
        SerialProcessor.process(changeMetronomeRhythmPlayingUC.toggleIcon()).toSingle()
      }
      .subscribe().addTo(disposables)
  }

  /**
   * The subject is exposed only as an Observer, so callers can push actions but cannot subscribe
   * to the stream through this method.
   */
  override fun currentState(): Observer<SPAction> {
    return actionSubject
  }
}
