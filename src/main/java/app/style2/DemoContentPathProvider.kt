package app.style2

import app.style.StyleMainCategory
import io.reactivex.Completable

/** Changes the style list to a main category. */
interface DemoContentPathProvider {
    fun changeMainCategory(mainCategory: StyleMainCategory): Completable
}
