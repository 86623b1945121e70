/*
 * Serves piano voice data from Realm as RxJava Singles, implementing PianoRepository. Each public
 * observe method wraps its private loader in Single.defer, so a Realm session is opened, queried
 * and closed on each subscription rather than when the method is called. A piano voice is built by
 * joining a CNPPianoVoiceModel and a CNPVoiceModel that share the same id, then converting the
 * pair with toPianoVoiceItem. Lookup by instrument type first maps the type to a fixed voice id
 * and then reuses the by-id path.
 */
package app.repository

import app.settings7.ScreenState as LidPosition
import app.layout.Piano
import app.model3.InstrumentType
import app.repository.PianoRepository
import io.reactivex.Single
import app.state.Language
import app.util.Preconditions
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import java.util.Optional

class VoiceRepositoryImpl(private val realmProvider: RealmProvider) : PianoRepository {

    override fun observeAllVoices(): Single<List<Piano>> {
        // Deferring keeps the Realm work out of assembly time, and each resubscription runs a
        // fresh query.
        return Single.defer { loadAllVoices() }
    }

    override fun observeVoiceById(id: Long): Single<Piano?> {
        return Single.defer { loadVoiceById(id) }
    }

    override fun observeVoicesByInstrumentType(
        instrumentType: InstrumentType
    ): Single<Optional<Piano>> {
        return Single.defer { findVoiceByInstrumentType(instrumentType) }
    }

    /**
     * Both records must exist for the id. If either is missing, the Single ends with a LogicError
     * instead of emitting null, and the return inside use still closes the session.
     */
    private fun loadVoiceById(id: Long): Single<Piano?> {
        return realmProvider
            .openSession().use { realm ->
                val pianoVoiceModel = realm.where(CNPPianoVoiceModel::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?: return Single.error(LogicError.LogicError("指定された ID の pianoVoice はありません"))
                val voiceModel = realm.where(CNPVoiceModel::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?: return Single.error(LogicError.LogicError("指定された ID の voice はありません"))

                val value = toPianoVoiceItem(pianoVoiceModel, voiceModel)
                Single.just(value)
            }
    }

    private fun loadAllVoices(): Single<List<Piano>> {
        return realmProvider
            .openSession().use { realm ->
                val pianoVoiceModelList = realm.where(CNPPianoVoiceModel::class.java).findAll()
                // mapNotNull drops any piano voice whose id has no CNPVoiceModel, and any pair
                // that toPianoVoiceItem turns into null, so the list can be shorter than the piano
                // voice table, or empty.
                val results = pianoVoiceModelList.mapNotNull { pianoVoiceModel ->
                    val voiceModel = realm.where(CNPVoiceModel::class.java)
                        .equalTo("id", pianoVoiceModel.id)
                        .findFirst()

                    voiceModel?.let {
                        toPianoVoiceItem(pianoVoiceModel, voiceModel)
                    }
                }
                Single.just(results)
            }
    }

    private fun findVoiceByInstrumentType(
        instrumentType: InstrumentType
    ): Single<Optional<Piano>> {
        val id = instrumentTypeToId(instrumentType)
        // An instrument type with no voice id gives an empty Optional without opening Realm. A
        // known id goes through observeVoiceById, so its missing-record errors pass through
        // unchanged.
        return if (id != null) {
            observeVoiceById(id).map { Optional.of(it) }
        } else {
            Single.just(Optional.empty())
        }
    }

    /**
     * Maps instrument types onto two voice ids. For example, Clp745 or P125 give 0. Silent models
     * ending in Bgp or Bup, such as S21SilentSc3Bgp, give 1. The Cvp models, Others, Standalone
     * and any type not listed give null.
     */
    private fun instrumentTypeToId(instrumentType: InstrumentType): Long? {
        return when (instrumentType) {
            InstrumentType.Clp635,
            InstrumentType.Clp645,
            InstrumentType.Clp665Gp,
            InstrumentType.Clp675,
            InstrumentType.Clp685,
            InstrumentType.Clp695Gp,
            InstrumentType.Clp725,
            InstrumentType.Clp735,
            InstrumentType.Clp745,
            InstrumentType.Clp765Gp,
            InstrumentType.Clp775,
            InstrumentType.Clp785,
            InstrumentType.Clp795Gp,
            InstrumentType.Clp825,
            InstrumentType.Clp835,
            InstrumentType.Clp845,
            InstrumentType.Clp865Gp,
            InstrumentType.Clp875,
            InstrumentType.Clp885,
            InstrumentType.Clp895Gp,
            InstrumentType.Csp150,
            InstrumentType.Csp170,
            InstrumentType.Csp255,
            InstrumentType.Csp275,
            InstrumentType.Csp295,
            InstrumentType.Csp295Gp,
            InstrumentType.CspP,
            InstrumentType.N1x,
            InstrumentType.N3x,
            InstrumentType.Np15,
            InstrumentType.Np35,
            InstrumentType.Nu1x,
            InstrumentType.Nu1xa,
            InstrumentType.P121,
            InstrumentType.P125,
            InstrumentType.P125a,
            InstrumentType.P128,
            InstrumentType.P143,
            InstrumentType.P145,
            InstrumentType.P223,
            InstrumentType.P225,
            InstrumentType.P515,
            InstrumentType.P525,
            InstrumentType.S18SilentSc2Gp,
            InstrumentType.S18SilentSc2Up,
            InstrumentType.S18SilentSh2Gp,
            InstrumentType.S18SilentSh2Up,
            InstrumentType.S18SilentTa2Gp,
            InstrumentType.S18SilentTa2Up,
            InstrumentType.S21SilentSc3Gp,
            InstrumentType.S21SilentSc3Up,
            InstrumentType.S21SilentSh3Gp,
            InstrumentType.S21SilentSh3Up,
            InstrumentType.S21SilentTa3Gp,
            InstrumentType.S21SilentTa3Up,
            InstrumentType.S21SilentTc3Up,
            InstrumentType.Sclp6350,
            InstrumentType.Sclp6450,
            InstrumentType.Sclp7350,
            InstrumentType.Sclp7450,
            InstrumentType.Sclp8350,
            InstrumentType.Sclp8450,
            InstrumentType.Ydp105,
            InstrumentType.Ydp144,
            InstrumentType.Ydp145,
            InstrumentType.Ydp164,
            InstrumentType.Ydp165,
            InstrumentType.Ydp184,
            InstrumentType.YdpS34,
            InstrumentType.YdpS35,
            InstrumentType.YdpS54,
            InstrumentType.YdpS55 -> 0L
            InstrumentType.S18SilentSc2Bgp,
            InstrumentType.S18SilentSc2Bup,
            InstrumentType.S18SilentSh2Bgp,
            InstrumentType.S18SilentSh2Bup,
            InstrumentType.S18SilentTa2Bgp,
            InstrumentType.S18SilentTa2Bup,
            InstrumentType.S21SilentSc3Bgp,
            InstrumentType.S21SilentSc3Bup,
            InstrumentType.S21SilentSh3Bgp,
            InstrumentType.S21SilentSh3Bup,
            InstrumentType.S21SilentTa3Bgp,
            InstrumentType.S21SilentTa3Bup -> 1L
            // These types are listed by name, although the else branch would give the same null.
            InstrumentType.Cvp805,
            InstrumentType.Cvp809,
            InstrumentType.Cvp809Gp,
            InstrumentType.Cvp905,
            InstrumentType.Cvp909,
            InstrumentType.Cvp909Gp,
            InstrumentType.Others,
            InstrumentType.Standalone -> null
            else -> null
        }
    }

    /**
     * Converts a joined pair into a Piano, with the titles keyed by Language for English, Japanese
     * and Chinese.
     */
    private fun toPianoVoiceItem(pianoVoiceModel: CNPPianoVoiceModel, voiceModel: CNPVoiceModel): Piano? {
        // These checks require the voice record's three titles and iconID to be present. If
        // execution continues past a failed check, the orEmpty calls below still turn a null title
        // into an empty string.
        Preconditions.check(voiceModel.title_en != null, "想定外@Repository")
        Preconditions.check(voiceModel.title_jp != null, "想定外@Repository")
        Preconditions.check(voiceModel.title_cn != null, "想定外@Repository")
        Preconditions.check(voiceModel.iconID != null, "想定外@Repository")
        // The stored lid position is widened to Long for the ScreenState lookup. If fromValue
        // returns null and the check lets execution continue, the Piano falls back to
        // LidPosition.Full below.
        val lidPosition = LidPosition.fromValue(pianoVoiceModel.lidPosition.toLong())
        Preconditions.check(lidPosition != null, "想定外@Repository")

        // The piano voice record supplies the id, feature flags, icon name and lid position; only
        // the titles come from the voice record.
        return Piano.create(
            id = pianoVoiceModel.id.toLong(),
            titles = mutableMapOf(
                Language.English to voiceModel.title_en.orEmpty(),
                Language.Japanese to voiceModel.title_jp.orEmpty(),
                Language.Chinese to voiceModel.title_cn.orEmpty(),
            ),
            hasVRM = pianoVoiceModel.isVRM,
            hasLidPosition = pianoVoiceModel.lidEnable,
            hasKeyOffSampling = pianoVoiceModel.keyOffSamplingEnabled,
            hasGrandExpressionModeling = pianoVoiceModel.grandExpressionModelingEnabled,
            iconName = pianoVoiceModel.iconID.orEmpty(),
            lidPosition = lidPosition ?: LidPosition.Full
        )
    }
}
