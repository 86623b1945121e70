package app.initial

import app.repository.AnalysisDataRepo
import app.state.AppState
import app.store.ThrottledStateStore
import app.usecase3.ChangeChordDetailKeySignatureUCImpl
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.KeyType
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chord analysis setting's major/minor switch keeps the key's place in the other type's keys. */
class KeySignatureToggleTest {
    @Test
    fun dMajorBecomesDMinor() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val initialValue = MusicComponentApiImpl()
        store.update {
            it.song.setKeyTypeValue(initialValue.getKeyTypeValue(KeyType.Major))
            it.song.keyHolder().set(Key.DMajor)
        }
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalysisDataRepo::class.java)) { _, _, _ -> null } as AnalysisDataRepo

        // no analysis data to save: the step ends with an error after the key is changed
        ChangeChordDetailKeySignatureUCImpl(store, repo, initialValue).toggleKeyType().onErrorComplete().blockingAwait()

        assertEquals(Key.DMinor, store.state.song.keySignature().value)
    }
}
