package com.fennonex.cardioface;

/**
 * What a measuring part reports to its host: the points a measure adds, and the result, whose last
 * argument carries the value as decimal text.
 */
public interface MeasureCallback {
    void addScore(int addition);

    void syncResult(int value, int period, String record);

    void syncResult(int maxHeartRate, int minHeartRate, int period, int level, float add, String record);
}
