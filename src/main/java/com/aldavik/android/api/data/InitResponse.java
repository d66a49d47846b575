/*
 * Carries the sid and challenge strings returned by both SessionApi calls.
 */
package com.aldavik.android.api.data;

public class InitResponse {
    public String sid;
    public String challenge;
}
