package app.style2

import app.style.StyleSectionDefaults
import io.reactivex.Completable

/** Applies the style section's default part values. */
interface SetStyleDefaultsUseCase {
    fun setDefaults(defaultValue: StyleSectionDefaults, pause: Boolean): Completable
}
