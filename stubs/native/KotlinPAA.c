/*
 * Stand-in for libKotlinPAA, the score layout analyser (ScoreAnalyzer). It draws nothing: the
 * result has no error, an empty draw info with a zero staff rect, and one start and end beat line
 * for each beat tick it is given, both at point 0, 0 on staff 0.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinpaalib.ScoreAnalyzer ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinpaalib_ScoreAnalyzer_analyzeJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    size_t n = 0, i, beats;
    unsigned char *src = jbytes(env, sourceMessage, &n);
    pb w = {0}, info = {0}, line = {0};
    beats = pr_count(src, n, 3); /* beat_ticks */
    free(src);
    pb_len(&info, 1, "", 0);  /* maximum_staff_rect: 0, 0, 0, 0 */
    pb_msg(&w, 1, &info);     /* draw_info: no objects, lines, staffs, texts, tuplets or beziers */
    for (i = 0; i < beats; i++) {
        pb_len(&line, 3, "", 0);   /* BeatLine (ResultMessage.2.kt): start_point 0, 0 on staff 0 */
        pb_len(&line, 4, "", 0);   /* end_point 0, 0 */
        pb_len(&w, 2, line.b, line.n); /* start_beat_lines */
        pb_msg(&w, 3, &line);          /* end_beat_lines */
    }
    return pb_done(env, &w);           /* error_code 0 */
}
