package app.mixing

import io.reactivex.Completable

/** Marks the voice with this id as a favourite, or no longer. */
interface ChangeVoiceFavoriteUseCase {
    fun changeFavorite(voiceId: Long): Completable
}
