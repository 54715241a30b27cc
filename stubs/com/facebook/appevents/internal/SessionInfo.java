package com.facebook.appevents.internal;

import unnamed.LaunchSource;

/**
 * Stand-in for the Facebook SDK's SessionInfo (an app session: its start, end and last resume
 * times, interruptions and what launched it), as ConfigKey's deactivate event reads it.
 */
public final class SessionInfo {
    public Long startTime;
    public Long endTime;
    public Long lastResume;
    public int interruptions;
    public LaunchSource source;

    public SessionInfo(Long startTime, Long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
