/*
 * One static, mutable value shared process-wide, null until assigned.
 */
package app.api;

public final class AppConstants {
    public static String selectedFrameId;
}
