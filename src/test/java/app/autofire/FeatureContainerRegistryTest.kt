package app.autofire

import app.dialog.TextFormatter
import app.presenter.SongArrangementStyleSelectMenuPresenter
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import app.dialog2.DefaultErrorExclusions
import app.dialog2.ErrorAlertPresenter
import app.presenter.AudioEditOverwritePresenter
import app.presenter.AudioEditPresenter
import app.presenter.AudioEditWaveformPresenter
import app.presenter.ScorePageNumberAndPositionPresenter
import app.presenter.ScorePositionCalculator
import app.presenter.SongMainScoreABRepeatPresenter
import app.presenter.SongMainScorePositionPresenter
import app.recording2.RecordCancelPresenter
import app.recording2.RecordOverwritePresenter
import io.reactivex.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The song arrangement's style menu reaches the front end: its channel is in the registry under its name. */
@RunWith(RobolectricTestRunner::class)
class FeatureContainerRegistryTest {
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun arrangementStyleMenuStreamsItsStateUnderItsName() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val container = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }

        val channel = container.factories.toMap()[SongArrangementStyleSelectMenuPresenter.TAG]!!
        val direct = StateBytes.toBytes(SongArrangementStyleSelectMenuPresenter(store, captions))
        assertArrayEquals(direct.blockingFirst(), channel().blockingFirst())
    }

    @Test
    fun theScreensNothingBuiltBeforeStreamTheirStateUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()
        fun first(states: Observable<ByteArray>) = states.take(1).test().assertValueCount(1).values()[0]

        listOf(
            ErrorAlertPresenter.TAG to ErrorAlertPresenter(store, captions, DefaultErrorExclusions()),
            AudioEditPresenter.tag to AudioEditPresenter(store),
            AudioEditWaveformPresenter.presenterName to AudioEditWaveformPresenter(store),
            AudioEditOverwritePresenter.tag to AudioEditOverwritePresenter(store, captions),
            ScorePageNumberAndPositionPresenter.TAG to ScorePageNumberAndPositionPresenter(store),
            SongMainScorePositionPresenter.presenterName to SongMainScorePositionPresenter(store),
            SongMainScoreABRepeatPresenter.getTag() to SongMainScoreABRepeatPresenter(store, ScorePositionCalculator()),
            RecordCancelPresenter.getTag() to RecordCancelPresenter(store, captions),
            RecordOverwritePresenter.tag to RecordOverwritePresenter(store, captions),
        ).forEach { (name, presenter) ->
            assertArrayEquals(name, first(StateBytes.toBytes(presenter)), first(channels.getValue(name)()))
        }
    }
}
