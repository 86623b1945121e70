package app.autofire

import app.dialog.TextFormatter
import app.presenter.SongArrangementStyleSelectMenuPresenter
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The song arrangement's style menu reaches the front end: its channel is in the registry under its name. */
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
    fun recordPreviewsCancelAndOverwriteConfirmationsStreamUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()

        val cancel = app.recording2.RecordCancelPresenter(store, captions)
        val overwrite = app.recording2.RecordOverwritePresenter(store, captions)
        assertArrayEquals(StateBytes.toBytes(cancel).blockingFirst(), channels[app.recording2.RecordCancelPresenter.getTag()]!!().blockingFirst())
        assertArrayEquals(StateBytes.toBytes(overwrite).blockingFirst(), channels[app.recording2.RecordOverwritePresenter.tag]!!().blockingFirst())
    }
}
