/*
 * Stand-in for libSmartPianist, the app's (Layer A) native side: the classes under jp/co/dalratix
 * that declare natives (the Application loads SmartPianist and native-lib; these functions are all
 * here).
 *
 * - Parameters (SpcManagerWrapper): the ID is the ordinal of
 *   jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid. A value sent for an ID is
 *   kept and answered back as the reply (errorStatus 100, none); a request is answered with a change
 *   notification of the kept value (the model's default while an instrument is connected and none
 *   was sent, else 0); a reset goes back to the default.
 * - MIDI link (MidiIOManagerWrapper): no instrument is found or connected; a connection attempt is
 *   refused through cannotConnectPortCallback. With the setting below, one instrument is there.
 * - The instrument: -Dnative.standin.instrument=MODEL (or instrument=MODEL in the properties file that
 *   native.standin.secrets names) names an InstrumentType of the app (e.g. clp_785); the stand-in then
 *   plays one instrument of that model (see "the instrument" below), with the defaults, identity code
 *   and name that the app's own tables give (standin.InstrumentStandIn), and the cable that
 *   InstrumentStandIn.disconnect() pulls.
 * - Song transfer (FileIOManagerWrapper): a song exported is kept in memory under its instrument
 *   path; an import writes the one asked for (or the last one) back; a firmware update file is kept.
 * - Audio player and recorder (AudioManagerWrapper): keeps the file and position it is given and
 *   answers each start and stop through its callback; a WAV song plays on at its tempo to its end (see
 *   "the audio player" below); nothing is heard or recorded.
 * - Score creator engines (chord data, JaldeTo, score, SMF data, lamps): handles keep what is set on
 *   them; analyses find little (no sections or score objects); the audio analysis lays a beat grid
 *   of 120 a minute over a WAV, each beat "no chord", and keeps it in the file the app names; a MIDI
 *   song's analysis gives its beats the chords its notes make.
 * - USB, BLE and network services: no device is there.
 */
#include "standin.h"

#define SPC "jp/co/dalratix/smartpianist/interfaceandroid/protocols/spc/androidspecific/SpcManagerWrapper"
#define MIDIIO "jp/co/dalratix/smartpianist/interfaceandroid/midiinterface/androidspecific/MidiIOManagerWrapper"
#define FILEIO "jp/co/dalratix/smartpianist/interfaceandroid/fileinterface/androidspecific/FileIOManagerWrapper"
#define AUDIO "jp/co/dalratix/smartpianist/media/audiomanager/androidspecific/AudioManagerWrapper"
#define CHORDINFO "jp/co/dalratix/smartpianist/viewcontrollers/common/chordlabel/chordinfo/"
#define ERROR_NONE 100 /* KotlinErrorType.ERROR_TYPE_NONE */
#define STANDIN "standin/InstrumentStandIn"
#define IFTYPE "jp/co/dalratix/smartpianist/interfaceandroid/midiinterface/androidspecific/IFConnectionType"
#define PORTINFO "jp/co/dalratix/smartpianist/interfaceandroid/midiinterface/androidspecific/NotifyMidiNetworkPortInfo"
#define PID "jp/co/dalratix/smartpianist/newarchitecture/interfaceadapter/data/Pid"

static const char *if_types[] = {"None", "USB", "RTP", "BLE"}; /* IFConnectionType, by ordinal */

/* ---- parameters: kept by Pid ordinal in handle 0 ("pid.N" a number, "pidb.N" bytes, "pida.N" ints) ---- */

static void pid_key(char *key, const char *kind, jlong id) { sprintf(key, "%s.%lld", kind, (long long)id); }

/*
 * Goes back to the parameter's default: while an instrument is connected the model's
 * (InstrumentStandIn.defaultValue), kept from then on ("pidk" its kind); else 0, kept as nothing (-1).
 */
static void pid_forget(JNIEnv *env, jlong id) {
    char k[64];
    unsigned char *model = st_getl(0, "Connected", 0) ? st_getb(0, "InstModel", NULL) : NULL;
    jobject v = model ? call_static_object(env, STANDIN, "defaultValue", "(Ljava/lang/String;I)Ljava/lang/Object;",
                                           (*env)->NewStringUTF(env, (char *)model), (jint)id) : NULL;
    jlong kind = model ? 0 : -1;
    free(model);
    pid_key(k, "pid", id);
    st_setl(0, k, 0);
    if (v && (*env)->IsInstanceOf(env, v, (*env)->FindClass(env, "[B"))) {
        pid_key(k, "pidb", id);
        st_setjb(env, 0, k, (jbyteArray)v);
        kind = 1;
    } else if (v && (*env)->IsInstanceOf(env, v, (*env)->FindClass(env, "[I"))) {
        pid_key(k, "pida", id);
        st_setji(env, 0, k, (jintArray)v);
        kind = 2;
    } else if (v) {
        pid_key(k, "pid", id);
        st_setl(0, k, call_int(env, v, "intValue", "()I"));
    }
    pid_key(k, "pidk", id);
    st_setl(0, k, kind);
}

/*
 * Tells the kept value of a parameter as the instrument does: as the reply to a change (isReply), or
 * as a change notification, which is how it answers a request.
 */
static void pid_reply(JNIEnv *env, jlong id, jboolean isReply) {
    char k[64];
    jlong kind;
    pid_key(k, "pidk", id);
    if (st_getl(0, k, -1) < 0) pid_forget(env, id);
    kind = st_getl(0, k, 0);
    if (kind == 1) {
        pid_key(k, "pidb", id);
        call_static_void(env, SPC, "stringDataParameterChangeCallback", "(ZI[BIZ)V",
                         JNI_TRUE, (jint)id, st_getjb(env, 0, k), ERROR_NONE, isReply);
    } else if (kind == 2) {
        pid_key(k, "pida", id);
        call_static_void(env, SPC, "integerArrayDataParameterChangeCallback", "(ZI[IIZ)V",
                         JNI_TRUE, (jint)id, st_getji(env, 0, k), ERROR_NONE, isReply);
    } else {
        pid_key(k, "pid", id);
        call_static_void(env, SPC, "integerDataParameterChangeCallback", "(ZIIZ)V",
                         JNI_TRUE, (jint)id, (jint)st_getl(0, k, 0), isReply);
    }
}

static void song_control(JNIEnv *env, jlong id, jint value);
static void song_arrived(JNIEnv *env);
static void rec_song_control(JNIEnv *env, jlong id, jint value);
static void rec_song_control_told(JNIEnv *env, jlong id);
static jlong rec_now_ms(void);
static void style_follows(JNIEnv *env, jlong id); /* the style block below */
static void last_port_keep(JNIEnv *env, jlong type); /* the last port block below */
static jlong last_port(JNIEnv *env);
static void lyric_lines_read(jlong h, const char *path); /* the lyric lines block below */
static jlong lyric_line(jlong h, jint lineNumber);
static jlong lyric_word(jlong p, jint index);

static void pid_set_int(JNIEnv *env, jlong id, jint value) {
    char k[64];
    rec_song_control(env, id, value);
    pid_key(k, "pid", id);
    st_setl(0, k, value);
    pid_key(k, "pidk", id);
    st_setl(0, k, 0);
    pid_reply(env, id, JNI_TRUE);
    song_control(env, id, value);
    rec_song_control_told(env, id);
    style_follows(env, id);
}

/*
 * ---- the instrument ----
 * Without the setting there is none (InstCode -1). With it, the model's identity code
 * (InstModelTypeValue) and name come from InstrumentStandIn; -Dnative.standin.instrument.transport
 * (instrument.transport= in the file) tells how it is reached: RTP (Wi-Fi, the default) or BLE, both
 * listed by the scan as a port the app connects to, or USB, attached when the app's USB side starts.
 * Handle 0 keeps "InstModel", "InstCode", "InstName", "InstTransport", "Connected", "ConnectionType"
 * (the IFConnectionType ordinal) and "LastPort" (the port to connect again, till the cable is pulled).
 */
static jlong inst_code(JNIEnv *env) {
    char model[256], transport[32];
    unsigned char *kept;
    jstring m;
    standin_setting(env, "native.standin.instrument", "instrument", model, sizeof model);
    if (!model[0]) return -1;
    kept = st_getb(0, "InstModel", NULL);
    if (!kept || strcmp((char *)kept, model) != 0) { /* a model not looked up yet */
        m = (*env)->NewStringUTF(env, model);
        st_sets(0, "InstModel", model);
        st_setl(0, "InstCode", call_static_int(env, STANDIN, "modelCode", "(Ljava/lang/String;)I", -1, m));
        st_setjs(env, 0, "InstName", (jstring)call_static_object(env, STANDIN, "modelName", "(Ljava/lang/String;)Ljava/lang/String;", m));
    }
    free(kept);
    standin_setting(env, "native.standin.instrument.transport", "instrument.transport", transport, sizeof transport);
    st_setl(0, "InstTransport", strcmp(transport, "USB") == 0 ? 1 : strcmp(transport, "BLE") == 0 ? 3 : 2);
    return st_getl(0, "InstCode", -1);
}

/* The ordinal of the Pid named (the parameter ID), -1 when there is none. */
static jint pid_of(JNIEnv *env, const char *name) {
    jobject pid = enum_constant(env, PID, name, "L" PID ";");
    return pid ? call_int(env, pid, "ordinal", "()I") : -1;
}

/*
 * The link is up: the instrument goes into SPC mode (kept on, as the app reads it) and the app hears
 * of the link as from the instrument's identity reply (model code, version 1.0).
 */
static void inst_connect(JNIEnv *env, jlong type) {
    jlong code = inst_code(env);
    unsigned char *name;
    char k[64];
    if (code < 0 || st_getl(0, "Connected", 0)) return;
    pid_key(k, "pid", pid_of(env, "SPC_MODE_ON_OFF"));
    st_setl(0, k, 1);
    pid_key(k, "pidk", pid_of(env, "SPC_MODE_ON_OFF"));
    st_setl(0, k, 0);
    name = st_getb(0, "InstName", NULL);
    st_sets(0, "ModelName", name ? (char *)name : "");
    st_sets(0, "PortName", name ? (char *)name : "");
    free(name);
    st_setl(0, "ConnectionType", type);
    st_setl(0, "LastPort", type != 1);
    last_port_keep(env, type);
    st_setl(0, "Connected", 1);
    call_static_void(env, SPC, "connectChangeCallback", "(ZII)V", JNI_TRUE, (jint)code, 0);
}

static void inst_disconnect(JNIEnv *env) {
    if (!st_getl(0, "Connected", 0)) return;
    st_setl(0, "Connected", 0);
    st_setl(0, "ConnectionType", 0);
    st_sets(0, "ModelName", "");
    st_sets(0, "PortName", "");
    call_static_void(env, SPC, "connectChangeCallback", "(ZII)V", JNI_FALSE, (jint)st_getl(0, "InstCode", 0), 0);
}

/* ---- the instrument's song files, kept in handle 0 by instrument path ("" is the last one) ---- */

static int keep_song(JNIEnv *env, jstring localPath, jstring instrumentPath) {
    char *src = jstr(env, localPath), *dst = jstr(env, instrumentPath), key[4200];
    size_t n = 0;
    unsigned char *b = read_file(src, &n);
    if (b) {
        snprintf(key, sizeof key, "song:%s", dst);
        st_setb(0, key, b, n);
        st_setb(0, "song:", b, n);
    }
    free(b);
    free(src);
    free(dst);
    return b != NULL;
}

static int write_song(JNIEnv *env, jstring sourcePath, jstring localPath) {
    char *src = jstr(env, sourcePath), *dst = jstr(env, localPath), key[4200];
    size_t n = 0;
    unsigned char *b;
    int ok;
    snprintf(key, sizeof key, "song:%s", src);
    b = st_getb(0, key, &n);
    ok = b && write_file(dst, b, n);
    free(b);
    free(src);
    free(dst);
    return ok;
}

/* ---- chord objects ---- */

static jobject root_data(JNIEnv *env, jint index, jint accidental) {
    jobject o = new_object(env, CHORDINFO "CIChordRootData", "()V");
    if (!o) return NULL;
    set_short_field(env, o, "index", (jshort)index);
    set_short_field(env, o, "accidental", (jshort)accidental);
    return o;
}

static jobject root_text(JNIEnv *env) {
    jobject o = new_object(env, CHORDINFO "ChordRootTextData", "()V");
    if (o) set_string_field(env, o, "text", "");
    return o;
}

/* The chord names: a root (CIExChordRoot id) by its note and accidental, "" for none; a type (CIChordType id) as its symbol. */
static const char *root_names[] = {"C", "C#", "Db", "D", "D#", "Eb", "E", "F", "F#", "Gb", "G", "G#", "Ab", "A", "A#", "Bb", "B"};
static const char *type_names[] = {"", "6", "M7", "M7(#11)", "add9", "M7(9)", "6(9)", "aug", "m", "m6", "m7", "m7b5", "madd9",
    "m7(9)", "m7(11)", "mM7", "mM7(9)", "dim", "dim7", "7", "7sus4", "7b5", "7(9)", "7(#11)", "7(13)", "7(b9)", "7(b13)",
    "7(#9)", "M7aug", "7aug", "1+8", "1+5", "sus4", "1+2+5", "No Chord", "*", "M7b5", "b5", "mM7b5"};

/* A CIExChordRoot id's pitch class (CIChordRoot id) and accidental (CIAccidental), as CIChordRootData holds a root. */
static const jint ex_pc[] = {0, 1, 1, 2, 3, 3, 4, 5, 6, 6, 7, 8, 8, 9, 10, 10, 11};
static const jint ex_acc[] = {0, 1, 2, 0, 1, 2, 0, 0, 1, 2, 0, 1, 2, 0, 1, 2, 0};

/* The CIExChordRoot id of a pitch class and accidental (its first spelling if none has that accidental), -1 for none. */
static jint ex_root(jint pc, jint acc) {
    jint i, first = -1;
    for (i = 0; i < 17; i++) {
        if (ex_pc[i] != pc) continue;
        if (first < 0) first = i;
        if (ex_acc[i] == acc) return i;
    }
    return first;
}

static jobject root_named(JNIEnv *env, jint root) {
    jobject o = new_object(env, CHORDINFO "ChordRootTextData", "()V");
    if (o) set_string_field(env, o, "text", root >= 0 && root < 17 ? root_names[root] : "");
    return o;
}

static jobject type_text(JNIEnv *env) {
    jobject o = new_object(env, CHORDINFO "ChordTypeTextData", "()V");
    if (o) {
        set_string_field(env, o, "text1", "");
        set_string_field(env, o, "text2", "");
    }
    return o;
}

/* A type (CIChordType id) named, "M" for the major one unless ignored; nothing for a type out of the table. */
static jobject type_named(JNIEnv *env, jint type, jboolean ignoringMajor) {
    jobject o = type_text(env);
    if (o && type >= 0 && type < (jint)(sizeof type_names / sizeof *type_names))
        set_string_field(env, o, "text1", type == 0 && !ignoringMajor ? "M" : type_names[type]);
    return o;
}

/* The constant of an enum with an int field "id" equal to id, else NULL. */
static jobject enum_by_id(JNIEnv *env, const char *cls, jint id) {
    char sig[256];
    jclass c = (*env)->FindClass(env, cls);
    jmethodID values;
    jobjectArray all;
    jsize i, n;
    if (!c) return NULL;
    snprintf(sig, sizeof sig, "()[L%s;", cls);
    values = (*env)->GetStaticMethodID(env, c, "values", sig);
    all = values ? (jobjectArray)(*env)->CallStaticObjectMethod(env, c, values) : NULL;
    n = all ? (*env)->GetArrayLength(env, all) : 0;
    for (i = 0; i < n; i++) {
        jobject e = (*env)->GetObjectArrayElement(env, all, i);
        if (get_int_field(env, e, "id", "I") == id) return e;
    }
    return NULL;
}

static void set_chord(jlong h, const char *prefix, jint root, jint type, jint onBass) {
    char k[64];
    sprintf(k, "%sRoot", prefix); st_setl(h, k, root);
    sprintf(k, "%sType", prefix); st_setl(h, k, type);
    sprintf(k, "%sOnBass", prefix); st_setl(h, k, onBass);
}

/* Per-index values of a handle ("Key.N"). */
static void st_setl_at(jlong h, const char *key, jint i, jlong v) {
    char k[96];
    snprintf(k, sizeof k, "%s.%d", key, i);
    st_setl(h, k, v);
}

static jlong st_getl_at(jlong h, const char *key, jint i) {
    char k[96];
    snprintf(k, sizeof k, "%s.%d", key, i);
    return st_getl(h, k, 0);
}

/* A chord data's values (its chord as set, as analysed and as the engine found it), copied and stored by these keys. */
static const char *chord_keys[] = {"AnalyzedRoot", "AnalyzedAccidentalRoot", "AnalyzedType", "AnalyzedOnBass",
    "AnalyzedAccidentalOnBass", "AnalyzedOriginalRoot", "AnalyzedOriginalType", "AnalyzedOriginalOnBass",
    "AnalyzedMahaRoot", "AnalyzedMahaType", "AnalyzedMahaOnBass"};

/* A copy of a chord's data (0 for none): the analysed data keeps its own and hands out copies, which the caller destroys. */
static jlong chord_copy(jlong from) {
    jlong h;
    size_t i;
    if (!from) return 0;
    h = st_new();
    for (i = 0; i < sizeof chord_keys / sizeof *chord_keys; i++) st_setl(h, chord_keys[i], st_getl(from, chord_keys[i], 0));
    return h;
}

/* Frees a beat's chord data; a beat without one has 0, the handle of the library's own values, which stay. */
static void chord_free(jlong h) {
    if (h) st_free(h);
}

/* Copies the chords of the first beats from one handle's "ChordData" to another's. */
static void chords_copy(jlong to, jlong from, jlong beats) {
    jint i;
    for (i = 0; i < beats; i++) {
        chord_free(st_getl_at(to, "ChordData", i));
        st_setl_at(to, "ChordData", i, chord_copy(st_getl_at(from, "ChordData", i)));
    }
}

static jobject channel_value(JNIEnv *env, jlong smf, const char *key, jint channel) {
    int found;
    jint v = st_getji_at(smf, key, channel, 0, &found);
    return found ? box_int(env, v) : NULL;
}

/* ---- jp.co.dalratix.emi.usbaudiomidilib.UsbAudioIO ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeCanSetOutputVolume(JNIEnv *env, jclass cls) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeIsInputAvailable(JNIEnv *env, jclass cls) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeIsOutputAvailable(JNIEnv *env, jclass cls) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeSetOutputVolume(JNIEnv *env, jclass cls, jfloat volume) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeStartInput(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeStartOutput(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeStopInput(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbAudioIO_nativeStopOutput(JNIEnv *env, jclass cls) {
}

/* ---- jp.co.dalratix.emi.usbaudiomidilib.UsbMidiIO ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbMidiIO_nativeInit(JNIEnv *env, jclass cls, jint index) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbMidiIO_nativeSendMidiMessage(JNIEnv *env, jclass cls, jbyteArray data) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbMidiIO_nativeSetMidiReceiveCallback(JNIEnv *env, jclass cls, jobject midiReceiving) {
}

/* ---- jp.co.dalratix.emi.usbaudiomidilib.UsbUtil ---- */

JNIEXPORT jint JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbUtil_nativeAttachUsbDevice(JNIEnv *env, jclass cls, jint fd, jint audioInId, jint audioInAddress, jint audioInPacketSize, jint audioOutId, jint audioOutAddress, jint audioOutPacketSize, jint midiInId, jint midiInAddress, jint midiInPacketSize, jint midiOutId, jint midiOutAddress, jint midiOutPacketSize) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbUtil_nativeDetachUsbDevice(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbUtil_nativeConnectMIDIInEndpoint(JNIEnv *env, jclass cls, jint midiInID, jint midiInAddress, jint midiInPacketSize) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_emi_usbaudiomidilib_UsbUtil_nativeConnectMIDIOutEndpoint(JNIEnv *env, jclass cls, jint midiOutID, jint midiOutAddress, jint midiOutPacketSize) {
    return 0;
}

/* ---- jp.co.dalratix.smartpianist.interfaceandroid.audiointerface.library.softsynth.SoftToneGeneratorWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_audiointerface_library_softsynth_SoftToneGeneratorWrapper_initSoftToneGeneratorWrapperJNI(JNIEnv *env, jobject thiz, jfloat fs, jstring filepath) {
    jlong h = st_new();
    st_setd(h, "Fs", fs);
    st_setjs(env, h, "Filepath", filepath);
    return h;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_audiointerface_library_softsynth_SoftToneGeneratorWrapper_generateWaveJNI(JNIEnv *env, jobject thiz, jlong handler, jfloatArray output, jint numFrames) {
    jsize n = output ? (*env)->GetArrayLength(env, output) : 0;
    jfloat *p;
    if (n) {
        p = (*env)->GetFloatArrayElements(env, output, NULL);
        memset(p, 0, (size_t)n * sizeof(jfloat));
        (*env)->ReleaseFloatArrayElements(env, output, p, 0);
    }
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_audiointerface_library_softsynth_SoftToneGeneratorWrapper_sendMidiMessageJNI(JNIEnv *env, jobject thiz, jlong handler, jintArray message, jint length) {
}

/* ---- jp.co.dalratix.smartpianist.interfaceandroid.etc.ParameterManagerAccessWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_etc_ParameterManagerAccessWrapper_initSetupJNI(JNIEnv *env, jobject thiz) {
}

/* ---- jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific.FileIOManagerWrapper ---- */

/* A song's transfer to the instrument reports its progress in percent up to its end (fileTransferProgressCallback). */
static void transfer_progress(JNIEnv *env, jstring localPath) {
    for (int percent = 25; percent <= 100; percent += 25)
        call_static_void(env, FILEIO, "fileTransferProgressCallback", "(Ljava/lang/String;I)V", localPath, (jint)percent);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_fileinterface_androidspecific_FileIOManagerWrapper_initSetupJNI(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_fileinterface_androidspecific_FileIOManagerWrapper_songImportFileJNI(JNIEnv *env, jobject thiz, jstring localPath, jstring sourcePath) {
    char k[4200], *src = jstr(env, sourcePath);
    if (write_song(env, sourcePath, localPath)) {
        snprintf(k, sizeof k, "protect:%s", src);
        call_static_void(env, FILEIO, "fileTransferEndCallback", "(Ljava/lang/String;Z)V", localPath, (jboolean)st_getl(0, k, 0));
    } else {
        call_static_void(env, FILEIO, "fileTransferEndErrorCallback", "(Ljava/lang/String;I)V", localPath, 206);
    }
    free(src);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_fileinterface_androidspecific_FileIOManagerWrapper_songExportFileJNI(JNIEnv *env, jobject thiz, jstring localPath, jstring instrumentPath, jboolean enableCopyright) {
    char k[4200], *dst = jstr(env, instrumentPath);
    if (keep_song(env, localPath, instrumentPath)) {
        snprintf(k, sizeof k, "protect:%s", dst);
        st_setl(0, k, enableCopyright);
        st_setl(0, "protect:", enableCopyright);
        song_arrived(env);
        transfer_progress(env, localPath);
        call_static_void(env, FILEIO, "fileTransferEndCallback", "(Ljava/lang/String;Z)V", localPath, enableCopyright);
    } else {
        call_static_void(env, FILEIO, "fileTransferEndErrorCallback", "(Ljava/lang/String;I)V", localPath, 303);
    }
    free(dst);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_fileinterface_androidspecific_FileIOManagerWrapper_firmwareUpdateWithNameJNI(JNIEnv *env, jobject thiz, jstring firmPath, jstring fileName) {
    /* The instrument takes the update file in and keeps it (FirmwareFile, under FirmwareFileName), telling the
     * transfer's progress in percent, then the result: 400 (none) when it is in, 404 when there is no such file. */
    char *path = jstr(env, firmPath);
    size_t n = 0;
    int percent;
    unsigned char *b = read_file(path, &n);
    if (b) {
        for (percent = 0; percent <= 100; percent += 25)
            call_static_void(env, FILEIO, "fileTransferProgressCallback", "(Ljava/lang/String;I)V", firmPath, (jint)percent);
        st_setb(0, "FirmwareFile", b, n);
        st_setjs(env, 0, "FirmwareFileName", fileName);
    }
    call_static_void(env, FILEIO, "firmwareUpdateCallback", "(I)V", (jint)(b ? 400 : 404));
    free(b);
    free(path);
}

/* ---- jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_initSetupJNI(JNIEnv *env, jobject thiz) {
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_getPortNameJNI(JNIEnv *env, jobject thiz) {
    return st_getjs(env, 0, "PortName", "");
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_sendMIDIMessageJNI(JNIEnv *env, jobject thiz, jbyteArray data, jint length) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_setEnableActiveSenseTimeoutJNI(JNIEnv *env, jobject thiz, jboolean enable) {
    st_setl(0, "EnableActiveSenseTimeout", enable);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_connectLastConnectedNetworkPortJNI(JNIEnv *env, jobject thiz) {
    if (last_port(env)) inst_connect(env, st_getl(0, "InstTransport", 2));
}

/*
 * ---- the port connected last, kept across starts (the automatic connection at the next start) ----
 * The native library remembers the network port it connected last and connects it again when the app turns its
 * automatic connection on (connectLastConnectedNetworkPortJNI: at the start, as the app comes to the foreground).
 * With -Dnative.standin.instrument.lastport=FILE (instrument.lastport= in the file) that memory outlives the
 * process: a connection to a network port (Wi-Fi, Bluetooth) writes the port's name and transport to FILE, and a
 * process's first automatic connection takes it up when this run's instrument is that port. Without the setting
 * it lasts as long as the process. A cable pull forgets it for the process only (the instrument is off till then).
 */
static void last_port_keep(JNIEnv *env, jlong type) {
    char path[4096], line[320];
    unsigned char *name;
    standin_setting(env, "native.standin.instrument.lastport", "instrument.lastport", path, sizeof path);
    if (!path[0] || type == 1) return;
    name = st_getb(0, "InstName", NULL);
    snprintf(line, sizeof line, "%s\n%lld\n", name ? (char *)name : "", (long long)type);
    write_file(path, line, strlen(line));
    free(name);
}

static jlong last_port(JNIEnv *env) {
    char path[4096], want[320];
    unsigned char *kept, *name;
    size_t n = 0;
    if (st_has(0, "LastPort")) return st_getl(0, "LastPort", 0);
    st_setl(0, "LastPort", 0);
    standin_setting(env, "native.standin.instrument.lastport", "instrument.lastport", path, sizeof path);
    if (!path[0] || inst_code(env) < 0 || st_getl(0, "InstTransport", 2) == 1) return 0;
    kept = read_file(path, &n);
    name = st_getb(0, "InstName", NULL);
    snprintf(want, sizeof want, "%s\n%lld\n", name ? (char *)name : "", (long long)st_getl(0, "InstTransport", 2));
    st_setl(0, "LastPort", kept && n == strlen(want) && memcmp(kept, want, n) == 0);
    free(kept);
    free(name);
    return st_getl(0, "LastPort", 0);
}

/* The ports found: the instrument reached over Wi-Fi or Bluetooth (no address: it is told by its name and type), else none. */
JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_scanInstruments(JNIEnv *env, jclass cls) {
    jclass s = (*env)->FindClass(env, "java/lang/String");
    jlong type = inst_code(env) >= 0 ? st_getl(0, "InstTransport", 2) : 0;
    jint n = type == 2 || type == 3, t = (jint)type, zero = 0;
    jobjectArray names = (*env)->NewObjectArray(env, n, s, NULL), blank = (*env)->NewObjectArray(env, n, s, NULL);
    jintArray ports = (*env)->NewIntArray(env, n), types = (*env)->NewIntArray(env, n);
    if (n) {
        (*env)->SetObjectArrayElement(env, names, 0, st_getjs(env, 0, "InstName", ""));
        (*env)->SetObjectArrayElement(env, blank, 0, (*env)->NewStringUTF(env, ""));
        (*env)->SetIntArrayRegion(env, ports, 0, 1, &zero);
        (*env)->SetIntArrayRegion(env, types, 0, 1, &t);
    }
    call_static_void(env, MIDIIO, "scanMidiNetworkPortCallback", "([Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[I[I)V",
                     names, blank, blank, ports, types);
}

/* Connects to the instrument when the port is the one the scan listed, else refuses (NotifyConnectedErrorType_NG). */
JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_connectNetworkPort(JNIEnv *env, jclass cls, jobject portInfo) {
    jmethodID getName = (*env)->GetMethodID(env, (*env)->FindClass(env, PORTINFO), "getName", "()Ljava/lang/String;");
    char *name = jstr(env, portInfo ? (jstring)(*env)->CallObjectMethod(env, portInfo, getName) : NULL);
    unsigned char *inst = inst_code(env) >= 0 ? st_getb(0, "InstName", NULL) : NULL;
    jlong type = st_getl(0, "InstTransport", 2);
    if (inst && (type == 2 || type == 3) && strcmp(name, (char *)inst) == 0) inst_connect(env, type);
    else call_static_void(env, MIDIIO, "cannotConnectPortCallback", "(I)V", 1);
    free(inst);
    free(name);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_forceDetachDevice(JNIEnv *env, jclass cls) {
    inst_disconnect(env);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_getConnectionType(JNIEnv *env, jclass cls) {
    return enum_constant(env, IFTYPE, if_types[st_getl(0, "ConnectionType", 0) & 3], "L" IFTYPE ";");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_midiinterface_androidspecific_MidiIOManagerWrapper_getModelName(JNIEnv *env, jclass cls) {
    return st_getjs(env, 0, "ModelName", "");
}

/* ---- jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_SpcinitSetupJNI(JNIEnv *env, jobject thiz) {
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_isConnectedSupportedInstrumentJNI(JNIEnv *env, jobject thiz) {
    return (jboolean)st_getl(0, "Connected", 0);
}

JNIEXPORT jintArray JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_constructModelNameRequestMsgJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewIntArray(env, 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_parseModelNameReplyMsgJNI(JNIEnv *env, jobject thiz, jbyteArray msg, jstring out) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendParameterRequestIDJNI(JNIEnv *env, jobject thiz, jlong id) {
    pid_reply(env, id, !st_getl(0, "Connected", 0));
}

/*
 * ---- the style (an arranger's accompaniment), as the instrument plays it ----
 * What it plays follows what the app sent, and each change it makes is told as its change
 * notification: a start (STYLE_CONTROL 1) plays the selected section (the first number of
 * STYLE_SECTION_SELECT) and a stop plays none (SECTION_STATUS_CURRENT 0); a section selected while the
 * style plays becomes the playing one, but the ending (32), which ends the play: the style stops and
 * the instrument tells so (STYLE_CONTROL 0), as it does when its ending has played.
 */
static jint kept_first(JNIEnv *env, jlong id) {
    char k[64];
    jlong kind;
    int found = 0;
    jint v;
    unsigned char *b;
    pid_key(k, "pidk", id);
    if (st_getl(0, k, -1) < 0) pid_forget(env, id);
    kind = st_getl(0, k, 0);
    if (kind == 2) {
        pid_key(k, "pida", id);
        v = st_getji_at(0, k, 0, 0, &found);
        return v;
    }
    if (kind == 1) {
        size_t n = 0;
        pid_key(k, "pidb", id);
        b = st_getb(0, k, &n);
        v = (b && n) ? (jint)strtol((char *)b, NULL, 10) : 0;
        free(b);
        return v;
    }
    pid_key(k, "pid", id);
    return (jint)st_getl(0, k, 0);
}

static void style_tell(JNIEnv *env, jint id, jint value) {
    char k[64];
    pid_key(k, "pid", id);
    st_setl(0, k, value);
    pid_key(k, "pidk", id);
    st_setl(0, k, 0);
    pid_reply(env, id, JNI_FALSE);
}

static void style_follows(JNIEnv *env, jlong id) {
    jint control = pid_of(env, "STYLE_CONTROL"), select = pid_of(env, "STYLE_SECTION_SELECT");
    jint current = pid_of(env, "SECTION_STATUS_CURRENT");
    char k[64];
    if (!st_getl(0, "Connected", 0) || (id != control && id != select)) return;
    pid_key(k, "pid", control);
    if (id == control) {
        style_tell(env, current, st_getl(0, k, 0) ? kept_first(env, select) : 0);
    } else if (st_getl(0, k, 0)) {
        if (kept_first(env, select) == 32) {
            style_tell(env, current, 0);
            style_tell(env, control, 0);
        } else {
            style_tell(env, current, kept_first(env, select));
        }
    }
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendParameterRequestID2JNI(JNIEnv *env, jobject thiz, jlong ID, jintArray option) {
    pid_reply(env, ID, !st_getl(0, "Connected", 0));
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendIntegerDataParameterChangeIDJNI(JNIEnv *env, jobject thiz, jlong id, jint value) {
    pid_set_int(env, id, value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendIntegerDataParameterChangeID2JNI(JNIEnv *env, jobject thiz, jlong id, jint value, jboolean isforce) {
    pid_set_int(env, id, value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendBoolDataParameterChangeIDJNI(JNIEnv *env, jobject thiz, jlong id, jboolean value) {
    pid_set_int(env, id, value ? 1 : 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendBoolDataParameterChangeID2JNI(JNIEnv *env, jobject thiz, jlong id, jboolean value, jboolean isforce) {
    pid_set_int(env, id, value ? 1 : 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendNoneDataParameterChangeIDJNI(JNIEnv *env, jobject thiz, jlong id) {
    pid_reply(env, id, JNI_TRUE);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendStringDataParameterChangeIDJNI(JNIEnv *env, jobject thiz, jlong id, jbyteArray data) {
    char k[64];
    pid_key(k, "pidb", id);
    st_setjb(env, 0, k, data);
    pid_key(k, "pidk", id);
    st_setl(0, k, 1);
    pid_reply(env, id, JNI_TRUE);
    style_follows(env, id);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendIntegerArrayDataParameterChangeIDJNI(JNIEnv *env, jobject thiz, jlong id, jintArray data) {
    char k[64];
    pid_key(k, "pida", id);
    st_setji(env, 0, k, data);
    pid_key(k, "pidk", id);
    st_setl(0, k, 2);
    pid_reply(env, id, JNI_TRUE);
    style_follows(env, id);
}

static void song_tempo_reset(JNIEnv *env, jlong id); /* the song player below */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendParameterResetRequestIDJNI(JNIEnv *env, jobject thiz, jlong id) {
    pid_forget(env, id);
    song_tempo_reset(env, id);
    call_static_void(env, SPC, "parameterResetReplyCallback", "(II)V", (jint)id, ERROR_NONE);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_sendSetParameterChangeNotifyValidityJNI(JNIEnv *env, jobject thiz, jlong id, jboolean data) {
    char k[64];
    pid_key(k, "notify", id);
    st_setl(0, k, data);
    call_static_void(env, SPC, "setParameterChangeNotifyValidityCallback", "(ZII)V", JNI_TRUE, (jint)id, ERROR_NONE);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_setParameterChangeRequestReplyTimeoutJNI(JNIEnv *env, jobject thiz, jdouble timeout) {
    st_setd(0, "ParameterChangeRequestReplyTimeout", timeout);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_interfaceandroid_protocols_spc_androidspecific_SpcManagerWrapper_setWaitAckTimeOutTimerIntervalJNI(JNIEnv *env, jobject thiz, jdouble timeout) {
    st_setd(0, "WaitAckTimeOutTimerInterval", timeout);
}

#include <time.h>

/*
 * ---- recording (the instrument's side) ----
 * A MIDI song recording: when the app sends SONG_CONTROL Stop, Play or Pause while the kept control is Rec (or RecPause), the
 * instrument ends the recording and tells why as it does, a change notification of
 * STOP_FACTOR_SONG_REC (SongRecStop, 1), after the reply to the stop; the recorded song is then its file
 * EXTERNAL:/InstrumentSong.mid, which the app's save imports. The audio recording takes the
 * instrument's audio input, which is silent here: stopRecordingJNI writes the time recorded as 16-bit
 * stereo 44.1 kHz silence to the app's recording file (AudioManagerWrapperKt.tempWavFilePath).
 */
static void rec_song_control(JNIEnv *env, jlong id, jint value) {
    char k[64];
    if (id != pid_of(env, "SONG_CONTROL")) return;
    pid_key(k, "pid", id);
    if (value == 4 && st_getl(0, k, 0) != 4) st_setl(0, "RecStartMs", rec_now_ms()); /* the recording runs from here */
    st_setl(0, "RecStopPending", st_getl(0, k, 0) >= 4 && value < 3); /* Rec or RecPause, then Stop, Play or Pause */
}

/* What a MIDI recording leaves on the instrument: its song file, a format 0 SMF (480 ticks a quarter) whose one
 * track holds only its end, at the time recorded (at 120 a minute), as nothing is played into the stand-in. It is
 * the instrument's song after the recording, which a play (the confirm window's preview) plays as a sent song. */
static const unsigned char rec_smf[] = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 1, 0xE0,
                                        'M', 'T', 'r', 'k', 0, 0, 0, 4, 0, 0xFF, 0x2F, 0};

static void rec_song_control_told(JNIEnv *env, jlong id) {
    jint factor = pid_of(env, "STOP_FACTOR_SONG_REC");
    char k[64];
    if (id != pid_of(env, "SONG_CONTROL") || !st_getl(0, "RecStopPending", 0)) return;
    st_setl(0, "RecStopPending", 0);
    unsigned char smf[32], vlq[4];
    unsigned long ticks = (unsigned long)(rec_now_ms() - st_getl(0, "RecStartMs", rec_now_ms())) * 960 / 1000, n = 0, i;
    do vlq[n++] = (unsigned char)(ticks & 0x7f); while ((ticks >>= 7) && n < 4);
    memcpy(smf, rec_smf, 22);
    for (i = 0; i < n; i++) smf[22 + i] = vlq[n - 1 - i] | (i < n - 1 ? 0x80 : 0); /* the end's delta time */
    memcpy(smf + 22 + n, rec_smf + 23, 3);
    smf[21] = (unsigned char)(n + 3);
    st_setb(0, "song:EXTERNAL:/InstrumentSong.mid", smf, 25 + n); /* the recorded song, as the app imports it */
    st_setb(0, "song:", smf, 25 + n);
    song_arrived(env);
    pid_key(k, "pid", factor);
    st_setl(0, k, 1);
    pid_key(k, "pidk", factor);
    st_setl(0, k, 0);
    pid_reply(env, factor, JNI_FALSE);
}

static jlong rec_now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return (jlong)t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

/* The recorded time as silence, in the WAV file the app reads the recording from. */
static void rec_write_silence(JNIEnv *env, jlong ms) {
    jclass c = (*env)->FindClass(env, "jp/co/dalratix/smartpianist/media/audiomanager/androidspecific/AudioManagerWrapperKt");
    jfieldID f = c ? (*env)->GetStaticFieldID(env, c, "tempWavFilePath", "Ljava/lang/String;") : NULL;
    jstring js = f ? (jstring)(*env)->GetStaticObjectField(env, c, f) : NULL;
    char *path = js ? jstr(env, js) : NULL;
    uint32_t data = (uint32_t)(ms * 44100 / 1000) * 4, v;
    unsigned char *b = path ? calloc(1, 44 + data) : NULL;
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (b) {
        memcpy(b, "RIFF", 4); v = 36 + data; memcpy(b + 4, &v, 4); memcpy(b + 8, "WAVEfmt ", 8);
        v = 16; memcpy(b + 16, &v, 4); b[20] = 1; b[22] = 2;
        v = 44100; memcpy(b + 24, &v, 4); v = 44100 * 4; memcpy(b + 28, &v, 4); b[32] = 4; b[34] = 16;
        memcpy(b + 36, "data", 4); memcpy(b + 40, &data, 4);
        write_file(path, b, 44 + data);
    }
    free(b);
    free(path);
}

/*
 * ---- the audio player ----
 * A song file prepared for playing has the length its WAV header gives (the fmt chunk's byte rate, the data chunk's
 * size; 0 for another kind, which then plays on without an end). While it plays the position runs on at the audio
 * tempo, in percent of real time, and is told every 100 ms (updatePlaySongPositionCallback); at the song's end the
 * player stops by itself and tells it as the engine does, a stop with "finished playing at EOF" (501), and goes back to
 * the start. A stop or a new play ends the run before ("AudioRun", the play's number); setPlayPositionJNI moves the
 * running position. The tempo is the app's AUDIO_TEMPO, read as the app offers its parameters to the engine
 * (ParameterManagerAccessWrapper.getIntegerParameterVal) when it updates the play status ("AudioTempo"; 100 until then
 * and while the app has none).
 */
static JavaVM *audio_vm;
static jclass audio_cls;

/* A WAV file's samples: where its data chunk starts in p (0 for none), its size as the header gives it and the format's
 * bytes a second. */
static size_t wav_samples(const unsigned char *p, size_t n, unsigned long *size, jlong *rate) {
    size_t at = 12;
    *rate = 0;
    while (p && n >= 12 && memcmp(p, "RIFF", 4) == 0 && memcmp(p + 8, "WAVE", 4) == 0 && at + 8 <= n) {
        *size = p[at + 4] | (p[at + 5] << 8) | (p[at + 6] << 16) | ((unsigned long)p[at + 7] << 24);
        if (memcmp(p + at, "fmt ", 4) == 0 && at + 20 <= n) *rate = p[at + 16] | (p[at + 17] << 8) | (p[at + 18] << 16) | ((jlong)p[at + 19] << 24);
        if (memcmp(p + at, "data", 4) == 0) return at + 8;
        at += 8 + *size + (*size & 1);
    }
    return 0;
}

static jlong audio_wav_length(const char *path) {
    size_t n = 0;
    unsigned char *p = read_file(path, &n);
    unsigned long size = 0;
    jlong rate = 0, len = 0;
    if (wav_samples(p, n, &size, &rate) && rate > 0) len = (jlong)size * 1000 / rate;
    free(p);
    return len;
}

static void *audio_play(void *arg) {
    JNIEnv *env;
    jlong run = (jlong)(intptr_t)arg, length = st_getl(0, "PlaySongLength", 0);
    struct timespec ts = {0, 100000000};
    jmethodID told, stopped;
    if ((*audio_vm)->AttachCurrentThread(audio_vm, (void **)&env, NULL) != 0) return NULL;
    told = (*env)->GetStaticMethodID(env, audio_cls, "updatePlaySongPositionCallback", "(I)V");
    stopped = (*env)->GetStaticMethodID(env, audio_cls, "stopPlayingCallback", "(I)V");
    for (;;) {
        nanosleep(&ts, NULL);
        if (st_getl(0, "AudioRun", 0) != run) break;
        jlong position = st_getl(0, "PlayPosition", 0) + st_getl(0, "AudioTempo", 100);
        if (length > 0 && position >= length) {
            st_setl(0, "AudioRun", run + 1);
            st_setl(0, "Playing", 0);
            st_setl(0, "PlayPosition", 0);
            (*env)->CallStaticVoidMethod(env, audio_cls, stopped, (jint)501);
            break;
        }
        st_setl(0, "PlayPosition", position);
        (*env)->CallStaticVoidMethod(env, audio_cls, told, (jint)position);
    }
    (*audio_vm)->DetachCurrentThread(audio_vm);
    return NULL;
}

static void audio_play_start(JNIEnv *env) {
    pthread_t t;
    jlong run = st_getl(0, "AudioRun", 0) + 1;
    st_setl(0, "AudioRun", run);
    if (!audio_vm) (*env)->GetJavaVM(env, &audio_vm);
    if (!audio_cls) audio_cls = (*env)->NewGlobalRef(env, (*env)->FindClass(env, AUDIO));
    if (pthread_create(&t, NULL, audio_play, (void *)(intptr_t)run) == 0) pthread_detach(t);
}

/* ---- jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_initSetupJNI(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_initPlayStatusJNI(JNIEnv *env, jobject thiz) {
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_initPlayStatusWithTimeoutJNI(JNIEnv *env, jobject thiz, jint timeOut) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_updatePlayStatusJNI(JNIEnv *env, jobject thiz) {
    jint tempo = call_static_int(env, "jp/co/dalratix/smartpianist/interfaceandroid/etc/ParameterManagerAccessWrapper", "getIntegerParameterVal",
                                 "(I)I", INT32_MIN, pid_of(env, "AUDIO_TEMPO"));
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    st_setl(0, "AudioTempo", tempo == INT32_MIN ? 100 : tempo);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_updatePlayStatusABRepeatOnlyJNI(JNIEnv *env, jobject thiz) {
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_getPlaySongLengthJNI(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "PlaySongLength", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_setEnableGuideLampAndMidiEventAccessJNI(JNIEnv *env, jobject thiz, jboolean enable) {
    st_setl(0, "EnableGuideLampAndMidiEventAccess", enable);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_prepareForPlayingLocalFilePathJNI(JNIEnv *env, jobject thiz, jstring fileURL, jboolean urlp) {
    char *path = jstr(env, fileURL);
    FILE *f = fopen(path, "rb");
    /* the play file the engine converts the song to (the audio edit's file): a copy beside the song's, as a WAV */
    const char *slash = strrchr(path, '/');
    char converted[4096];
    snprintf(converted, sizeof converted, "%.*sconvertedPlaySong.wav", slash ? (int)(slash - path + 1) : 0, path);
    if (f) fclose(f);
    if (f && copy_file(path, converted)) st_sets(0, "ConvertedPlaySongFilePath", converted);
    else st_setjs(env, 0, "ConvertedPlaySongFilePath", fileURL);
    st_setl(0, "PlayPosition", 0);
    st_setl(0, "PlaySongLength", audio_wav_length(path));
    free(path);
    call_static_void(env, AUDIO, "prepareForPlayingCallback", "(I)V", f ? 500 : 507);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_setLampParameterJNI(JNIEnv *env, jobject thiz, jint newType, jint newSplitNote, jint newStageCount, jint newTiming) {
    st_setl(0, "LampParameter.newType", newType);
    st_setl(0, "LampParameter.newSplitNote", newSplitNote);
    st_setl(0, "LampParameter.newStageCount", newStageCount);
    st_setl(0, "LampParameter.newTiming", newTiming);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_getPlayPositionJNI(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "PlayPosition", 0);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_getConvertedPlaySongFilePathJNI(JNIEnv *env, jobject thiz) {
    return st_getjs(env, 0, "ConvertedPlaySongFilePath", "");
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_isPlayingJNI(JNIEnv *env, jobject thiz) {
    return (jboolean)st_getl(0, "Playing", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_startPlayingJNI(JNIEnv *env, jobject thiz) {
    st_setl(0, "Playing", 1);
    audio_play_start(env);
    call_static_void(env, AUDIO, "startPlayingCallback", "(I)V", 500);
    /* Demos: the sound comes out once playing starts, which the song output callback tells */
    call_static_void(env, AUDIO, "songOutputSoundCallback", "(I)V", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_stopPlayingJNI(JNIEnv *env, jobject thiz) {
    st_setl(0, "Playing", 0);
    st_setl(0, "AudioRun", st_getl(0, "AudioRun", 0) + 1);
    call_static_void(env, AUDIO, "stopPlayingCallback", "(I)V", 500);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_setPlayPositionJNI(JNIEnv *env, jobject thiz, jint pos) {
    st_setl(0, "PlayPosition", pos);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_getRecSongTmpFilePathJNI(JNIEnv *env, jobject thiz, jint format) {
    return st_getjs(env, 0, "RecSongTmpFilePath", "");
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_getRecSongTimeJNI(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "RecSongTime", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_isRecordingJNI(JNIEnv *env, jobject thiz) {
    return (jboolean)st_getl(0, "Recording", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_startRecordingJNI(JNIEnv *env, jobject thiz, jint format) {
    st_setl(0, "Recording", 1);
    st_setl(0, "RecordingFormat", format);
    st_setl(0, "RecordingSince", rec_now_ms());
    call_static_void(env, AUDIO, "startRecordingCallback", "(I)V", 500);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_stopRecordingJNI(JNIEnv *env, jobject thiz) {
    if (st_getl(0, "Recording", 0)) rec_write_silence(env, rec_now_ms() - st_getl(0, "RecordingSince", 0));
    st_setl(0, "Recording", 0);
    call_static_void(env, AUDIO, "stopRecordingCallback", "(I)V", 500);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_audiomanager_androidspecific_AudioManagerWrapper_setUsbAudioVolumeJNI(JNIEnv *env, jobject thiz, jfloat volume) {
    st_setd(0, "UsbAudioVolume", volume);
}

/* ---- jp.co.dalratix.smartpianist.media.ble.BleMidiUtil ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onCleanup(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onInitialize(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onStartScanFailed(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onDeviceFound(JNIEnv *env, jobject thiz, jstring name, jstring address, jboolean isBonded) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onDeviceLost(JNIEnv *env, jobject thiz, jstring name, jstring address) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onConnectSucceeded(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onConnectFailed(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onDisconnectedByPeer(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_ble_BleMidiUtil_onMidiReceived(JNIEnv *env, jobject thiz, jbyteArray data) {
}

/* ---- jp.co.dalratix.smartpianist.media.nss.NetSoundServiceManager ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_nss_NetSoundServiceManager_onNSSMInitialized(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_media_nss_NetSoundServiceManager_setPackageName(JNIEnv *env, jclass cls, jstring packageName) {
    st_setjs(env, 0, "PackageName", packageName);
}

/* ---- jp.co.dalratix.smartpianist.media.usbutil.UsbUtil ---- */

/* An instrument reached by USB is on the cable when the app's USB side starts: it connects by itself. */
JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1native_1init(JNIEnv *env, jclass cls) {
    if (inst_code(env) >= 0 && st_getl(0, "InstTransport", 2) == 1) inst_connect(env, 1);
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbNotifyAttach(JNIEnv *env, jclass cls, jint fileDescriptor) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbNotifyDetach(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbSetAudioDevice(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbUnsetAudioDevice(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbSetMidiInInterface(JNIEnv *env, jclass cls, jint interface_no, jint bEndpointAddress, jint wMaxPacketSize) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbSetMidiOutInterface(JNIEnv *env, jclass cls, jint interface_no, jint bEndpointAddress, jint wMaxPacketSize) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbSetAudioInInterface(JNIEnv *env, jclass cls, jint interface_no, jint bEndpointAddress, jint wMaxPacketSize) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbSetAudioOutInterface(JNIEnv *env, jclass cls, jint interface_no, jint bEndpointAddress, jint wMaxPacketSize) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbGetIsVolume(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_media_usbutil_UsbUtil_UsbUtil_1UsbSetVolume(JNIEnv *env, jclass cls, jint vol) {
    return 0;
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper ---- */

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getChordRoot(JNIEnv *env, jclass cls, jint chordRoot) {
    return chordRoot; /* no transpose */
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getChordRootWithoutTranspose(JNIEnv *env, jclass cls, jint chordRoot) {
    return chordRoot;
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1initAnalyzedChordDataWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1initAnalyzedChordDataWrapperFromChord(JNIEnv *env, jobject thiz, jint root, jint type, jint onBass) {
    jlong h = st_new();
    set_chord(h, "Analyzed", root, type, onBass);
    set_chord(h, "AnalyzedOriginal", root, type, onBass);
    set_chord(h, "AnalyzedMaha", root, type, onBass);
    return h;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedRoot(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedRoot", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedAccidentalRoot(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedAccidentalRoot", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedType", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedOnBass(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedOnBass", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedAccidentalOnBass(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedAccidentalOnBass", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedOriginalRoot(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedOriginalRoot", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedOriginalType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedOriginalType", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedOriginalOnBass(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedOriginalOnBass", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedMahaRoot(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedMahaRoot", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedMahaType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedMahaType", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1getAnalyzedMahaOnBass(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzedMahaOnBass", 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1rootDataWithCapoTranspose(JNIEnv *env, jobject thiz, jlong handler, jboolean withCapo) {
    return root_data(env, (jint)st_getl(handler, "AnalyzedRoot", 0), (jint)st_getl(handler, "AnalyzedAccidentalRoot", 0));
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1rootDataForMIDI(JNIEnv *env, jobject thiz, jlong handler, jlong tick) {
    return root_data(env, (jint)st_getl(handler, "AnalyzedRoot", 0), (jint)st_getl(handler, "AnalyzedAccidentalRoot", 0));
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1onBassDataWithCapoTranspose(JNIEnv *env, jobject thiz, jlong handler, jboolean withCapo) {
    return root_data(env, (jint)st_getl(handler, "AnalyzedOnBass", 0), (jint)st_getl(handler, "AnalyzedAccidentalOnBass", 0));
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1onBassDataForMIDI(JNIEnv *env, jobject thiz, jlong handler, jlong tick) {
    return root_data(env, (jint)st_getl(handler, "AnalyzedOnBass", 0), (jint)st_getl(handler, "AnalyzedAccidentalOnBass", 0));
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1sound(JNIEnv *env, jobject thiz, jlong handler) {
    return NULL; /* nothing to sound */
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1setAnalyzedRoot(JNIEnv *env, jobject thiz, jlong handler, jint root) {
    st_setl(handler, "AnalyzedRoot", root);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1setAnalyzedType(JNIEnv *env, jobject thiz, jlong handler, jint type) {
    st_setl(handler, "AnalyzedType", type);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1setAnalyzedOnBass(JNIEnv *env, jobject thiz, jlong handler, jint onBass) {
    st_setl(handler, "AnalyzedOnBass", onBass);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1setAnalyzedAccidentalRoot(JNIEnv *env, jobject thiz, jlong handler, jint accidental) {
    st_setl(handler, "AnalyzedAccidentalRoot", accidental);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1setAnalyzedAccidentalOnBass(JNIEnv *env, jobject thiz, jlong handler, jint accidental) {
    st_setl(handler, "AnalyzedAccidentalOnBass", accidental);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1deleteAnalyzedChordDataWrapper(JNIEnv *env, jobject thiz, jlong handler) {
    st_free(handler);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AnalyzedChordDataWrapper_native_1isEqualChord(JNIEnv *env, jobject thiz, jlong handler, jlong otherHandler) {
    return st_getl(handler, "AnalyzedRoot", 0) == st_getl(otherHandler, "AnalyzedRoot", 0)
        && st_getl(handler, "AnalyzedType", 0) == st_getl(otherHandler, "AnalyzedType", 0)
        && st_getl(handler, "AnalyzedOnBass", 0) == st_getl(otherHandler, "AnalyzedOnBass", 0);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControl_AndroidWrapper ---- */

/*
 * The audio analysis runs on a thread of its own, as the engine's does. It finds no tempo and no chords:
 * it lays a beat grid of 120 beats a minute over the audio's length (a WAV file's data chunk; other files have no
 * length here, so no beats) and goes through it a beat at a time, 100 ms a beat, telling its progress after each.
 * Each beat gets its chord data, "no chord" (root C, type CC 0x22, no on-bass 0x7f), kept per song ("chords:ID").
 * cancelAnalyze stops it: it ends with AnalyzeCancel (4). Audio it can't read (no WAV samples: no beats) ends with
 * AnalyzeFail (2), as the engine fails on it, and keeps nothing.
 */
typedef struct { jobject wrapper; jlong control, run, beats; char *song; } audio_job;

static void *audio_analyze(void *arg) {
    audio_job *j = arg;
    JNIEnv *env;
    struct timespec beat = {0, 100000000};
    char k[4200];
    jlong i, chords, chord;
    if ((*audio_vm)->AttachCurrentThread(audio_vm, (void **)&env, NULL) != 0) return NULL;
    for (i = 0; i < j->beats && st_getl(j->control, "AudioRun", 0) == j->run; i++) {
        nanosleep(&beat, NULL);
        call_void(env, j->wrapper, "analyzeRunningAudioForNative", "(F)V", (jdouble)(i + 1) / j->beats);
    }
    if (st_getl(j->control, "AudioRun", 0) == j->run && j->beats > 0) {
        snprintf(k, sizeof k, "beats:%s", j->song);
        st_setl(j->control, k, j->beats);
        st_setl(j->control, "Beats", j->beats);
        chords = st_new();
        for (i = 0; i < j->beats; i++) {
            chord = st_new();
            set_chord(chord, "Analyzed", 0, 0x22, 0x7f);
            set_chord(chord, "AnalyzedOriginal", 0, 0x22, 0x7f);
            set_chord(chord, "AnalyzedMaha", 0, 0x22, 0x7f);
            st_setl_at(chords, "ChordData", (jint)i, chord);
        }
        snprintf(k, sizeof k, "chords:%s", j->song);
        st_setl(j->control, k, chords);
        st_setl(j->control, "Chords", chords);
        st_sets(j->control, "AfpSongID", "");
        st_sets(j->control, "AfpRecEntityID", "");
        st_setl(j->control, "AnalyzedAudio", 1);
        st_setl(j->control, "AnalyzedMIDI", 0);
        call_void(env, j->wrapper, "analyzeCompletionAudioForNative", "(I)V", 0);
    } else {
        call_void(env, j->wrapper, "analyzeCompletionAudioForNative", "(I)V", st_getl(j->control, "AudioRun", 0) == j->run ? 2 : 4);
    }
    (*env)->DeleteGlobalRef(env, j->wrapper);
    free(j->song);
    free(j);
    (*audio_vm)->DetachCurrentThread(audio_vm);
    return NULL;
}

static void audio_start(JNIEnv *env, jobject thiz, jlong control, jstring songID, jstring url) {
    audio_job *j = calloc(1, sizeof *j);
    char *path = jstr(env, url);
    pthread_t t;
    j->beats = (audio_wav_length(path) + 499) / 500;
    st_sets(control, "CurrentAnalyzeTempWaveFilepath", path); /* the wave the analysis reads */
    free(path);
    j->control = control;
    j->run = st_getl(control, "AudioRun", 0);
    j->song = jstr(env, songID);
    j->wrapper = (*env)->NewGlobalRef(env, thiz);
    if (!audio_vm) (*env)->GetJavaVM(env, &audio_vm);
    if (pthread_create(&t, NULL, audio_analyze, j) == 0) pthread_detach(t);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_init(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1analyzeMIDIFile(JNIEnv *env, jobject thiz, jlong audiodatacontrol, jlong smfdataobj) {
    st_setl(audiodatacontrol, "AnalyzedAudio", 0);
    unsigned char *path = st_getb(smfdataobj, "Path", NULL);
    st_setl(audiodatacontrol, "AnalyzedMIDI", 1); /* the song's analysed data: found nothing but its lyrics */
    st_sets(audiodatacontrol, "MidiPath", path ? (char *)path : "");
    free(path);
    return 0;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1backupJaldeToForReanalyze(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1cancelAnalyze(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    st_setl(audiodatacontrol, "AudioRun", st_getl(audiodatacontrol, "AudioRun", 0) + 1); /* the running analysis stops */
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1clearBackupJaldeToForReanalyze(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
}

JNIEXPORT jintArray JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1currentRecommendedStyles(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    return (*env)->NewIntArray(env, 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1filterArrangeNames(JNIEnv *env, jobject thiz, jlong handle, jobjectArray names) {
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1getCurrentAnalyzeTempWaveFilepath(JNIEnv *env, jobject thiz, jlong audioDataControl) {
    return st_getjs(env, audioDataControl, "CurrentAnalyzeTempWaveFilepath", "");
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1getSmfDataObj(JNIEnv *env, jobject thiz) {
    jlong h = st_getl(0, "SmfDataObj", 0);
    if (!h) st_setl(0, "SmfDataObj", h = st_new());
    return h;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1isAnalyzedAudio(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    return (jboolean)st_getl(audiodatacontrol, "AnalyzedAudio", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1isNeedAnalyzeRecommendedStyle(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    return (jboolean)st_getl(audiodatacontrol, "NeedAnalyzeRecommendedStyle", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1isNeedAnalyzeSection(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    return (jboolean)st_getl(audiodatacontrol, "NeedAnalyzeSection", 0);
}

/*
 * The analysed data stored, as saveAudioJaldeToFileWithFullPath writes it to the file the app names
 * (filesDir/analyzeAudio/ID.json): the song's beats, each beat's chord data (its chord as set, as analysed and
 * as the engine found it) and its crowd chord song and record entity; loadAudioJaldeToFileWithSongID reads it back
 * as the current analysed data (FileOpError 6 when there is none).
 */

/* A stored string value ("key":"value"), into out ("" when there is none). */
static void stored_string(const char *text, const char *key, char *out, size_t size) {
    char k[64];
    const char *at, *end;
    snprintf(k, sizeof k, "\"%s\":\"", key);
    out[0] = 0;
    if (!(at = strstr(text, k))) return;
    at += strlen(k);
    if (!(end = strchr(at, '"')) || (size_t)(end - at) >= size) return;
    memcpy(out, at, end - at);
    out[end - at] = 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1loadAudioJaldeToFileWithSongID(JNIEnv *env, jobject thiz, jlong audiodatacontrol, jstring songID, jstring fullPath, jstring url) {
    char k[4200], value[256], *path = jstr(env, fullPath), *text, *at;
    size_t n = 0;
    jlong beats = 0, chords = st_new(), chord, kept;
    long v[12];
    text = (char *)read_file(path, &n);
    free(path);
    if (!text) { st_free(chords); return 6; }
    text = realloc(text, n + 1);
    text[n] = 0;
    if ((at = strstr(text, "\"beats\":"))) beats = atol(at + 8);
    at = strstr(text, "\"chords\":[");
    for (at = at ? at + 10 : NULL; at && (at = strchr(at, '[')) != NULL; at++) {
        if (sscanf(at, "[%ld,%ld,%ld,%ld,%ld,%ld,%ld,%ld,%ld,%ld,%ld,%ld]", &v[0], &v[1], &v[2], &v[3], &v[4], &v[5], &v[6],
                   &v[7], &v[8], &v[9], &v[10], &v[11]) != 12) break;
        chord = st_new();
        for (size_t i = 0; i < sizeof chord_keys / sizeof *chord_keys; i++) st_setl(chord, chord_keys[i], v[i + 1]);
        st_setl_at(chords, "ChordData", (jint)v[0], chord);
    }
    st_setjs(env, audiodatacontrol, "SongID", songID);
    st_setjs(env, audiodatacontrol, "CurrentAnalyzeTempWaveFilepath", url);
    stored_string(text, "afpSongID", value, sizeof value);
    st_sets(audiodatacontrol, "AfpSongID", value);
    stored_string(text, "afpRecEntityID", value, sizeof value);
    st_sets(audiodatacontrol, "AfpRecEntityID", value);
    free(text);
    path = jstr(env, songID);
    snprintf(k, sizeof k, "beats:%s", path);
    st_setl(audiodatacontrol, k, beats);
    st_setl(audiodatacontrol, "Beats", beats);
    snprintf(k, sizeof k, "chords:%s", path);
    free(path);
    if ((kept = st_getl(audiodatacontrol, k, 0)) != 0) { /* the song's chords kept in memory become the stored ones */
        chords_copy(kept, chords, beats);
        for (jint i = 0; i < beats; i++) chord_free(st_getl_at(chords, "ChordData", i));
        st_free(chords);
        chords = kept;
    }
    st_setl(audiodatacontrol, k, chords);
    st_setl(audiodatacontrol, "Chords", chords);
    st_setl(audiodatacontrol, "AnalyzedAudio", 1);
    st_setl(audiodatacontrol, "AnalyzedMIDI", 0);
    return 0;
}

static void midi_chords_read(jlong h, const char *path); /* the MIDI chords block below */

/* Copies the crowd chord song and record entity from one handle to another ("" for none). */
static void afp_ids_copy(jlong to, jlong from) {
    for (int i = 0; i < 2; i++) {
        unsigned char *v = st_getb(from, i ? "AfpRecEntityID" : "AfpSongID", NULL);
        st_sets(to, i ? "AfpRecEntityID" : "AfpSongID", v ? (char *)v : "");
        free(v);
    }
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1newCurrentAnalyzedData(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    jlong h = 0;
    if (st_getl(audiodatacontrol, "AnalyzedAudio", 0) || st_getl(audiodatacontrol, "AnalyzedMIDI", 0)) {
        h = st_new(); /* empty analysed data, of the kind analysed */
        st_setl(h, "AnalyzeType", st_getl(audiodatacontrol, "AnalyzedMIDI", 0) ? 1 : 0);
        if (st_getl(audiodatacontrol, "AnalyzedMIDI", 0)) {
            unsigned char *path = st_getb(audiodatacontrol, "MidiPath", NULL);
            if (path) lyric_lines_read(h, (char *)path);
            if (path) midi_chords_read(h, (char *)path);
            free(path);
        } else { /* the audio's beat grid, 4/4 */
            st_setl(h, "Beats", st_getl(audiodatacontrol, "Beats", 0));
            st_setl(h, "TimeSigNum", 4);
            st_setl(h, "TimeSigDen", 4);
            chords_copy(h, st_getl(audiodatacontrol, "Chords", 0), st_getl(h, "Beats", 0));
            afp_ids_copy(h, audiodatacontrol);
        }
    }
    return h;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1notifyDidEnterBackground(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1reset(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    st_setl(audiodatacontrol, "AnalyzedAudio", 0);
    st_setl(audiodatacontrol, "AnalyzedMIDI", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1restoreJaldeToForReanalyze(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1saveAudioJaldeToFileWithFullPath(JNIEnv *env, jobject thiz, jlong audiodatacontrol, jstring ver, jstring infoFileFullPath, jstring cacheFolderPath) {
    char *path = jstr(env, infoFileFullPath), *text;
    unsigned char *id = st_getb(audiodatacontrol, "SongID", NULL), *song = st_getb(audiodatacontrol, "AfpSongID", NULL),
                  *entity = st_getb(audiodatacontrol, "AfpRecEntityID", NULL);
    jlong beats = st_getl(audiodatacontrol, "Beats", 0), chords = st_getl(audiodatacontrol, "Chords", 0), chord;
    size_t size = 256 + (size_t)beats * 160, at;
    int ok;
    size += (id ? strlen((char *)id) : 0) + (song ? strlen((char *)song) : 0) + (entity ? strlen((char *)entity) : 0);
    text = malloc(size);
    at = (size_t)snprintf(text, size, "{\"songID\":\"%s\",\"beats\":%ld,\"afpSongID\":\"%s\",\"afpRecEntityID\":\"%s\",\"chords\":[",
                          id ? (char *)id : "", (long)beats, song ? (char *)song : "", entity ? (char *)entity : "");
    for (jint i = 0; i < beats && at < size; i++) {
        if (!(chord = st_getl_at(chords, "ChordData", i))) continue;
        at += (size_t)snprintf(text + at, size - at, "%s[%d", at > 0 && text[at - 1] == ']' ? "," : "", (int)i);
        for (size_t j = 0; j < sizeof chord_keys / sizeof *chord_keys && at < size; j++)
            at += (size_t)snprintf(text + at, size - at, ",%ld", (long)st_getl(chord, chord_keys[j], 0));
        if (at < size) at += (size_t)snprintf(text + at, size - at, "]");
    }
    if (at < size) at += (size_t)snprintf(text + at, size - at, "]}\n");
    ok = at < size && write_file(path, text, at);
    free(text);
    free(id);
    free(song);
    free(entity);
    free(path);
    return ok ? 0 : 7; /* FileWriteError */
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1setupStyleRecommendation(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1startAnalyzeAudio(JNIEnv *env, jobject thiz, jlong audiodatacontrol, jstring songID, jstring url, jint tempoType, jint timeSignature, jlong simplificationDataWrapper) {
    st_setjs(env, audiodatacontrol, "SongID", songID);
    st_setjs(env, audiodatacontrol, "Url", url);
    st_setl(audiodatacontrol, "TempoType", tempoType);
    st_setl(audiodatacontrol, "TimeSignature", timeSignature);
    st_setl(audiodatacontrol, "SimplificationData", simplificationDataWrapper);
    audio_start(env, thiz, audiodatacontrol, songID, url);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1startAnalyzeRecommendedStyle(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    st_setl(audiodatacontrol, "NeedAnalyzeRecommendedStyle", 0);
    call_void(env, thiz, "analyzeCompletionStyleForNative", "(I)V", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1startAnalyzeSection(JNIEnv *env, jobject thiz, jlong audiodatacontrol) {
    st_setl(audiodatacontrol, "NeedAnalyzeSection", 0);
    call_void(env, thiz, "analyzeCompletionSectionForNative", "(I)V", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1updateAnalyzedData(JNIEnv *env, jobject thiz, jlong audiodatacontrol, jlong newInfoWrapper, jstring songID) {
    char k[4200], *id = jstr(env, songID);
    jlong chords;
    snprintf(k, sizeof k, "chords:%s", id);
    free(id);
    if (!(chords = st_getl(audiodatacontrol, k, 0))) st_setl(audiodatacontrol, k, chords = st_new());
    chords_copy(chords, newInfoWrapper, st_getl(newInfoWrapper, "Beats", 0)); /* the song's chords as edited */
    st_setl(audiodatacontrol, "Chords", chords); /* the current analysed data's */
    afp_ids_copy(audiodatacontrol, newInfoWrapper); /* and its crowd chord song and record entity */
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_AudioDataControl_1AndroidWrapper_native_1writeLSSFile(JNIEnv *env, jobject thiz, jlong audiodatacontrol, jstring fullPath) {
    /* the score SMF of the analysed data: the engine found nothing, so one track holding only its end */
    static const unsigned char smf[] = { 'M','T','h','d', 0,0,0,6, 0,0, 0,1, 0x01,0xE0,
                                         'M','T','r','k', 0,0,0,4, 0x00,0xFF,0x2F,0x00 };
    char *path = jstr(env, fullPath);
    FILE *f = fopen(path, "wb");
    int ok = f != NULL && fwrite(smf, 1, sizeof smf, f) == sizeof smf;
    if (f) ok = (fclose(f) == 0) && ok;
    free(path);
    return ok ? 0 : 7; /* FileWriteError */
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.ChordDataWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordDataWrapper_native_1deleteChordDataWrapper(JNIEnv *env, jobject thiz, jlong handle) {
    st_free(handle);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordDataWrapper_native_1getOnBass(JNIEnv *env, jobject thiz, jlong handle) {
    return (jint)st_getl(handle, "OnBass", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordDataWrapper_native_1getRoot(JNIEnv *env, jobject thiz, jlong handle) {
    return (jint)st_getl(handle, "Root", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordDataWrapper_native_1getType(JNIEnv *env, jobject thiz, jlong handle) {
    return (jint)st_getl(handle, "Type", 0);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordDataWrapper_native_1initChordDataWrapper(JNIEnv *env, jobject thiz, jint root, jint type, jint onBass) {
    jlong h = st_new();
    set_chord(h, "", root, type, onBass);
    return h;
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.ChordEditManagerWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1execCopy(JNIEnv *env, jobject thiz, jint stTick, jint edTick, jlong copyToWrapper) {
    st_setl(0, "CopiedData", 1);
    st_setl(0, "CopiedStart", stTick);
    st_setl(0, "CopiedEnd", edTick);
    st_setl(0, "CopiedFrom", copyToWrapper);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1execPaste(JNIEnv *env, jobject thiz, jint stTick, jint edTick, jlong jaldeToWrapperPtr) {
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1hasCopiedData(JNIEnv *env, jobject thiz) {
    return (jboolean)st_getl(0, "CopiedData", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1copoedStartBeatIndex(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "CopiedStart", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1copoedEndBeatIndex(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "CopiedEnd", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1clearCopyData(JNIEnv *env, jobject thiz) {
    st_setl(0, "CopiedData", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1execDelete(JNIEnv *env, jobject thiz, jint stTick, jint edTick, jlong jaldeToWrapperPtr) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1backupChordDataForUndo(JNIEnv *env, jobject thiz, jint stTick, jint edTick, jlong jaldeToWrapperPtr) {
    st_setl(0, "UndoData", 1);
    st_setl(0, "UndoStart", stTick);
    st_setl(0, "UndoEnd", edTick);
    st_setl(0, "UndoOf", jaldeToWrapperPtr);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1execUndo(JNIEnv *env, jobject thiz, jlong jaldeToWrapperPtr) {
    st_setl(0, "UndoData", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1hasUndoData(JNIEnv *env, jobject thiz) {
    return (jboolean)st_getl(0, "UndoData", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1undoStartBeatIndex(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "UndoStart", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1undoEndBeatIndex(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "UndoEnd", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_ChordEditManagerWrapper_native_1clearUndoBackup(JNIEnv *env, jobject thiz) {
    st_setl(0, "UndoData", 0);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.JaldeToWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1initJaldeToWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1deleteJaldeToWrapper(JNIEnv *env, jobject thiz, jlong handler) {
    st_free(handler);
}

/* The tick of a beat, as tickOfBeat gives it. */
static jlong beat_tick(jlong handler, jlong beat) {
    jlong den = st_getl(handler, "TimeSigDen", 0);
    return den ? beat * st_getl(handler, "Resolution", 0) * 4 / den : 0;
}

/* The beats' chord data from one beat up to (not with) another, as copies (the caller destroys them), keyed by the
 * beat's tick, or by its index (byIndex). */
static jobject chords_of_beats(JNIEnv *env, jlong handler, jlong from, jlong to, int byIndex) {
    jobject map = new_array_map(env);
    jclass cls = (*env)->GetObjectClass(env, map);
    jmethodID put = (*env)->GetMethodID(env, cls, "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    jlong b, chord;
    for (b = from < 0 ? 0 : from; b < to && b < st_getl(handler, "Beats", 0); b++) {
        if (!(chord = st_getl_at(handler, "ChordData", (jint)b))) continue;
        (*env)->CallObjectMethod(env, map, put, new_object(env, "java/lang/Long", "(J)V", byIndex ? b : beat_tick(handler, b)),
                                 new_object(env, "java/lang/Long", "(J)V", chord_copy(chord)));
    }
    return map;
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1midiChordsFromTicks(JNIEnv *env, jobject thiz, jlong handler, jint fromTick, jint toTick) {
    jlong beat = beat_tick(handler, 1);
    return chords_of_beats(env, handler, beat ? (fromTick + beat - 1) / beat : 0, beat ? (toTick + beat - 1) / beat : 0, 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1midiChordsFromBeats(JNIEnv *env, jobject thiz, jlong handler, jint fromBeat, jint toBeat) {
    return chords_of_beats(env, handler, fromBeat, toBeat, 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1createChords(JNIEnv *env, jobject thiz, jlong handler) {
    return chords_of_beats(env, handler, 0, st_getl(handler, "Beats", 0), 1);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1midiEventQuantize(JNIEnv *env, jobject thiz, jlong handler) {
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1midiSectionsFromTicks(JNIEnv *env, jobject thiz, jlong handler, jint fromTick, jint toTick) {
    return new_array_map(env);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1midiSectionsFromBeats(JNIEnv *env, jobject thiz, jlong handler, jint fromBeat, jint toBeat) {
    return new_array_map(env);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1beatIndexOfSample(JNIEnv *env, jobject thiz, jlong handler, jint sample) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1beatOfTick(JNIEnv *env, jobject thiz, jlong handler, jint tick) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1chordDataOfBeatAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint beatIndex) {
    return chord_copy(st_getl_at(handler, "ChordData", beatIndex));
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1chordDataAppliedToBeatAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint beatIndex) {
    jint i;
    for (i = beatIndex; i >= 0; i--)
        if (st_getl_at(handler, "ChordData", i)) return chord_copy(st_getl_at(handler, "ChordData", i));
    return 0;
}

/* The beat's chord becomes the one set; what the analysis found there (its original and engine chord) stays. */
JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setChordData(JNIEnv *env, jobject thiz, jlong handler, jlong chordData, jint toBeatAtIndex, jboolean isChangeNextChord) {
    static const char *set[] = {"AnalyzedRoot", "AnalyzedAccidentalRoot", "AnalyzedType", "AnalyzedOnBass", "AnalyzedAccidentalOnBass"};
    jlong old = st_getl_at(handler, "ChordData", toBeatAtIndex), chord = chord_copy(old ? old : chordData);
    for (size_t i = 0; i < sizeof set / sizeof *set; i++) st_setl(chord, set[i], st_getl(chordData, set[i], 0));
    chord_free(old);
    st_setl_at(handler, "ChordData", toBeatAtIndex, chord);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1sectionOfBeatAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint index) {
    return (jint)st_getl_at(handler, "Section", index);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1sectionAppliedToBeatAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint index) {
    jint i;
    for (i = index; i >= 0; i--)
        if (st_getl_at(handler, "Section", i)) return (jint)st_getl_at(handler, "Section", i);
    return 0;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setSection(JNIEnv *env, jobject thiz, jlong handler, jint section, jint toBeatAtIndex) {
    st_setl_at(handler, "Section", toBeatAtIndex, section);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1measureIndexOfBeatAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint beatIndex) {
    jlong num = st_getl(handler, "Beats", 0) ? st_getl(handler, "TimeSigNum", 0) : 0;
    return num ? (jint)(beatIndex / num) : 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1beatIndexOfMeasureAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint measureIndex) {
    return measureIndex * (jint)st_getl(handler, "TimeSigNum", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1sampleOfMeasureAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint measureIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1sampleOfBeatAtIndex(JNIEnv *env, jobject thiz, jlong handler, jint beatIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1measureIndexOfSample(JNIEnv *env, jobject thiz, jlong handler, jint sample) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getFeaturesStr(JNIEnv *env, jobject thiz, jlong handler) {
    return st_getjs(env, handler, "FeaturesStr", "");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getAccelVersion(JNIEnv *env, jobject thiz, jlong handler) {
    return st_getjs(env, handler, "AccelVersion", "");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getMahaVersion(JNIEnv *env, jobject thiz, jlong handler) {
    return st_getjs(env, handler, "MahaVersion", "");
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getTimeSignatureNumerator(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "TimeSignatureNumerator", 0);
}

JNIEXPORT jdouble JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getNumberOfSamples(JNIEnv *env, jobject thiz, jlong handler) {
    return (jdouble)st_getd(handler, "NumberOfSamples", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getSamplingFreq(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "SamplingFreq", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getResolution(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "Resolution", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1isTimesignature4_14(JNIEnv *env, jobject thiz, jlong handler) {
    return (jboolean)st_getl(handler, "Timesignature4_4", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1isSkipSetup(JNIEnv *env, jobject thiz, jlong handler) {
    return (jboolean)st_getl(handler, "SkipSetup", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1isNeedSAnalyzeSection(JNIEnv *env, jobject thiz, jlong handler) {
    return (jboolean)st_getl(handler, "NeedSAnalyzeSection", 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getTatums(JNIEnv *env, jobject thiz, jlong handler) {
    return new_array_list(env);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getTempoType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "TempoType", 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getFeatureValues(JNIEnv *env, jobject thiz, jlong handler) {
    return new_array_list(env);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1chordAnalyzeTimeSig(JNIEnv *env, jobject thiz, jlong handler) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1tickOfBeat(JNIEnv *env, jobject thiz, jlong handler, jint beat) {
    jlong den = st_getl(handler, "TimeSigDen", 0);
    return den ? (jint)(beat * st_getl(handler, "Resolution", 0) * 4 / den) : 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1timeSigNumOfMeasure(JNIEnv *env, jobject thiz, jlong handler, jint measure) {
    return (jint)st_getl(handler, "TimeSigNum", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1timeSigDenomOfMeasure(JNIEnv *env, jobject thiz, jlong handler, jint measure) {
    return (jint)st_getl(handler, "TimeSigDen", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1eotTick(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "EotTick", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1numberOfBeats(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "Beats", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1numberOfMeasures(JNIEnv *env, jobject thiz, jlong handler) {
    jlong num = st_getl(handler, "TimeSigNum", 0);
    return num ? (jint)((st_getl(handler, "Beats", 0) + num - 1) / num) : 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getArrangeType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "ArrangeType", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getArrangePattern(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "ArrangePattern", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getArrangeVariation(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "ArrangeVariation", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getAnalyzeType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "AnalyzeType", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getKeySignatureRoot(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "KeySignatureRoot", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getKeySignatureType(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "KeySignatureType", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getKeySignatureRootOriginal(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "KeySignatureRootOriginal", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getKeySignatureTypeOriginal(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "KeySignatureTypeOriginal", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getBeatShift(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "BeatShift", 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getSections(JNIEnv *env, jobject thiz, jlong handler) {
    return new_array_map(env);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getLyrics(JNIEnv *env, jobject thiz, jlong handler) {
    return st_getjs(env, handler, "Lyrics", "");
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setLyrics(JNIEnv *env, jobject thiz, jlong handler, jstring lyric) {
    st_setjs(env, handler, "Lyrics", lyric);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setAfpSongID(JNIEnv *env, jobject thiz, jlong handler, jstring songId) {
    st_setjs(env, handler, "AfpSongID", songId);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setAfpRecEntityID(JNIEnv *env, jobject thiz, jlong handler, jstring recEntId) {
    st_setjs(env, handler, "AfpRecEntityID", recEntId);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setArrangeType(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "ArrangeType", value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setArrangePattern(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "ArrangePattern", value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setArrangeVariation(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "ArrangeVariation", value);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getAfpSongID(JNIEnv *env, jobject thiz, jlong handler) {
    return st_getjs(env, handler, "AfpSongID", "");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getAfpRecEntityID(JNIEnv *env, jobject thiz, jlong handler) {
    return st_getjs(env, handler, "AfpRecEntityID", "");
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setAnalyzeType(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "AnalyzeType", value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setKeySignatureRoot(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "KeySignatureRoot", value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setKeySignatureType(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "KeySignatureType", value);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1setBeatShift(JNIEnv *env, jobject thiz, jlong handler, jint value) {
    st_setl(handler, "BeatShift", value);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1lyricInfosAtLine(JNIEnv *env, jobject thiz, jlong handler, jint lineNumber) {
    return lyric_line(handler, lineNumber);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1lyricWipeOffset(JNIEnv *env, jobject thiz, jlong handler) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1offsetMeasure(JNIEnv *env, jobject thiz, jlong handler) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1lyricsLineCount(JNIEnv *env, jobject thiz, jlong handler) {
    return (jint)st_getl(handler, "LyricLines", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1hasLyrics(JNIEnv *env, jobject thiz, jlong handler) {
    size_t n = 0;
    unsigned char *b = st_getb(handler, "Lyrics", &n);
    jboolean r = b && n > 1;
    free(b);
    return r;
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_JaldeToWrapper_native_1getMidiLyrics(JNIEnv *env, jobject thiz, jlong handler, jint fromBeat, jint toBeat) {
    return (*env)->NewStringUTF(env, "");
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.LineLyricsInfo ---- */

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LineLyricsInfo_native_1lyricInfoWrapperCount(JNIEnv *env, jobject thiz, jlong lyricsInfo) {
    return (jint)st_getl(lyricsInfo, "Count", 0);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LineLyricsInfo_native_1getLyricInfoWrapper(JNIEnv *env, jobject thiz, jlong lyricsInfo, jint lyricsInfoIndex) {
    return lyric_word(lyricsInfo, lyricsInfoIndex);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LineLyricsInfo_native_1getLineEndTick(JNIEnv *env, jobject thiz, jlong lyricsInfo) {
    return (jlong)st_getl(lyricsInfo, "LineEndTick", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LineLyricsInfo_native_1deleteLineLyricsInfo(JNIEnv *env, jobject thiz, jlong p) {
    st_free(p);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.LyricInfoWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LyricInfoWrapper_native_1deleteLyricInfoWrapper(JNIEnv *env, jobject thiz, jlong wrapper) {
    st_free(wrapper);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LyricInfoWrapper_native_1getTick(JNIEnv *env, jobject thiz, jlong wrapper) {
    return (jlong)st_getl(wrapper, "Tick", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LyricInfoWrapper_native_1getIsWipe(JNIEnv *env, jobject thiz, jlong wrapper) {
    return (jboolean)st_getl(wrapper, "IsWipe", 0);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_androidspecific_LyricInfoWrapper_native_1getLyric(JNIEnv *env, jobject thiz, jlong wrapper) {
    return st_getjs(env, wrapper, "Lyric", "");
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.AccelAndroidWrapper ---- */

JNIEXPORT jlongArray JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_AccelAndroidWrapper_native_1analyzeOneShot(JNIEnv *env, jobject thiz, jint tatum, jstring filesPath) {
    return (*env)->NewLongArray(env, 0);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MRMakeTemporaryWaveFileWrapper ---- */

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_MRMakeTemporaryWaveFileWrapper_native_1makeTemporaryWaveFile(JNIEnv *env, jobject thiz, jstring urlStr, jstring temporaryFileName) {
    jobject no = enum_constant(env, "java/lang/Boolean", "FALSE", "Ljava/lang/Boolean;");
    return new_object(env, "android/util/Pair", "(Ljava/lang/Object;Ljava/lang/Object;)V", (*env)->NewStringUTF(env, ""), no);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_MRMakeTemporaryWaveFileWrapper_native_1removeAllTemporaryFiles(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_MRMakeTemporaryWaveFileWrapper_native_1removeTemporaryFilePath(JNIEnv *env, jobject thiz, jstring tempFilePath) {
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaAndroidWrapper ---- */

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_MahaAndroidWrapper_native_1alternateChordsOfChordRoot(JNIEnv *env, jobject thiz, jint chordRoot, jint chordType, jint numberOftImbalance) {
    return new_array_list(env);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.SimplificationData ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_SimplificationData_native_1initSimplificationDataWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_SimplificationData_native_1deleteSimplificationData(JNIEnv *env, jobject thiz, jlong handler) {
    st_free(handler);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_SimplificationData_native_1setUseOnBass(JNIEnv *env, jobject thiz, jlong handler, jboolean flag) {
    st_setl(handler, "UseOnBass", flag);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_SimplificationData_native_1setUseTranspose(JNIEnv *env, jobject thiz, jlong handler, jboolean flag) {
    st_setl(handler, "UseTranspose", flag);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_SimplificationData_native_1setUseChordTypes(JNIEnv *env, jobject thiz, jlong handler, jintArray ArrayTypes) {
    st_setji(env, handler, "UseChordTypes", ArrayTypes);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_audioanalyze_androidspecific_SimplificationData_native_1setMode(JNIEnv *env, jobject thiz, jlong handler, jint mode) {
    st_setl(handler, "Mode", mode);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.androidspecific.ChordArrangerWrapper ---- */

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_chordarrange_androidspecific_ChordArrangerWrapper_native_1chordArrangeInfoPattern(JNIEnv *env, jclass cls, jint pattern, jint tatum, jint variation) {
    jobject o = new_object(env, "jp/co/dalratix/smartpianist/scorecreator/chord/chordarrange/androidspecific/ChordArrangerWrapper$ArrangeInfoWrapper", "()V");
    jfieldID f;
    if (!o) return NULL;
    set_string_field(env, o, "nameKey", "");
    set_string_field(env, o, "name_jp", "");
    set_string_field(env, o, "name_en", "");
    f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "notePattern", "Ljava/util/ArrayList;");
    if (f) (*env)->SetObjectField(env, o, f, new_array_list(env));
    return o;
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_chordarrange_androidspecific_ChordArrangerWrapper_native_1chordArrangeVariationNameKeysPattern(JNIEnv *env, jobject thiz, jboolean isJapanese, jint pattern, jint tatum) {
    return new_array_list(env);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.androidspecific.LampConfigWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampConfigWrapper_native_1initLampConfigWrapper(JNIEnv *env, jobject thiz, jlong lampConfig, jint type, jint splitEighth, jint stage, jint timing) {
    jlong h = st_new();
    st_setl(h, "LampConfig", lampConfig);
    st_setl(h, "Type", type);
    st_setl(h, "SplitEighth", splitEighth);
    st_setl(h, "Stage", stage);
    st_setl(h, "Timing", timing);
    return h;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampConfigWrapper_native_1deleteLampConfigWrapper(JNIEnv *env, jobject thiz, jlong instance) {
    st_free(instance);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.androidspecific.LampDataMakerWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampDataMakerWrapper_native_1deleteLampDataMakerWrapper(JNIEnv *env, jobject thiz, jlong instance) {
    st_free(instance);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampDataMakerWrapper_native_1initLampDataMakerWrapper(JNIEnv *env, jobject thiz, jlong externalInfo) {
    jlong h = st_new();
    st_setl(h, "ExternalInfo", externalInfo);
    return h;
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampDataMakerWrapper_native_1makeData(JNIEnv *env, jobject thiz, jlong handle) {
    jlong data = st_new(); /* no lamp events */
    st_setl(data, "Maker", handle);
    return data;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampDataMakerWrapper_native_1destroyMakeData(JNIEnv *env, jobject thiz, jlong instance, jlong lampData) {
    st_free(lampData);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.androidspecific.LampDataWrapper ---- */

JNIEXPORT jobjectArray JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_chord_guidelamp_androidspecific_LampDataWrapper_native_1lampEvents(JNIEnv *env, jobject thiz, jlong lampData, jlong startTime, jlong endTime) {
    jclass c = (*env)->FindClass(env, "jp/co/dalratix/smartpianist/scorecreator/chord/androidspecific/GuideLampInfo");
    return c ? (*env)->NewObjectArray(env, 0, c, NULL) : NULL;
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.crowdchord.CCSongModel ---- */

/*
 * The crowd chord fingerprint: the fingerprint of a WAV file is a digest of its samples (64-bit FNV-1a over
 * the data chunk, in hex; the web stand-in only compares it), its duration the samples' length in seconds, and the
 * part fingerprinted is all of it (start 0, end 1). A file that is no WAV, or has no samples, gives no valid result.
 */
JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1initFeatures(JNIEnv *env, jclass cls) {
    st_setl(0, "ValidNorm", 0);
    st_setd(0, "Duration", 0);
    st_setd(0, "StartNorm", 0);
    st_setd(0, "EndNorm", 0);
    st_sets(0, "Chromaprint", "");
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1executeCPGen(JNIEnv *env, jclass cls, jstring filePath) {
    char *path = jstr(env, filePath), digest[17];
    size_t n = 0, at, i;
    unsigned char *p = path ? read_file(path, &n) : NULL;
    unsigned long size = 0;
    unsigned long long hash = 0xcbf29ce484222325ULL;
    jlong rate = 0;
    if ((at = wav_samples(p, n, &size, &rate)) != 0) {
        if (size > n - at) size = n - at;
        for (i = 0; i < size; i++) hash = (hash ^ p[at + i]) * 0x100000001b3ULL;
        if (size && rate) {
            snprintf(digest, sizeof digest, "%016llx", hash);
            st_sets(0, "Chromaprint", digest);
            st_setd(0, "Duration", (jdouble)size / rate);
            st_setd(0, "StartNorm", 0);
            st_setd(0, "EndNorm", 1);
            st_setl(0, "ValidNorm", 1);
        }
    }
    free(p);
    free(path);
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1getDuration(JNIEnv *env, jclass cls) {
    return (jfloat)st_getd(0, "Duration", 0);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1getValidNorm(JNIEnv *env, jclass cls) {
    return (jboolean)st_getl(0, "ValidNorm", 0);
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1getStartNorm(JNIEnv *env, jclass cls) {
    return (jfloat)st_getd(0, "StartNorm", 0);
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1getEndNorm(JNIEnv *env, jclass cls) {
    return (jfloat)st_getd(0, "EndNorm", 0);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_crowdchord_CCSongModel_native_1getChromaprint(JNIEnv *env, jclass cls) {
    return st_getjs(env, 0, "Chromaprint", "");
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.score.androidspecific.ScoreWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1setupViewSize(JNIEnv *env, jobject thiz, jlong mInstance, jint width, jint height) {
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getBezierisPoints(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return new_array_list(env);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1clearInstance(JNIEnv *env, jobject thiz, jlong instance) {
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getScoreObjectXPos(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getScoreObjectYPos(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getScoreObjectSize(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return new_object(env, "android/util/Size", "(II)V", 0, 0);
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getText(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getScoreObjectFontGroup(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getScoreObjectFontNum(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getTextType(JNIEnv *env, jobject thiz, jlong handle, jint resultIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getTextFontSize(JNIEnv *env, jobject thiz, jlong handle, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getTextXPos(JNIEnv *env, jobject thiz, jlong handle, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getTextYPos(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1isMeasText(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return JNI_FALSE;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getLineXEnd(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getLineXStart(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getLineYEnd(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getLineYStart(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getLineisDotStyle(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getLineisMeasLine(JNIEnv *env, jobject thiz, jlong mInstance, jint resultIndex) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getOnePageStaffNum(JNIEnv *env, jobject thiz, jlong instance) {
    return (jint)st_getl(instance, "OnePageStaffNum", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getOneStaffHeight(JNIEnv *env, jobject thiz, jlong instance) {
    return (jint)st_getl(instance, "OneStaffHeight", 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getPlayLineRect(JNIEnv *env, jobject thiz, jlong instance, jint midiTick, jint midiResolution) {
    return new_object(env, "android/graphics/Rect", "()V");
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getPlayTickPage(JNIEnv *env, jobject thiz, jlong instance, jint midiTick, jint midiResolution) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getPlayTickStaff(JNIEnv *env, jobject thiz, jlong mInstance, jint midiTick, jint midiResolution) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getPlayTickStaffInPage(JNIEnv *env, jobject thiz, jlong instance, jint midiTick, jint midiResolution) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuHeight(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuisDrawFrame(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuNum(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuXEnd(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuXStart(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuYEnd(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getRenpuYStart(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getDrawInfoListSize(JNIEnv *env, jobject thiz, jlong instance) {
    return (jlong)st_getl(instance, "DrawInfoListSize", 0);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1initScoreWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1setupScoreWrapper(JNIEnv *env, jobject thiz, jlong instance, jobject prmMap) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getSetupMeasTick(JNIEnv *env, jobject thiz, jlong mInstance) {
    return (jint)st_getl(mInstance, "SetupMeasTick", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getDrawInfoMaxPage(JNIEnv *env, jobject thiz, jlong instance) {
    return (jint)st_getl(instance, "DrawInfoMaxPage", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getDrawInfoStaffNumber(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getDrawInfoType(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getDrawInfoYOffset(JNIEnv *env, jobject thiz, jlong instance, jint resultIndex) {
    return 0;
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1analyzeDataInfo(JNIEnv *env, jobject thiz, jlong instance) {
    return 0;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1clearDrawInfoList(JNIEnv *env, jobject thiz, jlong mInstance) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1copyDrawInfoList(JNIEnv *env, jobject thiz, jlong mInstance) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1setupOutputFileName(JNIEnv *env, jobject thiz, jlong mInstance, jstring fileName) {
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getStaffXEnd(JNIEnv *env, jobject thiz, jlong mInstance, jint index) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getStaffXStart(JNIEnv *env, jobject thiz, jlong mInstance, jint index) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getStaffY(JNIEnv *env, jobject thiz, jlong mInstance, jint index) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getTickOfStaff(JNIEnv *env, jobject thiz, jlong mInstance, jint staffNumber) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getTickOfTouchPoint(JNIEnv *env, jobject thiz, jlong mInstance, jint x, jint y, jint staffNumber) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getKakkoHeight(JNIEnv *env, jobject thiz, jlong mInstance, jint staffNumber) {
    return 0;
}

JNIEXPORT jfloat JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1getKakkoYPos(JNIEnv *env, jobject thiz, jlong mInstance, jint staffNumber) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_score_androidspecific_ScoreWrapper_native_1midiTickWithScoreTick(JNIEnv *env, jobject thiz, jlong mInstance, jint scorePlayTick, jint midiResolution) {
    return 0;
}

/*
 * ---- MIDI edit: the edits of an SMF data object ----
 * An SMF data object keeps its file's path ("Path"); an edit reads the file (or the object's edited bytes,
 * "Smf"), changes its channel events and keeps the result as "Smf", which the file made from the object
 * (exeCreateSmfFil) and a copy of the object take. Channels are 1 to 16. Delete drops a channel's events;
 * quantize moves a channel's note-ons toward the grid by the strength (1-100 %), their note-offs with them;
 * mix moves the notes of the channels mixed to the target channel, with the setup (the other channel
 * events) of the base channel only, and what the target channel held before is dropped.
 */
static unsigned long smf_var(const unsigned char *p, size_t n, size_t *i);

typedef struct { unsigned long tick; unsigned char *p; size_t n; int keep; } smf_ev; /* p: status, then data */

static unsigned char *smf_bytes(jlong h, size_t *n) {
    unsigned char *b = st_getb(h, "Smf", n);
    char *path;
    if (b) return b;
    path = (char *)st_getb(h, "Path", NULL);
    b = path ? read_file(path, n) : NULL;
    free(path);
    return b;
}

static size_t smf_events(const unsigned char *p, size_t i, size_t end, smf_ev **out) {
    size_t cap = 64, count = 0, start, len;
    unsigned long tick = 0;
    unsigned char status = 0;
    smf_ev *e = malloc(cap * sizeof *e);
    while (i < end) {
        tick += smf_var(p, end, &i);
        if (i >= end) break;
        if (p[i] & 0x80) status = p[i++];
        if (!status) break;
        start = i;
        if (status == 0xff) { i++; len = smf_var(p, end, &i); i += len; }
        else if (status == 0xf0 || status == 0xf7) { len = smf_var(p, end, &i); i += len; }
        else i += ((status & 0xf0) == 0xc0 || (status & 0xf0) == 0xd0) ? 1 : 2;
        if (i > end) i = end;
        if (count == cap) e = realloc(e, (cap *= 2) * sizeof *e);
        e[count].tick = tick;
        e[count].keep = 1;
        e[count].n = i - start + 1;
        e[count].p = malloc(e[count].n);
        e[count].p[0] = status;
        memcpy(e[count].p + 1, p + start, i - start);
        count++;
    }
    *out = e;
    return count;
}

static int smf_ch(const smf_ev *e) { return e->p[0] >= 0x80 && e->p[0] < 0xf0 ? (e->p[0] & 0x0f) + 1 : 0; }
static int smf_on(const smf_ev *e) { return (e->p[0] & 0xf0) == 0x90 && e->n > 2 && e->p[2]; }
static int smf_off(const smf_ev *e) { return ((e->p[0] & 0xf0) == 0x80 || (e->p[0] & 0xf0) == 0x90) && !smf_on(e); }
static int smf_eot(const smf_ev *e) { return e->p[0] == 0xff && e->n > 1 && e->p[1] == 0x2f; }

static void smf_put_var(pb *w, unsigned long v) {
    unsigned char b[5];
    int k = 4;
    b[k] = v & 0x7f;
    while ((v >>= 7) && k > 0) b[--k] = 0x80 | (v & 0x7f);
    pb_raw(w, b + k, (size_t)(5 - k));
}

/* The nearest grid tick to tick, grids of step a and (when b) step b ticks. */
static unsigned long smf_grid(unsigned long tick, unsigned long a, unsigned long b) {
    unsigned long ga = a ? (tick + a / 2) / a * a : tick, gb = b ? (tick + b / 2) / b * b : ga;
    return (ga > tick ? ga - tick : tick - ga) <= (gb > tick ? gb - tick : tick - gb) ? ga : gb;
}

/* op: 'd' delete ch, 'q' quantize ch (a: the quantize type's division code, b: strength), 'm' mix chs into ch (a: base). */
static int smf_edit(jlong h, int op, int ch, int a, int b, const jint *chs, int nchs) {
    size_t n = 0, i, end, count, k, j;
    unsigned char *p = smf_bytes(h, &n);
    unsigned long division, steps[10][2];
    pb w = {0};
    if (!p || n < 14 || memcmp(p, "MThd", 4)) { free(p); return 3; }
    division = (p[12] << 8) | p[13];
    if (!division || (division & 0x8000)) division = 480;
    {   /* 4, 8, 8 triplet, 16, 16 triplet, 32, 8 + 8 triplet, 16 + 8 triplet, 16 + 16 triplet, 4 triplet */
        unsigned long g[10][2] = {{4, 0}, {8, 0}, {12, 0}, {16, 0}, {24, 0}, {32, 0}, {8, 12}, {16, 12}, {16, 24}, {6, 0}};
        for (k = 0; k < 10; k++) for (j = 0; j < 2; j++) steps[k][j] = g[k][j] ? division * 4 / g[k][j] : 0;
    }
    i = 8 + ((p[4] << 24) | (p[5] << 16) | (p[6] << 8) | p[7]);
    pb_raw(&w, p, i < n ? i : n);
    for (; i + 8 <= n; i = end) {
        smf_ev *e;
        unsigned long last = 0;
        size_t at;
        end = i + 8 + ((p[i + 4] << 24) | (p[i + 5] << 16) | (p[i + 6] << 8) | p[i + 7]);
        if (end > n) end = n;
        if (memcmp(p + i, "MTrk", 4) != 0) { pb_raw(&w, p + i, end - i); continue; }
        count = smf_events(p, i + 8, end, &e);
        for (k = 0; k < count; k++) {
            int c = smf_ch(&e[k]), in = 0;
            for (j = 0; j < (size_t)nchs; j++) in |= chs[j] == c;
            if (op == 'd' && c == ch) e[k].keep = 0;
            if (op == 'm' && c && (in || c == ch)) {
                int note = (e[k].p[0] & 0xf0) <= 0xa0;
                if (in && (note || c == a)) e[k].p[0] = (unsigned char)((e[k].p[0] & 0xf0) | (ch - 1));
                else e[k].keep = 0;
            }
            if (op == 'q' && c == ch && smf_on(&e[k]) && a >= 0 && a < 10) {
                unsigned long grid = smf_grid(e[k].tick, steps[a][0], steps[a][1]);
                long d = ((long)grid - (long)e[k].tick) * b / 100;
                for (j = k + 1; j < count; j++) {
                    if (smf_ch(&e[j]) == ch && smf_off(&e[j]) && e[j].p[1] == e[k].p[1]) {
                        e[j].tick = (unsigned long)((long)e[j].tick + d);
                        break;
                    }
                }
                e[k].tick = (unsigned long)((long)e[k].tick + d);
            }
        }
        /* in time order again (the end of the track last), then written with their deltas */
        for (k = 0; k < count; k++) if (!smf_eot(&e[k]) && e[k].tick > last) last = e[k].tick;
        for (k = 1; k < count; k++) {
            smf_ev t = e[k];
            if (smf_eot(&t) && t.tick < last) t.tick = last;
            for (j = k; j > 0 && (e[j - 1].tick > t.tick || (smf_eot(&e[j - 1]) && !smf_eot(&t))); j--) e[j] = e[j - 1];
            e[j] = t;
        }
        pb_raw(&w, "MTrk\0\0\0\0", 8);
        at = w.n;
        for (k = 0, last = 0; k < count; k++) {
            if (e[k].keep) {
                smf_put_var(&w, e[k].tick - last);
                pb_raw(&w, e[k].p, e[k].n);
                last = e[k].tick;
            }
            free(e[k].p);
        }
        free(e);
        w.b[at - 4] = (unsigned char)((w.n - at) >> 24);
        w.b[at - 3] = (unsigned char)((w.n - at) >> 16);
        w.b[at - 2] = (unsigned char)((w.n - at) >> 8);
        w.b[at - 1] = (unsigned char)(w.n - at);
    }
    st_setb(h, "Smf", w.b, w.n);
    free(w.b);
    free(p);
    return 0;
}

/* Whether the channel plays a note anywhere in the data. */
static int smf_note_on_use(jlong h, int ch) {
    size_t n = 0, i, end, count, k;
    unsigned char *p = smf_bytes(h, &n);
    int used = 0;
    if (!p || n < 14 || memcmp(p, "MThd", 4)) { free(p); return 0; }
    for (i = 8 + ((p[4] << 24) | (p[5] << 16) | (p[6] << 8) | p[7]); i + 8 <= n; i = end) {
        smf_ev *e;
        end = i + 8 + ((p[i + 4] << 24) | (p[i + 5] << 16) | (p[i + 6] << 8) | p[i + 7]);
        if (end > n) end = n;
        if (memcmp(p + i, "MTrk", 4) != 0) continue;
        count = smf_events(p, i + 8, end, &e);
        for (k = 0; k < count; k++) {
            used |= smf_ch(&e[k]) == ch && smf_on(&e[k]);
            free(e[k].p);
        }
        free(e);
    }
    free(p);
    return used;
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf ---- */

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1convertGuideTrackCh(JNIEnv *env, jobject thiz, jshort tgChVal) {
    return tgChVal;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1convertScoreTrackCh(JNIEnv *env, jobject thiz, jshort tgChVal) {
    return tgChVal;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeAnaSmfFil(JNIEnv *env, jobject thiz, jstring tgPath, jlong tgSmfData) {
    char *path = jstr(env, tgPath);
    FILE *f = fopen(path, "rb");
    free(path);
    if (!f) return 3;
    fclose(f);
    st_setjs(env, tgSmfData, "Path", tgPath);
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeCreateSmfFil(JNIEnv *env, jobject thiz, jstring tgPath, jlong tgSmfData) {
    unsigned char *from = st_getb(tgSmfData, "Path", NULL);
    size_t n = 0;
    unsigned char *smf = st_getb(tgSmfData, "Smf", &n);
    char *to = jstr(env, tgPath);
    int ok = smf ? write_file(to, smf, n) : from && (strcmp((char *)from, to) == 0 || copy_file((char *)from, to));
    free(smf);
    free(from);
    free(to);
    return ok ? 0 : 4;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeMakeSmfDataForScore(JNIEnv *env, jobject thiz, jlong tgSmfData, jint reqLang) {
    return 0;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeMidiEditChDelete(JNIEnv *env, jobject thiz, jlong tgEditSmfData, jint targetChNo) {
    return smf_edit(tgEditSmfData, 'd', targetChNo, 0, 0, NULL, 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeMidiEditChMix(JNIEnv *env, jobject thiz, jlong tgEditSmfData, jint targetChNo, jint baseChNo, jintArray mixChNoAry) {
    jint count = (*env)->GetArrayLength(env, mixChNoAry);
    jint *chs = (*env)->GetIntArrayElements(env, mixChNoAry, NULL);
    int res = smf_edit(tgEditSmfData, 'm', targetChNo, baseChNo, 0, chs, count);
    (*env)->ReleaseIntArrayElements(env, mixChNoAry, chs, JNI_ABORT);
    return res;
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeMidiEditQuantize(JNIEnv *env, jobject thiz, jlong tgEditSmfData, jint targetChNo, jint reqQtType, jint reqStrength) {
    return smf_edit(tgEditSmfData, 'q', targetChNo, reqQtType, reqStrength, NULL, 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1exeMidiEditSetup(JNIEnv *env, jobject thiz, jlong tgEditSmfData, jintArray panValAry, jintArray volumeValAry, jint reverbTypeVal, jintArray reverbDepthValAry, jint tempoVal, jint tempoMaxVal, jint tempoMinVal) {
    st_setji(env, tgEditSmfData, "Pan", panValAry);
    st_setji(env, tgEditSmfData, "Volume", volumeValAry);
    st_setji(env, tgEditSmfData, "ReverbDepth", reverbDepthValAry);
    st_setl(tgEditSmfData, "ReverbType", reverbTypeVal);
    st_setl(tgEditSmfData, "Tempo", tempoVal);
    st_setl(tgEditSmfData, "TempoMax", tempoMaxVal);
    st_setl(tgEditSmfData, "TempoMin", tempoMinVal);
    return 0;
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getFirstVoiceInfo(JNIEnv *env, jobject thiz, jlong tgSmfData, jint targetChNo) {
    return NULL; /* not in the file */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getGuideTrackVal(JNIEnv *env, jobject thiz, jlong tgSmfData) {
    return NULL; /* not in the file */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getKeySignatureVal(JNIEnv *env, jobject thiz, jlong tgSmfData) {
    return NULL; /* not in the file */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getPanVal(JNIEnv *env, jobject thiz, jlong tgSmfData, jint targetChNo) {
    return channel_value(env, tgSmfData, "Pan", targetChNo);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getQuantizeVal(JNIEnv *env, jobject thiz, jlong tgSmfData) {
    return NULL; /* not in the file */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getReverbDepthVal(JNIEnv *env, jobject thiz, jlong tgSmfData, jint targetChNo) {
    return channel_value(env, tgSmfData, "ReverbDepth", targetChNo);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getScoreTrackVal(JNIEnv *env, jobject thiz, jlong tgSmfData) {
    return NULL; /* not in the file */
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getTempoVal(JNIEnv *env, jobject thiz, jlong tgSmfData) {
    return (jint)st_getl(tgSmfData, "Tempo", 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1getVolumeVal(JNIEnv *env, jobject thiz, jlong tgSmfData, jint targetChNo) {
    return channel_value(env, tgSmfData, "Volume", targetChNo);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1isNoteOnEventUse(JNIEnv *env, jobject thiz, jlong tgSmfData, jint targetChNo) {
    return smf_note_on_use(tgSmfData, targetChNo) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_androidspecific_SmfDataEngineIf_native_1isXgOnEventUse(JNIEnv *env, jobject thiz, jlong tgSmfData) {
    return (jboolean)st_getl(tgSmfData, "XgOnEventUse", 0);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.smfdataengine.guidelampeventctr.androidspecific.GuideLampEventCtrWrapper ---- */

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_guidelampeventctr_androidspecific_GuideLampEventCtrWrapper_native_1dispGuideLampInfo_1Test(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_guidelampeventctr_androidspecific_GuideLampEventCtrWrapper_native_1reqSortByTiming(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_guidelampeventctr_androidspecific_GuideLampEventCtrWrapper_native_1addNewEvent(JNIEnv *env, jobject thiz, jlong tgTiming, jint fallTime, jlong tgLampPos, jlong tgNoteNo, jint control) {
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfanalyzectr.androidspecific.SmfAnalyzeCtrWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfanalyzectr_androidspecific_SmfAnalyzeCtrWrapper_native_1initSmfAnalyzeCtrWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfanalyzectr_androidspecific_SmfAnalyzeCtrWrapper_native_1deleteSmfAnalyzeCtrWrapper(JNIEnv *env, jobject thiz, jlong handle) {
    st_free(handle);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfanalyzectr_androidspecific_SmfAnalyzeCtrWrapper_native_1exeUnitTest(JNIEnv *env, jobject thiz, jlong handle) {
    return 0;
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfdataobj_androidspecific_SmfDataObjWrapper_init__(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfdataobj_androidspecific_SmfDataObjWrapper_init__J(JNIEnv *env, jobject thiz, jlong smfDataObj) {
    jlong h = st_new();
    unsigned char *path = st_getb(smfDataObj, "Path", NULL);
    size_t n = 0;
    unsigned char *smf = st_getb(smfDataObj, "Smf", &n);
    if (path) st_sets(h, "Path", (char *)path);
    if (smf) st_setb(h, "Smf", smf, n);
    free(path);
    free(smf);
    return h;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfdataobj_androidspecific_SmfDataObjWrapper_delete(JNIEnv *env, jobject thiz, jlong nativeHandle) {
    st_free(nativeHandle);
}

JNIEXPORT jboolean JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfdataobj_androidspecific_SmfDataObjWrapper_native_1isSetupMeas(JNIEnv *env, jobject thiz, jlong nativeHandle) {
    return (jboolean)st_getl(nativeHandle, "SetupMeas", 0);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfdataobj_androidspecific_SmfDataObjWrapper_native_1getFirstMeasLen(JNIEnv *env, jobject thiz, jlong nativeHandle) {
    return (jlong)st_getl(nativeHandle, "FirstMeasLen", 0);
}

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdataengine_smfdataobj_androidspecific_SmfDataObjWrapper_native_1getEotEventTiming(JNIEnv *env, jobject thiz, jlong nativeHandle) {
    return (jlong)st_getl(nativeHandle, "EotEventTiming", 0);
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoDataCtr.androidspecific.SmfDemoDataCtrWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdemodatamanager_SmfDemoDataCtr_androidspecific_SmfDemoDataCtrWrapper_native_1InitSmfDemoDataCtrWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdemodatamanager_SmfDemoDataCtr_androidspecific_SmfDemoDataCtrWrapper_native_1DeleteSmfDemoDataCtrWrapper(JNIEnv *env, jobject thiz, jlong nativeHandle) {
    st_free(nativeHandle);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdemodatamanager_SmfDemoDataCtr_androidspecific_SmfDemoDataCtrWrapper_native_1exeTest(JNIEnv *env, jobject thiz, jlong nativeHandle, jlong hSmfDemoEventList, jlong hSmfDevDriverAdaptor) {
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdemodatamanager_SmfDemoDataCtr_androidspecific_SmfDemoDataCtrWrapper_native_1createDemoEventList(JNIEnv *env, jobject thiz, jlong nativeHandle, jlong hSmfDemoEventList, jlong hSmfDataObj, jlong hSmfDevDriverAdaptor, jint devicetype) {
    return 0;
}

/* ---- jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoEventList.androidspecific.SmfDemoEventListWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdemodatamanager_SmfDemoEventList_androidspecific_SmfDemoEventListWrapper_native_1InitSmfDemoEventListWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_scorecreator_smfdemodatamanager_SmfDemoEventList_androidspecific_SmfDemoEventListWrapper_native_1DeleteSmfDemoEventListWrapper(JNIEnv *env, jobject thiz, jlong nativeHandle) {
    st_free(nativeHandle);
}

/* ---- jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.ChordInfoWrapper ---- */

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1getChordRootDataFromExChordRoot(JNIEnv *env, jobject thiz, jint chordRoot) {
    return chordRoot >= 0 && chordRoot < 17 ? root_data(env, ex_pc[chordRoot], ex_acc[chordRoot]) : root_data(env, chordRoot, 0);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1getChordTypeData(JNIEnv *env, jobject thiz, jint chordType, jboolean ignoresMajor) {
    jobject o = new_object(env, CHORDINFO "CIChordTypeData", "()V");
    jobject base = enum_by_id(env, CHORDINFO "CIChordType", chordType);
    jfieldID f;
    if (!o) return NULL;
    set_bool_field(env, o, "valid", base != NULL);
    set_int_field(env, o, "number", chordType);
    f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "baseType", "L" CHORDINFO "CIChordType;");
    if (f) (*env)->SetObjectField(env, o, f, base);
    return o;
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1setKeySignatureByModelValue(JNIEnv *env, jobject thiz, jint modelValue) {
    st_setl(0, "CurrentKeySignatureForModel", modelValue);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1getCurrentKeySignatureForModel(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "CurrentKeySignatureForModel", 0);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1getExChordRootFromChordRootData(JNIEnv *env, jobject thiz, jobject ci) {
    jint pc = get_int_field(env, ci, "index", "S");
    return pc >= 0 && pc < 12 ? ex_root(pc, get_int_field(env, ci, "accidental", "S")) : pc;
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1textOfAccidental(JNIEnv *env, jobject thiz, jshort accident) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1RootNameOfRootData(JNIEnv *env, jobject thiz, jobject chordRootData) {
    return root_named(env, ex_root(get_int_field(env, chordRootData, "index", "S"), get_int_field(env, chordRootData, "accidental", "S")));
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1typeNameOfTypeData(JNIEnv *env, jobject thiz, jobject chordTypeData, jboolean ignoringMajor) {
    return type_named(env, get_int_field(env, chordTypeData, "number", "I"), ignoringMajor);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1rootNameOfChord(JNIEnv *env, jobject thiz, jlong chordDataWrapperPtr, jboolean withCapo) {
    return root_text(env); /* no name table */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1typeNameOfChord(JNIEnv *env, jobject thiz, jlong chordDataWrapperPtr, jboolean ignoringMajor) {
    return type_named(env, (jint)st_getl(chordDataWrapperPtr, "Type", -1), ignoringMajor); /* as its type data's is */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1onBassNameOfChord(JNIEnv *env, jobject thiz, jlong chordDataWrapperPtr, jboolean ignoringOnBass, jboolean withoutOn, jboolean withCapo) {
    jint bass = (jint)st_getl(chordDataWrapperPtr, "OnBass", 0x7f);
    char text[8];
    jobject o = root_text(env);
    if (!o || (bass = ex_root(bass, 0)) < 0) return o;
    snprintf(text, sizeof text, "%s%s", withoutOn ? "" : "/", root_names[bass]);
    set_string_field(env, o, "text", text);
    return o;
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1onBassNameOfOnBassData(JNIEnv *env, jobject thiz, jobject chordRoot, jobject onBass, jboolean withoutOn) {
    return root_text(env); /* no name table */
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1keysOfChord(JNIEnv *env, jobject thiz, jlong chordDataWrapperPtr, jboolean isCapo) {
    return new_array_list(env);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1getChordKeySignatureRoot(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "ChordKeySignatureRoot", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1setChordKeySignatureRoot(JNIEnv *env, jobject thiz, jint keySignatureRoot) {
    st_setl(0, "ChordKeySignatureRoot", keySignatureRoot);
}

JNIEXPORT jint JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1getChordKeySignatureType(JNIEnv *env, jobject thiz) {
    return (jint)st_getl(0, "ChordKeySignatureType", 0);
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1setChordKeySignatureType(JNIEnv *env, jobject thiz, jint keySignatureType) {
    st_setl(0, "ChordKeySignatureType", keySignatureType);
}

JNIEXPORT jobject JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_chordlabel_chordinfo_ChordInfoWrapper_native_1keySignatureName(JNIEnv *env, jobject thiz, jboolean withCapo) {
    return root_text(env); /* no name table */
}

/* ---- jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.MediaExporterWrapper ---- */

JNIEXPORT jlong JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_song_songsetting_audioedit_MediaExporterWrapper_initMediaExporterWrapper(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_song_songsetting_audioedit_MediaExporterWrapper_native_1exportItem(JNIEnv *env, jobject thiz, jstring fromPath, jstring toPath) {
    char *from = jstr(env, fromPath), *to = jstr(env, toPath);
    int ok = copy_file(from, to);
    free(from);
    free(to);
    call_void(env, thiz, "analyzeCompletionEditingAudioForNative", "(I)V", ok ? 0 : 6);
}

/* ---- standin.InstrumentStandIn ---- */

/* The cable pulled on the instrument's side: the link drops and the port is not connected again by itself. */
JNIEXPORT void JNICALL Java_standin_InstrumentStandIn_disconnect(JNIEnv *env, jclass cls) {
    st_setl(0, "LastPort", 0);
    inst_disconnect(env);
}

/*
 * A value of the instrument's own (InstrumentStandIn.tell: the chord of keys played on it, a value set on its panel)
 * told as a change notification: a parameter that holds a number (its kind kept or from the model's default) keeps
 * the one number told, others the list.
 */
JNIEXPORT void JNICALL Java_standin_InstrumentStandIn_tell(JNIEnv *env, jclass cls, jint id, jintArray values) {
    char k[64];
    jint one = 0;
    if (!st_getl(0, "Connected", 0)) return;
    pid_key(k, "pidk", id);
    if (st_getl(0, k, -1) < 0) pid_forget(env, id);
    if (st_getl(0, k, 0) == 0 && (*env)->GetArrayLength(env, values) == 1) {
        (*env)->GetIntArrayRegion(env, values, 0, 1, &one);
        pid_key(k, "pid", id);
        st_setl(0, k, one);
    } else {
        pid_key(k, "pida", id);
        st_setji(env, 0, k, values);
        pid_key(k, "pidk", id);
        st_setl(0, k, 2);
    }
    pid_reply(env, id, JNI_FALSE);
}

/*
 * ---- the instrument's song player ----
 * The song the app sent (songExportFileJNI, kept as "song:") is the one the instrument plays: its
 * length in measures (from the SMF's resolution, time signature and last event) is the song's end
 * position and its tempo the song tempo, told when the song arrives. The tempo the app sets (SYSTEM_TEMPO)
 * becomes the song tempo, told back, and a reset of it takes the song back to its own tempo. A play (SONG_CONTROL 1)
 * runs it: the position (measure, beat) is told beat by beat at the song tempo kept (read again each beat),
 * with the MIDI timing clock between (24 clocks a quarter note, MidiIOManagerWrapper.timingClockCallback),
 * and at the song's end it stops by itself (SONG_CONTROL 0, with the stop factor "song data end"),
 * as the instrument does; any other control stops it. With A-B repeat set (both points) a position past B goes back to
 * A, so the play repeats between them. Before any song has arrived a play is kept
 * and answered, and nothing runs. Handle 0 keeps "SongMeasures", "SongBeats", "SongDen",
 * "SongTempo" and "SongRun" (the play's number; a new play or a stop ends the one before).
 */
#include <time.h>

static JavaVM *song_vm;
static jclass song_spc;

static unsigned long smf_var(const unsigned char *p, size_t n, size_t *i) {
    unsigned long v = 0;
    while (*i < n) { unsigned char c = p[(*i)++]; v = (v << 7) | (c & 0x7f); if (!(c & 0x80)) break; }
    return v;
}

/* Reads the kept SMF: measures (at least 1), beats per measure and microseconds per beat. */
static void song_read(void) {
    size_t n = 0, i, end;
    unsigned char *p = st_getb(0, "song:", &n);
    unsigned long division = 480, last = 0, tick, len, num = 4, den = 4, us = 500000, bar;
    if (p && n >= 14 && memcmp(p, "MThd", 4) == 0) {
        division = (p[12] << 8) | p[13];
        for (i = 8 + ((p[4] << 24) | (p[5] << 16) | (p[6] << 8) | p[7]); i + 8 <= n; i = end) {
            end = i + 8 + ((p[i + 4] << 24) | (p[i + 5] << 16) | (p[i + 6] << 8) | p[i + 7]);
            if (end > n) end = n;
            if (memcmp(p + i, "MTrk", 4) != 0) continue;
            tick = 0;
            unsigned char status = 0;
            for (i += 8; i < end;) {
                tick += smf_var(p, end, &i);
                if (i >= end) break;
                if (p[i] & 0x80) status = p[i++];
                if (status == 0xff) {
                    unsigned char type = p[i++];
                    len = smf_var(p, end, &i);
                    if (type == 0x51 && len == 3 && i + 3 <= end) us = (p[i] << 16) | (p[i + 1] << 8) | p[i + 2];
                    if (type == 0x58 && len >= 2 && i + 2 <= end) { num = p[i]; den = 1UL << p[i + 1]; }
                    i += len;
                } else if (status == 0xf0 || status == 0xf7) {
                    len = smf_var(p, end, &i);
                    i += len;
                } else {
                    i += ((status & 0xf0) == 0xc0 || (status & 0xf0) == 0xd0) ? 1 : 2;
                }
            }
            if (tick > last) last = tick;
        }
    }
    free(p);
    if (!division) division = 480;
    if (!num) num = 4;
    bar = division * 4 * num / den;
    st_setl(0, "SongBeats", (jlong)num);
    st_setl(0, "SongDen", (jlong)den);
    st_setl(0, "SongTempo", us ? (jlong)((60000000 + us / 2) / us) : 120);
    st_setl(0, "SongMeasures", bar ? (jlong)((last + bar - 1) / bar) : 1);
    if (st_getl(0, "SongMeasures", 1) < 1) st_setl(0, "SongMeasures", 1);
}

static void song_tell_int(JNIEnv *env, const char *pid, jint value) {
    char k[64];
    jint id = pid_of(env, pid);
    if (id < 0) return;
    pid_key(k, "pid", id);
    st_setl(0, k, value);
    pid_key(k, "pidk", id);
    st_setl(0, k, 0);
    pid_reply(env, id, JNI_FALSE);
}

static void song_tell_position(JNIEnv *env, jint measure, jint beat) {
    char k[64];
    jint id = pid_of(env, "SONG_POSITION"), v[2] = {measure, beat};
    jintArray a = (*env)->NewIntArray(env, 2);
    if (id < 0 || !a) return;
    (*env)->SetIntArrayRegion(env, a, 0, 2, v);
    pid_key(k, "pida", id);
    st_setji(env, 0, k, a);
    pid_key(k, "pidk", id);
    st_setl(0, k, 2);
    pid_reply(env, id, JNI_FALSE);
}

/* A song arrived: it stands at its top, and its end position is told. */
static void song_arrived(JNIEnv *env) {
    song_read();
    st_setl(0, "SongRun", st_getl(0, "SongRun", 0) + 1);
    song_tell_int(env, "SONG_INFO_TOP_POSITION", 1);
    song_tell_position(env, 1, 1);
    song_tell_int(env, "SONG_TEMPO", (jint)st_getl(0, "SongTempo", 120));
    song_tell_int(env, "SONG_INFO_END_POSITION", (jint)st_getl(0, "SongMeasures", 1));
}

/* From the player's own thread (no FindClass there: the app's classes are reached through the refs kept by song_control). */
static jmethodID song_int_cb, song_array_cb, song_clock_cb;
static jclass song_midiio;

static void song_thread_int(JNIEnv *env, const char *pid, jint value) {
    char k[64];
    jlong id = st_getl(0, pid, -1);
    if (id < 0) return;
    pid_key(k, "pid", id);
    st_setl(0, k, value);
    pid_key(k, "pidk", id);
    st_setl(0, k, 0);
    (*env)->CallStaticVoidMethod(env, song_spc, song_int_cb, JNI_TRUE, (jint)id, value, JNI_FALSE);
}

static void song_thread_position(JNIEnv *env, jint measure, jint beat) {
    char k[64];
    jlong id = st_getl(0, "SONG_POSITION", -1);
    jint v[2] = {measure, beat};
    jintArray a = (*env)->NewIntArray(env, 2);
    if (id < 0 || !a) return;
    (*env)->SetIntArrayRegion(env, a, 0, 2, v);
    pid_key(k, "pida", id);
    st_setji(env, 0, k, a);
    pid_key(k, "pidk", id);
    st_setl(0, k, 2);
    (*env)->CallStaticVoidMethod(env, song_spc, song_array_cb, JNI_TRUE, (jint)id, a, ERROR_NONE, JNI_FALSE);
    (*env)->DeleteLocalRef(env, a);
}

/* A-B repeat (ABREPEAT_SETUP: on, A's measure and beat, B's measure and beat; B unset is measure 0): a position past
 * point B goes back to point A. */
static int song_ab_repeat(jint *measure, jint *beat) {
    char k[64];
    int found = 0;
    jint v[5];
    pid_key(k, "pida", st_getl(0, "ABREPEAT_SETUP", -1));
    for (int i = 0; i < 5; i++) v[i] = st_getji_at(0, k, i, 0, &found);
    if (!found || v[0] != 1 || v[3] < 1 || *measure < v[3] || (*measure == v[3] && *beat <= v[4])) return 0;
    *measure = v[1] > 0 ? v[1] : 1;
    *beat = v[2] > 0 ? v[2] : 1;
    return 1;
}

static void *song_play(void *arg) {
    JNIEnv *env;
    jlong run = (jlong)(intptr_t)arg, beats = st_getl(0, "SongBeats", 4), measures = st_getl(0, "SongMeasures", 1);
    char k[64];
    jint measure, beat, tempo, pos[2] = {1, 1};
    if ((*song_vm)->AttachCurrentThread(song_vm, (void **)&env, NULL) != 0) return NULL;
    pid_key(k, "pida", st_getl(0, "SONG_POSITION", -1));
    for (int i = 0; i < 2; i++) { int found = 0; jint v = st_getji_at(0, k, i, 1, &found); pos[i] = v > 0 ? v : 1; }
    measure = pos[0];
    beat = pos[1];
    for (;;) {
        pid_key(k, "pid", st_getl(0, "SONG_TEMPO", -1));
        tempo = (jint)st_getl(0, k, 0);
        jlong clocks = 96 / st_getl(0, "SongDen", 4) > 0 ? 96 / st_getl(0, "SongDen", 4) : 1;
        jlong us = 60000000 / (tempo > 0 ? tempo : 120) * 4 / st_getl(0, "SongDen", 4) / clocks;
        struct timespec ts = {(time_t)(us / 1000000), (long)(us % 1000000) * 1000};
        for (jlong c = 0; c < clocks; c++) {
            nanosleep(&ts, NULL);
            if (st_getl(0, "SongRun", 0) != run) break;
            (*env)->CallStaticVoidMethod(env, song_midiio, song_clock_cb);
        }
        if (st_getl(0, "SongRun", 0) != run) break;
        if (++beat > beats) { beat = 1; measure++; }
        if (song_ab_repeat(&measure, &beat)) { /* past point B: back to point A */ }
        else if (measure > measures) {
            st_setl(0, "SongRun", run + 1);
            song_thread_position(env, 1, 1);
            song_thread_int(env, "STOP_FACTOR_SONG_PLAY", 2);
            song_thread_int(env, "SONG_CONTROL", 0);
            break;
        }
        song_thread_position(env, measure, beat);
    }
    (*song_vm)->DetachCurrentThread(song_vm);
    return NULL;
}

/* A reset of the tempo the app sets takes a song that arrived back to its own tempo. */
static void song_tempo_reset(JNIEnv *env, jlong id) {
    if (id == pid_of(env, "SYSTEM_TEMPO") && st_has(0, "SongMeasures")) song_tell_int(env, "SONG_TEMPO", (jint)st_getl(0, "SongTempo", 120));
}

/* The app changed an integer parameter: a play control starts or ends the song's play; the tempo set is the song's. */
static void song_control(JNIEnv *env, jlong id, jint value) {
    static const char *pids[] = {"SONG_CONTROL", "SONG_POSITION", "SONG_TEMPO", "STOP_FACTOR_SONG_PLAY", "ABREPEAT_SETUP"};
    pthread_t t;
    jlong run;
    if (id == pid_of(env, "SYSTEM_TEMPO") && st_has(0, "SongMeasures")) song_tell_int(env, "SONG_TEMPO", value);
    if (id != pid_of(env, "SONG_CONTROL")) return;
    run = st_getl(0, "SongRun", 0) + 1;
    st_setl(0, "SongRun", run);
    if (value != 1 || !st_has(0, "SongMeasures")) return; /* no song arrived: nothing to run */
    if (!song_vm) (*env)->GetJavaVM(env, &song_vm);
    if (!song_spc) {
        song_spc = (*env)->NewGlobalRef(env, (*env)->FindClass(env, SPC));
        song_int_cb = (*env)->GetStaticMethodID(env, song_spc, "integerDataParameterChangeCallback", "(ZIIZ)V");
        song_array_cb = (*env)->GetStaticMethodID(env, song_spc, "integerArrayDataParameterChangeCallback", "(ZI[IIZ)V");
        song_midiio = (*env)->NewGlobalRef(env, (*env)->FindClass(env, MIDIIO));
        song_clock_cb = (*env)->GetStaticMethodID(env, song_midiio, "timingClockCallback", "()V");
    }
    for (int i = 0; i < 5; i++) st_setl(0, pids[i], pid_of(env, pids[i]));
    if (pthread_create(&t, NULL, song_play, (void *)(intptr_t)run) == 0) pthread_detach(t);
}

/*
 * ---- a MIDI song's lyric lines (the lyric screen) ----
 * The MIDI analysis reads the song file's lyric events (meta FF 05) into lines: a lyric ending in CR or LF ends its
 * line. Each line keeps its lyrics with their ticks; it ends where the next line's first lyric starts (the last line
 * at the song's last event). The file's ticks per quarter note are the analysed data's resolution, and its time
 * signature (meta FF 58, 4/4 without one) the beats of its measures: a beat's tick and a measure's first beat, with
 * which the lyric screen turns the instrument's song position into the tick its wipe has reached.
 */
static jlong smf_varlen(const unsigned char *b, size_t n, size_t *i) {
    jlong v = 0;
    while (*i < n) { unsigned char c = b[(*i)++]; v = (v << 7) | (c & 0x7f); if (!(c & 0x80)) break; }
    return v;
}

static void lyric_lines_read(jlong h, const char *path) {
    size_t n = 0, i = 14;
    unsigned char *b = read_file(path, &n);
    jlong line = 0, word = 0, lastTick = 0;
    char k[64], text[4096] = "";
    if (!b || n < 14 || memcmp(b, "MThd", 4)) { free(b); return; }
    st_setl(h, "Resolution", (b[12] << 8) | b[13]);
    st_setl(h, "TimeSigNum", 4);
    st_setl(h, "TimeSigDen", 4);
    while (i + 8 <= n && !memcmp(b + i, "MTrk", 4)) {
        size_t end = i + 8 + (((size_t)b[i + 4] << 24) | (b[i + 5] << 16) | (b[i + 6] << 8) | b[i + 7]);
        jlong tick = 0;
        unsigned char status = 0;
        if (end > n) end = n;
        for (i += 8; i < end;) {
            tick += smf_varlen(b, end, &i);
            if (i < end && (b[i] & 0x80)) status = b[i++];
            if (status == 0xff && i < end) {
                unsigned char type = b[i++];
                size_t len = (size_t)smf_varlen(b, end, &i), m = len, t = strlen(text);
                if (type == 0x58 && len >= 2 && i + 2 <= end && b[i]) { st_setl(h, "TimeSigNum", b[i]); st_setl(h, "TimeSigDen", 1L << b[i + 1]); }
                if (type == 0x05 && i + len <= end) {
                    int ends = m && (b[i + m - 1] == '\r' || b[i + m - 1] == '\n');
                    char w[256];
                    if (ends) m--;
                    if (m > sizeof w - 1) m = sizeof w - 1;
                    for (size_t j = 0; j < m; j++) w[j] = b[i + j] < 0x80 ? (char)b[i + j] : '?';
                    w[m] = 0;
                    if (word == 0 && line > 0) { snprintf(k, sizeof k, "Line%ld.EndTick", (long)line - 1); st_setl(h, k, tick); }
                    snprintf(k, sizeof k, "Line%ld.%ld.Tick", (long)line, (long)word);
                    st_setl(h, k, tick);
                    snprintf(k, sizeof k, "Line%ld.%ld.Lyric", (long)line, (long)word);
                    st_sets(h, k, w);
                    snprintf(k, sizeof k, "Line%ld.Count", (long)line);
                    st_setl(h, k, ++word);
                    snprintf(text + t, sizeof text - t, "%s%s", w, ends ? "\n" : "");
                    if (ends) { line++; word = 0; }
                }
                i += len;
            } else if (status == 0xf0 || status == 0xf7) {
                i += (size_t)smf_varlen(b, end, &i);
            } else if (status) {
                i += ((status & 0xf0) == 0xc0 || (status & 0xf0) == 0xd0) ? 1 : 2;
            } else {
                break;
            }
            if (tick > lastTick) lastTick = tick;
        }
        i = end;
    }
    if (word > 0) line++;
    if (line > 0) { snprintf(k, sizeof k, "Line%ld.EndTick", (long)line - 1); st_setl(h, k, lastTick); }
    st_setl(h, "LyricLines", line);
    if (line > 0) st_sets(h, "Lyrics", text);
    free(b);
}

/* One line's lyrics, as LineLyricsInfo reads them; 0 past the last line. */
static jlong lyric_line(jlong h, jint lineNumber) {
    char k[64];
    jlong p, count;
    if (lineNumber < 0 || lineNumber >= st_getl(h, "LyricLines", 0)) return 0;
    p = st_new();
    snprintf(k, sizeof k, "Line%d.Count", (int)lineNumber);
    count = st_getl(h, k, 0);
    st_setl(p, "Count", count);
    snprintf(k, sizeof k, "Line%d.EndTick", (int)lineNumber);
    st_setl(p, "LineEndTick", st_getl(h, k, 0));
    for (jlong w = 0; w < count; w++) {
        char from[64], to[64];
        unsigned char *s;
        snprintf(from, sizeof from, "Line%d.%ld.Tick", (int)lineNumber, (long)w);
        snprintf(to, sizeof to, "%ld.Tick", (long)w);
        st_setl(p, to, st_getl(h, from, 0));
        snprintf(from, sizeof from, "Line%d.%ld.Lyric", (int)lineNumber, (long)w);
        snprintf(to, sizeof to, "%ld.Lyric", (long)w);
        s = st_getb(h, from, NULL);
        st_sets(p, to, s ? (char *)s : "");
        free(s);
    }
    return p;
}

/* One lyric of a line, as LyricInfoWrapper reads it; 0 past the line's last lyric. */
static jlong lyric_word(jlong p, jint index) {
    char k[64];
    jlong w;
    unsigned char *s;
    if (index < 0 || index >= st_getl(p, "Count", 0)) return 0;
    w = st_new();
    snprintf(k, sizeof k, "%d.Tick", (int)index);
    st_setl(w, "Tick", st_getl(p, k, 0));
    snprintf(k, sizeof k, "%d.Lyric", (int)index);
    s = st_getb(p, k, NULL);
    st_sets(w, "Lyric", s ? (char *)s : "");
    free(s);
    st_setl(w, "IsWipe", 1);
    return w;
}

/*
 * ---- a MIDI song's beats and chords (the chord view of a MIDI song) ----
 * The MIDI analysis lays the song's beats over the file (its resolution and time signature, read with the lyrics, up
 * to its last event) and gives each beat the chord of the notes sounding in it (all channels but the drums'), where
 * they make one of the chords the instrument tells of keys played (major, minor, seventh, major and minor seventh,
 * diminished, augmented, sus4): the root's pitch class (black keys sharp), the chord type (CIChordType id) and the
 * lowest note as the bass where it is not the root (0x7f none). A beat gets chord data where the chord changes; the
 * chord in force carries on through the beats after it, also those whose notes make none.
 */
static const struct { int mask; jint type; } midi_chord_types[] = {
    {0x091, 0x00}, {0x891, 0x02}, {0x111, 0x07}, {0x089, 0x08}, {0x489, 0x0a}, {0x049, 0x11}, {0x491, 0x13}, {0x0a1, 0x20}};

/* The chord of the pitch classes (a bit each), tried from the bass up: 1 with its root and type, 0 for none. */
static int midi_chord_of(int mask, int bass, jint *root, jint *type) {
    for (int i = 0; i < 12; i++) {
        int r = (bass + i) % 12, rotated = ((mask >> r) | (mask << (12 - r))) & 0xfff;
        if (!(mask & (1 << r))) continue;
        for (size_t t = 0; t < sizeof midi_chord_types / sizeof *midi_chord_types; t++)
            if (midi_chord_types[t].mask == rotated) { *root = r; *type = midi_chord_types[t].type; return 1; }
    }
    return 0;
}

static void midi_chords_read(jlong h, const char *path) {
    size_t n = 0, i, end, count, k, j, notes = 0, cap = 64;
    unsigned char *p = read_file(path, &n);
    struct { unsigned long on, off; int key, ch, open; } *note = malloc(cap * sizeof *note);
    unsigned long last = 0, beat = (unsigned long)(st_getl(h, "Resolution", 480) * 4 / (st_getl(h, "TimeSigDen", 4) ? st_getl(h, "TimeSigDen", 4) : 4));
    jlong beats, b, prevRoot = -1, prevType = -1, prevBass = -1;
    if (!p || n < 14 || memcmp(p, "MThd", 4) || !beat) { free(p); free(note); return; }
    for (i = 8 + ((p[4] << 24) | (p[5] << 16) | (p[6] << 8) | p[7]); i + 8 <= n; i = end) {
        smf_ev *e;
        end = i + 8 + ((p[i + 4] << 24) | (p[i + 5] << 16) | (p[i + 6] << 8) | p[i + 7]);
        if (end > n) end = n;
        if (memcmp(p + i, "MTrk", 4) != 0) continue;
        count = smf_events(p, i + 8, end, &e);
        for (k = 0; k < count; k++) {
            int ch = smf_ch(&e[k]);
            if (e[k].tick > last) last = e[k].tick;
            if (ch && ch != 10 && smf_on(&e[k])) {
                if (notes == cap) note = realloc(note, (cap *= 2) * sizeof *note);
                note[notes].on = e[k].tick;
                note[notes].off = 0;
                note[notes].key = e[k].p[1];
                note[notes].ch = ch;
                note[notes++].open = 1;
            } else if (ch && smf_off(&e[k]) && e[k].n > 1) {
                for (j = 0; j < notes; j++)
                    if (note[j].open && note[j].ch == ch && note[j].key == e[k].p[1]) { note[j].off = e[k].tick; note[j].open = 0; break; }
            }
            free(e[k].p);
        }
        free(e);
    }
    free(p);
    for (j = 0; j < notes; j++) if (note[j].open) note[j].off = last;
    beats = (jlong)((last + beat - 1) / beat);
    st_setl(h, "Beats", beats);
    st_setl(h, "EotTick", (jlong)last);
    for (b = 0; b < beats; b++) {
        int mask = 0, low = 128;
        jint root, type, bass;
        for (j = 0; j < notes; j++) {
            if (note[j].on >= (unsigned long)(b + 1) * beat || note[j].off <= (unsigned long)b * beat) continue;
            mask |= 1 << (note[j].key % 12);
            if (note[j].key < low) low = note[j].key;
        }
        if (!mask || !midi_chord_of(mask, low % 12, &root, &type)) continue;
        bass = low % 12 == root ? 0x7f : low % 12;
        if (root == prevRoot && type == prevType && bass == prevBass) continue;
        jlong chord = st_new();
        set_chord(chord, "Analyzed", root, type, bass);
        set_chord(chord, "AnalyzedOriginal", root, type, bass);
        set_chord(chord, "AnalyzedMaha", root, type, bass);
        st_setl(chord, "AnalyzedAccidentalRoot", ex_acc[ex_root(root, 1)]);
        st_setl(chord, "AnalyzedAccidentalOnBass", bass == 0x7f ? 0 : ex_acc[ex_root(bass, 1)]);
        st_setl_at(h, "ChordData", (jint)b, chord);
        prevRoot = root;
        prevType = type;
        prevBass = bass;
    }
    free(note);
}
