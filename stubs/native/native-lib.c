/*
 * Stand-in for libnative-lib as the back end (Layer B) uses it: the classes under
 * com/dalratix/sp_front and kotlinyamahawifiaudiolib that declare natives and load no library of
 * their own (the Application loads native-lib), and CryptedConstants.
 *
 * - Audio engine (AudioChrono, Connector, PlayerImpl, SystemAudioIn/OutImpl, mixer, effects,
 *   providers): handles keep what they are given; nothing is rendered. Calls that answer with an
 *   observable id deliver their events through Connector.onEvent once it subscribes: state changes
 *   complete at once (a scheduled state-change action runs then), the player's state streams
 *   report the kept values (an unknown duration is 0) and playing lasts until stop.
 * - Instrument links (YamahaRTPMIDIImpl, KotlinYamahaGalsaZa*): there is no instrument on the
 *   network, so a session or an audio connection fails.
 * - File transfer and firmware update (KotlinYFIEPImpl, KotlinYFUPImpl): a file sent is kept in
 *   memory under its instrument path and is what a receive writes back; an update reads its file.
 * - CryptedConstants: placeholders from the settings file (see smartpianistcommon.c), "" without it.
 */
#include "standin.h"

/*
 * Observables. A call that answers with an id makes one; Connector.onEvent(id, event) is told its
 * events once the Connector subscribes (startCPPSubscription), earlier ones wait in a queue.
 * An event is an ObservableEvent: type (0 next, 1 error, 2 completed), next_value, error_code.
 */
typedef struct obs {
    char id[40];
    jlong owner;          /* the handle it reports on */
    char kind[16];        /* which of the owner's streams ("" for a one-off answer) */
    jobject target;       /* the subscribed Connector (global ref) */
    jobject action;       /* AudioChrono whose scheduled action is still to run (global ref) */
    char *callback_id;
    unsigned char *queue; /* queued events, each a 4-byte length and the bytes */
    size_t qn;
    int ended;
    struct obs *next;
} obs;

static pthread_mutex_t obs_lock = PTHREAD_MUTEX_INITIALIZER;
static obs *obs_all;
static long obs_count;

static obs *obs_find(const char *id) {
    obs *o;
    for (o = obs_all; o; o = o->next)
        if (strcmp(o->id, id) == 0) return o;
    return NULL;
}

static jstring obs_new(JNIEnv *env, jlong owner, const char *kind, char *id_out) {
    obs *o = calloc(1, sizeof *o);
    pthread_mutex_lock(&obs_lock);
    snprintf(o->id, sizeof o->id, "standin-observable-%ld", ++obs_count);
    o->owner = owner;
    snprintf(o->kind, sizeof o->kind, "%s", kind);
    o->next = obs_all;
    obs_all = o;
    if (id_out) strcpy(id_out, o->id);
    pthread_mutex_unlock(&obs_lock);
    return (*env)->NewStringUTF(env, o->id);
}

static void obs_deliver(JNIEnv *env, jobject target, const char *id, const unsigned char *ev, size_t n) {
    call_void(env, target, "onEvent", "(Ljava/lang/String;[B)V", (*env)->NewStringUTF(env, id), new_bytes(env, ev, n));
}

/* Sends an event (w is freed): now if subscribed, else into the queue. */
static void obs_send(JNIEnv *env, const char *id, pb *w, int ends) {
    obs *o;
    jobject target = NULL;
    uint32_t len = (uint32_t)w->n;
    pthread_mutex_lock(&obs_lock);
    o = obs_find(id);
    if (o && !o->ended) {
        if (ends) o->ended = 1;
        if (o->target) {
            target = (*env)->NewLocalRef(env, o->target);
        } else {
            o->queue = realloc(o->queue, o->qn + 4 + w->n);
            memcpy(o->queue + o->qn, &len, 4);
            memcpy(o->queue + o->qn + 4, w->b, w->n);
            o->qn += 4 + w->n;
        }
    }
    pthread_mutex_unlock(&obs_lock);
    if (target) {
        obs_deliver(env, target, id, w->b, w->n);
        (*env)->DeleteLocalRef(env, target);
    }
    free(w->b);
}

static void obs_next(JNIEnv *env, const char *id, pb *value) {
    pb w = {0};
    pb_int(&w, 1, 0);
    pb_msg(&w, 2, value);
    obs_send(env, id, &w, 0);
}

static void obs_complete(JNIEnv *env, const char *id) {
    pb w = {0};
    pb_int(&w, 1, 2);
    obs_send(env, id, &w, 1);
}

static void obs_error(JNIEnv *env, const char *id, int64_t code) {
    pb w = {0};
    pb_int(&w, 1, 1);
    pb_int(&w, 3, code);
    obs_send(env, id, &w, 1);
}

/* A one-off answer that completes at once. */
static jstring obs_done(JNIEnv *env) {
    char id[40];
    jstring r = obs_new(env, 0, "", id);
    obs_complete(env, id);
    return r;
}

/* The ids of the owner's open streams of a kind (at most max). */
static int obs_open(jlong owner, const char *kind, char ids[][40], int max) {
    obs *o;
    int n = 0;
    pthread_mutex_lock(&obs_lock);
    for (o = obs_all; o && n < max; o = o->next)
        if (o->owner == owner && !o->ended && strcmp(o->kind, kind) == 0) strcpy(ids[n++], o->id);
    pthread_mutex_unlock(&obs_lock);
    return n;
}

static void obs_complete_all(JNIEnv *env, jlong owner, const char *kind) {
    char ids[64][40];
    int i, n = obs_open(owner, kind, ids, 64);
    for (i = 0; i < n; i++) obs_complete(env, ids[i]);
}

/* Runs AudioChrono.onScheduledAction and ends the observable with its result. */
static void run_action(JNIEnv *env, jobject chrono, const char *callback_id, const char *id) {
    jint r = call_int(env, chrono, "onScheduledAction", "(Ljava/lang/String;)I", (*env)->NewStringUTF(env, callback_id));
    if ((*env)->ExceptionCheck(env)) return;
    if (r == 0) obs_complete(env, id);
    else obs_error(env, id, r > 0 ? r - 1 : -1); /* CoreError ordinal; -1 reads as Unexpected */
}

/* Takes the pending action of o (under obs_lock); the caller runs it and frees the id copy. */
static jobject take_action(obs *o, char **callback_id) {
    jobject a = o->action;
    *callback_id = o->callback_id;
    o->action = NULL;
    o->callback_id = NULL;
    return a;
}

/* NextValue values */
static void nv_bool(pb *w, int b) { pb_int(w, 6, b ? 1 : 0); }
static void nv_double(pb *w, double d) { pb_double(w, 5, d); }
static void nv_range(pb *w, double lower, double upper) {
    pb r = {0};
    pb_double(&r, 1, lower);
    pb_double(&r, 2, upper);
    pb_msg(w, 7, &r);
}

/* The player's streams, each told its current value. */
static void player_report(JNIEnv *env, jlong ref, const char *kind, const char *only_id) {
    char ids[64][40];
    int i, n;
    pb v;
    if (only_id) { n = 1; strcpy(ids[0], only_id); } else n = obs_open(ref, kind, ids, 64);
    for (i = 0; i < n; i++) {
        memset(&v, 0, sizeof v);
        if (strcmp(kind, "isPlaying") == 0) nv_bool(&v, (int)st_getl(ref, "Playing", 0));
        else if (strcmp(kind, "position") == 0) nv_double(&v, st_getd(ref, "Position", 0));
        else if (strcmp(kind, "abRepeat") == 0) nv_range(&v, st_getd(ref, "ABRepeat.lower", -1), st_getd(ref, "ABRepeat.upper", -1));
        else nv_range(&v, st_getd(ref, "PlayableRange.lower", -1), st_getd(ref, "PlayableRange.upper", -1));
        obs_next(env, ids[i], &v);
    }
}

static jstring player_stream(JNIEnv *env, jlong ref, const char *kind) {
    char id[40];
    jstring r = obs_new(env, ref, kind, id);
    player_report(env, ref, kind, id);
    return r;
}

static jstring player_play(JNIEnv *env, jlong ref) {
    char id[40], end[40];
    jstring r = obs_new(env, 0, "", id);
    pb v = {0};
    st_setl(ref, "Playing", 1);
    player_report(env, ref, "isPlaying", NULL);
    obs_new(env, ref, "playEnd", end); /* completes when the playing stops */
    pb_str(&v, 4, end);
    obs_next(env, id, &v);
    obs_complete(env, id);
    return r;
}

static jstring player_stop(JNIEnv *env, jlong ref) {
    st_setl(ref, "Playing", 0);
    player_report(env, ref, "isPlaying", NULL);
    obs_complete_all(env, ref, "playEnd");
    return obs_done(env);
}

/* The instrument's files: what was sent, by instrument path, and the last one. */
static int keep_sent_file(JNIEnv *env, jstring source, jstring instrumentPath) {
    char *src = jstr(env, source), *dst = jstr(env, instrumentPath), key[4200];
    size_t n = 0;
    unsigned char *b = read_file(src, &n);
    if (b) {
        snprintf(key, sizeof key, "file:%s", dst);
        st_setb(0, key, b, n);
        st_setb(0, "file:last", b, n);
    }
    free(b);
    free(src);
    free(dst);
    return b != NULL;
}

static int write_kept_file(JNIEnv *env, jstring instrumentPath, jstring to) {
    char *from = jstr(env, instrumentPath), *dst = jstr(env, to), key[4200];
    size_t n = 0;
    unsigned char *b;
    int ok;
    snprintf(key, sizeof key, "file:%s", from[0] ? from : "last");
    b = st_getb(0, key, &n);
    ok = b && write_file(dst, b, n);
    free(b);
    free(from);
    free(dst);
    return ok;
}

/* ---- com.dalratix.kotlinyamahawifiaudiolib.CurrentTimeGettableImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_CurrentTimeGettableImpl_createJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_CurrentTimeGettableImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaCapabilityGetter ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaCapabilityGetter_createJNI(JNIEnv *env, jobject thiz, jstring ipAddress, jlong portNumberForInput, jlong portNumberForOutput) {
    jlong h = st_new();
    st_setjs(env, h, "IpAddress", ipAddress);
    st_setl(h, "PortNumberForInput", portNumberForInput);
    st_setl(h, "PortNumberForOutput", portNumberForOutput);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaCapabilityGetter_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaCapabilityGetter_fetchCapabilityJNI(JNIEnv *env, jobject thiz, jlong ref) {
    call_void(env, thiz, "onEventReceived", "(J)V", (jlong)0); /* FailedToConnect: no instrument there */
}

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaCapabilityGetter_getVersionJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return (jlong)st_getl(ref, "Version", 0);
}

JNIEXPORT jboolean JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaCapabilityGetter_getInputAndOutputCanBeUsedSimultaneouslyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return (jboolean)st_getl(ref, "InputAndOutputCanBeUsedSimultaneously", 0);
}

/* ---- com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaIn ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaIn_createJNI(JNIEnv *env, jobject thiz, jstring ipAddress, jlong portNumberForInput, jlong portNumberForOutput) {
    jlong h = st_new();
    st_setjs(env, h, "IpAddress", ipAddress);
    st_setl(h, "PortNumberForInput", portNumberForInput);
    st_setl(h, "PortNumberForOutput", portNumberForOutput);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaIn_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaIn_startInputJNI(JNIEnv *env, jobject thiz, jlong ref) {
    call_void(env, thiz, "onEvent", "(J)V", (jlong)0); /* FailedToConnect: no instrument there */
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaIn_stopInputJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaIn_sendRecordingStopRequestJNI(JNIEnv *env, jobject thiz, jlong ref) {
    call_void(env, thiz, "onEvent", "(J)V", (jlong)5); /* RecordingStopped */
}

/* ---- com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaOut ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaOut_createJNI(JNIEnv *env, jobject thiz, jstring ipAddress, jlong portNumberForInput, jlong portNumberForOutput) {
    jlong h = st_new();
    st_setjs(env, h, "IpAddress", ipAddress);
    st_setl(h, "PortNumberForInput", portNumberForInput);
    st_setl(h, "PortNumberForOutput", portNumberForOutput);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaOut_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaOut_startOutputJNI(JNIEnv *env, jobject thiz, jlong ref, jlong rendererRef, jboolean useLargeSendBuffer) {
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaOut_resetOutputJNI(JNIEnv *env, jobject thiz, jlong ref, jboolean useLargeSendBuffer) {
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinyamahawifiaudiolib_KotlinYamahaGalsaZaOut_stopOutputJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

/* ---- com.dalratix.sp_front.audio.AudioChrono ---- */

JNIEXPORT jlongArray JNICALL Java_com_dalratix_sp_1front_audio_AudioChrono_createJNI(JNIEnv *env, jobject thiz, jlong connectorRef) {
    jlong h = st_new();
    st_setl(h, "ConnectorRef", connectorRef);
    jlong both[2] = {h, h};
    jlongArray r = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, r, 0, 2, both);
    return r;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_AudioChrono_destroyJNI(JNIEnv *env, jobject thiz, jlong cppInstanceRef) {
    st_free(cppInstanceRef);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_AudioChrono_onRenderLoopStartedJNI(JNIEnv *env, jobject thiz, jlong cppInstanceRef) {
    st_setl(cppInstanceRef, "RenderLoop", 1);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_AudioChrono_onRenderLoopStoppedJNI(JNIEnv *env, jobject thiz, jlong cppInstanceRef) {
    st_setl(cppInstanceRef, "RenderLoop", 0);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_AudioChrono_scheduleStateChangeActionJNI(JNIEnv *env, jobject thiz, jlong cppInstanceRef, jstring callbackID) {
    char id[40];
    jstring r = obs_new(env, cppInstanceRef, "action", id);
    obs *o;
    pthread_mutex_lock(&obs_lock);
    if ((o = obs_find(id)) != NULL) {
        o->action = (*env)->NewGlobalRef(env, thiz);
        o->callback_id = jstr(env, callbackID);
    }
    pthread_mutex_unlock(&obs_lock);
    return r;
}

JNIEXPORT jboolean JNICALL Java_com_dalratix_sp_1front_audio_AudioChrono_executeStateChangeJNI(JNIEnv *env, jobject thiz, jlong cppInstanceRef) {
    obs *o;
    jobject chrono;
    char *callback_id, id[40];
    int ran = 0;
    for (;;) {
        chrono = NULL;
        pthread_mutex_lock(&obs_lock);
        for (o = obs_all; o; o = o->next)
            if (o->owner == cppInstanceRef && o->action) {
                chrono = take_action(o, &callback_id);
                strcpy(id, o->id);
                break;
            }
        pthread_mutex_unlock(&obs_lock);
        if (!chrono) break;
        run_action(env, chrono, callback_id, id);
        (*env)->DeleteGlobalRef(env, chrono);
        free(callback_id);
        ran = 1;
        if ((*env)->ExceptionCheck(env)) break;
    }
    return ran ? JNI_TRUE : JNI_FALSE;
}

/* ---- com.dalratix.sp_front.audio.AudioTimestampedMIDIMessageProvider ---- */

JNIEXPORT jlongArray JNICALL Java_com_dalratix_sp_1front_audio_AudioTimestampedMIDIMessageProvider_createJNI(JNIEnv *env, jobject thiz) {
    jlong h = st_new();
    jlong both[2] = {h, h};
    jlongArray r = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, r, 0, 2, both);
    return r;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_AudioTimestampedMIDIMessageProvider_destroyJNI(JNIEnv *env, jobject thiz, jlong cppInstanceRef) {
    st_free(cppInstanceRef);
}

/* ---- com.dalratix.sp_front.audio.Connector ---- */

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_Connector_deleteCPPInstance(JNIEnv *env, jobject thiz, jlong cppInstanceRef) {
    st_free(cppInstanceRef);
}

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_audio_Connector_makeCPPInstance(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_Connector_startCPPSubscription(JNIEnv *env, jobject thiz, jlong cppInstanceRef, jstring observableID) {
    char *id = jstr(env, observableID), *callback_id = NULL;
    obs *o;
    jobject chrono = NULL;
    unsigned char *queue = NULL;
    size_t qn = 0, at;
    uint32_t len;
    pthread_mutex_lock(&obs_lock);
    if ((o = obs_find(id)) != NULL) {
        if (o->target) (*env)->DeleteGlobalRef(env, o->target);
        o->target = (*env)->NewGlobalRef(env, thiz);
        queue = o->queue;
        qn = o->qn;
        o->queue = NULL;
        o->qn = 0;
        chrono = take_action(o, &callback_id);
    }
    pthread_mutex_unlock(&obs_lock);
    for (at = 0; at + 4 <= qn && !(*env)->ExceptionCheck(env); at += 4 + len) {
        memcpy(&len, queue + at, 4);
        obs_deliver(env, thiz, id, queue + at + 4, len);
    }
    free(queue);
    if (chrono) {
        if (!(*env)->ExceptionCheck(env)) run_action(env, chrono, callback_id, id);
        (*env)->DeleteGlobalRef(env, chrono);
        free(callback_id);
    }
    free(id);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_Connector_endCPPSubscription(JNIEnv *env, jobject thiz, jlong cppInstanceRef, jstring observableID) {
    char *id = jstr(env, observableID);
    obs **p, *o;
    pthread_mutex_lock(&obs_lock);
    for (p = &obs_all; *p; p = &(*p)->next) {
        if (strcmp((*p)->id, id) != 0) continue;
        o = *p;
        *p = o->next; /* each subscription has an id of its own: it is not used again */
        if (o->target) (*env)->DeleteGlobalRef(env, o->target);
        if (o->action) (*env)->DeleteGlobalRef(env, o->action);
        free(o->callback_id);
        free(o->queue);
        free(o);
        break;
    }
    pthread_mutex_unlock(&obs_lock);
    free(id);
}

/* ---- com.dalratix.sp_front.audio.DemoTimestampedMIDIMessageProvider ---- */

JNIEXPORT jlongArray JNICALL Java_com_dalratix_sp_1front_audio_DemoTimestampedMIDIMessageProvider_createJNI(JNIEnv *env, jobject thiz) {
    jlong h = st_new();
    jlong both[2] = {h, h};
    jlongArray r = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, r, 0, 2, both);
    return r;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_DemoTimestampedMIDIMessageProvider_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.sp_front.audio.chordaudition.ChordAuditionImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_audio_chordaudition_ChordAuditionImpl_createJNI(JNIEnv *env, jobject thiz, jfloat sampleRate, jlong chronoRef, jstring voicePath) {
    jlong h = st_new();
    st_setd(h, "SampleRate", sampleRate);
    st_setl(h, "ChronoRef", chronoRef);
    st_setjs(env, h, "VoicePath", voicePath);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_chordaudition_ChordAuditionImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_chordaudition_ChordAuditionImpl_addNoteEventsJNI_00024smartpianist(JNIEnv *env, jobject thiz, jlong ref, jobjectArray messages, jintArray launchCounters) {
}

/* ---- com.dalratix.sp_front.audio.kspx.KspxImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_audio_kspx_KspxImpl_createJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_kspx_KspxImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.sp_front.audio.melodycancel.MelodyCancelImpl ---- */

JNIEXPORT jlongArray JNICALL Java_com_dalratix_sp_1front_audio_melodycancel_MelodyCancelImpl_createJNI(JNIEnv *env, jobject thiz, jlong chronoRef, jobject inputRef) {
    jlong h = st_new();
    st_setl(h, "ChronoRef", chronoRef);
    jlong both[2] = {h, h};
    jlongArray r = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, r, 0, 2, both);
    return r;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_melodycancel_MelodyCancelImpl_setIsEnabledJNI_00024smartpianist(JNIEnv *env, jobject thiz, jlong ref, jboolean isEnabled) {
    st_setl(ref, "IsEnabled", isEnabled);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_melodycancel_MelodyCancelImpl_setInputJNI(JNIEnv *env, jobject thiz, jlong ref, jobject inputRef) {
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_melodycancel_MelodyCancelImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.sp_front.audio.timestretchandpitchshift.TimeStretchAndPitchShiftImpl ---- */

JNIEXPORT jlongArray JNICALL Java_com_dalratix_sp_1front_audio_timestretchandpitchshift_TimeStretchAndPitchShiftImpl_createJNI(JNIEnv *env, jobject thiz, jfloat sampleRate, jlong chronoRef, jobject inputRef, jlong kspxRef) {
    jlong h = st_new();
    st_setd(h, "SampleRate", sampleRate);
    st_setl(h, "ChronoRef", chronoRef);
    st_setl(h, "KspxRef", kspxRef);
    st_setd(h, "SpeedRate", 1.0);
    jlong both[2] = {h, h};
    jlongArray r = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, r, 0, 2, both);
    return r;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_timestretchandpitchshift_TimeStretchAndPitchShiftImpl_setInputJNI(JNIEnv *env, jobject thiz, jlong ref, jobject inputRef) {
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_timestretchandpitchshift_TimeStretchAndPitchShiftImpl_setSpeedRateJNI(JNIEnv *env, jobject thiz, jlong ref, jfloat rate) {
    st_setd(ref, "SpeedRate", rate);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_timestretchandpitchshift_TimeStretchAndPitchShiftImpl_setPitchJNI(JNIEnv *env, jobject thiz, jlong ref, jint cent) {
    st_setl(ref, "PitchCent", cent);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_timestretchandpitchshift_TimeStretchAndPitchShiftImpl_resetJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_timestretchandpitchshift_TimeStretchAndPitchShiftImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.sp_front.audio.mixer.AudioMixerImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_audio_mixer_AudioMixerImpl_createJNI(JNIEnv *env, jobject thiz, jlongArray inputs) {
    jlong h = st_new();
    st_setjl(env, h, "Inputs", inputs);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_mixer_AudioMixerImpl_setInputsJNI(JNIEnv *env, jobject thiz, jlong ref, jlongArray inputs) {
    st_setjl(env, ref, "Inputs", inputs);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_mixer_AudioMixerImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.sp_front.audio.player.PlayerImpl ---- */

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_abRepeatRangeJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_stream(env, ref, "abRepeat");
}

JNIEXPORT jlongArray JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_createJNI(JNIEnv *env, jobject thiz, jlong chrono, jlong connectorRef) {
    jlong h = st_new();
    st_setl(h, "Chrono", chrono);
    st_setl(h, "ConnectorRef", connectorRef);
    jlong both[2] = {h, h};
    jlongArray r = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, r, 0, 2, both);
    return r;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT jdouble JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_durationJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return st_getd(ref, "Duration", 0);
}

JNIEXPORT jdoubleArray JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_getRenderedPeriodsJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return (*env)->NewDoubleArray(env, 0);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_isPlayingJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_stream(env, ref, "isPlaying");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_playJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_play(env, ref);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_playPositionJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_stream(env, ref, "position");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_playWithBlankTimeJNI(JNIEnv *env, jobject thiz, jlong ref, jdouble blankTime) {
    st_setd(ref, "BlankTime", blankTime);
    return player_play(env, ref);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_playableRangeJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_stream(env, ref, "playable");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_seekJNI(JNIEnv *env, jobject thiz, jlong ref, jdouble ratio) {
    st_setd(ref, "Position", ratio * st_getd(ref, "Duration", 0));
    player_report(env, ref, "position", NULL);
    return obs_done(env);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_setABRepeatJNI(JNIEnv *env, jobject thiz, jlong ref, jdouble lower, jdouble upper) {
    st_setd(ref, "ABRepeat.lower", lower);
    st_setd(ref, "ABRepeat.upper", upper);
    player_report(env, ref, "abRepeat", NULL);
    return obs_done(env);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_setPlayableRangeJNI(JNIEnv *env, jobject thiz, jlong ref, jdouble lower, jdouble upper) {
    st_setd(ref, "PlayableRange.lower", lower);
    st_setd(ref, "PlayableRange.upper", upper);
    player_report(env, ref, "playable", NULL);
    return obs_done(env);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_setupJNI(JNIEnv *env, jobject thiz, jlong ref, jstring url) {
    st_setjs(env, ref, "Url", url);
    st_setd(ref, "Position", 0);
    player_report(env, ref, "position", NULL);
    return obs_done(env);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_stopJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_stop(env, ref);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_player_PlayerImpl_stopImmediatelyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return player_stop(env, ref);
}

/* ---- com.dalratix.sp_front.audio.systemaudio.SystemAudioIn ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioIn_createJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioIn_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioIn_startInputJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioIn_stopInputJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

/* ---- com.dalratix.sp_front.audio.systemaudio.SystemAudioOutImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioOutImpl_createJNI(JNIEnv *env, jobject thiz, jlong chronoRef, jdouble sampleRate, jlong connectorRef) {
    jlong h = st_new();
    st_setl(h, "ChronoRef", chronoRef);
    st_setd(h, "SampleRate", sampleRate);
    st_setl(h, "ConnectorRef", connectorRef);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioOutImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioOutImpl_setAudioRenderableJNI(JNIEnv *env, jobject thiz, jlong ref, jlong renderableRef) {
    st_setl(ref, "AudioRenderable", renderableRef);
    return obs_done(env);
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioOutImpl_startOutputJNI(JNIEnv *env, jobject thiz, jlong ref) {
    char id[40], end[40];
    jstring r = obs_new(env, 0, "", id);
    pb v = {0};
    st_setl(ref, "Output", 1);
    obs_new(env, ref, "outputEnd", end); /* completes when the output stops */
    pb_str(&v, 4, end);
    obs_next(env, id, &v);
    obs_complete(env, id);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_audio_systemaudio_SystemAudioOutImpl_stopOutputJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_setl(ref, "Output", 0);
    obs_complete_all(env, ref, "outputEnd");
    return obs_done(env);
}

/* ---- com.dalratix.sp_front.core.usecase.CryptedConstants$Companion ---- */

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_niftyCloudCommonAppKeyJNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "niftyCloudCommonAppKey");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_niftyCloudCommonClientKeyJNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "niftyCloudCommonClientKey");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_niftyCloudSPAAppKeyJNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "niftyCloudSPAAppKey");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_niftyCloudSPAClientKeyJNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "niftyCloudSPAClientKey");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_dropboxAppKeyJNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "dropboxAppKey");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_realmEncryptionKeyJNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "realmEncryptionKey");
}

JNIEXPORT jstring JNICALL Java_com_dalratix_sp_1front_core_usecase_CryptedConstants_00024Companion_cryptKeyStr128JNI(JNIEnv *env, jobject thiz) {
    return standin_secret(env, "cryptKeyStr128");
}

/* ---- com.dalratix.sp_front.ralrerix.arrangenotecreator.chordtonoteconverter.BridgeChordToNote ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_ralrerix_arrangenotecreator_chordtonoteconverter_BridgeChordToNote_createJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_ralrerix_arrangenotecreator_chordtonoteconverter_BridgeChordToNote_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* The stand-in finds no notes: for each input chord (PBCChords field 1) one left note and three
 * right notes, all -1 (none), with the chords' count (BridgeChordToNoteResult). */
JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_ralrerix_arrangenotecreator_chordtonoteconverter_BridgeChordToNote_detectNoteSetJNI(JNIEnv *env, jobject thiz, jlong ref) {
    size_t n = 0, count = 0, i;
    unsigned char *in = st_getb(ref, "InputChords", &n);
    pr r;
    pb w = {0}, left = {0}, right = {0}, three = {0};
    if (in)
        for (r = pr_of(in, n); pr_next(&r);)
            if (r.field == 1 && r.wt == 2) count++;
    free(in);
    for (i = 0; i < count; i++) pb_varint(&left, (uint64_t)-1);
    for (i = 0; i < 3; i++) pb_varint(&right, (uint64_t)-1);
    pb_len(&three, 1, right.b, right.n);
    if (count) pb_len(&w, 2, left.b, left.n);
    for (i = 0; i < count; i++) pb_len(&w, 3, three.b, three.n);
    pb_int(&w, 4, (int64_t)count);
    st_setb(ref, "Notes", w.b, w.n);
    free(w.b);
    free(left.b);
    free(right.b);
    free(three.b);
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_sp_1front_ralrerix_arrangenotecreator_chordtonoteconverter_BridgeChordToNote_getNotesJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return st_getjb(env, ref, "Notes");
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_ralrerix_arrangenotecreator_chordtonoteconverter_BridgeChordToNote_setInputChordsJNI(JNIEnv *env, jobject thiz, jlong ref, jbyteArray chordsSource) {
    st_setjb(env, ref, "InputChords", chordsSource);
}

/* ---- com.dalratix.sp_front.yamahartp.YamahaRTPMIDIImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_yamahartp_YamahaRTPMIDIImpl_initializeJNI(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yamahartp_YamahaRTPMIDIImpl_sendJNI(JNIEnv *env, jobject thiz, jlong sessionID, jbyteArray message) {
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yamahartp_YamahaRTPMIDIImpl_endSessionJNI(JNIEnv *env, jobject thiz, jlong sessionID) {
}

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_yamahartp_YamahaRTPMIDIImpl_createSessionJNI(JNIEnv *env, jobject thiz, jlong sessionID, jbyteArray addressValues, jlong port) {
    st_setjb(env, sessionID, "AddressValues", addressValues);
    st_setl(sessionID, "Port", port);
    return -1; /* no instrument answers at the address: Failed */
}

/* ---- com.dalratix.sp_front.yfiep.KotlinYFIEPImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_yfiep_KotlinYFIEPImpl_createJNI(JNIEnv *env, jobject thiz, jstring ipAddress, jlong port) {
    jlong h = st_new();
    st_setjs(env, h, "IpAddress", ipAddress);
    st_setl(h, "Port", port);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yfiep_KotlinYFIEPImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yfiep_KotlinYFIEPImpl_sendJNI(JNIEnv *env, jobject thiz, jlong ref, jstring sourcePath, jstring instrumentPath, jboolean isProtected) {
    int ok = keep_sent_file(env, sourcePath, instrumentPath);
    st_setl(0, "Protected", isProtected);
    if (ok) call_void(env, thiz, "yfiepProgressCallback", "(D)V", 1.0);
    if (!(*env)->ExceptionCheck(env)) call_void(env, thiz, "yfiepResultCallback", "(I)V", ok ? 0 : 4);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yfiep_KotlinYFIEPImpl_receiveJNI(JNIEnv *env, jobject thiz, jlong ref, jstring instrumentPath, jstring writeFilePath) {
    int ok = write_kept_file(env, instrumentPath, writeFilePath);
    if (ok) call_void(env, thiz, "yfiepProgressCallback", "(D)V", 1.0);
    if (!(*env)->ExceptionCheck(env)) call_void(env, thiz, "yfiepReceiveResultCallback", "(I)V", ok ? 0 : 4);
}

/* ---- com.dalratix.sp_front.yfup.KotlinYFUPImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_sp_1front_yfup_KotlinYFUPImpl_createJNI(JNIEnv *env, jobject thiz, jstring ipAddress, jlong port) {
    jlong h = st_new();
    st_setjs(env, h, "IpAddress", ipAddress);
    st_setl(h, "Port", port);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yfup_KotlinYFUPImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_sp_1front_yfup_KotlinYFUPImpl_updateJNI(JNIEnv *env, jobject thiz, jlong ref, jstring sourcePath, jstring firmwareUpdateFileName) {
    char *path = jstr(env, sourcePath);
    size_t n = 0;
    unsigned char *b = read_file(path, &n);
    free(path);
    st_setjs(env, ref, "FirmwareUpdateFileName", firmwareUpdateFileName);
    if (b) call_void(env, thiz, "yfupProgressCallback", "(D)V", 1.0);
    if (!(*env)->ExceptionCheck(env)) call_void(env, thiz, "yfupResultCallback", "(I)V", b ? 0 : 4);
    free(b);
}
