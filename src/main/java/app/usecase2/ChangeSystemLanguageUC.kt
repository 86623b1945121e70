/*
 * change takes a Language value and returns the work as a Completable.
 */
package app.usecase2

import app.state.Language
import io.reactivex.Completable

interface ChangeSystemLanguageUC {
    fun change(value: Language): Completable
}
