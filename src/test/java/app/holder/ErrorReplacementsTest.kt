/*
 * Checks that replaceError and replaceErrorSingle swap any error for the given exception, while a
 * Single's success passes through unchanged.
 */
package app.holder

import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Test

class ErrorReplacementsTest {
    private val replacement = IllegalStateException("replaced")

    @Test
    fun anErrorIsReplacedAndASuccessPassesUnchanged() {
        Completable.error(RuntimeException("cause")).replaceError(replacement).test().assertError(replacement)
        Single.error<Int>(RuntimeException("cause")).replaceErrorSingle(replacement).test().assertError(replacement)
        Single.just(3).replaceErrorSingle(replacement).test().assertResult(3)
    }
}
