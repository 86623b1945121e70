package app.usecase3

import app.store.AppStore
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model3.SPSize as SpSize
import app.rx.enhanceCompletable as reportLabel
import io.reactivex.Completable

class ChangeSongDisplayAreaSizeUseCase(
    private val store: AppStore = InjectorHolder.injector().store()
) : Applier, app.score.ChangeScreenUseCase {

    // The size as ScoreNavigationActions hands it on (ChangeScoreScreenUC, which also analyses the score
    // again in a state the tree doesn't tell, is out of the build)
    override fun createScreenUseCase(size: SpSize): Completable = apply(size)

    /**
     * Only song state is updated. The report label does not include the size.
     */
    override fun apply(size: SpSize): Completable =


        CompletableTasks.fromTask {
            store.update { state ->
                state.song.songDisplayAreaSize =
                    size
            }
        }.reportLabel(
            "ChangeSongDisplayAreaSizeUC.change"
        )
}
