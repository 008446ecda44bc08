/*
 * Stand-in for the native library "pbconfig" that com.elrinix.app.podcast.PbConf loads: the real
 * one carries the company API's address and keys, which can't be had. This one reads them from
 * settings: PB_API_BASE_URL (unset: the stand-in server of stubs/server on this machine,
 * http://127.0.0.1:18080/api2/), PB_API_KEY and PB_API_SEC (unset: empty).
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL && value[0] != '\0' ? value : fallback);
}

JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_PbConf_baseUrl(JNIEnv *env, jclass cls, jint which) {
    return setting(env, "PB_API_BASE_URL", "http://127.0.0.1:18080/api2/");
}

JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_PbConf_apiKey(JNIEnv *env, jclass cls, jint which) {
    return setting(env, "PB_API_KEY", "");
}

JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_PbConf_apiSec(JNIEnv *env, jclass cls, jint which) {
    return setting(env, "PB_API_SEC", "");
}
