/* The project's own native library: stringFromJNI gives the backend's base URL, a build setting
   (pom property backend.url) passed in as BACKEND_URL. */
#include <jni.h>

#ifndef BACKEND_URL
#error "BACKEND_URL must be defined at build time (-DBACKEND_URL=...)"
#endif

JNIEXPORT jstring JNICALL
Java_com_Fenrolia_Photo_Frame_Collection_BookDualPhotoFrame_MyAppControl_stringFromJNI(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, BACKEND_URL);
}
