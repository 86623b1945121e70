/*
 * Wraps a Completable with the shared error output and scheduler from ProcessDependencies and,
 * unless disabled, routes it through applyBravaLor. SerialProcessor and most of the other
 * functions here forward to the process extension with the same flag, so they behave alike.
 */
package app.autofire

import io.reactivex.Completable

/**
 * The order is needed: enhance wraps the step first, subscribeOn then moves subscription onto
 * ucScheduler, and the Observable form is what applyBravaLor takes; as a Completable emits no
 * items, ignoreElements passes on only completion or error.
 */
fun Completable.process(
  errorNotificationEnabled: Boolean = true
): Completable {
  // Read on each call, so the values ProcessDependencies holds at that moment are used.
  val errorOutput = ProcessDependencies.errorOutput
  val scheduler = ProcessDependencies.ucScheduler
  val serial = ProcessDependencies.rootObservableBravaLor
  return errorOutput
    .enhance(this)
    .subscribeOn(scheduler)
    .toObservable<Any>()
    .let {
      // With false the step skips applyBravaLor yet still goes through enhance and the scheduler.
      if (errorNotificationEnabled) {
        serial.applyBravaLor(it)
      } else {
        it
      }
    }
    .ignoreElements()
}

/**
 * All four members forward the same way for callers passing the Completable as an argument.
 */
object SerialProcessor {
  fun process(action: Completable, errorNotificationEnabled: Boolean = true): Completable =
    action.process(errorNotificationEnabled)

  fun submit(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)

  fun enqueue(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)

  fun execute(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)
}

/**
 * The same processing under the other names the action handlers use.
 */
fun Completable.perform(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.performSerially(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.processSerially(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.processGainChange(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.processSingle(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.serialize(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.eagerSerial(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.escape(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.send(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun Completable.withErrorHandling(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

fun processStep(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
  completable.process(errorNotificationEnabled)

/**
 * JvmName keeps this overload apart from the extension on the JVM, where both would otherwise be a
 * static process(Completable, boolean).
 */
@JvmName("processCompletable")
fun process(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
  completable.process(errorNotificationEnabled)

fun Completable.execute(errorNotificationEnabled: Boolean = true): Completable = process(errorNotificationEnabled)

// A processed step as the Single the action handlers' flatMapSingle/switchMapSingle take
fun Completable.toSingle(): io.reactivex.Single<Unit> = toSingleDefault(Unit)
