/*
 * Stand-in for the native pnpsdk driver library (the ad drivers, which can't be had here).
 * A JNI shim: PnpManager.version, PnpManager.load and PnpDriver.invoke are handed on to the Java
 * class com.xs.vmpnp.stub.PnpSdkStub beside it, which does the work.
 */
#include <jni.h>

static jclass stub_class(JNIEnv *env)
{
    return (*env)->FindClass(env, "com/xs/vmpnp/stub/PnpSdkStub");
}

JNIEXPORT jstring JNICALL Java_com_xs_vmpnp_core_PnpManager_version(JNIEnv *env, jclass caller)
{
    jclass stub = stub_class(env);
    if (stub == NULL) {
        return NULL;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, stub, "version", "()Ljava/lang/String;");
    return method == NULL ? NULL : (*env)->CallStaticObjectMethod(env, stub, method);
}

JNIEXPORT jobject JNICALL Java_com_xs_vmpnp_core_PnpManager_load(JNIEnv *env, jclass caller,
        jint driverId, jobject options)
{
    jclass stub = stub_class(env);
    if (stub == NULL) {
        return NULL;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, stub, "load",
            "(ILjava/util/Map;)Lcom/xs/vmpnp/core/PnpDriver;");
    return method == NULL ? NULL : (*env)->CallStaticObjectMethod(env, stub, method, driverId, options);
}

JNIEXPORT jobject JNICALL Java_com_xs_vmpnp_core_PnpDriver_invoke(JNIEnv *env, jobject driver,
        jint command, jobject context, jobjectArray args, jobject listener)
{
    jclass stub = stub_class(env);
    if (stub == NULL) {
        return NULL;
    }
    jmethodID method = (*env)->GetStaticMethodID(env, stub, "invoke",
            "(Lcom/xs/vmpnp/core/PnpDriver;ILandroid/content/Context;[Ljava/lang/Object;"
            "Lcom/xs/vmpnp/sdk/PnpListener;)Ljava/lang/Object;");
    return method == NULL ? NULL
            : (*env)->CallStaticObjectMethod(env, stub, method, driver, command, context, args, listener);
}
