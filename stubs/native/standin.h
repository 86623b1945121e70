/*
 * Shared by the JNI stand-ins in this folder (each NAME.c stands in for the native library NAME).
 * It holds what the Java side hands the native side: a table of handles, each with named values
 * (numbers, strings, byte arrays), handle 0 holding a library's global values. On top of it sit a
 * small protobuf writer and reader for the libraries that talk in protobuf bytes, a few JNI helpers
 * for the callbacks the Java side waits on, and the settings file for the secret getters.
 */
#ifndef STANDIN_H
#define STANDIN_H

#pragma GCC diagnostic ignored "-Wunused-function"

#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---- the handle table ---- */

typedef struct st_val {
    char *key;
    jlong l;
    jdouble d;
    unsigned char *b; /* bytes (a string keeps its NUL) */
    size_t n;
    int has_b;
    struct st_val *next;
} st_val;

typedef struct st_obj {
    jlong id;
    st_val *vals;
    struct st_obj *next;
} st_obj;

static pthread_mutex_t st_lock = PTHREAD_MUTEX_INITIALIZER;
static st_obj *st_objs;
static jlong st_last_id = 0x1000;

static st_obj *st_find(jlong id, int create) {
    st_obj *o;
    for (o = st_objs; o; o = o->next)
        if (o->id == id) return o;
    if (!create) return NULL;
    o = calloc(1, sizeof *o);
    o->id = id;
    o->next = st_objs;
    st_objs = o;
    return o;
}

static st_val *st_slot(jlong id, const char *key, int create) {
    st_obj *o = st_find(id, create);
    st_val *v;
    if (!o) return NULL;
    for (v = o->vals; v; v = v->next)
        if (strcmp(v->key, key) == 0) return v;
    if (!create) return NULL;
    v = calloc(1, sizeof *v);
    v->key = strdup(key);
    v->next = o->vals;
    o->vals = v;
    return v;
}

/* A new handle (never 0). */
static jlong st_new(void) {
    jlong id;
    pthread_mutex_lock(&st_lock);
    id = ++st_last_id;
    st_find(id, 1);
    pthread_mutex_unlock(&st_lock);
    return id;
}

static int st_live(jlong id) {
    int live;
    pthread_mutex_lock(&st_lock);
    live = st_find(id, 0) != NULL;
    pthread_mutex_unlock(&st_lock);
    return live;
}

static void st_free(jlong id) {
    st_obj **p, *o;
    st_val *v, *nv;
    pthread_mutex_lock(&st_lock);
    for (p = &st_objs; *p; p = &(*p)->next) {
        if ((*p)->id != id) continue;
        o = *p;
        *p = o->next;
        for (v = o->vals; v; v = nv) {
            nv = v->next;
            free(v->key);
            free(v->b);
            free(v);
        }
        free(o);
        break;
    }
    pthread_mutex_unlock(&st_lock);
}

static void st_setl(jlong id, const char *key, jlong value) {
    pthread_mutex_lock(&st_lock);
    st_slot(id, key, 1)->l = value;
    pthread_mutex_unlock(&st_lock);
}

static jlong st_getl(jlong id, const char *key, jlong dflt) {
    st_val *v;
    jlong r = dflt;
    pthread_mutex_lock(&st_lock);
    if ((v = st_slot(id, key, 0)) != NULL) r = v->l;
    pthread_mutex_unlock(&st_lock);
    return r;
}

static int st_has(jlong id, const char *key) {
    int r;
    pthread_mutex_lock(&st_lock);
    r = st_slot(id, key, 0) != NULL;
    pthread_mutex_unlock(&st_lock);
    return r;
}

static void st_setd(jlong id, const char *key, jdouble value) {
    pthread_mutex_lock(&st_lock);
    st_slot(id, key, 1)->d = value;
    pthread_mutex_unlock(&st_lock);
}

static jdouble st_getd(jlong id, const char *key, jdouble dflt) {
    st_val *v;
    jdouble r = dflt;
    pthread_mutex_lock(&st_lock);
    if ((v = st_slot(id, key, 0)) != NULL) r = v->d;
    pthread_mutex_unlock(&st_lock);
    return r;
}

static void st_setb(jlong id, const char *key, const void *bytes, size_t n) {
    st_val *v;
    pthread_mutex_lock(&st_lock);
    v = st_slot(id, key, 1);
    free(v->b);
    v->b = malloc(n ? n : 1);
    if (n) memcpy(v->b, bytes, n);
    v->n = n;
    v->has_b = 1;
    pthread_mutex_unlock(&st_lock);
}

/* A copy of the kept bytes (free it), or NULL when nothing was kept. */
static unsigned char *st_getb(jlong id, const char *key, size_t *n) {
    st_val *v;
    unsigned char *r = NULL;
    pthread_mutex_lock(&st_lock);
    if ((v = st_slot(id, key, 0)) != NULL && v->has_b) {
        r = malloc(v->n ? v->n : 1);
        memcpy(r, v->b, v->n);
        if (n) *n = v->n;
    }
    pthread_mutex_unlock(&st_lock);
    return r;
}

static void st_sets(jlong id, const char *key, const char *s) {
    st_setb(id, key, s, strlen(s) + 1);
}

/* ---- Java values in and out of the table ---- */

static void st_setjs(JNIEnv *env, jlong id, const char *key, jstring s) {
    const char *c;
    if (!s) return;
    c = (*env)->GetStringUTFChars(env, s, NULL);
    st_sets(id, key, c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

/* The kept string, else dflt (NULL gives a Java null). */
static jstring st_getjs(JNIEnv *env, jlong id, const char *key, const char *dflt) {
    unsigned char *b = st_getb(id, key, NULL);
    jstring r;
    if (!b) return dflt ? (*env)->NewStringUTF(env, dflt) : NULL;
    r = (*env)->NewStringUTF(env, (const char *)b);
    free(b);
    return r;
}

static void st_setjb(JNIEnv *env, jlong id, const char *key, jbyteArray a) {
    jsize n;
    jbyte *p;
    if (!a) return;
    n = (*env)->GetArrayLength(env, a);
    p = (*env)->GetByteArrayElements(env, a, NULL);
    st_setb(id, key, p, (size_t)n);
    (*env)->ReleaseByteArrayElements(env, a, p, JNI_ABORT);
}

static jbyteArray new_bytes(JNIEnv *env, const void *p, size_t n) {
    jbyteArray a = (*env)->NewByteArray(env, (jsize)n);
    if (a && n) (*env)->SetByteArrayRegion(env, a, 0, (jsize)n, (const jbyte *)p);
    return a;
}

/* The kept bytes, else an empty array. */
static jbyteArray st_getjb(JNIEnv *env, jlong id, const char *key) {
    size_t n = 0;
    unsigned char *b = st_getb(id, key, &n);
    jbyteArray r = new_bytes(env, b, b ? n : 0);
    free(b);
    return r;
}

static void st_setji(JNIEnv *env, jlong id, const char *key, jintArray a) {
    jsize n;
    jint *p;
    if (!a) return;
    n = (*env)->GetArrayLength(env, a);
    p = (*env)->GetIntArrayElements(env, a, NULL);
    st_setb(id, key, p, (size_t)n * sizeof(jint));
    (*env)->ReleaseIntArrayElements(env, a, p, JNI_ABORT);
}

/* Element i of a kept int array, else dflt; *found tells which. */
static jint st_getji_at(jlong id, const char *key, jint i, jint dflt, int *found) {
    size_t n = 0;
    unsigned char *b = st_getb(id, key, &n);
    jint r = dflt;
    *found = 0;
    if (b && i >= 0 && (size_t)i < n / sizeof(jint)) {
        memcpy(&r, b + (size_t)i * sizeof(jint), sizeof(jint));
        *found = 1;
    }
    free(b);
    return r;
}

static jintArray st_getji(JNIEnv *env, jlong id, const char *key) {
    size_t n = 0;
    unsigned char *b = st_getb(id, key, &n);
    jsize len = b ? (jsize)(n / sizeof(jint)) : 0;
    jintArray a = (*env)->NewIntArray(env, len);
    if (a && len) (*env)->SetIntArrayRegion(env, a, 0, len, (const jint *)b);
    free(b);
    return a;
}

static void st_setjl(JNIEnv *env, jlong id, const char *key, jlongArray a) {
    jsize n;
    jlong *p;
    if (!a) return;
    n = (*env)->GetArrayLength(env, a);
    p = (*env)->GetLongArrayElements(env, a, NULL);
    st_setb(id, key, p, (size_t)n * sizeof(jlong));
    (*env)->ReleaseLongArrayElements(env, a, p, JNI_ABORT);
}

/* ---- protobuf: a writer and a reader for the wire format ---- */

typedef struct {
    unsigned char *b;
    size_t n, cap;
} pb;

static void pb_raw(pb *w, const void *p, size_t n) {
    if (w->n + n > w->cap) {
        w->cap = (w->n + n) * 2 + 16;
        w->b = realloc(w->b, w->cap);
    }
    if (n) memcpy(w->b + w->n, p, n);
    w->n += n;
}

static void pb_varint(pb *w, uint64_t v) {
    unsigned char c;
    do {
        c = v & 0x7f;
        v >>= 7;
        if (v) c |= 0x80;
        pb_raw(w, &c, 1);
    } while (v);
}

static void pb_tag(pb *w, int field, int wiretype) { pb_varint(w, ((uint64_t)field << 3) | (uint64_t)wiretype); }

/* int32, int64, uint, bool and enum fields (a negative int is ten bytes, as protobuf has it) */
static void pb_int(pb *w, int field, int64_t v) {
    pb_tag(w, field, 0);
    pb_varint(w, (uint64_t)v);
}

static void pb_len(pb *w, int field, const void *p, size_t n) {
    pb_tag(w, field, 2);
    pb_varint(w, n);
    pb_raw(w, p, n);
}

/* an embedded message (w is freed) */
static void pb_msg(pb *w, int field, pb *m) {
    pb_len(w, field, m->b, m->n);
    free(m->b);
    m->b = NULL;
    m->n = m->cap = 0;
}

static void pb_str(pb *w, int field, const char *s) { pb_len(w, field, s, strlen(s)); }

static void pb_double(pb *w, int field, double d) {
    pb_tag(w, field, 1);
    pb_raw(w, &d, 8); /* little-endian hosts only, as the JVM's targets here are */
}

static void pb_float(pb *w, int field, float f) {
    pb_tag(w, field, 5);
    pb_raw(w, &f, 4);
}

/* the message as a Java byte[] (w is freed) */
static jbyteArray pb_done(JNIEnv *env, pb *w) {
    jbyteArray a = new_bytes(env, w->b, w->n);
    free(w->b);
    w->b = NULL;
    w->n = w->cap = 0;
    return a;
}

typedef struct {
    const unsigned char *p, *end;
    int field, wt;
    uint64_t v;              /* varint and fixed values */
    const unsigned char *data; /* length-delimited payload */
    size_t len;
} pr;

static int pr_varint(pr *r, uint64_t *v) {
    int shift = 0;
    *v = 0;
    while (r->p < r->end) {
        unsigned char c = *r->p++;
        *v |= (uint64_t)(c & 0x7f) << shift;
        if (!(c & 0x80)) return 1;
        shift += 7;
    }
    return 0;
}

/* Steps to the next field; 0 at the end (or on bytes that are not protobuf). */
static int pr_next(pr *r) {
    uint64_t key;
    if (r->p >= r->end || !pr_varint(r, &key)) return 0;
    r->field = (int)(key >> 3);
    r->wt = (int)(key & 7);
    r->v = 0;
    r->data = NULL;
    r->len = 0;
    switch (r->wt) {
    case 0: return pr_varint(r, &r->v);
    case 1: if (r->end - r->p < 8) return 0; memcpy(&r->v, r->p, 8); r->p += 8; return 1;
    case 5: if (r->end - r->p < 4) return 0; memcpy(&r->v, r->p, 4); r->p += 4; return 1;
    case 2:
        if (!pr_varint(r, &r->v) || (uint64_t)(r->end - r->p) < r->v) return 0;
        r->data = r->p;
        r->len = (size_t)r->v;
        r->p += r->len;
        return 1;
    default: return 0;
    }
}

static pr pr_of(const unsigned char *p, size_t n) {
    pr r;
    memset(&r, 0, sizeof r);
    r.p = p;
    r.end = p + n;
    return r;
}

/* Counts the entries of a repeated varint field, packed or not. */
static size_t pr_count(const unsigned char *p, size_t n, int field) {
    pr r = pr_of(p, n), in;
    size_t count = 0;
    uint64_t v;
    while (pr_next(&r)) {
        if (r.field != field) continue;
        if (r.wt == 0) count++;
        else if (r.wt == 2)
            for (in = pr_of(r.data, r.len); in.p < in.end && pr_varint(&in, &v);) count++;
    }
    return count;
}

/* The first length-delimited value of a field, copied from a Java byte[] message (free it). */
static unsigned char *pr_field_bytes(JNIEnv *env, jbyteArray msg, int field, size_t *len) {
    jsize n = msg ? (*env)->GetArrayLength(env, msg) : 0;
    unsigned char *all = malloc(n ? (size_t)n : 1), *out = NULL;
    pr r;
    if (n) (*env)->GetByteArrayRegion(env, msg, 0, n, (jbyte *)all);
    r = pr_of(all, (size_t)n);
    while (pr_next(&r))
        if (r.field == field && r.wt == 2) {
            out = malloc(r.len ? r.len : 1);
            memcpy(out, r.data, r.len);
            *len = r.len;
            break;
        }
    free(all);
    return out;
}

/* A Java byte[] copied out (free it). */
static unsigned char *jbytes(JNIEnv *env, jbyteArray a, size_t *n) {
    jsize len = a ? (*env)->GetArrayLength(env, a) : 0;
    unsigned char *b = malloc(len ? (size_t)len : 1);
    if (len) (*env)->GetByteArrayRegion(env, a, 0, len, (jbyte *)b);
    *n = (size_t)len;
    return b;
}

/* ---- JNI helpers ---- */

/* Calls a void method of obj by name; a Java exception it throws stays pending for the caller. */
static void call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    va_list ap;
    jclass c = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    if (!m) return;
    va_start(ap, sig);
    (*env)->CallVoidMethodV(env, obj, m, ap);
    va_end(ap);
}

static jint call_int(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    va_list ap;
    jint r;
    jclass c = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    if (!m) return -1;
    va_start(ap, sig);
    r = (*env)->CallIntMethodV(env, obj, m, ap);
    va_end(ap);
    return r;
}

/* Calls a static void method of the named class (slashes: "a/b/C"). */
static void call_static_void(JNIEnv *env, const char *cls, const char *name, const char *sig, ...) {
    va_list ap;
    jclass c = (*env)->FindClass(env, cls);
    jmethodID m;
    if (!c) return;
    m = (*env)->GetStaticMethodID(env, c, name, sig);
    if (!m) return;
    va_start(ap, sig);
    (*env)->CallStaticVoidMethodV(env, c, m, ap);
    va_end(ap);
}

/* Calls a static method of the named class that returns an object (NULL when it can't be called). */
static jobject call_static_object(JNIEnv *env, const char *cls, const char *name, const char *sig, ...) {
    va_list ap;
    jobject r;
    jclass c = (*env)->FindClass(env, cls);
    jmethodID m;
    if (!c) return NULL;
    m = (*env)->GetStaticMethodID(env, c, name, sig);
    if (!m) return NULL;
    va_start(ap, sig);
    r = (*env)->CallStaticObjectMethodV(env, c, m, ap);
    va_end(ap);
    return r;
}

static jint call_static_int(JNIEnv *env, const char *cls, const char *name, const char *sig, jint dflt, ...) {
    va_list ap;
    jint r;
    jclass c = (*env)->FindClass(env, cls);
    jmethodID m;
    if (!c) return dflt;
    m = (*env)->GetStaticMethodID(env, c, name, sig);
    if (!m) return dflt;
    va_start(ap, dflt);
    r = (*env)->CallStaticIntMethodV(env, c, m, ap);
    va_end(ap);
    return r;
}

static jobject new_object(JNIEnv *env, const char *cls, const char *sig, ...) {
    va_list ap;
    jobject r;
    jclass c = (*env)->FindClass(env, cls);
    jmethodID m;
    if (!c) return NULL;
    m = (*env)->GetMethodID(env, c, "<init>", sig);
    if (!m) return NULL;
    va_start(ap, sig);
    r = (*env)->NewObjectV(env, c, m, ap);
    va_end(ap);
    return r;
}

static void set_int_field(JNIEnv *env, jobject o, const char *name, jint v) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I");
    if (f) (*env)->SetIntField(env, o, f, v);
}

static void set_short_field(JNIEnv *env, jobject o, const char *name, jshort v) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "S");
    if (f) (*env)->SetShortField(env, o, f, v);
}

static void set_bool_field(JNIEnv *env, jobject o, const char *name, jboolean v) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "Z");
    if (f) (*env)->SetBooleanField(env, o, f, v);
}

static void set_string_field(JNIEnv *env, jobject o, const char *name, const char *v) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "Ljava/lang/String;");
    if (f) (*env)->SetObjectField(env, o, f, (*env)->NewStringUTF(env, v));
}

static jint get_int_field(JNIEnv *env, jobject o, const char *name, const char *sig) {
    jfieldID f;
    if (!o) return 0;
    f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig);
    if (!f) { (*env)->ExceptionClear(env); return 0; }
    return sig[0] == 'S' ? (*env)->GetShortField(env, o, f) : (*env)->GetIntField(env, o, f);
}

static jobject new_array_list(JNIEnv *env) { return new_object(env, "java/util/ArrayList", "()V"); }

static jobject new_array_map(JNIEnv *env) { return new_object(env, "android/util/ArrayMap", "()V"); }

static jobject box_int(JNIEnv *env, jint v) { return new_object(env, "java/lang/Integer", "(I)V", v); }

static jobject new_pair(JNIEnv *env, jobject a, jobject b) {
    return new_object(env, "kotlin/Pair", "(Ljava/lang/Object;Ljava/lang/Object;)V", a, b);
}

/* The constant of an enum (or Kotlin object) class by its static field name. */
static jobject enum_constant(JNIEnv *env, const char *cls, const char *name, const char *sig) {
    jclass c = (*env)->FindClass(env, cls);
    jfieldID f;
    if (!c) return NULL;
    f = (*env)->GetStaticFieldID(env, c, name, sig);
    return f ? (*env)->GetStaticObjectField(env, c, f) : NULL;
}

static char *jstr(JNIEnv *env, jstring s) {
    const char *c;
    char *r;
    if (!s) return strdup("");
    c = (*env)->GetStringUTFChars(env, s, NULL);
    r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* ---- files ---- */

static unsigned char *read_file(const char *path, size_t *n) {
    FILE *f = fopen(path, "rb");
    unsigned char *b = NULL;
    size_t cap = 0, len = 0, got;
    if (!f) return NULL;
    do {
        if (len == cap) b = realloc(b, cap = cap * 2 + 65536);
        got = fread(b + len, 1, cap - len, f);
        len += got;
    } while (got > 0);
    fclose(f);
    *n = len;
    return b;
}

static int write_file(const char *path, const void *p, size_t n) {
    FILE *f = fopen(path, "wb");
    int ok;
    if (!f) return 0;
    ok = fwrite(p, 1, n, f) == n;
    return fclose(f) == 0 && ok;
}

static int copy_file(const char *from, const char *to) {
    size_t n = 0;
    unsigned char *b = read_file(from, &n);
    int ok = b && write_file(to, b, n);
    free(b);
    return ok;
}

/* ---- the settings: system properties and the stand-ins' properties file ---- */

/* The system property name copied into out (out[0] is 0 when it is not set). */
static void system_property(JNIEnv *env, const char *name, char *out, size_t size) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = sys ? (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;") : NULL;
    jstring prop = get ? (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name)) : NULL;
    char *s;
    out[0] = 0;
    if (!prop) return;
    s = jstr(env, prop);
    snprintf(out, size, "%s", s);
    free(s);
}

/*
 * The value of key in the properties file that the system property native.standin.secrets (or the
 * environment variable NATIVE_STANDIN_SECRETS) names, copied into out; 0 when there is no such file
 * or key. It holds placeholders for testing, never a real key.
 */
static int standin_file_value(JNIEnv *env, const char *key, char *out, size_t size) {
    char path[4096], line[4096], *eq, *k, *v, *e;
    const char *p = getenv("NATIVE_STANDIN_SECRETS");
    FILE *f;
    system_property(env, "native.standin.secrets", path, sizeof path);
    if (!path[0] && p) snprintf(path, sizeof path, "%s", p);
    if (!path[0] || !(f = fopen(path, "r"))) return 0;
    while (fgets(line, sizeof line, f)) {
        if (line[0] == '#' || !(eq = strchr(line, '='))) continue;
        *eq = 0;
        for (k = line; *k == ' '; k++) {}
        for (e = eq; e > k && e[-1] == ' '; e--) e[-1] = 0;
        if (strcmp(k, key) != 0) continue;
        for (v = eq + 1; *v == ' '; v++) {}
        v[strcspn(v, "\r\n")] = 0;
        snprintf(out, size, "%s", v);
        fclose(f);
        return 1;
    }
    fclose(f);
    return 0;
}

/* The secret getters' value of key from the properties file, else "". */
static jstring standin_secret(JNIEnv *env, const char *key) {
    char v[4096];
    return (*env)->NewStringUTF(env, standin_file_value(env, key, v, sizeof v) ? v : "");
}

/* A setting: the system property prop, else key in the properties file; out[0] is 0 when neither is set. */
static void standin_setting(JNIEnv *env, const char *prop, const char *key, char *out, size_t size) {
    system_property(env, prop, out, size);
    if (!out[0] && !standin_file_value(env, key, out, size)) out[0] = 0;
}

#endif
