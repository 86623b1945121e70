/*
 * Collects chord-analysis records for songs and uploads them in one batch. enqueueSongInfo turns
 * an analysed song into a JSON record and appends it to unsentData, a queue capped at 100 that
 * drops its oldest entry when full. When the app goes to the background, the queue is written to
 * shared preferences and emptied. When it returns to the foreground, and when the singleton is
 * first created, the saved queue is read back, the stored copy is cleared and a send starts. A
 * send posts all queued records, and on a success flag it removes only the records that were part
 * of that send.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper;
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper;
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CCClusterModel {
    /**
     * chordString has one "key:current,original,accidentalRoot,accidentalOnBass;" entry per chord.
     * changeCount counts chords whose current root, type and bass differ from the original ones.
     */
    static public class LabInfo {
        public String chordString;
        public int changeCount;
    }

    static public CCClusterModel instance = null;

    /**
     * Both receivers are registered with the app's LocalBroadcastManager in the constructor and
     * unregistered in finalize, tying persistence to intents with these action names.
     */
    public final BroadcastReceiver backgroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Application enters background
            saveUnsentData();
        }
    };
    public final BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Application will enter foreground
            loadUnsentData();
        }
    };
    
    /**
     * Holds at most 100 records; once that size is reached, enqueueSongInfo removes index 0 before
     * adding.
     */
    public ArrayList<JSONObject> unsentData      = new ArrayList<>(100);
    /**
     * Baseline that isChordChanged compares against; both fields start empty.
     */
    public String                lastChordString = "";
    public String                lastSongId      = "";

    public CCClusterModel() {
        // Loading saved data also starts a send when anything was saved, so constructing the
        // singleton can start a network request.
        loadUnsentData();
        LocalBroadcastManager localBroadcastManager = CCApiAppSpecific.localBroadcastManager;
        localBroadcastManager.registerReceiver(backgroundReceiver,
                new IntentFilter("UIApplicationDidEnterBackground"));
        localBroadcastManager.registerReceiver(foregroundReceiver,
                new IntentFilter("UIApplicationWillEnterForeground"));
    }
    
    /**
     * Synchronized so concurrent first calls create only one instance and register only one pair
     * of receivers.
     */
    static public synchronized CCClusterModel getInstance() {
        if (instance == null) {
            instance = new CCClusterModel();
        }
        return instance;
    }

    /**
     * Returns without queuing when info is null or destructed, or when it lacks a song or
     * record-entity ID; a JSONException while building drops the record.
     */
    public void enqueueSongInfo(@Nullable JaldeToWrapper info) {
        JSONObject data = null;

        if (info != null && info.isNotDestructed()) {
            String songId     = info.getAfpSongID();
            String recEntity  = info.getAfpRecEntityID();
            if (songId.isEmpty() || recEntity.isEmpty()) return;
            // Record shape: {"song": {songId, recordEntityId, timestamp}, "cluster": {chords,
            // features, tatums, sections, keysig, mahaVersion, accelVersion}}.
            data = new JSONObject();
            try {
                JSONObject song    = new JSONObject();
                JSONObject cluster = new JSONObject();

                // The English locale keeps the digits ASCII, and the GMT zone makes the timestamp
                // independent of the device's time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
                Calendar cal = Calendar.getInstance();
                String timestamp = sdf.format(cal.getTime());

                song.accumulate("songId", songId);
                song.accumulate("recordEntityId", recEntity);
                song.accumulate("timestamp", timestamp);
                data.accumulate("song", song);

                // Chords
                JSONArray chordsJson = buildChordsJson(info);
                cluster.accumulate("chords", chordsJson);

                // Features
                String featuresStr = info.getFeaturesStr();
                cluster.accumulate("features", featuresStr);

                // Tatums
                ArrayList<Long> tatums = info.getTatums();
                int samplingFreq = info.getSamplingFreq();
                JSONArray tatumsJson = buildTatumsJson(tatums, samplingFreq);
                cluster.accumulate("tatums", tatumsJson);

                // Sections
                ArrayMap<Long, Short> sections = info.getSections();
                JSONArray sectionJson = buildSectionsJson(sections);
                cluster.accumulate("sections", sectionJson);

                // Key information
                int crCurr  = info.getKeySignatureRoot().getId();
                int ctCurr  = info.getKeySignatureType().getValue();
                int crOrig  = info.getKeySignatureRootOriginal().getId();
                int ctOrig  = info.getKeySignatureTypeOriginal().getValue();
                JSONObject keysig = new JSONObject();
                keysig.accumulate("CR", crCurr);
                keysig.accumulate("CT", ctCurr);
                keysig.accumulate("OR", crOrig);
                keysig.accumulate("OT", ctOrig);

                cluster.accumulate("keysig", keysig);

                // Maha version and accel version
                cluster.accumulate("mahaVersion", info.getMahaVersion());
                cluster.accumulate("accelVersion", info.getAccelVersion());

                data.accumulate("cluster", cluster);
            } catch (JSONException e) {
                data = null;
            }
        }

        if (data != null) {
            // Example: with 100 records queued, the oldest is removed and the new one appended, so
            // the size stays at 100.
            if (100 > unsentData.size()) {
                unsentData.add(data);
            } else {
                unsentData.remove(0);
                unsentData.add(data);
            }
        }
    }

    /**
     * False when songId is not the last recorded song. Otherwise it is true only if the lab string
     * differs from the last one and at least one chord differs from its original.
     */
    public boolean isChordChanged(@NonNull JaldeToWrapper info, String songId) {
        if (!lastSongId.equals(songId)) return false;
        LabInfo labInfo = buildLabInfo(info);
        return (!lastChordString.equals(labInfo.chordString) && (0 != labInfo.changeCount));
    }

    /**
     * Synchronized together with saveUnsentData, so a load and a save triggered by the two
     * receivers do not interleave on unsentData.
     */
    synchronized public final void loadUnsentData() {
        String jsonStr = SmartPianistSharedPreferences.getSharedPreferences().getString("crowdChordUnsentData", "");

        if (!jsonStr.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                // In-memory records are replaced, not merged; if parsing fails partway, the list
                // keeps the records parsed before the error.
                unsentData.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    unsentData.add(jsonArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The stored copy is cleared whether or not parsing succeeded, so saved data is read
            // back at most once.
            SmartPianistSharedPreferences.getSharedPreferences().edit().putString("crowdChordUnsentData", "").apply();
            sendUnsentData();
        }
    }

    /**
     * Posts the whole queue as {"data": [...]} through a Volley POST (method 1); returns at once
     * when the queue is empty.
     */
    public final void sendUnsentData() {
        if (unsentData.isEmpty()) return;
        try {
            JSONObject data = new JSONObject();
            JSONArray dataArray = new JSONArray();
            for (JSONObject elem : unsentData) dataArray.put(elem);
            data.accumulate("data", dataArray);

            // Snapshot of this batch. JSONObject keeps identity equality, so removeAll drops
            // exactly these objects and records queued later stay.
            final ArrayList<JSONObject> sentData = new ArrayList<>(unsentData);
            Context context = CCApiAppSpecific.INSTANCE.getApp().getApplicationContext();
            // Replaces whatever callback another request had installed on the shared model.
            RestApiModel.getInstance().responseCallback = new RestApiCallback() {
                @Override
                public void onSuccessFlagResult(JSONObject result) {
                    try {
                        // Records stay queued when the result is null, when isSuccess is false, or
                        // when the key is missing.
                        if (null != result && result.getBoolean("isSuccess")) {
                            unsentData.removeAll(sentData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String.valueOf(unsentData.size());
                }
            };
            RestApiModel model = RestApiModel.getInstance();
            // The model's request queue is created on first use and reused for later sends.
            if (model.requestQueue == null) {
                model.requestQueue = Volley.newRequestQueue(context);
            }
            RestApiModel$7 request = new RestApiModel$7(model, 1, "https://api.service.example/v2/chordInfo/",
                    data, new RestApiModel$5(model), new RestApiModel$6(model));
            model.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    synchronized public final void saveUnsentData() {
        // When the queue is empty nothing is written, so a previously saved string is left as it
        // is.
        if (unsentData.isEmpty()) return;
        JSONArray dataArray = new JSONArray();
        for (JSONObject elem : unsentData) dataArray.put(elem);
        String jsonStr = dataArray.toString();
        SmartPianistSharedPreferences.getSharedPreferences().edit().putString("crowdChordUnsentData", jsonStr).apply();
        // Cleared after saving so a later load does not duplicate the records.
        unsentData.clear();
    }

    /**
     * Reads each chord from createChords and returns the map through destructChords. Example: a
     * chord at key 4 that reads 0,1,0 now and 2,1,0 originally, with accidentals 0 and 0, appends
     * "4:0,1,0,2,1,0,0,0;" and adds one to changeCount.
     */
    public final LabInfo buildLabInfo(JaldeToWrapper info) {
        String chordString = "";
        int changeCount = 0;

        ArrayMap<Long, AnalyzedChordDataWrapper> chords = info.createChords();
        StringBuilder labStringBuilder = new StringBuilder();
        for (Map.Entry<Long, AnalyzedChordDataWrapper> entry : chords.entrySet()) {
            AnalyzedChordDataWrapper chord = entry.getValue();
            String curr = chord.getRoot() + "," + chord.getType() + "," + chord.getOnBass();
            String orig = chord.getOriginalRoot() + "," + chord.getOriginalType() + "," + chord.getOriginalOnBass();
            if (!curr.equals(orig)) ++changeCount;
            labStringBuilder.append(entry.getKey()).append(":")
                    .append(curr).append(",")
                    .append(orig).append(",")
                    .append(chord.getAccidentalRoot()).append(",")
                    .append(chord.getAccidentalOnBass()).append(";");
        }
        info.destructChords(chords);

        chordString = labStringBuilder.toString();

        LabInfo result = new LabInfo();
        result.chordString = chordString;
        result.changeCount = changeCount;
        return result;
    }

    /**
     * Builds one object per chord, keyed by beatIdx. Each holds the current (CCR, CCT, CBR),
     * original (OCR, OCT, OBR) and maha (MCR, MCT, MBR) root, type and bass, plus the accidentals.
     * The chords map is released through destructChords after the loop.
     */
    public final JSONArray buildChordsJson(JaldeToWrapper info) throws JSONException {
        ArrayMap<Long, AnalyzedChordDataWrapper> chords = info.createChords();
        JSONArray chordsJson = new JSONArray();
        for (Map.Entry<Long, AnalyzedChordDataWrapper> entry : chords.entrySet()) {
            JSONObject chordJson = new JSONObject();
            AnalyzedChordDataWrapper chord = entry.getValue();
            chordJson.accumulate("beatIdx", entry.getKey());
            chordJson.accumulate("CCR", chord.getRoot());
            chordJson.accumulate("CCT", chord.getType());
            chordJson.accumulate("CBR", chord.getOnBass());
            chordJson.accumulate("OCR", chord.getOriginalRoot());
            chordJson.accumulate("OCT", chord.getOriginalType());
            chordJson.accumulate("OBR", chord.getOriginalOnBass());
            chordJson.accumulate("MCR", chord.getMahaRoot());
            chordJson.accumulate("MCT", chord.getMahaType());
            chordJson.accumulate("MBR", chord.getMahaOnBass());
            chordJson.accumulate("AR", chord.getAccidentalRoot());
            chordJson.accumulate("AB", chord.getAccidentalOnBass());
            chordsJson.put(chordJson);
        }
        info.destructChords(chords);
        return chordsJson;
    }

    public final JSONArray buildTatumsJson(ArrayList<Long> tatums, int samplingFreq) throws JSONException {
        JSONArray tatumsJson = new JSONArray();
        for (int i = 0; i < tatums.size(); ++i) {
            JSONObject tatumJson = new JSONObject();
            // Converts sample positions to whole milliseconds, truncated; for example, 22050 at
            // 44100 Hz gives 500. The product is formed as a long before the double division. A
            // samplingFreq of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE,
            // or 0 for a tatum at 0 because 0/0 is NaN.
            int time = (int)((double)(tatums.get(i).longValue() * 1000L) / samplingFreq);
            // beatIdx here is the tatum's position in the list, not a key taken from the data.
            tatumJson.accumulate("beatIdx", i);
            tatumJson.accumulate("time", time);
            tatumsJson.put(tatumJson);
        }
        return tatumsJson;
    }

    public final JSONArray buildSectionsJson(ArrayMap<Long, Short> sections) throws JSONException {
        JSONArray sectionJson = new JSONArray();
        for (Map.Entry<Long, Short> entry : sections.entrySet()) {
            JSONObject sectJson = new JSONObject();
            // One {beatIdx, secNum} object per map entry.
            sectJson.accumulate("beatIdx", entry.getKey());
            sectJson.accumulate("secNum", entry.getValue());
            sectionJson.put(sectJson);
        }
        return sectionJson;
    }

    /**
     * When the object is finalized, both receivers are unregistered and any queued records are
     * saved.
     */
    @Override
    public void finalize() throws Throwable {
        LocalBroadcastManager localBroadcastManager = CCApiAppSpecific.localBroadcastManager;
        localBroadcastManager.unregisterReceiver(backgroundReceiver);
        localBroadcastManager.unregisterReceiver(foregroundReceiver);
        saveUnsentData();
        super.finalize();
    }
}
