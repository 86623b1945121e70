/*
 * Checks the order of LoadRegistrationSequence's steps. Each injected step is a Completable that
 * appends a label to `steps` when subscribed. The repository hands back the single shared `data`
 * object, and the song mode step asserts that it receives that same object. The instrument proxy
 * throws on any call, so any use of it fails the test. A known id runs nine steps in a fixed order
 * and clears the load progress; an unknown id ends in an error before any step runs.
 */
package app.registration

import app.backup.SectionStatus
import app.dialog.MidiControlSurface
import app.model2.Progress
import app.model3.RegistrationDataState
import app.session3.Registration
import app.state.AppState
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.sync2.SetQuery
import app.usecase2.ResetLampTransposeService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class LoadRegistrationSequenceTest {
    /**
     * The throttle scheduler is a TestScheduler that is never advanced.
     */
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    private val steps = mutableListOf<String>()
    private val data = RegistrationDataState()

    /**
     * fromAction defers the append until subscription. A label therefore records that the sequence
     * actually ran a step, not merely that it built the step.
     */
    private fun step(name: String) = Completable.fromAction { steps.add(name) }

    private val sequence = LoadRegistrationSequence(
        store = store,
        serializedRegistrationDataRepo = object : RegistrationRepository {
            override fun deleteRegistrationData(id: String) = Completable.complete()
            // Appends "data <id>" on subscription and returns the shared `data` instance.
            override fun loadRegistrationData(id: String) = Single.fromCallable { steps.add("data $id"); data }
            override fun saveRegistrationData(id: String, data: RegistrationDataState) = Completable.complete()
        },
        changeSongModeForRegistSS = { _, d -> step("song mode").also { assertEquals(data, d) } },
        toStyleBackingPlayModeForRegistIfNeededSS = { _, _ -> step("style backing") },
        loadSerializedRegistrationDataSS = { _, _ -> step("settings") },
        initializeLocalBackupStateSS = object : SectionStatus {
            override fun initialize(state: AppState) = step("local backup")
        },
        syncerSS = SetQuery { Observable.empty() },
        analyzeSongForRegistSS = { _, _ -> step("analysis") },
        registrationLoadABRepeatToPlayerSS = { step("ab repeat ${it.id}") },
        changeSelectedAppModeSS = { step("app mode ${it.id}") },
        instrument = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MidiControlSurface::class.java)) { _, m, _ ->
            throw AssertionError("no instrument is connected: ${m.name}")
        } as MidiControlSurface,
        resetLampTransposeSS = object : ResetLampTransposeService {
            override fun reset() = step("lamp transpose")
        },
    )

    @Test
    fun appliesTheChosenRegistrationsDataStepByStepAndClearsTheIndicator() {
        // Only ids are set; the registrations have no names. blockingAwait waits until the update
        // has been applied.
        store.dispatchUpdate {
            it.registration.registrations = listOf(Registration().apply { id = "a" }, Registration().apply { id = "b" })
        }.blockingAwait()

        // The string "b" matches the second registration's id. The labels "data b", "ab repeat b"
        // and "app mode b" show the id being passed on.
        sequence.lookupByName("b").blockingAwait()

        // "local backup" runs after "ab repeat b", not alongside the other data steps, and "app
        // mode b" comes last.
        assertEquals(
            listOf("data b", "song mode", "style backing", "settings", "analysis", "ab repeat b", "local backup",
                "lamp transpose", "app mode b"),
            steps,
        )
        // After loading, the registration's load progress is back to Progress.none().
        assertEquals(Progress.none(), store.state.registration.registLoadProgress)
    }

    @Test
    fun anUnknownIdLoadsNothing() {
        // In RxJava 2, Completable.blockingGet returns the terminating error, or null if the
        // Completable completed.
        val error = sequence.lookupByName("missing").blockingGet()

        assertEquals(true, error != null)
        // Not even the repository load was subscribed, so no label was recorded.
        assertEquals(emptyList<String>(), steps)
    }
}
