/*
 * Static, so one value is shared app-wide until the next setDbCount.
 */
package tai.mengzhu.circle.util;

/**
 * The last sound level measured, in decibels.
 */
public class VoiceLevel {

    public static float dbCount;

    public static void setDbCount(float dbValue) {
        dbCount = dbValue;
    }
}
