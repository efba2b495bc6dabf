/*
 * Static wrapper over one SharedPreferences store: setters write a key and apply it, and getters
 * read fixed keys with built-in defaults. Both static fields must be assigned before any method
 * runs, because every method dereferences them.
 */
package app.ads;

import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Read by every getter but never assigned here.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void putString(String key, String value) {
        editor.putString(key, value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }
    /**
     * Takes the value first and the key second, the reverse of putString.
     */
    public static void putInt(int integer, String key) {
        editor.putInt(key, integer);
        editor.apply();
    }

    public static String getCustomLink() {
        return  preferences.getString("Customlink", "https://ads.example/AA_Custom/");
    }

    public static String getAdmobBanner() {
        return preferences.getString("AdmobBanner","");
    }

    public static String getAdmobNative(){
        return preferences.getString("AdmobNative","");
    }

    public static String getAdmanagerBanner() {
        return preferences.getString("AdmanagerBanner","");
    }

    public static String getAdmanagerNative(){
        return preferences.getString("AdmanagerNative","");
    }

    /**
     * Returns 1 when the key has never been written; getIsAdShow does the same.
     */
    public static int getIsCustomAdShow(){
        return preferences.getInt("IsCustomAdShow", 1);
    }
    public static int getIsAdShow() {
        return preferences.getInt("IsAdShow", 1);
    }

    public static String getOnesignalId() {
        return preferences.getString("Onesignal_ID", "");
    }

    /**
     * Colors come back as strings such as "#0C65FF"; parsing them is left to the caller.
     */
    public static String getNativeButtonColor() {
        return  preferences.getString("NativeButtonColor", "#0C65FF");

    }
    public static String getNativeButtonTextColor() {
        return  preferences.getString("NativeButtonTextColor", "#FFFFFF");
    }
    public static String getNativeBgColor() {
        return  preferences.getString("NativeBGColor", "#D6CFCF");
    }

    public static String getNativeBgTextColor() {
        return  preferences.getString("NativeBGTextColor", "#000");
    }
}
