/*
 * Declares sixteen abstract, argument-free getters for the registration load and make steps and
 * the serialized registration store, with no default bodies, so any implementation must supply all
 * of them.
 */
package app.di;

/**
 * The getters of the registration steps that read and write the registration messages
 * (app.model3.RegistSystemGroup, RegistSongCategory, ...); {@link ServiceLocator} extends it.
 */
public interface RegistrationServices {
    /**
     * Each return type appears once here, so no single method body can satisfy two of these
     * getters; this FlagSetter is the app.registration type, not app.audio3's.
     */
    app.registration.SourceHandler getLoadSongCategorySS();
    app.registration.UnitReceiver getLoadSystemGroupSS();
    app.registration.FlagSetter getLoadVoiceCategorySS();
    app.registration.TargetHandler getLoadStyleCategorySS();
    app.registration.ResultHandler getLoadMEQParamGroupSS();
    app.registration.LongHandler getRegistrationLoadReverbTypeSS();
    app.registration.PairHandler pairHandler();
    app.registration.EventConverter registMEQParamGroupMaker();
    app.registration.SourceConverter registSongCategoryMaker();
    app.registration.TargetConverter registStyleCategoryMaker();
    app.registration.UnitConverter registSystemGroupMaker();
    app.registration.EventMapper registVoiceCategoryMaker();
    app.registration.QueryHandler registrationLoadSongIDSS();
    app.registration.OptionApplier registrationLoadSongPartOnOffSS();
    app.registration.RegistrationRepository serializedRegistrationDataRepo();
    app.registration.UnitHandler registrationLoadMasterEQSS();
}
