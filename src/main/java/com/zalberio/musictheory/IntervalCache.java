package com.zalberio.musictheory;

import java.util.HashMap;

/** Hands out one shared Interval per number and quality, so chords don't build their own. */
public class IntervalCache {

    private final HashMap<Integer, Interval> intervals = new HashMap<>();

    public Interval getInterval(int number, int quality) {
        return intervals.computeIfAbsent(Interval.getId(number, quality), id -> new Interval(number, quality));
    }
}
