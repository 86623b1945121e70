/*
 * Maps each of the 25 model classes of this Realm schema to its generated proxy class, so the
 * Realm runtime can ask one object for schema info, column info, class names, new instances,
 * copies, inserts, JSON imports and detached copies. Most methods are chains of exact Class.equals
 * or String.equals tests over the same 25 classes, where each matching branch calls a static
 * member of that class's proxy and an unmatched class ends in getMissingProxyClassException.
 * Methods that receive an object work out its model class from its runtime class, taking the
 * superclass when the object is a proxy, because a managed object is an instance of a proxy
 * subclass. MODEL_CLASSES, the schema map and every chain must list the same classes, so adding or
 * removing a model means editing every method here. CNPStyleMixerModel is served by
 * CNPStyleMixerModelRealmProxy, whose members are called under other names than the other proxies
 * use, so its branches differ in form.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPFavAudioModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetParamSetModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceDefaults;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPReverbModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVIconModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.RhythmModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceInfoModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceSetModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPCommonParamModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMEQParamModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSongParamModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSystemParamModel;
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
public class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Fixed registry of the 25 model classes this mediator handles. It is built once in the static
     * initializer below, and getModelClasses returns this same unmodifiable instance on every
     * call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 25 matches the number of add calls that follow. HashSet keeps no
        // order, so the order of these lines tells a caller who iterates the set nothing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(25);
        // The first seven classes are the parameter models and the other eighteen are the data
        // models. Every chain in this class tests them in this same order. Because Class.equals is
        // identity, at most one branch can match, so the order changes how many tests run before a
        // match but never which branch wins.
        modelClasses.add(CNPVoiceParamModel.class);
        modelClasses.add(CNPSystemParamModel.class);
        modelClasses.add(CNPStyleParamModel.class);
        modelClasses.add(CNPSongParamModel.class);
        modelClasses.add(CNPMasterParamModel.class);
        modelClasses.add(CNPMEQParamModel.class);
        modelClasses.add(CNPCommonParamModel.class);
        modelClasses.add(VoiceSetModel.class);
        modelClasses.add(VoiceInfoModel.class);
        modelClasses.add(RhythmModel.class);
        modelClasses.add(CNPVoiceModel.class);
        modelClasses.add(CNPVIconModel.class);
        modelClasses.add(CNPVHarmonyModel.class);
        modelClasses.add(CNPUserSongModel.class);
        modelClasses.add(CNPStyleModel.class);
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
        // Only this block can reach the backing set, so its contents are fixed once class
        // initialization ends. Calling add, remove or clear on the set returned by getModelClasses
        // throws UnsupportedOperationException instead of changing the registry.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh HashMap on each call instead of caching one, so each caller owns its map and
     * can change it without affecting another caller. The keys are the same 25 classes as
     * MODEL_CLASSES, and each value is the schema description supplied by that class's proxy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for the 25 entries put below. Each key is a model class, never a proxy class, so a
        // lookup must use the model's own Class object.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(25);
        // The proxy builds each value at call time. Nothing here keeps it between calls, so
        // repeated calls ask every proxy again and may return distinct OsObjectSchemaInfo objects.
        infoMap.put(CNPVoiceParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPSystemParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPStyleParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPSongParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMasterParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMEQParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPCommonParamModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VoiceSetModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VoiceInfoModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RhythmModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPVoiceModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPVIconModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPVHarmonyModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPUserSongModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPStyleModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.getExpectedObjectSchemaInfo());
        // CNPStyleMixerModel's entry is the result of CNPStyleMixerModelRealmProxy.h() rather than
        // a getExpectedObjectSchemaInfo call. The key is still CNPStyleMixerModel.class, so
        // lookups by model class find it like any other entry.
        infoMap.put(CNPStyleMixerModel.class, CNPStyleMixerModelRealmProxy.h());
        infoMap.put(CNPSongModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPReverbModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPPianoVoiceModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPPianoVoiceDefaults.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMicPresetParamSetModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMicPresetModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPMEQModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPFavAudioModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CNPDemoDataModel.class, jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.getExpectedObjectSchemaInfo());
        // Putting a key that is already present would replace the earlier value and leave fewer
        // than 25 entries. Each class appears exactly once above, so the map holds all 25.
        return infoMap;
    }

    /**
     * Returns the column information for one model class, built by that class's proxy from the
     * given OsSchemaInfo. copyOrUpdate below casts the column info the realm schema holds for a
     * class to that proxy's own ColumnInfo subclass. The object created for a class and the cast
     * used for it must therefore come from the same proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Branches compare with exact Class.equals, so clazz has to be the model class itself. A
        // proxy class, or any other subclass of a model, matches none of these branches and
        // reaches the exception at the end.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            // schemaInfo is passed through unchanged. Each proxy reads only the part it needs, so
            // every branch receives the same argument.
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // VoiceSetModel, the one model without a primary key, gets its column info the same way as
        // the keyed models. The key question is answered separately in hasPrimaryKeyImpl.
        if (clazz.equals(VoiceSetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RhythmModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // This branch calls CNPStyleMixerModelRealmProxy.e in place of a createColumnInfo member.
        // copyOrUpdate casts this class's column info to CNPStyleMixerModelRealmProxy.a_2, so the
        // two must stay matched.
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return CNPStyleMixerModelRealmProxy.e(schemaInfo);
        }
        if (clazz.equals(CNPSongModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // getMissingProxyClassException only builds the exception, and this line throws it. The
        // method therefore leaves here instead of returning a value for a class outside the 25
        // above.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Turns a stored simple class name back into a model class. It is the inverse of
     * getSimpleClassNameImpl, and every string here must equal the string that method returns for
     * the same class, or a name written by one would not be found by the other.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name check from the base mediator runs before any comparison, so it is applied to
        // every argument whatever branch would have matched.
        checkClassName(className);

        // Matching is exact and case-sensitive on the simple name. "CNPMEQModel" returns
        // CNPMEQModel.class. "cnpmeqmodel", or a name carrying a package prefix, matches nothing
        // and ends in the exception.
        if (className.equals("CNPVoiceParamModel")) {
            return CNPVoiceParamModel.class;
        }
        if (className.equals("CNPSystemParamModel")) {
            return CNPSystemParamModel.class;
        }
        if (className.equals("CNPStyleParamModel")) {
            return CNPStyleParamModel.class;
        }
        if (className.equals("CNPSongParamModel")) {
            return CNPSongParamModel.class;
        }
        if (className.equals("CNPMasterParamModel")) {
            return CNPMasterParamModel.class;
        }
        // "CNPMEQParamModel" and "CNPMEQModel" differ only by "Param". equals compares whole
        // strings, so neither can be taken for the other in either order of testing.
        if (className.equals("CNPMEQParamModel")) {
            return CNPMEQParamModel.class;
        }
        if (className.equals("CNPCommonParamModel")) {
            return CNPCommonParamModel.class;
        }
        if (className.equals("VoiceSetModel")) {
            return VoiceSetModel.class;
        }
        if (className.equals("VoiceInfoModel")) {
            return VoiceInfoModel.class;
        }
        if (className.equals("RhythmModel")) {
            return RhythmModel.class;
        }
        if (className.equals("CNPVoiceModel")) {
            return CNPVoiceModel.class;
        }
        if (className.equals("CNPVIconModel")) {
            return CNPVIconModel.class;
        }
        if (className.equals("CNPVHarmonyModel")) {
            return CNPVHarmonyModel.class;
        }
        if (className.equals("CNPUserSongModel")) {
            return CNPUserSongModel.class;
        }
        if (className.equals("CNPStyleModel")) {
            return CNPStyleModel.class;
        }
        // CNPStyleMixerModel is resolved by its plain simple name like every other class. Name
        // lookup never touches a proxy, so the different proxy member names play no part here.
        if (className.equals("CNPStyleMixerModel")) {
            return CNPStyleMixerModel.class;
        }
        if (className.equals("CNPSongModel")) {
            return CNPSongModel.class;
        }
        if (className.equals("CNPReverbModel")) {
            return CNPReverbModel.class;
        }
        if (className.equals("CNPPianoVoiceModel")) {
            return CNPPianoVoiceModel.class;
        }
        // CNPPianoVoiceDefaults is the one model whose name does not end in Model. The lookup
        // string is still its exact simple class name, and getSimpleClassNameImpl returns the same
        // text.
        if (className.equals("CNPPianoVoiceDefaults")) {
            return CNPPianoVoiceDefaults.class;
        }
        if (className.equals("CNPMicPresetParamSetModel")) {
            return CNPMicPresetParamSetModel.class;
        }
        if (className.equals("CNPMicPresetModel")) {
            return CNPMicPresetModel.class;
        }
        if (className.equals("CNPMEQModel")) {
            return CNPMEQModel.class;
        }
        if (className.equals("CNPFavAudioModel")) {
            return CNPFavAudioModel.class;
        }
        if (className.equals("CNPDemoDataModel")) {
            return CNPDemoDataModel.class;
        }
        // This overload takes the name string, because no Class object exists for an unknown name.
        throw getMissingProxyClassException(className);
    }

    /**
     * Gives the simple name for a model class as literal strings rather than from
     * Class.getSimpleName(). Renaming a Java class alone therefore does not change the returned
     * name, and these strings must be kept in step with getClazzImpl. For example,
     * CNPVIconModel.class gives "CNPVIconModel", and getClazzImpl("CNPVIconModel") gives
     * CNPVIconModel.class again.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Exact equality again. A proxy class passed here matches no branch and throws, so callers
        // holding an object must first resolve its model class the way the object-taking methods
        // below do.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            return "CNPVoiceParamModel";
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return "CNPSystemParamModel";
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return "CNPStyleParamModel";
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return "CNPSongParamModel";
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return "CNPMasterParamModel";
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return "CNPMEQParamModel";
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return "CNPCommonParamModel";
        }
        if (clazz.equals(VoiceSetModel.class)) {
            return "VoiceSetModel";
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return "VoiceInfoModel";
        }
        if (clazz.equals(RhythmModel.class)) {
            return "RhythmModel";
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return "CNPVoiceModel";
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return "CNPVIconModel";
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return "CNPVHarmonyModel";
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return "CNPUserSongModel";
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return "CNPStyleModel";
        }
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return "CNPStyleMixerModel";
        }
        if (clazz.equals(CNPSongModel.class)) {
            return "CNPSongModel";
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return "CNPReverbModel";
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return "CNPPianoVoiceModel";
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return "CNPPianoVoiceDefaults";
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return "CNPMicPresetParamSetModel";
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return "CNPMicPresetModel";
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return "CNPMEQModel";
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return "CNPFavAudioModel";
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return "CNPDemoDataModel";
        }
        // Any class outside the 25 ends here, including a proxy class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Unlike the other lookups, this test uses isAssignableFrom, so a model class and its proxy
     * subclass both answer true. Any class not in the list answers false instead of throwing.
     * Example: the CNPSongModel proxy extends CNPSongModel, so
     * CNPSongModel.class.isAssignableFrom(proxyClass) is true, the OR chain stops at that term,
     * and the method returns true.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Every model except VoiceSetModel declares a primary key.
        return CNPVoiceParamModel.class.isAssignableFrom(clazz)
                || CNPSystemParamModel.class.isAssignableFrom(clazz)
                || CNPStyleParamModel.class.isAssignableFrom(clazz)
                || CNPSongParamModel.class.isAssignableFrom(clazz)
                || CNPMasterParamModel.class.isAssignableFrom(clazz)
                || CNPMEQParamModel.class.isAssignableFrom(clazz)
                || CNPCommonParamModel.class.isAssignableFrom(clazz)
                || VoiceInfoModel.class.isAssignableFrom(clazz)
                || RhythmModel.class.isAssignableFrom(clazz)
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
                || CNPDemoDataModel.class.isAssignableFrom(clazz);
    }

    /**
     * Wraps an existing database row in a new proxy object of the requested model class. The
     * proxies are built with no-argument constructors, so the realm, row, column info,
     * default-value flag and excluded field names reach them only through the object context
     * filled just below.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and used for both set and clear, so the finally block clears the same
        // context instance that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and the chain, so it is in place when any
            // constructor below runs. baseRealm arrives as Object and is cast to BaseRealm here.
            // Any other type fails with ClassCastException before a proxy is made, and the finally
            // block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, so if it throws, the finally block still clears the
            // context filled just above.
            checkClass(clazz);

            // clazz.cast on the new proxy succeeds because each proxy is built only in the branch
            // for the model class it extends. Because of the exact equals, a proxy class passed as
            // clazz gets no instance and reaches the exception.
            if (clazz.equals(CNPVoiceParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy());
            }
            if (clazz.equals(CNPSystemParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy());
            }
            if (clazz.equals(CNPStyleParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy());
            }
            if (clazz.equals(CNPSongParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy());
            }
            if (clazz.equals(CNPMasterParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy());
            }
            if (clazz.equals(CNPMEQParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy());
            }
            if (clazz.equals(CNPCommonParamModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy());
            }
            // VoiceSetModel rows are wrapped exactly like the keyed models. Having no primary key
            // does not change how a proxy is constructed here.
            if (clazz.equals(VoiceSetModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy());
            }
            if (clazz.equals(VoiceInfoModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy());
            }
            if (clazz.equals(RhythmModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy());
            }
            if (clazz.equals(CNPVoiceModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy());
            }
            if (clazz.equals(CNPVIconModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy());
            }
            if (clazz.equals(CNPVHarmonyModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy());
            }
            if (clazz.equals(CNPUserSongModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy());
            }
            if (clazz.equals(CNPStyleModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy());
            }
            // CNPStyleMixerModelRealmProxy is constructed directly, with no arguments, like the
            // others. It also depends on the context filled above to learn its row.
            if (clazz.equals(CNPStyleMixerModel.class)) {
                return clazz.cast(new CNPStyleMixerModelRealmProxy());
            }
            if (clazz.equals(CNPSongModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy());
            }
            if (clazz.equals(CNPReverbModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy());
            }
            if (clazz.equals(CNPPianoVoiceModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy());
            }
            if (clazz.equals(CNPPianoVoiceDefaults.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy());
            }
            if (clazz.equals(CNPMicPresetParamSetModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy());
            }
            if (clazz.equals(CNPMicPresetModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy());
            }
            if (clazz.equals(CNPMEQModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy());
            }
            if (clazz.equals(CNPFavAudioModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy());
            }
            if (clazz.equals(CNPDemoDataModel.class)) {
                return clazz.cast(new jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy());
            }
            // The exception leaves through the finally block, so the context is cleared on this
            // path as well.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit, normal or thrown, keeps this call's realm and row out of the
            // context for the next object built through it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, not a copy. Every caller sees the same instance, and
     * none can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored one when update is true, by handing
     * it to the matching proxy together with that class's column info taken from the realm's
     * schema. cache and flags are passed on to the proxy unchanged. The (E) cast on the result is
     * unchecked, but clazz.cast has already checked it against the model class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of its proxy subclass, so its superclass gives the model
        // class, while an unmanaged object is tested by its own class. Example: for a managed
        // RhythmModel the runtime class is the RhythmModel proxy, getSuperclass gives
        // RhythmModel.class, and the RhythmModel branch runs. An unmanaged instance of a subclass
        // of a model matches no branch and throws.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(CNPVoiceParamModel.class)) {
            // The column info is looked up by model class, never by proxy class, and cast to the
            // proxy's nested ColumnInfo type. If the schema held a different ColumnInfo type for
            // this class, the cast would throw ClassCastException before any copying began.
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.CNPVoiceParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPVoiceParamModel.class), (CNPVoiceParamModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.CNPSystemParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPSystemParamModel.class), (CNPSystemParamModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.CNPStyleParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPStyleParamModel.class), (CNPStyleParamModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.CNPSongParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPSongParamModel.class), (CNPSongParamModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.CNPMasterParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPMasterParamModel.class), (CNPMasterParamModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.CNPMEQParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPMEQParamModel.class), (CNPMEQParamModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.CNPCommonParamModelColumnInfo) realm.getSchema().getColumnInfo(CNPCommonParamModel.class), (CNPCommonParamModel) obj, update, cache, flags));
        }
        // VoiceSetModel has no primary key according to hasPrimaryKeyImpl, yet it is copied
        // through the same call shape, with update passed as given. The proxy decides what update
        // means for it.
        if (clazz.equals(VoiceSetModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.VoiceSetModelColumnInfo) realm.getSchema().getColumnInfo(VoiceSetModel.class), (VoiceSetModel) obj, update, cache, flags));
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.VoiceInfoModelColumnInfo) realm.getSchema().getColumnInfo(VoiceInfoModel.class), (VoiceInfoModel) obj, update, cache, flags));
        }
        if (clazz.equals(RhythmModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.RhythmModelColumnInfo) realm.getSchema().getColumnInfo(RhythmModel.class), (RhythmModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.CNPVoiceModelColumnInfo) realm.getSchema().getColumnInfo(CNPVoiceModel.class), (CNPVoiceModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.CNPVIconModelColumnInfo) realm.getSchema().getColumnInfo(CNPVIconModel.class), (CNPVIconModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.CNPVHarmonyModelColumnInfo) realm.getSchema().getColumnInfo(CNPVHarmonyModel.class), (CNPVHarmonyModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.CNPUserSongModelColumnInfo) realm.getSchema().getColumnInfo(CNPUserSongModel.class), (CNPUserSongModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.CNPStyleModelColumnInfo) realm.getSchema().getColumnInfo(CNPStyleModel.class), (CNPStyleModel) obj, update, cache, flags));
        }
        // CNPStyleMixerModel goes through CNPStyleMixerModelRealmProxy.d, using the same argument
        // order as the other branches' copyOrUpdate calls. Its column info is cast to
        // CNPStyleMixerModelRealmProxy.a_2 rather than to a nested ColumnInfo class named after
        // the model.
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return (E) clazz.cast(CNPStyleMixerModelRealmProxy.d(realm, (CNPStyleMixerModelRealmProxy.a_2) realm.getSchema().getColumnInfo(CNPStyleMixerModel.class), (CNPStyleMixerModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPSongModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.CNPSongModelColumnInfo) realm.getSchema().getColumnInfo(CNPSongModel.class), (CNPSongModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.CNPReverbModelColumnInfo) realm.getSchema().getColumnInfo(CNPReverbModel.class), (CNPReverbModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.CNPPianoVoiceModelColumnInfo) realm.getSchema().getColumnInfo(CNPPianoVoiceModel.class), (CNPPianoVoiceModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.CNPPianoVoiceDefaultsColumnInfo) realm.getSchema().getColumnInfo(CNPPianoVoiceDefaults.class), (CNPPianoVoiceDefaults) obj, update, cache, flags));
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.CNPMicPresetParamSetModelColumnInfo) realm.getSchema().getColumnInfo(CNPMicPresetParamSetModel.class), (CNPMicPresetParamSetModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.CNPMicPresetModelColumnInfo) realm.getSchema().getColumnInfo(CNPMicPresetModel.class), (CNPMicPresetModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.CNPMEQModelColumnInfo) realm.getSchema().getColumnInfo(CNPMEQModel.class), (CNPMEQModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.CNPFavAudioModelColumnInfo) realm.getSchema().getColumnInfo(CNPFavAudioModel.class), (CNPFavAudioModel) obj, update, cache, flags));
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.copyOrUpdate(realm, (jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.CNPDemoDataModelColumnInfo) realm.getSchema().getColumnInfo(CNPDemoDataModel.class), (CNPDemoDataModel) obj, update, cache, flags));
        }
        // Reached by any object whose resolved class is not one of the 25 models, such as the
        // unmanaged subclass instance described above.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its proxy and returns the proxy's long result unchanged. cache is
     * the caller's map from objects to longs. The collection overload below passes one map through
     * every call it makes.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class resolution as copyOrUpdate: the superclass for a managed proxy, the object's
        // own class otherwise.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // One if-else chain, so exactly one proxy insert runs. Every branch returns, so the final
        // else is reached only for an unknown class.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            // The cast to the model type always succeeds in its branch. Either the object is
            // exactly that class, or it is a proxy whose superclass is that class.
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.insert(realm, (CNPVoiceParamModel) object, cache);
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.insert(realm, (CNPSystemParamModel) object, cache);
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.insert(realm, (CNPStyleParamModel) object, cache);
        } else if (clazz.equals(CNPSongParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.insert(realm, (CNPSongParamModel) object, cache);
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.insert(realm, (CNPMasterParamModel) object, cache);
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.insert(realm, (CNPMEQParamModel) object, cache);
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.insert(realm, (CNPCommonParamModel) object, cache);
        } else if (clazz.equals(VoiceSetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.insert(realm, (VoiceSetModel) object, cache);
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.insert(realm, (VoiceInfoModel) object, cache);
        } else if (clazz.equals(RhythmModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.insert(realm, (RhythmModel) object, cache);
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.insert(realm, (CNPVoiceModel) object, cache);
        } else if (clazz.equals(CNPVIconModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.insert(realm, (CNPVIconModel) object, cache);
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.insert(realm, (CNPVHarmonyModel) object, cache);
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.insert(realm, (CNPUserSongModel) object, cache);
        } else if (clazz.equals(CNPStyleModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.insert(realm, (CNPStyleModel) object, cache);
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return CNPStyleMixerModelRealmProxy.i(realm, (CNPStyleMixerModel) object, cache);
        } else if (clazz.equals(CNPSongModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.insert(realm, (CNPSongModel) object, cache);
        } else if (clazz.equals(CNPReverbModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.insert(realm, (CNPReverbModel) object, cache);
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.insert(realm, (CNPPianoVoiceModel) object, cache);
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.insert(realm, (CNPPianoVoiceDefaults) object, cache);
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.insert(realm, (CNPMicPresetParamSetModel) object, cache);
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.insert(realm, (CNPMicPresetModel) object, cache);
        } else if (clazz.equals(CNPMEQModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.insert(realm, (CNPMEQModel) object, cache);
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.insert(realm, (CNPFavAudioModel) object, cache);
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.insert(realm, (CNPDemoDataModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of a collection, sharing one cache map across all of them. The proxy
     * is chosen once, from the first element's class: that element goes through the single-object
     * insert, and the rest of the same iterator goes to that proxy's iterator-taking insert.
     * Example: for three RhythmModel objects, the first is written by the RhythmModel proxy's
     * insert(realm, object, cache), and the other two by its insert(realm, iterator, cache).
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both steps, so the proxy's iterator overload resumes at the
        // second element instead of starting again from the first.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the branch and assigned only when there is an element. For an empty
        // collection it stays null and is never used.
        RealmModel object = null;
        // Sized by the element count. An empty collection still allocates the map but writes
        // nothing, because the hasNext test below fails.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so the method returns without touching the realm.
        if (iterator.hasNext()) {
            //  This is the first iteration.
            object = iterator.next();
            // Only the first element decides the proxy. Later elements are not classified here, so
            // they reach the same proxy whatever their own class is.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // The branches keep the same order as the single-object insert. The long each proxy
            // returns is dropped here, because the collection form returns nothing.
            if (clazz.equals(CNPVoiceParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.insert(realm, (CNPVoiceParamModel) object, cache);
            } else if (clazz.equals(CNPSystemParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.insert(realm, (CNPSystemParamModel) object, cache);
            } else if (clazz.equals(CNPStyleParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.insert(realm, (CNPStyleParamModel) object, cache);
            } else if (clazz.equals(CNPSongParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.insert(realm, (CNPSongParamModel) object, cache);
            } else if (clazz.equals(CNPMasterParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.insert(realm, (CNPMasterParamModel) object, cache);
            } else if (clazz.equals(CNPMEQParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.insert(realm, (CNPMEQParamModel) object, cache);
            } else if (clazz.equals(CNPCommonParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.insert(realm, (CNPCommonParamModel) object, cache);
            } else if (clazz.equals(VoiceSetModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.insert(realm, (VoiceSetModel) object, cache);
            } else if (clazz.equals(VoiceInfoModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.insert(realm, (VoiceInfoModel) object, cache);
            } else if (clazz.equals(RhythmModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.insert(realm, (RhythmModel) object, cache);
            } else if (clazz.equals(CNPVoiceModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.insert(realm, (CNPVoiceModel) object, cache);
            } else if (clazz.equals(CNPVIconModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.insert(realm, (CNPVIconModel) object, cache);
            } else if (clazz.equals(CNPVHarmonyModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.insert(realm, (CNPVHarmonyModel) object, cache);
            } else if (clazz.equals(CNPUserSongModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.insert(realm, (CNPUserSongModel) object, cache);
            } else if (clazz.equals(CNPStyleModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.insert(realm, (CNPStyleModel) object, cache);
            } else if (clazz.equals(CNPStyleMixerModel.class)) {
                CNPStyleMixerModelRealmProxy.i(realm, (CNPStyleMixerModel) object, cache);
            } else if (clazz.equals(CNPSongModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.insert(realm, (CNPSongModel) object, cache);
            } else if (clazz.equals(CNPReverbModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.insert(realm, (CNPReverbModel) object, cache);
            } else if (clazz.equals(CNPPianoVoiceModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.insert(realm, (CNPPianoVoiceModel) object, cache);
            } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.insert(realm, (CNPPianoVoiceDefaults) object, cache);
            } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.insert(realm, (CNPMicPresetParamSetModel) object, cache);
            } else if (clazz.equals(CNPMicPresetModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.insert(realm, (CNPMicPresetModel) object, cache);
            } else if (clazz.equals(CNPMEQModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.insert(realm, (CNPMEQModel) object, cache);
            } else if (clazz.equals(CNPFavAudioModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.insert(realm, (CNPFavAudioModel) object, cache);
            } else if (clazz.equals(CNPDemoDataModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.insert(realm, (CNPDemoDataModel) object, cache);
            } else {
                // An unknown first class throws before any further element is taken from the
                // iterator, so nothing after the first element is read.
                throw getMissingProxyClassException(clazz);
            }
            // With a one-element collection this test fails, and no iterator overload is called.
            if (iterator.hasNext()) {
                // The class chain is repeated because the first chain has already ended. clazz
                // still holds the first element's class, so both chains pick the same proxy.
                if (clazz.equals(CNPVoiceParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPSystemParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPStyleParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPSongParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPMasterParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPMEQParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPCommonParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VoiceSetModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VoiceInfoModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RhythmModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPVoiceModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPVIconModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPVHarmonyModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPUserSongModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPStyleModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPStyleMixerModel.class)) {
                    CNPStyleMixerModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPSongModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPReverbModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPPianoVoiceModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPMicPresetModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPMEQModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPFavAudioModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CNPDemoDataModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Dispatches like the single-object insert, but calls each proxy's insertOrUpdate instead of
     * insert. The proxy's long result is returned unchanged, and cache is passed straight through.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the model class the same way as insert, so managed and unmanaged objects of one
        // model reach the same branch.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(CNPVoiceParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.insertOrUpdate(realm, (CNPVoiceParamModel) obj, cache);
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.insertOrUpdate(realm, (CNPSystemParamModel) obj, cache);
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.insertOrUpdate(realm, (CNPStyleParamModel) obj, cache);
        } else if (clazz.equals(CNPSongParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.insertOrUpdate(realm, (CNPSongParamModel) obj, cache);
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.insertOrUpdate(realm, (CNPMasterParamModel) obj, cache);
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.insertOrUpdate(realm, (CNPMEQParamModel) obj, cache);
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.insertOrUpdate(realm, (CNPCommonParamModel) obj, cache);
        } else if (clazz.equals(VoiceSetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.insertOrUpdate(realm, (VoiceSetModel) obj, cache);
        } else if (clazz.equals(VoiceInfoModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.insertOrUpdate(realm, (VoiceInfoModel) obj, cache);
        } else if (clazz.equals(RhythmModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.insertOrUpdate(realm, (RhythmModel) obj, cache);
        } else if (clazz.equals(CNPVoiceModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.insertOrUpdate(realm, (CNPVoiceModel) obj, cache);
        } else if (clazz.equals(CNPVIconModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.insertOrUpdate(realm, (CNPVIconModel) obj, cache);
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.insertOrUpdate(realm, (CNPVHarmonyModel) obj, cache);
        } else if (clazz.equals(CNPUserSongModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.insertOrUpdate(realm, (CNPUserSongModel) obj, cache);
        } else if (clazz.equals(CNPStyleModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.insertOrUpdate(realm, (CNPStyleModel) obj, cache);
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            return CNPStyleMixerModelRealmProxy.j(realm, (CNPStyleMixerModel) obj, cache);
        } else if (clazz.equals(CNPSongModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.insertOrUpdate(realm, (CNPSongModel) obj, cache);
        } else if (clazz.equals(CNPReverbModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.insertOrUpdate(realm, (CNPReverbModel) obj, cache);
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.insertOrUpdate(realm, (CNPPianoVoiceModel) obj, cache);
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.insertOrUpdate(realm, (CNPPianoVoiceDefaults) obj, cache);
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.insertOrUpdate(realm, (CNPMicPresetParamSetModel) obj, cache);
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.insertOrUpdate(realm, (CNPMicPresetModel) obj, cache);
        } else if (clazz.equals(CNPMEQModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.insertOrUpdate(realm, (CNPMEQModel) obj, cache);
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.insertOrUpdate(realm, (CNPFavAudioModel) obj, cache);
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            return jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.insertOrUpdate(realm, (CNPDemoDataModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: one cache, the first element through the single-object
     * insertOrUpdate, and the remaining elements through the same proxy's iterator overload. An
     * empty collection does nothing at all.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The same map object reaches both the first-element call and the iterator call, so both
        // phases work on one cache.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  This is the first iteration.
            object = iterator.next();
            // As in the collection insert, later elements are never matched against their own
            // class.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // The single-object result is discarded, because this overload returns void.
            if (clazz.equals(CNPVoiceParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.insertOrUpdate(realm, (CNPVoiceParamModel) object, cache);
            } else if (clazz.equals(CNPSystemParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.insertOrUpdate(realm, (CNPSystemParamModel) object, cache);
            } else if (clazz.equals(CNPStyleParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.insertOrUpdate(realm, (CNPStyleParamModel) object, cache);
            } else if (clazz.equals(CNPSongParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.insertOrUpdate(realm, (CNPSongParamModel) object, cache);
            } else if (clazz.equals(CNPMasterParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.insertOrUpdate(realm, (CNPMasterParamModel) object, cache);
            } else if (clazz.equals(CNPMEQParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.insertOrUpdate(realm, (CNPMEQParamModel) object, cache);
            } else if (clazz.equals(CNPCommonParamModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.insertOrUpdate(realm, (CNPCommonParamModel) object, cache);
            } else if (clazz.equals(VoiceSetModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.insertOrUpdate(realm, (VoiceSetModel) object, cache);
            } else if (clazz.equals(VoiceInfoModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.insertOrUpdate(realm, (VoiceInfoModel) object, cache);
            } else if (clazz.equals(RhythmModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.insertOrUpdate(realm, (RhythmModel) object, cache);
            } else if (clazz.equals(CNPVoiceModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.insertOrUpdate(realm, (CNPVoiceModel) object, cache);
            } else if (clazz.equals(CNPVIconModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.insertOrUpdate(realm, (CNPVIconModel) object, cache);
            } else if (clazz.equals(CNPVHarmonyModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.insertOrUpdate(realm, (CNPVHarmonyModel) object, cache);
            } else if (clazz.equals(CNPUserSongModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.insertOrUpdate(realm, (CNPUserSongModel) object, cache);
            } else if (clazz.equals(CNPStyleModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.insertOrUpdate(realm, (CNPStyleModel) object, cache);
            } else if (clazz.equals(CNPStyleMixerModel.class)) {
                CNPStyleMixerModelRealmProxy.j(realm, (CNPStyleMixerModel) object, cache);
            } else if (clazz.equals(CNPSongModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.insertOrUpdate(realm, (CNPSongModel) object, cache);
            } else if (clazz.equals(CNPReverbModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.insertOrUpdate(realm, (CNPReverbModel) object, cache);
            } else if (clazz.equals(CNPPianoVoiceModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.insertOrUpdate(realm, (CNPPianoVoiceModel) object, cache);
            } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.insertOrUpdate(realm, (CNPPianoVoiceDefaults) object, cache);
            } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.insertOrUpdate(realm, (CNPMicPresetParamSetModel) object, cache);
            } else if (clazz.equals(CNPMicPresetModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.insertOrUpdate(realm, (CNPMicPresetModel) object, cache);
            } else if (clazz.equals(CNPMEQModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.insertOrUpdate(realm, (CNPMEQModel) object, cache);
            } else if (clazz.equals(CNPFavAudioModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.insertOrUpdate(realm, (CNPFavAudioModel) object, cache);
            } else if (clazz.equals(CNPDemoDataModel.class)) {
                jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.insertOrUpdate(realm, (CNPDemoDataModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held exactly one element, because the iterator is then
            // already exhausted.
            if (iterator.hasNext()) {
                if (clazz.equals(CNPVoiceParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPSystemParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPStyleParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPSongParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPMasterParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPMEQParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPCommonParamModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VoiceSetModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VoiceInfoModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RhythmModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPVoiceModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPVIconModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPVHarmonyModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPUserSongModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPStyleModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPStyleMixerModel.class)) {
                    CNPStyleMixerModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPSongModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPReverbModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPPianoVoiceModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPMicPresetModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPMEQModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPFavAudioModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CNPDemoDataModel.class)) {
                    jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates one object of clazz from a JSONObject through the matching proxy. update
     * is passed on unchanged. A JSONException raised while reading json propagates to the caller,
     * because nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The proxy's result passes through clazz.cast, which only checks its type. Exact equals
        // again means clazz must be the model class, not its proxy.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // VoiceSetModel gets the same update flag as the keyed models. What update does without a
        // primary key is left to its proxy.
        if (clazz.equals(VoiceSetModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RhythmModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // CNPStyleMixerModelRealmProxy keeps the standard createOrUpdateUsingJsonObject name here,
        // like every other branch.
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return clazz.cast(CNPStyleMixerModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPSongModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of clazz from a JsonReader through the matching proxy. Unlike the
     * JSONObject form, there is no update flag, and an IOException raised while reading propagates
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // Each branch passes the same reader, and only the one matching branch runs, so exactly
        // one proxy reads from the stream per call.
        if (clazz.equals(CNPVoiceParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(VoiceSetModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(RhythmModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        // The standard createUsingJsonStream name is used for CNPStyleMixerModelRealmProxy as
        // well.
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return clazz.cast(CNPStyleMixerModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPSongModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        // An unknown clazz throws here without the reader being touched by any proxy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy of a managed object through its proxy, starting at depth 0 and going
     * no deeper than maxDepth. cache is keyed by model objects and is passed through, so the proxy
     * receives the caller's map.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass without an instanceof test, so realmObject is expected to be a
        // managed proxy instance. An unmanaged model object would give the class its model extends
        // rather than the model itself, and would not reach that model's branch.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(CNPVoiceParamModel.class)) {
            // The literal 0 is the depth of the top object. maxDepth is passed on, so the proxy,
            // not this method, decides how far linked objects are copied.
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPVoiceParamModelRealmProxy.createDetachedCopy((CNPVoiceParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSystemParamModelRealmProxy.createDetachedCopy((CNPSystemParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPStyleParamModelRealmProxy.createDetachedCopy((CNPStyleParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPSongParamModelRealmProxy.createDetachedCopy((CNPSongParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMasterParamModelRealmProxy.createDetachedCopy((CNPMasterParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPMEQParamModelRealmProxy.createDetachedCopy((CNPMEQParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_parammodel_CNPCommonParamModelRealmProxy.createDetachedCopy((CNPCommonParamModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VoiceSetModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceSetModelRealmProxy.createDetachedCopy((VoiceSetModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_VoiceInfoModelRealmProxy.createDetachedCopy((VoiceInfoModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RhythmModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_RhythmModelRealmProxy.createDetachedCopy((RhythmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVoiceModelRealmProxy.createDetachedCopy((CNPVoiceModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVIconModelRealmProxy.createDetachedCopy((CNPVIconModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPVHarmonyModelRealmProxy.createDetachedCopy((CNPVHarmonyModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPUserSongModelRealmProxy.createDetachedCopy((CNPUserSongModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPStyleModelRealmProxy.createDetachedCopy((CNPStyleModel) realmObject, 0, maxDepth, cache));
        }
        // CNPStyleMixerModel's detached copy goes through CNPStyleMixerModelRealmProxy.f, with the
        // same 0 and maxDepth arguments as the other branches.
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return (E) clazz.cast(CNPStyleMixerModelRealmProxy.f((CNPStyleMixerModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPSongModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPSongModelRealmProxy.createDetachedCopy((CNPSongModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPReverbModelRealmProxy.createDetachedCopy((CNPReverbModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceModelRealmProxy.createDetachedCopy((CNPPianoVoiceModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPPianoVoiceDefaultsRealmProxy.createDetachedCopy((CNPPianoVoiceDefaults) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetParamSetModelRealmProxy.createDetachedCopy((CNPMicPresetParamSetModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMicPresetModelRealmProxy.createDetachedCopy((CNPMicPresetModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPMEQModelRealmProxy.createDetachedCopy((CNPMEQModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPFavAudioModelRealmProxy.createDetachedCopy((CNPFavAudioModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return (E) clazz.cast(jp_co_dalratix_smartpianist_model_instrumentdata_realmmodels_datamodel_CNPDemoDataModelRealmProxy.createDetachedCopy((CNPDemoDataModel) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject is none of the 25 models, for example when an
        // unmanaged object is passed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * None of the 25 models is embedded (see isEmbedded), so every known class throws
     * getNotEmbeddedClassException with the model's fully qualified name, and an unknown class
     * throws the missing-proxy exception. The method never returns normally.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Like createDetachedCopy, this takes the superclass of managedObject without a check, so
        // managedObject is expected to be a proxy instance.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(CNPVoiceParamModel.class)) {
            // The class name is a string literal. If a model moves to another package, the text
            // must be changed by hand to keep the error message accurate.
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel");
        } else if (clazz.equals(CNPSystemParamModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSystemParamModel");
        } else if (clazz.equals(CNPStyleParamModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel");
        } else if (clazz.equals(CNPSongParamModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSongParamModel");
        } else if (clazz.equals(CNPMasterParamModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel");
        } else if (clazz.equals(CNPMEQParamModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMEQParamModel");
        } else if (clazz.equals(CNPCommonParamModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPCommonParamModel");
        } else if (clazz.equals(VoiceSetModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceSetModel");
        } else if (clazz.equals(VoiceInfoModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceInfoModel");
        } else if (clazz.equals(RhythmModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.RhythmModel");
        } else if (clazz.equals(CNPVoiceModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel");
        } else if (clazz.equals(CNPVIconModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVIconModel");
        } else if (clazz.equals(CNPVHarmonyModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel");
        } else if (clazz.equals(CNPUserSongModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel");
        } else if (clazz.equals(CNPStyleModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel");
        } else if (clazz.equals(CNPStyleMixerModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel");
        } else if (clazz.equals(CNPSongModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel");
        } else if (clazz.equals(CNPReverbModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPReverbModel");
        } else if (clazz.equals(CNPPianoVoiceModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel");
        } else if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceDefaults");
        } else if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetParamSetModel");
        } else if (clazz.equals(CNPMicPresetModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetModel");
        } else if (clazz.equals(CNPMEQModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel");
        } else if (clazz.equals(CNPFavAudioModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPFavAudioModel");
        } else if (clazz.equals(CNPDemoDataModel.class)) {
            throw getNotEmbeddedClassException("jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for each of the 25 model classes and throws for any other class, which matches
     * updateEmbeddedObject refusing every model. Unlike hasPrimaryKeyImpl, it uses exact equals,
     * so a proxy class passed here throws instead of answering.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        if (clazz.equals(CNPVoiceParamModel.class)) {
            return false;
        }
        if (clazz.equals(CNPSystemParamModel.class)) {
            return false;
        }
        if (clazz.equals(CNPStyleParamModel.class)) {
            return false;
        }
        if (clazz.equals(CNPSongParamModel.class)) {
            return false;
        }
        if (clazz.equals(CNPMasterParamModel.class)) {
            return false;
        }
        if (clazz.equals(CNPMEQParamModel.class)) {
            return false;
        }
        if (clazz.equals(CNPCommonParamModel.class)) {
            return false;
        }
        // VoiceSetModel is not embedded either. Having no primary key is recorded separately in
        // hasPrimaryKeyImpl, and the two answers must be kept consistent with the schema by hand.
        if (clazz.equals(VoiceSetModel.class)) {
            return false;
        }
        if (clazz.equals(VoiceInfoModel.class)) {
            return false;
        }
        if (clazz.equals(RhythmModel.class)) {
            return false;
        }
        if (clazz.equals(CNPVoiceModel.class)) {
            return false;
        }
        if (clazz.equals(CNPVIconModel.class)) {
            return false;
        }
        if (clazz.equals(CNPVHarmonyModel.class)) {
            return false;
        }
        if (clazz.equals(CNPUserSongModel.class)) {
            return false;
        }
        if (clazz.equals(CNPStyleModel.class)) {
            return false;
        }
        if (clazz.equals(CNPStyleMixerModel.class)) {
            return false;
        }
        if (clazz.equals(CNPSongModel.class)) {
            return false;
        }
        if (clazz.equals(CNPReverbModel.class)) {
            return false;
        }
        if (clazz.equals(CNPPianoVoiceModel.class)) {
            return false;
        }
        if (clazz.equals(CNPPianoVoiceDefaults.class)) {
            return false;
        }
        if (clazz.equals(CNPMicPresetParamSetModel.class)) {
            return false;
        }
        if (clazz.equals(CNPMicPresetModel.class)) {
            return false;
        }
        if (clazz.equals(CNPMEQModel.class)) {
            return false;
        }
        if (clazz.equals(CNPFavAudioModel.class)) {
            return false;
        }
        if (clazz.equals(CNPDemoDataModel.class)) {
            return false;
        }
        // An unknown class is an error here, not a plain false.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports true unconditionally. No field or argument affects the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
