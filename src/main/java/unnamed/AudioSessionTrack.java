/*
 * Holds one audio session's items, grouped into SliceGroups, along with the distinct sources they
 * use and frame counters. addItem converts a nanosecond timecode into frames at the track's sample
 * rate. It rejects items placed before audio already written or before the previous item, so items
 * must arrive in non-decreasing timecode order.
 */
package unnamed;

import java.util.ArrayList;

public final class AudioSessionTrack {
    public TaskState state;
    public final ArrayList tracks;
    public final ArrayList items;
    public long framesWritten;
    public long firstFrameNanos;
    public long lastFrame;
    public long firstFrame;
    public final String id;
    public final int sampleRate;

    public AudioSessionTrack(int sampleRate) {
        this.sampleRate = sampleRate;
        String idValue;
        // base-36 id from the time since a fixed epoch and a rolling counter
        synchronized (MiscHelper.lock) {
            // The counter wraps from 99 to 0 and fills the last two decimal digits, so up to 100
            // ids per millisecond differ. For example, 5 ms elapsed with counter 3 gives 503,
            // which is "dz" in base 36.
            MiscHelper.instanceCounter = (MiscHelper.instanceCounter + 1) % 100;
            long timestamp = (System.currentTimeMillis() - 1261440000000L) * 100L + MiscHelper.instanceCounter;
            kotlin.text.CharsKt.checkRadix(36);
            idValue = Long.toString(timestamp, 36);
            idValue.getClass();
        }
        this.id = idValue;
        this.items = new ArrayList();
        this.tracks = new ArrayList();
        this.state = TaskState.INACTIVE;
        this.firstFrameNanos = -1L;
        // -1 marks that no frame has been written yet, so the framesWritten check in addItem
        // accepts any non-negative timecode.
        this.framesWritten = -1L;
    }

    public static void addItem(AudioSessionTrack track, AudioSource audioSource, long j, float f, long durationRaw, int sizeValue) {
        ArrayList arrayList = track.items;
        ArrayList arrayList2 = track.tracks;
        audioSource.getClass();
        int i = track.sampleRate;
        // Example: at 48000 Hz, a timecode of 500000000 gives 24000 frames.
        long j2 = (i * j) / 1000000000;
        long j3 = track.framesWritten;
        if (j3 > j2) {
            throw new IllegalStateException("AudioSessionItems cannot be added at a frame that has already been written to audio output. numberOfFramesWritten: " + j3 + ", timecode: " + j + ", timecodeInFrames: " + j2);
        }
        // addItem only uses the first SliceGroup; this loop creates it on the first call.
        while (arrayList.size() <= 0) {
            arrayList.add(new SliceGroup(i));
        }
        SliceGroup sliceGroup = (SliceGroup) arrayList.get(0);
        sliceGroup.getClass();
        ArrayList arrayList3 = sliceGroup.entries;
        if (!arrayList3.isEmpty()) {
            Object obj = arrayList3.get(arrayList3.size() - 1);
            obj.getClass();
            long j4 = ((FlingConfig) obj).durationRaw;
            // Equal values pass, so several items may share a timecode.
            if (j4 > j) {
                throw new IllegalStateException("AudioSessionItems must be added in tracks sequentially. Trying to add an item at timecode " + j + " but the last previously added item has been added at timecode " + j4);
            }
        }
        arrayList3.add(new FlingConfig(audioSource, j, f, sliceGroup.sampleRate, durationRaw, sizeValue));
        if (!arrayList2.contains(audioSource)) {
            arrayList2.add(audioSource);
        }
    }
}
