package app.audio3

import app.holder.CompletableTasks
import xf.c_2
import ze.b_2

class SkipCoordinator : FlagSetter {
    enum class SkipType {
        Skippable, NonSkippable
    }

    private val skipSubject = c_2.p1<Pair<SkipType, b_2>>()

    init {
        val unitSubject = c_2.p1<Unit>()
        // Every queued process signals unitSubject; a running skippable process ends on that signal.
        skipSubject.e0 { unitSubject.g(Unit) }.E { pair ->
            when (pair.first) {
                SkipType.Skippable -> pair.second.M().Y0(unitSubject).t0()
                SkipType.NonSkippable -> pair.second
            }
        }.D()
    }

    /**
     * skip = true takes the NonSkippable path; skip = false queues the process as Skippable, so a
     * later queued process ends it.
     */
    override fun applyFlag(process: b_2, skip: Boolean): b_2 {
        val skippedTask = CompletableTasks.fromTask {
            skipSubject.g(SkipType.Skippable to process)
        }
        // The returned task completes from process's callback, and the wrapped result is queued as
        // NonSkippable.
        val nonSkippedTask = b_2.l { observer ->
            val result = process.r {
                val observer1 = observer
                observer1.a()
            }
            skipSubject.g(SkipType.NonSkippable to result)
        }

        return if (skip) nonSkippedTask else skippedTask
    }
}
