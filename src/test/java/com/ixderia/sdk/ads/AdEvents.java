/*
 * Test SGAdsListener that turns each callback into a string and appends it to a public list, so
 * tests can compare the whole sequence, such as prepared then exposure.
 */
package com.ixderia.sdk.ads;

import com.ixderia.sdk.ads.listener.SGAdsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what a plugin reports, in order.
 */
public class AdEvents implements SGAdsListener {
    public final List<String> events = new ArrayList<String>();

    @Override
    public void onClicked() {
        events.add("clicked");
    }

    @Override
    public void onClosed() {
        events.add("closed");
    }

    @Override
    public void onExposure() {
        events.add("exposure");
    }

    @Override
    public void onPrepared() {
        events.add("prepared");
    }

    @Override
    public void onPreparedFailed(int code) {
        // The code is kept in the entry, for example failed 204, so tests check it too.
        events.add("failed " + code);
    }

    @Override
    public void onIncentived() {
        events.add("incentived");
    }

    public int count(String event) {
        // Counts exact matches only; answers 0 for an event never reported.
        return Collections.frequency(events, event);
    }
}
