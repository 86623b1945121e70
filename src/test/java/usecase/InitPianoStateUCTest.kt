/*
 * Runs the piano state initialisation for a CLP-685 and checks that the store takes the repository
 * piano's lid position and the fixed velocity range and default from that model's parameter table.
 */
package usecase

import app.initial.MusicComponentApiImpl
import app.layout.Piano
import app.model3.InstrumentType
import app.repository.PianoRepository
import app.settings7.ScreenState
import app.state.AppState
import app.store.ThrottledStateStore
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Optional

class InitPianoStateUCTest {
    @Test
    fun modelChangeSetsThePianoValuesFromTheModelsTable() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.state().connection.instrumentType = InstrumentType.Clp685
        val piano = Piano.create(id = 1, lidPosition = ScreenState.Half)
        // Each lookup, by id, by model or of all, answers with the same piano, so the result
        // doesn't hinge on which one the use case calls.
        val pianos = object : PianoRepository {
            override fun observeAllVoices() = Single.just(listOf(piano))
            override fun observeVoiceById(id: Long) = Single.just<Piano?>(piano)
            override fun observeVoicesByInstrumentType(instrumentType: InstrumentType) = Single.just(Optional.of(piano))
        }

        InitPianoStateUC(store, MusicComponentApiImpl(), pianos).execute(InstrumentType.Clp685).test().assertComplete()

        // This InstrumentType is the core library's, not app.model3's; reading min, max and
        // default from its table keeps the test off fixed numbers.
        val table = ParamDictProvider.getParamInfoMap(jp.co.dalratix.smartpianistcore.InstrumentType.clp_685)
        val velocity = table[Pid.KEY_FIXED_VELOCITY] as IntegerParamInfo
        val state = store.state().piano
        assertEquals(ScreenState.Half, state.lidPosition.value)
        assertEquals(velocity.min.toLong()..velocity.max.toLong(), state.keyboardFixVelocity.range)
        assertEquals(velocity.defaultValue.toLong(), state.keyboardFixVelocity.value)
    }
}
