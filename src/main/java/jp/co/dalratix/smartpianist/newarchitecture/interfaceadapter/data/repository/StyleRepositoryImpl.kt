/*
 * Reads style definitions from Realm and turns them into core Style values. Each lookup gets a
 * realm from the provider inside use, so the realm is closed when the block exits, even on an
 * early return. findStyleByName resolves a path to a stored id and then calls findStyleById, which
 * opens its own realm and builds the Style. toSectionDefaultValue converts each of a style's four
 * mixer records into per-part defaults for one main section.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSectionDefaultValue

/**
 * Each public method asks realmProvider for a realm and closes it when finished.
 */
class StyleRepositoryImpl(
    val realmProvider: RealmProvider,
) : StyleRepository {

    /**
     * Returns null when no CNPStyleModel has the given id; otherwise maps the titles, default BPM
     * and four section mixers into a Style.
     */
    override fun findStyleById(id: Int): Style? {
        return realmProvider.provideRealm().use { realm ->
            val model = realm.where(CNPStyleModel::class.java)
                .equalTo("id", id)
                .findFirst() ?: return null

            // The conversion must finish before use closes the realm, because model and its mixer
            // records are managed Realm objects.
            val mainA = toSectionDefaultValue(model.paramsSecA)
            val mainB = toSectionDefaultValue(model.paramsSecB)
            val mainC = toSectionDefaultValue(model.paramsSecC)
            val mainD = toSectionDefaultValue(model.paramsSecD)

            Style(
                id = model.id,
                titleJP = model.title_jp,
                titleEN = model.title_en,
                sectionDefaultValues = mapOf(
                    StyleSection.mainA to mainA,
                    StyleSection.mainB to mainB,
                    StyleSection.mainC to mainC,
                    StyleSection.mainD to mainD,
                ),
                defaultBPM = model.default_bpm,
            )
        }
    }

    /**
     * Matches on the path field; returns null when no style has that path, otherwise whatever
     * findStyleById returns for that style's id.
     */
    override fun findStyleByName(path: String): Style? {
        return realmProvider.provideRealm().use { realm ->
            realm.where(CNPStyleModel::class.java)
                .equalTo("path", path)
                .findFirst()?.let { model ->
                    findStyleById(id = model.id)
                }
        }
    }

    /**
     * Every part reported by Part.all() is marked on, whatever the model holds, while volume, pan
     * and reverb depth are filled only for the eight style parts.
     */
    fun toSectionDefaultValue(model: CNPStyleMixerModel): StyleSectionDefaultValue {
        // Each volume, pan and reverb value is raised to at least 0, so a stored -5 becomes 0
        // while 64 stays 64.
        return StyleSectionDefaultValue(
            partOnDict = Part.Companion.all().associateWith { true },
            volumeDict = mapOf(
                Part.styleRhythm1 to model.volumeStyRhythm1,
                Part.styleRhythm2 to model.volumeStyRhythm2,
                Part.styleBass to model.volumeStyBass,
                Part.styleChord1 to model.volumeStyChord1,
                Part.styleChord2 to model.volumeStyChord2,
                Part.stylePad to model.volumeStyPad,
                Part.stylePhrase1 to model.volumeStyPhrase1,
                Part.stylePhrase2 to model.volumeStyPhrase2,
            ).mapValues { maxOf(it.value, 0) },
            panDict = mapOf(
                Part.styleRhythm1 to model.panStyRhythm1,
                Part.styleRhythm2 to model.panStyRhythm2,
                Part.styleBass to model.panStyBass,
                Part.styleChord1 to model.panStyChord1,
                Part.styleChord2 to model.panStyChord2,
                Part.stylePad to model.panStyPad,
                Part.stylePhrase1 to model.panStyPhrase1,
                Part.stylePhrase2 to model.panStyPhrase2,
            ).mapValues { maxOf(it.value, 0) },
            reverbDepthDict = mapOf(
                Part.styleRhythm1 to model.revDepthStyRhythm1,
                Part.styleRhythm2 to model.revDepthStyRhythm2,
                Part.styleBass to model.revDepthStyBass,
                Part.styleChord1 to model.revDepthStyChord1,
                Part.styleChord2 to model.revDepthStyChord2,
                Part.stylePad to model.revDepthStyPad,
                Part.stylePhrase1 to model.revDepthStyPhrase1,
                Part.stylePhrase2 to model.revDepthStyPhrase2,
            ).mapValues { maxOf(it.value, 0) },
        )
    }
}
