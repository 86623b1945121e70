/*
 * Toggles a style's favorite flag. It loads the style by id, writes the inverted flag to the
 * repository, and only after that write completes patches the matching entries in the store's
 * style list and search results. A missing style ends the Completable with a LogicError, and a
 * failed repository write skips the store update.
 */
package app.style2

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.source.SongRepository
import app.store.AppStore
import app.style.Style
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

class StyleFavoriteChanger(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val styleRepo: SongRepository = InjectorHolder.injector.songRepository(),
) : ChangeStyleFavoriteUseCase {

    // 変更
    override fun changeIsFavorite(id: Long): Completable {

        // defer makes the repository lookup run on each subscription rather than when
        // changeIsFavorite is called.
        return Completable
            .defer {
                (styleRepo.getSongById(id) as io.reactivex.Single<java.util.Optional<Style>>)
                    .flatMapCompletable { findStyle ->
                        if( findStyle.isPresent ) {
                            // データ snapshot の更新
                            val style=findStyle.get()
                            // The new value is the inverse of the stored one; for example, a style
                            // that is a favorite becomes false.
                            val favNew=!style.isFavorite
                            // 保存・変更
                            styleRepo.setFavorite(id,favNew)
                                .andThen( setFavorite(style,favNew) )
                        } else {
                            Completable.error( LogicError.LogicError("style を取得できないことはないはず") )
                        }
                    }
            }
            .enhanceCompletable("ChangeStyleIsFavoriteUC.change id $id")
    }

    // 更新
    private fun setFavorite(style: Style, fav: Boolean): Completable {
        // Entries are matched by Style equality through indexOf. A style absent from a list (index
        // -1) leaves that list untouched, and a found element is changed in place rather than
        // replaced.
        return CompletableTasks.fromAction {
            store.dispatch{
                // 全 style 更新
                val found=it.style.allStyles().indexOf(style)
                if( 0<=found ){
                    it.style.allStyles()[found].isFavorite = fav
                }
                // 上位表示にも反映・検索時で利用
                val found2=it.style.searchResults().indexOf(style)
                if( 0<=found2 ){
                    it.style.searchResults()[found2].isFavorite = fav
                }

            }
        }
    }
}
