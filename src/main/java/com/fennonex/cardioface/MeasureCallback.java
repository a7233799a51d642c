package com.fennonex.cardioface;

/**
 * How a measuring part reports to its host: points earned, and the result (its value as text).
 */
public interface MeasureCallback {
	void addScore(int add);

	void syncResult(int type, int value, String result);

	void syncResult(int i, int high, int min, int rate, float time, String result);
}
