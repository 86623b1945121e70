/*
 * Resets the instrument before a demo by sending all-sound-off, reset-all-controllers and
 * turn-off-all-guide-lamps in that order, then delaying completion by delaySeconds. The caller can
 * wait for this whole sequence, or it can get a Completable that finishes as soon as the sequence
 * has been subscribed.
 */
package app.demo2

import app.audio3.Invocable
import app.di.InjectorHolder
import app.holder.fromTask as completableFrom
import app.rx.enhanceCompletable
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class ResetInstrumentForDemo(
    val sendAllSoundOffSS: SoundOffSender = InjectorHolder.injector.sendAllSoundOffSS(),
    val sendResetAllControllersSS: ResetSource = InjectorHolder.injector.sendResetAllControllersSS(),
    val turnOffAllGuideLampsSS: Invocable = InjectorHolder.injector.turnOffAllGuideLampsSS(),
    val delayScheduler: Scheduler = InjectorHolder.injector.delayScheduler(),
    val delaySeconds: Double = 0.279
) : ResetInstrumentForDemoSS {

    override fun resetInstrument(waitForCompletion: Boolean): Completable {
        return Completable.defer { resetInstrumentOrWait(waitForCompletion) }
            .enhanceCompletable("ResetInstrumentForDemoSS waitForCompletion: $waitForCompletion")
    }

    private fun resetInstrumentSequence(): Completable {
        return Completable.concat(listOf(
            sendAllSoundOffSS.send(),
            sendResetAllControllersSS.sendResetAll(),
            turnOffAllGuideLampsSS()
        )).delay((delaySeconds * 1000).toLong(), timeUnit, delayScheduler)
            .enhanceCompletable("ResetInstrumentForDemoSS 処理本体 reset")
    }

    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS

    private fun resetInstrumentOrWait(waitForCompletion: Boolean): Completable {
        // 完了を待たない場合はリセット処理を購読だけして即座に完了する
        return if (waitForCompletion) resetInstrumentSequence()
        else completableFrom { resetInstrumentSequence().subscribe() }
    }
}
