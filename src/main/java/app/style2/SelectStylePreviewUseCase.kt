package app.style2

import io.reactivex.Completable

/** Selects the style with this id for a preview. */
interface SelectStylePreviewUseCase {
    fun select(id: Long): Completable
}
