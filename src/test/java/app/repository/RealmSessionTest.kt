/*
 * Checks the app's Realm sessions using vocal harmony presets. setUp deletes the database file and
 * hands the provider a fresh config. The first test writes three presets, then runs a write block
 * that saves a fourth preset and throws. A second session queries only the presets that are
 * switched on, sorted by order, and counts all rows. The second test saves the same primary key
 * twice and expects a single updated row.
 */
package app.repository

import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Realm sessions (RealmProvider → RealmStore) storing and reading vocal harmony presets. */
@RunWith(RobolectricTestRunner::class)
class RealmSessionTest {
    private val provider = FramedTextButtonState()

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        val config = RealmConfiguration.Builder().name("session-test.realm").build()
        Realm.deleteRealm(config)
        // The provider must receive the config before any openSession call.
        provider.release(config)
    }

    private fun harmony(id: Int, order: Int, name: String, on: Boolean) =
        CNPVHarmonyModel(id = id, order = order, name = name, vocalHarmonyOnOff = on)

    @Test
    fun storedPresetsAreFilteredSortedAndReadBackWhileACancelledWriteLeavesNothing() {
        // use closes each session at the end of its block, so the query below runs in a new
        // session.
        provider.openSession().use { store ->
            store.addChangeListener {
                store.saveObject(harmony(1, 3, "Duet", true))
                store.saveObject(harmony(2, 1, "Choir", true))
                store.saveObject(harmony(3, 2, "Off", false))
            }
            // The exception leaves addChangeListener and is caught here; the "Lost" row it saved
            // must not remain.
            try {
                store.addChangeListener {
                    store.saveObject(harmony(4, 0, "Lost", true))
                    throw IllegalStateException("abort")
                }
            } catch (expected: IllegalStateException) {
            }
        }
        provider.openSession().use { store ->
            val found = store.query(CNPVHarmonyModel::class.java)
                .h("vocalHarmonyOnOff", true).v("order", Sort.ASCENDING).m()
            val copies = store.copyFromRealm(found)
            // "Off" is left out because it is switched off; "Choir" (order 1) comes before "Duet"
            // (order 3).
            assertEquals(listOf("Choir", "Duet"), copies.map { it.name })
            // Three rows in total shows that the aborted block's save was not kept.
            assertEquals(3, store.query(CNPVHarmonyModel::class.java).m().size)
        }
    }

    @Test
    fun savingAPresetAgainUpdatesItsRowByPrimaryKey() {
        provider.openSession().use { store ->
            store.addChangeListener { store.saveObject(harmony(1, 1, "Duet", true)) }
            // The same id 1 is saved again, so the row is updated rather than a second row added.
            store.addChangeListener { store.saveObject(harmony(1, 1, "Trio", true)) }
            val all = store.query(CNPVHarmonyModel::class.java).m()
            assertEquals(listOf("Trio"), all.map { it.name })
        }
    }
}
