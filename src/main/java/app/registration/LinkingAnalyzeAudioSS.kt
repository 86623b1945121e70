/*
 * Exposes one action, execute, that reports only completion or error.
 */
package app.registration

import io.reactivex.Completable

interface LinkingAnalyzeAudioSS {
    fun execute(): Completable
}
