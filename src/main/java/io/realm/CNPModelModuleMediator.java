/*
 * Routes the persistence library's per-model work to the proxy class of each of 29 model types.
 * That work covers copy or update, insert, insert or update, detached copies, column info, schema
 * description, name lookup and proxy construction. Most methods first settle on a model class,
 * mapping a managed proxy to its superclass. They then walk a fixed chain of exact equals tests,
 * call the matching proxy's static helper, and throw the base class's missing-proxy exception when
 * nothing matches. The only shared state is the static unmodifiable MODEL_CLASSES set, and
 * newInstance fills and then clears the library's object context around each proxy construction.
 * Adding or removing a model means editing the set, the schema map and every chain together.
 */
package io.realm;

import com.dalratix.sp_front.repository.DemoObject;
import com.dalratix.sp_front.repository.RealmAudioAnalysisData;
import com.dalratix.sp_front.repository.realm.datamodel.CNPDemoDataModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPFavAudioModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPMEQModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetParamSetModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults;
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPVIconModel;
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel;
import com.dalratix.sp_front.repository.realm.datamodel.RegistrationModel;
import com.dalratix.sp_front.repository.realm.datamodel.RhythmModel;
import com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel;
import com.dalratix.sp_front.repository.realm.datamodel.VoiceInfoModel;
import com.dalratix.sp_front.repository.realm.datamodel.VoiceSetModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPCommonParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPMEQParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel;
import com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The base mediator class supplies checkClass, checkClassName and the two exception helpers used
 * throughout; this subclass adds only the per-model lookups.
 */
@RealmModule
class CNPModelModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model types this mediator serves, returned as is by getModelClasses. Every
     * chain below must list the same classes, because a class that is present here but absent from
     * a chain reaches the missing-proxy exception at runtime.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity matches the 29 add calls that follow. A HashSet keeps no insertion
        // order, so iterating MODEL_CLASSES does not follow the order of these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(29);
        modelClasses.add(CNPVoiceParamModel.class);
        modelClasses.add(CNPSystemParamModel.class);
        modelClasses.add(CNPStyleParamModel.class);
        modelClasses.add(CNPSongParamModel.class);
        modelClasses.add(CNPMasterParamModel.class);
        modelClasses.add(CNPMEQParamModel.class);
        modelClasses.add(CNPCommonParamModel.class);
        modelClasses.add(VoiceSetModel.class);
        modelClasses.add(VoiceInfoModel.class);
        modelClasses.add(SerializedRegistrationDataModel.class);
        modelClasses.add(RhythmModel.class);
        modelClasses.add(RegistrationModel.class);
        modelClasses.add(CNPVoiceModel.class);
        modelClasses.add(CNPVIconModel.class);
        modelClasses.add(CNPVHarmonyModel.class);
        modelClasses.add(CNPUserSongModel.class);
        modelClasses.add(CNPStyleModel.class);
        // This model comes from a different package than the others. Only the Class object is
        // stored, so the package does not matter here, but its simple name must still be unique
        // among the 29 for getClazzImpl to resolve it.
        modelClasses.add(CNPStyleMixerModel.class);
        modelClasses.add(CNPSongModel.class);
        modelClasses.add(CNPReverbModel.class);
        modelClasses.add(CNPPianoVoiceModel.class);
        modelClasses.add(CNPPianoVoiceDefaults.class);
        modelClasses.add(CNPMicPresetParamSetModel.class);
        modelClasses.add(CNPMicPresetModel.class);
        modelClasses.add(CNPMEQModel.class);
        modelClasses.add(CNPFavAudioModel.class);
        modelClasses.add(CNPDemoDataModel.class);
        modelClasses.add(RealmAudioAnalysisData.class);
        modelClasses.add(DemoObject.class);
        // Wrapped as unmodifiable so callers of getModelClasses cannot add or remove types; after
        // this line the backing HashSet is reachable only through the wrapper.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * There is no instance state: every method works only from its arguments and the static set,
     * so any two instances behave identically.
     */
    public CNPModelModuleMediator() {}

    /**
     * The entry point for the library's copyOrUpdate. It looks up the target class's column info
     * from the realm schema and hands that, the object, update, cache and flags to the proxy for
     * the class. The cache map and flags pass through unchanged, so one call tree shares one
     * cache. clazz.cast checks the helper's result against E and throws ClassCastException on a
     * mismatch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Matching uses equals on the resolved class, not instanceof, so only an exact listed
        // class is recognised and a further subclass of a model falls through to the final
        // exception. Branch order only changes how many tests run; for example, a DemoObject is
        // matched on the 29th comparison.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            // The schema's column info is cast to the proxy's own nested type. The cast succeeds
            // only if the stored info is that type, and a mismatch throws ClassCastException
            // before the proxy is called.
            return clazz.cast(CNPVoiceParamModelRealmProxy.d(realm, (CNPVoiceParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPVoiceParamModel.class), (CNPVoiceParamModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return clazz.cast(CNPSystemParamModelRealmProxy.d(realm, (CNPSystemParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPSystemParamModel.class), (CNPSystemParamModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return clazz.cast(CNPStyleParamModelRealmProxy.d(realm, (CNPStyleParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPStyleParamModel.class), (CNPStyleParamModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPSongParamModel.class)) {
            // Some proxies expose this step as copyOrUpdate rather than d, with the same six
            // arguments in the same order. A new branch must call whichever name its proxy
            // declares.
            return clazz.cast(CNPSongParamModelRealmProxy.copyOrUpdate(realm, (CNPSongParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPSongParamModel.class), (CNPSongParamModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return clazz.cast(CNPMasterParamModelRealmProxy.copyOrUpdate(realm, (CNPMasterParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPMasterParamModel.class), (CNPMasterParamModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            // Here the cast targets CNPMEQParamModelColumnInfo rather than a_2. Each branch names
            // the nested type that its own proxy declares, and they are not interchangeable.
            return clazz.cast(CNPMEQParamModelRealmProxy.copyOrUpdate(realm, (CNPMEQParamModelRealmProxy.CNPMEQParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPMEQParamModel.class), (CNPMEQParamModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return clazz.cast(CNPCommonParamModelRealmProxy.d(realm, (CNPCommonParamModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPCommonParamModel.class), (CNPCommonParamModel) obj, update, cache, flags));
        } else if (clazz.equals(VoiceSetModel.class)) {
            return clazz.cast(VoiceSetModelRealmProxy.d(realm, (VoiceSetModelRealmProxy.a_2) realm.getSchema().getColumnInfo(VoiceSetModel.class), (VoiceSetModel) obj, update, cache, flags));
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return clazz.cast(VoiceInfoModelRealmProxy.d(realm, (VoiceInfoModelRealmProxy.a_2) realm.getSchema().getColumnInfo(VoiceInfoModel.class), (VoiceInfoModel) obj, update, cache, flags));
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return clazz.cast(SerializedRegistrationDataModelRealmProxy.copyOrUpdate(realm, (SerializedRegistrationDataModelRealmProxy.a_2) realm.getSchema().getColumnInfo(SerializedRegistrationDataModel.class), (SerializedRegistrationDataModel) obj, update, cache, flags));
        } else if (clazz.equals(RhythmModel.class)) {
            return clazz.cast(RhythmModelRealmProxy.d(realm, (RhythmModelRealmProxy.a_2) realm.getSchema().getColumnInfo(RhythmModel.class), (RhythmModel) obj, update, cache, flags));
        } else if (clazz.equals(RegistrationModel.class)) {
            return clazz.cast(RegistrationModelRealmProxy.d(realm, (RegistrationModelRealmProxy.a_2) realm.getSchema().getColumnInfo(RegistrationModel.class), (RegistrationModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return clazz.cast(CNPVoiceModelRealmProxy.d(realm, (CNPVoiceModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPVoiceModel.class), (CNPVoiceModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPVIconModel.class)) {
            return clazz.cast(CNPVIconModelRealmProxy.d(realm, (CNPVIconModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPVIconModel.class), (CNPVIconModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return clazz.cast(CNPVHarmonyModelRealmProxy.d(realm, (CNPVHarmonyModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPVHarmonyModel.class), (CNPVHarmonyModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return clazz.cast(CNPUserSongModelRealmProxy.d(realm, (CNPUserSongModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPUserSongModel.class), (CNPUserSongModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPStyleModel.class)) {
            return clazz.cast(CNPStyleModelRealmProxy.d(realm, (CNPStyleModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPStyleModel.class), (CNPStyleModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return clazz.cast(CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPStyleMixerModel.class), (CNPStyleMixerModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPSongModel.class)) {
            return clazz.cast(CNPSongModelRealmProxy.d(realm, (CNPSongModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPSongModel.class), (CNPSongModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPReverbModel.class)) {
            return clazz.cast(CNPReverbModelRealmProxy.d(realm, (CNPReverbModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPReverbModel.class), (CNPReverbModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return clazz.cast(CNPPianoVoiceModelRealmProxy.d(realm, (CNPPianoVoiceModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPPianoVoiceModel.class), (CNPPianoVoiceModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            // Another proxy that uses a named column-info type and copyOrUpdate; the pattern
            // varies per proxy, not per package.
            return clazz.cast(CNPPianoVoiceDefaultsRealmProxy.copyOrUpdate(realm, (CNPPianoVoiceDefaultsRealmProxy.CNPPianoVoiceDefaultsColumnInfo) realm.getSchema().getColumnInfo(CNPPianoVoiceDefaults.class), (CNPPianoVoiceDefaults) obj, update, cache, flags));
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return clazz.cast(CNPMicPresetParamSetModelRealmProxy.d(realm, (CNPMicPresetParamSetModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPMicPresetParamSetModel.class), (CNPMicPresetParamSetModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return clazz.cast(CNPMicPresetModelRealmProxy.d(realm, (CNPMicPresetModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPMicPresetModel.class), (CNPMicPresetModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPMEQModel.class)) {
            return clazz.cast(CNPMEQModelRealmProxy.d(realm, (CNPMEQModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPMEQModel.class), (CNPMEQModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return clazz.cast(CNPFavAudioModelRealmProxy.d(realm, (CNPFavAudioModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPFavAudioModel.class), (CNPFavAudioModel) obj, update, cache, flags));
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return clazz.cast(CNPDemoDataModelRealmProxy.copyOrUpdate(realm, (CNPDemoDataModelRealmProxy.CNPDemoDataModelColumnInfo) realm.getSchema().getColumnInfo(CNPDemoDataModel.class), (CNPDemoDataModel) obj, update, cache, flags));
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return clazz.cast(RealmAudioAnalysisDataRealmProxy.d(realm, (RealmAudioAnalysisDataRealmProxy.a_2) realm.getSchema().getColumnInfo(RealmAudioAnalysisData.class), (RealmAudioAnalysisData) obj, update, cache, flags));
        } else if (clazz.equals(DemoObject.class)) {
            // This proxy class is named DemoObjectProxy, without the RealmProxy suffix the others
            // carry. Its column-info type is DemoObjectColumnInfo.
            return clazz.cast(DemoObjectProxy.copyOrUpdate(realm, (DemoObjectProxy.DemoObjectColumnInfo) realm.getSchema().getColumnInfo(DemoObject.class), (DemoObject) obj, update, cache, flags));
        } else {
            // Reached for any resolved class outside the 29. No proxy has been called at this
            // point, so the realm is untouched by this call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column-info object for one model class from the native schema info, through that
     * class's proxy. It receives a class rather than an instance, so no proxy-to-superclass step
     * happens, and the caller must pass the model class itself because a proxy class equals no
     * branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Base-class validation runs before any equals call, so bad input is rejected there rather
        // than partway through the chain.
        checkClass(clazz);

        if (clazz.equals(CNPVoiceParamModel.class)) {
            // Most proxies expose this step as e; the ColumnInfo they build is returned to the
            // caller unchanged.
            return CNPVoiceParamModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return CNPSystemParamModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return CNPStyleParamModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPSongParamModel.class)) {
            // Same schemaInfo argument, but this proxy names the step createColumnInfo; both names
            // appear across the chain.
            return CNPSongParamModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return CNPMasterParamModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return CNPMEQParamModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return CNPCommonParamModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(VoiceSetModel.class)) {
            return VoiceSetModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return VoiceInfoModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return SerializedRegistrationDataModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RhythmModel.class)) {
            return RhythmModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(RegistrationModel.class)) {
            return RegistrationModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return CNPVoiceModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPVIconModel.class)) {
            return CNPVIconModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return CNPVHarmonyModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return CNPUserSongModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPStyleModel.class)) {
            return CNPStyleModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return CNPStyleMixerModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPSongModel.class)) {
            return CNPSongModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPReverbModel.class)) {
            return CNPReverbModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return CNPPianoVoiceModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return CNPPianoVoiceDefaultsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return CNPMicPresetParamSetModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return CNPMicPresetModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPMEQModel.class)) {
            return CNPMEQModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return CNPFavAudioModelRealmProxy.e(schemaInfo);
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return CNPDemoDataModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return RealmAudioAnalysisDataRealmProxy.e(schemaInfo);
        } else if (clazz.equals(DemoObject.class)) {
            return DemoObjectProxy.createColumnInfo(schemaInfo);
        } else {
            // Only a class that passed checkClass but is not one of the 29 ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The entry point for the library's detached copy of a managed object. The object, maxDepth
     * and cache go to the proxy for its class, and clazz.cast checks the result against E. The
     * cache map is passed unchanged, so the whole call tree reuses it.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is taken without an instanceof check, so realmObject must be a proxy
        // instance. For a plain CNPVoiceModel object the superclass would be its parent type,
        // which matches no branch unless that parent is itself a listed model.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(CNPVoiceParamModel.class)) {
            // The literal 0 is the starting depth for the object handed in, and every branch
            // passes it. maxDepth goes through unchanged, so with maxDepth 2 the proxy starts at 0
            // of 2.
            return clazz.cast(CNPVoiceParamModelRealmProxy.f((CNPVoiceParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return clazz.cast(CNPSystemParamModelRealmProxy.f((CNPSystemParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return clazz.cast(CNPStyleParamModelRealmProxy.f((CNPStyleParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPSongParamModel.class)) {
            // This proxy names the step createDetachedCopy instead of f, with the same four
            // arguments.
            return clazz.cast(CNPSongParamModelRealmProxy.createDetachedCopy((CNPSongParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return clazz.cast(CNPMasterParamModelRealmProxy.createDetachedCopy((CNPMasterParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return clazz.cast(CNPMEQParamModelRealmProxy.createDetachedCopy((CNPMEQParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return clazz.cast(CNPCommonParamModelRealmProxy.f((CNPCommonParamModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VoiceSetModel.class)) {
            return clazz.cast(VoiceSetModelRealmProxy.f((VoiceSetModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return clazz.cast(VoiceInfoModelRealmProxy.f((VoiceInfoModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return clazz.cast(SerializedRegistrationDataModelRealmProxy.createDetachedCopy((SerializedRegistrationDataModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RhythmModel.class)) {
            return clazz.cast(RhythmModelRealmProxy.f((RhythmModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RegistrationModel.class)) {
            return clazz.cast(RegistrationModelRealmProxy.f((RegistrationModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return clazz.cast(CNPVoiceModelRealmProxy.f((CNPVoiceModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPVIconModel.class)) {
            return clazz.cast(CNPVIconModelRealmProxy.f((CNPVIconModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return clazz.cast(CNPVHarmonyModelRealmProxy.f((CNPVHarmonyModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return clazz.cast(CNPUserSongModelRealmProxy.f((CNPUserSongModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPStyleModel.class)) {
            return clazz.cast(CNPStyleModelRealmProxy.f((CNPStyleModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return clazz.cast(CNPStyleMixerModelRealmProxy.f((CNPStyleMixerModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPSongModel.class)) {
            return clazz.cast(CNPSongModelRealmProxy.f((CNPSongModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPReverbModel.class)) {
            return clazz.cast(CNPReverbModelRealmProxy.f((CNPReverbModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return clazz.cast(CNPPianoVoiceModelRealmProxy.f((CNPPianoVoiceModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return clazz.cast(CNPPianoVoiceDefaultsRealmProxy.createDetachedCopy((CNPPianoVoiceDefaults)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return clazz.cast(CNPMicPresetParamSetModelRealmProxy.f((CNPMicPresetParamSetModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return clazz.cast(CNPMicPresetModelRealmProxy.f((CNPMicPresetModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPMEQModel.class)) {
            return clazz.cast(CNPMEQModelRealmProxy.f((CNPMEQModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return clazz.cast(CNPFavAudioModelRealmProxy.f((CNPFavAudioModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return clazz.cast(CNPDemoDataModelRealmProxy.createDetachedCopy((CNPDemoDataModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return clazz.cast(RealmAudioAnalysisDataRealmProxy.f((RealmAudioAnalysisData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DemoObject.class)) {
            return clazz.cast(DemoObjectProxy.createDetachedCopy((DemoObject)realmObject, 0, maxDepth, cache));
        } else {
            // Also reached when realmObject is not a proxy, because its superclass then is usually
            // not a listed model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The reverse of getSimpleClassNameImpl: it turns a simple class name string back into the
     * model class. Matching is exact and case-sensitive, so "cnpvoicemodel" or a fully qualified
     * name such as "com.dalratix.sp_front.repository.DemoObject" finds nothing and throws.
     */
    @Override
    public Class getClazzImpl(String className) {
        // The base class checks the string first, so a bad name is rejected there rather than by
        // equals.
        checkClassName(className);

        if (className.equals("CNPVoiceParamModel")) {
            return CNPVoiceParamModel.class;
        } else if (className.equals("CNPSystemParamModel")) {
            return CNPSystemParamModel.class;
        } else if (className.equals("CNPStyleParamModel")) {
            return CNPStyleParamModel.class;
        } else if (className.equals("CNPSongParamModel")) {
            return CNPSongParamModel.class;
        } else if (className.equals("CNPMasterParamModel")) {
            return CNPMasterParamModel.class;
        } else if (className.equals("CNPMEQParamModel")) {
            return CNPMEQParamModel.class;
        } else if (className.equals("CNPCommonParamModel")) {
            return CNPCommonParamModel.class;
        } else if (className.equals("VoiceSetModel")) {
            return VoiceSetModel.class;
        } else if (className.equals("VoiceInfoModel")) {
            return VoiceInfoModel.class;
        } else if (className.equals("SerializedRegistrationDataModel")) {
            return SerializedRegistrationDataModel.class;
        } else if (className.equals("RhythmModel")) {
            return RhythmModel.class;
        } else if (className.equals("RegistrationModel")) {
            return RegistrationModel.class;
        } else if (className.equals("CNPVoiceModel")) {
            return CNPVoiceModel.class;
        } else if (className.equals("CNPVIconModel")) {
            return CNPVIconModel.class;
        } else if (className.equals("CNPVHarmonyModel")) {
            return CNPVHarmonyModel.class;
        } else if (className.equals("CNPUserSongModel")) {
            return CNPUserSongModel.class;
        } else if (className.equals("CNPStyleModel")) {
            return CNPStyleModel.class;
        } else if (className.equals("CNPStyleMixerModel")) {
            // The key is the simple name even though this class lives in another package. Two
            // models sharing a simple name could not both be resolved, since the first matching
            // branch wins.
            return CNPStyleMixerModel.class;
        } else if (className.equals("CNPSongModel")) {
            return CNPSongModel.class;
        } else if (className.equals("CNPReverbModel")) {
            return CNPReverbModel.class;
        } else if (className.equals("CNPPianoVoiceModel")) {
            return CNPPianoVoiceModel.class;
        } else if (className.equals("CNPPianoVoiceDefaults")) {
            return CNPPianoVoiceDefaults.class;
        } else if (className.equals("CNPMicPresetParamSetModel")) {
            return CNPMicPresetParamSetModel.class;
        } else if (className.equals("CNPMicPresetModel")) {
            return CNPMicPresetModel.class;
        } else if (className.equals("CNPMEQModel")) {
            return CNPMEQModel.class;
        } else if (className.equals("CNPFavAudioModel")) {
            return CNPFavAudioModel.class;
        } else if (className.equals("CNPDemoDataModel")) {
            return CNPDemoDataModel.class;
        } else if (className.equals("RealmAudioAnalysisData")) {
            return RealmAudioAnalysisData.class;
        } else if (className.equals("DemoObject")) {
            return DemoObject.class;
        } else {
            // Unknown names use the String overload of the same exception helper that the
            // class-based methods use.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns a new map on each call, keyed by the same 29 classes as MODEL_CLASSES, each mapped
     * to the schema description its proxy reports. A caller can change the returned map without
     * affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity matches the 29 put calls below.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(29);
        infoMap.put(CNPVoiceParamModel.class, CNPVoiceParamModelRealmProxy.h());
        infoMap.put(CNPSystemParamModel.class, CNPSystemParamModelRealmProxy.h());
        infoMap.put(CNPStyleParamModel.class, CNPStyleParamModelRealmProxy.h());
        // Proxies name this accessor differently (h, getSchemaInfo, getExpectedObjectSchemaInfo),
        // so each line must call the one its own proxy declares.
        infoMap.put(CNPSongParamModel.class, CNPSongParamModelRealmProxy.getSchemaInfo());
        infoMap.put(CNPMasterParamModel.class, CNPMasterParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMEQParamModel.class, CNPMEQParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPCommonParamModel.class, CNPCommonParamModelRealmProxy.h());
        infoMap.put(VoiceSetModel.class, VoiceSetModelRealmProxy.h());
        infoMap.put(VoiceInfoModel.class, VoiceInfoModelRealmProxy.h());
        infoMap.put(SerializedRegistrationDataModel.class, SerializedRegistrationDataModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RhythmModel.class, RhythmModelRealmProxy.h());
        infoMap.put(RegistrationModel.class, RegistrationModelRealmProxy.h());
        infoMap.put(CNPVoiceModel.class, CNPVoiceModelRealmProxy.h());
        infoMap.put(CNPVIconModel.class, CNPVIconModelRealmProxy.h());
        infoMap.put(CNPVHarmonyModel.class, CNPVHarmonyModelRealmProxy.h());
        infoMap.put(CNPUserSongModel.class, CNPUserSongModelRealmProxy.h());
        infoMap.put(CNPStyleModel.class, CNPStyleModelRealmProxy.h());
        infoMap.put(CNPStyleMixerModel.class, CNPStyleMixerModelRealmProxy.h());
        infoMap.put(CNPSongModel.class, CNPSongModelRealmProxy.h());
        infoMap.put(CNPReverbModel.class, CNPReverbModelRealmProxy.h());
        infoMap.put(CNPPianoVoiceModel.class, CNPPianoVoiceModelRealmProxy.h());
        infoMap.put(CNPPianoVoiceDefaults.class, CNPPianoVoiceDefaultsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMicPresetParamSetModel.class, CNPMicPresetParamSetModelRealmProxy.h());
        infoMap.put(CNPMicPresetModel.class, CNPMicPresetModelRealmProxy.h());
        infoMap.put(CNPMEQModel.class, CNPMEQModelRealmProxy.h());
        infoMap.put(CNPFavAudioModel.class, CNPFavAudioModelRealmProxy.h());
        infoMap.put(CNPDemoDataModel.class, CNPDemoDataModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmAudioAnalysisData.class, RealmAudioAnalysisDataRealmProxy.h());
        // The last entry; a model added to MODEL_CLASSES but not put here would be missing from
        // the map the library receives.
        infoMap.put(DemoObject.class, DemoObjectProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Hands out the shared unmodifiable set itself rather than a copy, so every call returns the
     * same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the simple name string for a model class. These strings must match the ones
     * getClazzImpl compares, so renaming a model means editing both methods. For example,
     * CNPVoiceModel.class gives "CNPVoiceModel", and getClazzImpl("CNPVoiceModel") gives
     * CNPVoiceModel.class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same base-class validation as createColumnInfo, run before the chain.
        checkClass(clazz);

        if (clazz.equals(CNPVoiceParamModel.class)) {
            return "CNPVoiceParamModel";
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return "CNPSystemParamModel";
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return "CNPStyleParamModel";
        } else if (clazz.equals(CNPSongParamModel.class)) {
            return "CNPSongParamModel";
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return "CNPMasterParamModel";
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return "CNPMEQParamModel";
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return "CNPCommonParamModel";
        } else if (clazz.equals(VoiceSetModel.class)) {
            return "VoiceSetModel";
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return "VoiceInfoModel";
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return "SerializedRegistrationDataModel";
        } else if (clazz.equals(RhythmModel.class)) {
            return "RhythmModel";
        } else if (clazz.equals(RegistrationModel.class)) {
            return "RegistrationModel";
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return "CNPVoiceModel";
        } else if (clazz.equals(CNPVIconModel.class)) {
            return "CNPVIconModel";
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return "CNPVHarmonyModel";
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return "CNPUserSongModel";
        } else if (clazz.equals(CNPStyleModel.class)) {
            return "CNPStyleModel";
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            // Simple name only, without the package that updateEmbeddedObject spells out in full
            // for the same class.
            return "CNPStyleMixerModel";
        } else if (clazz.equals(CNPSongModel.class)) {
            return "CNPSongModel";
        } else if (clazz.equals(CNPReverbModel.class)) {
            return "CNPReverbModel";
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return "CNPPianoVoiceModel";
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return "CNPPianoVoiceDefaults";
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return "CNPMicPresetParamSetModel";
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return "CNPMicPresetModel";
        } else if (clazz.equals(CNPMEQModel.class)) {
            return "CNPMEQModel";
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return "CNPFavAudioModel";
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return "CNPDemoDataModel";
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return "RealmAudioAnalysisData";
        } else if (clazz.equals(DemoObject.class)) {
            return "DemoObject";
        } else {
            // A class that passes validation but is not one of the 29 throws here rather than
            // getting a made-up name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike the equals chains elsewhere, this uses isAssignableFrom, so a proxy class or any
     * subclass of a listed model also answers true. 28 models are tested and VoiceSetModel is not
     * among them, so VoiceSetModel and any class outside the module answer false instead of
     * throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The || chain stops at the first match: CNPVoiceParamModel is settled by the first test
        // and DemoObject by the 28th.
        return CNPVoiceParamModel.class.isAssignableFrom(clazz)
                || CNPSystemParamModel.class.isAssignableFrom(clazz)
                || CNPStyleParamModel.class.isAssignableFrom(clazz)
                || CNPSongParamModel.class.isAssignableFrom(clazz)
                || CNPMasterParamModel.class.isAssignableFrom(clazz)
                || CNPMEQParamModel.class.isAssignableFrom(clazz)
                || CNPCommonParamModel.class.isAssignableFrom(clazz)
                || VoiceInfoModel.class.isAssignableFrom(clazz)
                || SerializedRegistrationDataModel.class.isAssignableFrom(clazz)
                || RhythmModel.class.isAssignableFrom(clazz)
                || RegistrationModel.class.isAssignableFrom(clazz)
                || CNPVoiceModel.class.isAssignableFrom(clazz)
                || CNPVIconModel.class.isAssignableFrom(clazz)
                || CNPVHarmonyModel.class.isAssignableFrom(clazz)
                || CNPUserSongModel.class.isAssignableFrom(clazz)
                || CNPStyleModel.class.isAssignableFrom(clazz)
                || CNPStyleMixerModel.class.isAssignableFrom(clazz)
                || CNPSongModel.class.isAssignableFrom(clazz)
                || CNPReverbModel.class.isAssignableFrom(clazz)
                || CNPPianoVoiceModel.class.isAssignableFrom(clazz)
                || CNPPianoVoiceDefaults.class.isAssignableFrom(clazz)
                || CNPMicPresetParamSetModel.class.isAssignableFrom(clazz)
                || CNPMicPresetModel.class.isAssignableFrom(clazz)
                || CNPMEQModel.class.isAssignableFrom(clazz)
                || CNPFavAudioModel.class.isAssignableFrom(clazz)
                || CNPDemoDataModel.class.isAssignableFrom(clazz)
                || RealmAudioAnalysisData.class.isAssignableFrom(clazz)
                || DemoObject.class.isAssignableFrom(clazz);
    }

    /**
     * Writes one object through the proxy for its class and returns the long that proxy produces.
     * The cache map, keyed by model object, goes through unchanged, so the whole call tree shares
     * it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(CNPVoiceParamModel.class)) {
            return CNPVoiceParamModelRealmProxy.i(realm, (CNPVoiceParamModel) object, cache);
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return CNPSystemParamModelRealmProxy.i(realm, (CNPSystemParamModel) object, cache);
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return CNPStyleParamModelRealmProxy.i(realm, (CNPStyleParamModel) object, cache);
        } else if (clazz.equals(CNPSongParamModel.class)) {
            // This proxy exposes the step as insert rather than i; the arguments are the same
            // three.
            return CNPSongParamModelRealmProxy.insert(realm, (CNPSongParamModel) object, cache);
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return CNPMasterParamModelRealmProxy.insert(realm, (CNPMasterParamModel) object, cache);
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return CNPMEQParamModelRealmProxy.insert(realm, (CNPMEQParamModel) object, cache);
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return CNPCommonParamModelRealmProxy.i(realm, (CNPCommonParamModel) object, cache);
        } else if (clazz.equals(VoiceSetModel.class)) {
            return VoiceSetModelRealmProxy.i(realm, (VoiceSetModel) object, cache);
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return VoiceInfoModelRealmProxy.i(realm, (VoiceInfoModel) object, cache);
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return SerializedRegistrationDataModelRealmProxy.insert(realm, (SerializedRegistrationDataModel) object, cache);
        } else if (clazz.equals(RhythmModel.class)) {
            return RhythmModelRealmProxy.i(realm, (RhythmModel) object, cache);
        } else if (clazz.equals(RegistrationModel.class)) {
            return RegistrationModelRealmProxy.i(realm, (RegistrationModel) object, cache);
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return CNPVoiceModelRealmProxy.i(realm, (CNPVoiceModel) object, cache);
        } else if (clazz.equals(CNPVIconModel.class)) {
            return CNPVIconModelRealmProxy.i(realm, (CNPVIconModel) object, cache);
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return CNPVHarmonyModelRealmProxy.i(realm, (CNPVHarmonyModel) object, cache);
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return CNPUserSongModelRealmProxy.i(realm, (CNPUserSongModel) object, cache);
        } else if (clazz.equals(CNPStyleModel.class)) {
            return CNPStyleModelRealmProxy.i(realm, (CNPStyleModel) object, cache);
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return CNPStyleMixerModelRealmProxy.i(realm, (CNPStyleMixerModel) object, cache);
        } else if (clazz.equals(CNPSongModel.class)) {
            return CNPSongModelRealmProxy.i(realm, (CNPSongModel) object, cache);
        } else if (clazz.equals(CNPReverbModel.class)) {
            return CNPReverbModelRealmProxy.i(realm, (CNPReverbModel) object, cache);
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return CNPPianoVoiceModelRealmProxy.i(realm, (CNPPianoVoiceModel) object, cache);
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            // This proxy names the step insertRow, and its result is passed back as is.
            return CNPPianoVoiceDefaultsRealmProxy.insertRow(realm, (CNPPianoVoiceDefaults) object, cache);
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return CNPMicPresetParamSetModelRealmProxy.i(realm, (CNPMicPresetParamSetModel) object, cache);
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return CNPMicPresetModelRealmProxy.i(realm, (CNPMicPresetModel) object, cache);
        } else if (clazz.equals(CNPMEQModel.class)) {
            return CNPMEQModelRealmProxy.i(realm, (CNPMEQModel) object, cache);
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return CNPFavAudioModelRealmProxy.i(realm, (CNPFavAudioModel) object, cache);
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return CNPDemoDataModelRealmProxy.insert(realm, (CNPDemoDataModel) object, cache);
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return RealmAudioAnalysisDataRealmProxy.i(realm, (RealmAudioAnalysisData) object, cache);
        } else if (clazz.equals(DemoObject.class)) {
            // DemoObjectProxy uses insert here but insertOrUpdateRow in insertOrUpdate, so the two
            // methods need separate edits for this class.
            return DemoObjectProxy.insert(realm, (DemoObject) object, cache);
        } else {
            // Only an object whose resolved class is not one of the 29 reaches this, and no proxy
            // has run before the throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The counterpart of insert. It uses the same class resolution and cache handling but calls a
     * separate per-proxy step (j, insertOrUpdate or insertOrUpdateRow), so a new model needs a
     * branch here as well as in insert.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(CNPVoiceParamModel.class)) {
            return CNPVoiceParamModelRealmProxy.j(realm, (CNPVoiceParamModel) obj, cache);
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return CNPSystemParamModelRealmProxy.j(realm, (CNPSystemParamModel) obj, cache);
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return CNPStyleParamModelRealmProxy.j(realm, (CNPStyleParamModel) obj, cache);
        } else if (clazz.equals(CNPSongParamModel.class)) {
            // CNPSongParamModel uses j here although its insert branch calls insert, so method
            // names follow each proxy's declarations, not a pattern across methods.
            return CNPSongParamModelRealmProxy.j(realm, (CNPSongParamModel) obj, cache);
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            // These two proxies call the step insertOrUpdate, matching their insert branches that
            // call insert.
            return CNPMasterParamModelRealmProxy.insertOrUpdate(realm, (CNPMasterParamModel) obj, cache);
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return CNPMEQParamModelRealmProxy.insertOrUpdate(realm, (CNPMEQParamModel) obj, cache);
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return CNPCommonParamModelRealmProxy.j(realm, (CNPCommonParamModel) obj, cache);
        } else if (clazz.equals(VoiceSetModel.class)) {
            return VoiceSetModelRealmProxy.j(realm, (VoiceSetModel) obj, cache);
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return VoiceInfoModelRealmProxy.j(realm, (VoiceInfoModel) obj, cache);
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return SerializedRegistrationDataModelRealmProxy.insertOrUpdate(realm, (SerializedRegistrationDataModel) obj, cache);
        } else if (clazz.equals(RhythmModel.class)) {
            return RhythmModelRealmProxy.j(realm, (RhythmModel) obj, cache);
        } else if (clazz.equals(RegistrationModel.class)) {
            return RegistrationModelRealmProxy.j(realm, (RegistrationModel) obj, cache);
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return CNPVoiceModelRealmProxy.j(realm, (CNPVoiceModel) obj, cache);
        } else if (clazz.equals(CNPVIconModel.class)) {
            return CNPVIconModelRealmProxy.j(realm, (CNPVIconModel) obj, cache);
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return CNPVHarmonyModelRealmProxy.j(realm, (CNPVHarmonyModel) obj, cache);
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return CNPUserSongModelRealmProxy.j(realm, (CNPUserSongModel) obj, cache);
        } else if (clazz.equals(CNPStyleModel.class)) {
            return CNPStyleModelRealmProxy.j(realm, (CNPStyleModel) obj, cache);
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return CNPStyleMixerModelRealmProxy.j(realm, (CNPStyleMixerModel) obj, cache);
        } else if (clazz.equals(CNPSongModel.class)) {
            return CNPSongModelRealmProxy.j(realm, (CNPSongModel) obj, cache);
        } else if (clazz.equals(CNPReverbModel.class)) {
            return CNPReverbModelRealmProxy.j(realm, (CNPReverbModel) obj, cache);
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return CNPPianoVoiceModelRealmProxy.j(realm, (CNPPianoVoiceModel) obj, cache);
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            // The Row-suffixed name is specific to this proxy, just as its insert branch uses
            // insertRow.
            return CNPPianoVoiceDefaultsRealmProxy.insertOrUpdateRow(realm, (CNPPianoVoiceDefaults) obj, cache);
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return CNPMicPresetParamSetModelRealmProxy.j(realm, (CNPMicPresetParamSetModel) obj, cache);
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return CNPMicPresetModelRealmProxy.j(realm, (CNPMicPresetModel) obj, cache);
        } else if (clazz.equals(CNPMEQModel.class)) {
            return CNPMEQModelRealmProxy.j(realm, (CNPMEQModel) obj, cache);
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return CNPFavAudioModelRealmProxy.j(realm, (CNPFavAudioModel) obj, cache);
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return CNPDemoDataModelRealmProxy.insertOrUpdate(realm, (CNPDemoDataModel) obj, cache);
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return RealmAudioAnalysisDataRealmProxy.j(realm, (RealmAudioAnalysisData) obj, cache);
        } else if (clazz.equals(DemoObject.class)) {
            return DemoObjectProxy.insertOrUpdateRow(realm, (DemoObject) obj, cache);
        } else {
            // No proxy is called for an unknown class, so nothing is written before the exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each of the 29 listed classes answers false, so no model in this module is embedded, and
     * only an unknown class throws. This agrees with updateEmbeddedObject, which rejects every
     * listed class.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Exact equals again, so passing a proxy class here throws instead of answering false;
        // callers must pass the model class.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            return false;
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return false;
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return false;
        } else if (clazz.equals(CNPSongParamModel.class)) {
            return false;
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return false;
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return false;
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return false;
        } else if (clazz.equals(VoiceSetModel.class)) {
            return false;
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return false;
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            return false;
        } else if (clazz.equals(RhythmModel.class)) {
            return false;
        } else if (clazz.equals(RegistrationModel.class)) {
            return false;
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return false;
        } else if (clazz.equals(CNPVIconModel.class)) {
            return false;
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return false;
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return false;
        } else if (clazz.equals(CNPStyleModel.class)) {
            return false;
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return false;
        } else if (clazz.equals(CNPSongModel.class)) {
            return false;
        } else if (clazz.equals(CNPReverbModel.class)) {
            return false;
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return false;
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return false;
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return false;
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return false;
        } else if (clazz.equals(CNPMEQModel.class)) {
            return false;
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return false;
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return false;
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            return false;
        } else if (clazz.equals(DemoObject.class)) {
            return false;
        } else {
            // An unknown class throws instead of answering false, so a caller cannot use this
            // method to test for membership.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object bound to an existing row. The realm, row, column info, default-value
     * flag and excluded field names are placed in the shared object context, then the matching
     * proxy is built with its no-argument constructor and cast to E.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // A static holder on BaseRealm; the context obtained here is the one this call fills and
        // later clears.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The proxy constructors below take no arguments and have no other way to receive
            // these five values, so this set must come before any construction.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Because checkClass runs inside the try, the context just filled is still cleared if
            // it throws.
            checkClass(clazz);

            if (clazz.equals(CNPVoiceParamModel.class)) {
                return clazz.cast(new CNPVoiceParamModelRealmProxy());
            } else if (clazz.equals(CNPSystemParamModel.class)) {
                return clazz.cast(new CNPSystemParamModelRealmProxy());
            } else if (clazz.equals(CNPStyleParamModel.class)) {
                return clazz.cast(new CNPStyleParamModelRealmProxy());
            } else if (clazz.equals(CNPSongParamModel.class)) {
                return clazz.cast(new CNPSongParamModelRealmProxy());
            } else if (clazz.equals(CNPMasterParamModel.class)) {
                return clazz.cast(new CNPMasterParamModelRealmProxy());
            } else if (clazz.equals(CNPMEQParamModel.class)) {
                return clazz.cast(new CNPMEQParamModelRealmProxy());
            } else if (clazz.equals(CNPCommonParamModel.class)) {
                return clazz.cast(new CNPCommonParamModelRealmProxy());
            } else if (clazz.equals(VoiceSetModel.class)) {
                return clazz.cast(new VoiceSetModelRealmProxy());
            } else if (clazz.equals(VoiceInfoModel.class)) {
                return clazz.cast(new VoiceInfoModelRealmProxy());
            } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
                return clazz.cast(new SerializedRegistrationDataModelRealmProxy());
            } else if (clazz.equals(RhythmModel.class)) {
                return clazz.cast(new RhythmModelRealmProxy());
            } else if (clazz.equals(RegistrationModel.class)) {
                return clazz.cast(new RegistrationModelRealmProxy());
            } else if (clazz.equals(CNPVoiceModel.class)) {
                return clazz.cast(new CNPVoiceModelRealmProxy());
            } else if (clazz.equals(CNPVIconModel.class)) {
                return clazz.cast(new CNPVIconModelRealmProxy());
            } else if (clazz.equals(CNPVHarmonyModel.class)) {
                return clazz.cast(new CNPVHarmonyModelRealmProxy());
            } else if (clazz.equals(CNPUserSongModel.class)) {
                return clazz.cast(new CNPUserSongModelRealmProxy());
            } else if (clazz.equals(CNPStyleModel.class)) {
                return clazz.cast(new CNPStyleModelRealmProxy());
            } else if (clazz.equals(CNPStyleMixerModel.class)) {
                return clazz.cast(new CNPStyleMixerModelRealmProxy());
            } else if (clazz.equals(CNPSongModel.class)) {
                return clazz.cast(new CNPSongModelRealmProxy());
            } else if (clazz.equals(CNPReverbModel.class)) {
                return clazz.cast(new CNPReverbModelRealmProxy());
            } else if (clazz.equals(CNPPianoVoiceModel.class)) {
                return clazz.cast(new CNPPianoVoiceModelRealmProxy());
            } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
                return clazz.cast(new CNPPianoVoiceDefaultsRealmProxy());
            } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
                return clazz.cast(new CNPMicPresetParamSetModelRealmProxy());
            } else if (clazz.equals(CNPMicPresetModel.class)) {
                return clazz.cast(new CNPMicPresetModelRealmProxy());
            } else if (clazz.equals(CNPMEQModel.class)) {
                return clazz.cast(new CNPMEQModelRealmProxy());
            } else if (clazz.equals(CNPFavAudioModel.class)) {
                return clazz.cast(new CNPFavAudioModelRealmProxy());
            } else if (clazz.equals(CNPDemoDataModel.class)) {
                return clazz.cast(new CNPDemoDataModelRealmProxy());
            } else if (clazz.equals(RealmAudioAnalysisData.class)) {
                return clazz.cast(new RealmAudioAnalysisDataRealmProxy());
            } else if (clazz.equals(DemoObject.class)) {
                return clazz.cast(new DemoObjectProxy());
            } else {
                // The finally block still runs on this path, so a rejected class leaves no context
                // behind.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Cleared on every exit, whether a proxy was returned or an exception was thrown, so
            // this row's values are not left in place for the next construction.
            objectContext.clear();
        }
    }

    /**
     * A constant true, the same for all 29 models; no per-class decision is made.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Rejects every listed model, since none is embedded (see isEmbedded). It never reads
     * unmanagedObject, cache or flags. The class comes from managedObject's superclass, so
     * managedObject must be a proxy instance, as in createDetachedCopy.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedObject.getClass().getSuperclass();

        if (clazz.equals(CNPVoiceParamModel.class)) {
            // Each message carries the fully qualified name as a string literal, so moving a model
            // to another package also means editing its literal here; the compiler will not catch
            // a stale one.
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel");
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel");
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel");
        } else if (clazz.equals(CNPSongParamModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel");
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel");
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPMEQParamModel");
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.parammodel.CNPCommonParamModel");
        } else if (clazz.equals(VoiceSetModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.VoiceSetModel");
        } else if (clazz.equals(VoiceInfoModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.VoiceInfoModel");
        } else if (clazz.equals(SerializedRegistrationDataModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel");
        } else if (clazz.equals(RhythmModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.RhythmModel");
        } else if (clazz.equals(RegistrationModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.RegistrationModel");
        } else if (clazz.equals(CNPVoiceModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel");
        } else if (clazz.equals(CNPVIconModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPVIconModel");
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel");
        } else if (clazz.equals(CNPUserSongModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel");
        } else if (clazz.equals(CNPStyleModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel");
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            // The only literal under the jp.co package, matching where the import of
            // CNPStyleMixerModel points.
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel");
        } else if (clazz.equals(CNPSongModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel");
        } else if (clazz.equals(CNPReverbModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel");
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel");
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults");
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetParamSetModel");
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetModel");
        } else if (clazz.equals(CNPMEQModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPMEQModel");
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPFavAudioModel");
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.realm.datamodel.CNPDemoDataModel");
        } else if (clazz.equals(RealmAudioAnalysisData.class)) {
            // This model and DemoObject sit directly in the repository package rather than in
            // datamodel or parammodel, and their literals reflect that.
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.RealmAudioAnalysisData");
        } else if (clazz.equals(DemoObject.class)) {
            throw getNotEmbeddedClassException("com.dalratix.sp_front.repository.DemoObject");
        } else {
            // Only a managedObject whose superclass is none of the 29 listed models reaches this.
            throw getMissingProxyClassException(clazz);
        }
    }
}
