package app.demo2

import io.reactivex.Completable

/** Decides whether the demo starts playing by itself now, and re-arms the auto-start trigger if not. */
interface AutoStartJudge {
    fun judge(): Completable
}
