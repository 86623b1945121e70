package app.autofire

import io.reactivex.Completable

fun Completable.process(
  errorNotificationEnabled: Boolean = true
): Completable {
  val errorOutput = ProcessDependencies.errorOutput
  val scheduler = ProcessDependencies.ucScheduler
  val serial = ProcessDependencies.rootObservableBravaLor
  return errorOutput
    .transform(this)
    .subscribeOn(scheduler)
    .toObservable<Any>()
    .let {
      // The serial queue applies only when error notification is enabled; otherwise the stream
      // passes through unchanged.
      if (errorNotificationEnabled) {
        serial.applyBravaLor(it)
      } else {
        it
      }
    }
    .ignoreElements()
}

object SerialProcessor {
  fun process(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)

  fun submit(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)

  fun enqueue(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)

  fun execute(completable: Completable, errorNotificationEnabled: Boolean = true): Completable =
    completable.process(errorNotificationEnabled)
}
