package app.autofire

import app.bravalor.ObservableBravaLor
import app.error.ResultTransformer
import io.reactivex.Scheduler

/**
 * What [process] puts every use case through; set once by the program's start.
 */
object ProcessDependencies {
  lateinit var errorOutput: ResultTransformer
  lateinit var ucScheduler: Scheduler
  lateinit var rootObservableBravaLor: ObservableBravaLor
}
