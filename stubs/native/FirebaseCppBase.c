/*
 * Stand-in for the native game library FirebaseCppBase: each JNI function the app declares
 * writes one line naming the call to the Android log (tag FirebaseCppBase).
 */
#include <jni.h>

static void logi(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "FirebaseCppBase"),
                                (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_ixnetec_cyc_GameApp_d(JNIEnv *env, jobject app, jobject base) {
    logi(env, "d: base context attached");
}

JNIEXPORT void JNICALL Java_com_ixnetec_cyc_GameApp_a(JNIEnv *env, jobject app, jobject application) {
    logi(env, "a: application created");
}

JNIEXPORT void JNICALL Java_com_ixnetec_cyc_GameMainActivity_rb(JNIEnv *env, jobject self, jobject act) {
    logi(env, "rb: activity registered");
}

JNIEXPORT void JNICALL Java_com_ixnetec_cyc_GameMainActivity_rvcb(JNIEnv *env, jobject self) {
    logi(env, "rvcb: reward granted");
}

JNIEXPORT void JNICALL Java_com_ixnetec_cyc_GameMainActivity_rvfcb(JNIEnv *env, jobject self) {
    logi(env, "rvfcb: no reward");
}
