/*
 * Maps each supported instrument model to the settings object that describes its abilities.
 * InstrumentSettingsMapper implements Converter with one method, convert, which compares the given
 * InstrumentType against fixed model values and passes AbilitySpec to the builder object that
 * serves that model or model group. Data flows one way: the caller passes a type, one builder call
 * produces the result, and nothing is stored between calls, so calls can come in any order. Types
 * that have no builder end in an exception rather than a fallback result.
 */
package app.settings7

import app.model3.InstrumentType

/**
 * Holds no fields, so one instance can serve any number of convert calls; all of its behaviour
 * lives in the single branch table below.
 */
class InstrumentSettingsMapper : Converter {
    /**
     * Returns the builder's result directly without changing it; the input must be one of the
     * listed models, since Others, any UnrecognizedInstrumentType and any unlisted value end in an
     * exception instead of a result.
     */
    override fun convert(instType: InstrumentType): AbilitySpec {
        // Branches of this subject-less when are tried top to bottom, and the first true condition
        // wins. Each condition uses == against distinct values, so order matters only if one model
        // were placed in two branches, where the earlier branch would win. Models joined with ||
        // share one builder call.
        return when {
            // Csp170 and Csp150 are matched in separate branches, yet both call
            // SettingsFactory2.createSettings with the same argument, so they get settings from
            // the same builder.
            instType == InstrumentType.Csp170 -> SettingsFactory2.createSettings(
                AbilitySpec
            )
            instType == InstrumentType.Csp150 -> SettingsFactory2.createSettings(
                AbilitySpec
            )
            // Example: for Clp645 the Csp170 and Csp150 checks fail, then the second operand of
            // this || matches, so the result is
            // DefaultPresetBuilder.createDefaultSettings(AbilitySpec).
            instType == InstrumentType.Clp635 || instType == InstrumentType.Clp645 || instType == InstrumentType.Clp665Gp || instType == InstrumentType.Clp675 -> DefaultPresetBuilder.createDefaultSettings(
                AbilitySpec
            )
            instType == InstrumentType.Clp685 -> DefaultSettings5.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.Clp695Gp -> SettingsPresetA.build(
                AbilitySpec
            )
            instType == InstrumentType.Sclp6350 || instType == InstrumentType.Sclp6450 -> PresetFactoryA.createPreset(
                AbilitySpec
            )
            instType == InstrumentType.Ydp184 -> SettingsDefaults5.createDefaults(
                AbilitySpec
            )
            instType == InstrumentType.YdpS34 || instType == InstrumentType.Ydp164 || instType == InstrumentType.Ydp144 || instType == InstrumentType.YdpS54 -> AlternateSettingsFactory.createAlternate(
                AbilitySpec
            )
            instType == InstrumentType.P515 -> SettingsDefaults6.createDefaults(
                AbilitySpec
            )
            instType == InstrumentType.P125 -> SettingsDefaults8.createDefaults(
                AbilitySpec
            )
            instType == InstrumentType.P128 -> SettingsDefaults4.createDefaults(
                AbilitySpec
            )
            instType == InstrumentType.P121 -> DefaultProfile.buildDefaultSettings(
                AbilitySpec
            )
            instType == InstrumentType.N3x -> PianoPresetBuilderAlt.createAlternate(
                AbilitySpec
            )
            instType == InstrumentType.N1x -> SettingsDefaults3.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.Nu1x -> AlternateSettingsBuilder.buildAlternateSettings(
                AbilitySpec
            )
            // The S18 silent models are split by suffix: the four with a B before Gp or Up go to
            // PresetFactoryOne, the four without it go to SettingsDefaults2 on the next branch,
            // and each Ta2 model has its own builder.
            instType == InstrumentType.S18SilentSc2Bgp || instType == InstrumentType.S18SilentSc2Bup || instType == InstrumentType.S18SilentSh2Bgp || instType == InstrumentType.S18SilentSh2Bup -> PresetFactoryOne.createPresetOne(
                AbilitySpec
            )
            instType == InstrumentType.S18SilentSc2Gp || instType == InstrumentType.S18SilentSc2Up || instType == InstrumentType.S18SilentSh2Gp || instType == InstrumentType.S18SilentSh2Up -> SettingsDefaults2.buildDefault(
                AbilitySpec
            )
            instType == InstrumentType.S18SilentTa2Bgp -> DefaultSettings.create(
                AbilitySpec
            )
            instType == InstrumentType.S18SilentTa2Bup -> DefaultProfileFactory.createDefaultProfile(
                AbilitySpec
            )
            instType == InstrumentType.S18SilentTa2Gp -> DefaultSettingsBuilder.buildDefaultSettings(
                AbilitySpec
            )
            instType == InstrumentType.S18SilentTa2Up -> PresetTwoKt.createJapanOverseasPreset(
                AbilitySpec
            )
            instType == InstrumentType.Cvp805 || instType == InstrumentType.Cvp809 || instType == InstrumentType.Cvp809Gp -> PianoPresetBuilder.createDefaults(
                AbilitySpec
            )
            instType == InstrumentType.Clp725 -> DefaultSettingsFactory2.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.Clp735 || instType == InstrumentType.Clp745 || instType == InstrumentType.Clp765Gp || instType == InstrumentType.Clp775 -> EnabledPreset.createEnabled(
                AbilitySpec
            )
            instType == InstrumentType.Clp785 || instType == InstrumentType.Clp795Gp -> PresetFactory2.create(
                AbilitySpec
            )
            instType == InstrumentType.Clp825 || instType == InstrumentType.Clp835 -> DefaultSettingsFactory.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.Cvp701 -> AltProfileFactory.createAltProfile(
                AbilitySpec
            )
            instType == InstrumentType.Clp845 || instType == InstrumentType.Clp865Gp || instType == InstrumentType.Clp875 || instType == InstrumentType.Clp885 -> DefaultSettings3.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.YdpS35 || instType == InstrumentType.YdpS55 || instType == InstrumentType.Ydp145 || instType == InstrumentType.Ydp165 -> YdpSeries2Settings.create(
                AbilitySpec
            )
            instType == InstrumentType.Ydp105 -> LiteProfile.buildLiteSettings(
                AbilitySpec
            )
            instType == InstrumentType.P223 || instType == InstrumentType.P225 -> P220Settings.create(
                AbilitySpec
            )
            instType == InstrumentType.P143 || instType == InstrumentType.P145 -> SettingsDefaults7.create(
                AbilitySpec
            )
            // The S21 silent models follow the same split as the S18 ones: Sc3 and Sh3 with B in
            // the suffix here, those without B on the next branch, and the Ta3 models on their own
            // branches.
            instType == InstrumentType.S21SilentSc3Bgp || instType == InstrumentType.S21SilentSc3Bup || instType == InstrumentType.S21SilentSh3Bgp || instType == InstrumentType.S21SilentSh3Bup -> DefaultSettings4.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.S21SilentSc3Gp || instType == InstrumentType.S21SilentSc3Up || instType == InstrumentType.S21SilentSh3Gp || instType == InstrumentType.S21SilentSh3Up -> PresetFactory3.createDefault(
                AbilitySpec
            )
            instType == InstrumentType.S21SilentTa3Gp -> AltPresetBuilder.createAltSettings(
                AbilitySpec
            )
            instType == InstrumentType.S21SilentTa3Bgp -> SettingsFactory.createDefaultSettings(
                AbilitySpec
            )
            instType == InstrumentType.S21SilentTa3Up -> SilentTa3UprightSettings.create(
                AbilitySpec
            )
            // This branch spans two series: S21SilentTa3Bup and S18SilentTa3BupPe both resolve to
            // DefaultSettingsFactory3.create.
            instType == InstrumentType.S21SilentTa3Bup || instType == InstrumentType.S18SilentTa3BupPe -> DefaultSettingsFactory3.create(
                AbilitySpec
            )
            instType == InstrumentType.P125a -> SettingsBuilder.buildSettings(
                AbilitySpec
            )
            instType == InstrumentType.Nu1xa -> Nu1xASettings.create(
                AbilitySpec
            )
            instType == InstrumentType.Cvp905 || instType == InstrumentType.Cvp909 || instType == InstrumentType.Cvp909Gp -> DefaultSettings2.createDefaults(
                AbilitySpec
            )
            instType == InstrumentType.Ps500 -> Ps500Settings.create(
                AbilitySpec
            )
            // Nu1 and Nu1Pe share Nu1Settings, while Nu1x and Nu1xa above use different builders.
            instType == InstrumentType.Nu1 || instType == InstrumentType.Nu1Pe -> Nu1Settings.create(
                AbilitySpec
            )
            instType == InstrumentType.Clp895Gp -> PresetOneKt.createOverseasPreset(
                AbilitySpec
            )
            instType == InstrumentType.Csp255 || instType == InstrumentType.Csp275 || instType == InstrumentType.Csp295 || instType == InstrumentType.Csp295Gp -> CspSeries2Settings.create(
                AbilitySpec
            )
            instType == InstrumentType.Cp88 || instType == InstrumentType.Cp73 -> StagePianoSettings.create(
                AbilitySpec
            )
            instType == InstrumentType.Sclp7350 || instType == InstrumentType.Sclp7450 -> Sclp7000Settings.create(
                AbilitySpec
            )
            // Su7 is the last model with a builder; a type added to InstrumentType needs its own
            // branch above the error cases, or convert will throw for it.
            instType == InstrumentType.Su7 -> Su7Settings.create(
                AbilitySpec
            )
            // The is check matches any instance of UnrecognizedInstrumentType, whatever it
            // carries, and like Others it throws AssertionError with no message, so callers that
            // can receive these types need to filter them out before calling convert.
            instType == InstrumentType.Others || instType is InstrumentType.UnrecognizedInstrumentType -> throw AssertionError()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
