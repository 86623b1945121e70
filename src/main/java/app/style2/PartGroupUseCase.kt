package app.style2

import app.style.StyleCategory
import io.reactivex.Completable

/** Turns a style part group on or off. */
interface PartGroupUseCase {
    fun toggle(stylePart: StyleCategory): Completable
}
