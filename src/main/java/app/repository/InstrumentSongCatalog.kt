/*
 * Maps each supported instrument model to the preset MIDI song major categories it offers, as the
 * ListProvider implementation. The single list method switches on the InstrumentType subtype, and
 * models with the same offering share one branch that builds a fresh list on each call. Every
 * entry uses the same code for its id and its resource path, while the name key is a separate
 * localization key, so two groups can share an id yet show different labels. Callers receive the
 * entries in the order each branch lists them.
 */
package app.repository

import app.model3.InstrumentType
import app.permission.ListProvider
import app.song.PresetMIDISongMajorCategory

/**
 * Holds no state, so the result of each call depends only on instrumentType.
 */
internal class InstrumentSongCatalog : ListProvider {
    /**
     * Never returns null. Depending on the branch, the list has zero to three entries.
     */
    override fun list(
        instrumentType: InstrumentType
    ): List<PresetMIDISongMajorCategory> {
        // Branches test the subtype with is, so a model object matches by class. For example,
        // InstrumentType.Cvp909 matches the second branch and gets three entries. Any subtype not
        // named in a branch reaches else and throws, so a new InstrumentType model must be added
        // to a branch here.
        return when (instrumentType) {
            is InstrumentType.Csp150,
            is InstrumentType.Csp170,
            is InstrumentType.CspP -> {
                // Three categories in the order SOC0100, SOC0200, SOC0300, with the same ids and
                // name keys as the Cvp805 branch and the Csp255 branch below.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0100",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Popular",
                        presetSongMajorCategoryResourcePathString = "SOC0100"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0300",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Lesson",
                        presetSongMajorCategoryResourcePathString = "SOC0300"
                    )
                )
            }

            is InstrumentType.Cvp805,
            is InstrumentType.Cvp809,
            is InstrumentType.Cvp809Gp -> {
                // Same entries as the Csp150 branch; editing one branch does not change the other.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0100",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Popular",
                        presetSongMajorCategoryResourcePathString = "SOC0100"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0300",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Lesson",
                        presetSongMajorCategoryResourcePathString = "SOC0300"
                    )
                )
            }

            is InstrumentType.Cvp905,
            is InstrumentType.Cvp909,
            is InstrumentType.Cvp909Gp -> {
                // Differs from the other three-category branches only in the first name key,
                // LSKey_UI_60_Popular, while its id and resource path stay SOC0100.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0100",
                        presetSongMajorCategoryNameKey = "LSKey_UI_60_Popular",
                        presetSongMajorCategoryResourcePathString = "SOC0100"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0300",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Lesson",
                        presetSongMajorCategoryResourcePathString = "SOC0300"
                    )
                )
            }

            is InstrumentType.Clp685,
            is InstrumentType.Clp695Gp,
            is InstrumentType.Clp675,
            is InstrumentType.Clp665Gp,
            is InstrumentType.Clp645,
            is InstrumentType.Clp635,
            is InstrumentType.Clp735,
            is InstrumentType.Clp745,
            is InstrumentType.Clp765Gp,
            is InstrumentType.Clp775,
            is InstrumentType.Clp785,
            is InstrumentType.Clp795Gp,
            is InstrumentType.Ydp165,
            is InstrumentType.Ydp145,
            is InstrumentType.YdpS55,
            is InstrumentType.YdpS35,
            is InstrumentType.Nu1xa,
            is InstrumentType.Clp835,
            is InstrumentType.Clp845,
            is InstrumentType.Clp865Gp,
            is InstrumentType.Clp875,
            is InstrumentType.Clp885,
            is InstrumentType.Clp895Gp -> {
                // Offers no SOC0100 entry, only SOC0200 and then SOC0300. Clp725 and Clp825 are
                // not in this branch; they fall into the single-category branch further down, even
                // though other Clp models of the same series are here.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0300",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Lesson",
                        presetSongMajorCategoryResourcePathString = "SOC0300"
                    )
                )
            }

            is InstrumentType.Sclp6350,
            is InstrumentType.Sclp6450,
            is InstrumentType.Sclp7350,
            is InstrumentType.Sclp7450,
            is InstrumentType.Sclp8350,
            is  InstrumentType.Sclp8450 -> {
                // The only branch that returns SOC0700. It sits between SOC0200 and SOC0300, so
                // this list has three entries but a different middle entry from the Csp lists.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0700",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Masterpieces_Selection",
                        presetSongMajorCategoryResourcePathString = "SOC0700"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0300",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Lesson",
                        presetSongMajorCategoryResourcePathString = "SOC0300"
                    )
                )
            }

            is InstrumentType.Nu1x,
            is InstrumentType.S18SilentSc2Gp,
            is InstrumentType.S18SilentSc2Up,
            is InstrumentType.S18SilentSc2Bgp,
            is InstrumentType.S18SilentSc2Bup,
            is InstrumentType.S18SilentSh2Gp,
            is InstrumentType.S18SilentSh2Up,
            is InstrumentType.S18SilentSh2Bgp,
            is InstrumentType.S18SilentSh2Bup,
            is InstrumentType.S18SilentTa2Gp,
            is InstrumentType.S18SilentTa2Up,
            is InstrumentType.S18SilentTa2Bgp,
            is InstrumentType.S18SilentTa2Bup,
            is InstrumentType.Ydp184,
            is InstrumentType.YdpS34,
            is InstrumentType.Ydp164,
            is InstrumentType.YdpS54,
            is InstrumentType.P515,
            is InstrumentType.P125,
            is InstrumentType.P121,
            is InstrumentType.P128,
            is InstrumentType.Ydp144,
            is InstrumentType.Clp725,
            is InstrumentType.P125a,
            is InstrumentType.P225,
            is InstrumentType.P223,
            is InstrumentType.P525,
            is InstrumentType.S21SilentSc3Bgp,
            is InstrumentType.S21SilentSc3Bup,
            is InstrumentType.S21SilentSh3Bgp,
            is InstrumentType.S21SilentSh3Bup,
            is InstrumentType.S21SilentSc3Gp,
            is InstrumentType.S21SilentSc3Up,
            is InstrumentType.S21SilentSh3Gp,
            is InstrumentType.S21SilentSh3Up,
            is InstrumentType.S21SilentTa3Bgp,
            is InstrumentType.S21SilentTa3Gp,
            is InstrumentType.S21SilentTa3Bup,
            is InstrumentType.S21SilentTa3Up,
            is InstrumentType.S21SilentTc3Up,
            is InstrumentType.Clp825 -> {
                // Returns a single SOC0200 entry with the Classics key. This branch covers every
                // silent S18 and S21 type plus Nu1x, several P and Ydp models, Clp725 and Clp825.
                // For example, Clp825 gets a one-element list here, while Clp835 gets two entries
                // from the Clp branch above.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    )
                )
            }

            is InstrumentType.Csp295Gp,
            is InstrumentType.Csp295,
            is InstrumentType.Csp275,
            is InstrumentType.Csp255 -> {
                // Same three entries in the same order as the Csp150 branch; Csp255, Csp275,
                // Csp295 and Csp295Gp share it.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0100",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Popular",
                        presetSongMajorCategoryResourcePathString = "SOC0100"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_50_Classics",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    ),
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0300",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Lesson",
                        presetSongMajorCategoryResourcePathString = "SOC0300"
                    )
                )
            }

            is InstrumentType.Ydp105,
            is InstrumentType.P145,
            is InstrumentType.P143,
            is InstrumentType.N3x,
            is InstrumentType.N1x,
            is InstrumentType.Np35,
            is InstrumentType.Np15 -> {
                // Uses SOC0200 as the id and resource path like the Classics entries, but with the
                // LSKey_UI_Preset_Song key. These models therefore show a different label for the
                // same category code.
                listOf(
                    PresetMIDISongMajorCategory(
                        presetSongMajorCategoryId = "SOC0200",
                        presetSongMajorCategoryNameKey = "LSKey_UI_Preset_Song",
                        presetSongMajorCategoryResourcePathString = "SOC0200"
                    )
                )
            }

            is InstrumentType.Standalone,
            is InstrumentType.Others -> {
                // Returns an empty list rather than throwing, so callers get zero categories for
                // Standalone and Others.
                listOf()
            }

            else -> {
                // Reached only by a subtype not named in any branch above; the AssertionError
                // propagates out of list to its caller.
                throw AssertionError("こないはず")
            }
        }
    }
}
