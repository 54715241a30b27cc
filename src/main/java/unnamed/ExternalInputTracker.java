package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's MIDI note input (a connected keyboard, Settings2's MIDI switch): the drill sets itself
 * as the listener and starts it when it becomes active, and takes the listener off and clears the
 * keys' press and release times when it stops (DrillLifecycleHandler), then stop() closes what
 * start() opened: the devices the system's MIDI service knows (android.media.midi), and those
 * plugged in later, and their output ports, kept while it listens to them: a key pressed answers
 * the listening drill, shifted by the MIDI transposition and checking the octave when "check MIDI
 * octaves" is on, as a note heard does (NoteSaver).
 */
public final class ExternalInputTracker extends MidiReceiver {
    /** The drill that takes the notes played, null while no drill listens. */
    public Object listener;

    /** The time each of the 128 MIDI keys was last pressed (0: not pressed since the drill began). */
    public final long[] pressTimes = new long[128];

    /** The time each of the 128 MIDI keys was last released. */
    public final long[] releaseTimes = new long[128];

    /** Whether the devices are open (from a start on a device with MIDI to the stop). */
    public boolean started;

    /** The ports and devices opened, kept until the stop (one no longer referenced is closed when collected). */
    private final List<Closeable> opened = new ArrayList<>();

    /** The callback that opens the devices plugged in while started. */
    private MidiManager.DeviceCallback added;

    private final Handler main = new Handler(Looper.getMainLooper());

    public void start() {
        Context context = AppContainer.getShared().context;
        if (this.started || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MIDI)) {
            return;
        }
        MidiManager midi = (MidiManager) context.getSystemService(Context.MIDI_SERVICE);
        if (midi == null) {
            return;
        }
        this.started = true;
        for (MidiDeviceInfo device : midi.getDevices()) {
            open(midi, device);
        }
        midi.registerDeviceCallback(this.added = new MidiManager.DeviceCallback() {
            @Override
            public void onDeviceAdded(MidiDeviceInfo device) {
                open(midi, device);
            }
        }, this.main);
    }

    /** Closes the ports and devices opened (each device after its ports) and opens no more until the next start. */
    public void stop() {
        if (!this.started) {
            return;
        }
        this.started = false;
        ((MidiManager) AppContainer.getShared().context.getSystemService(Context.MIDI_SERVICE)).unregisterDeviceCallback(this.added);
        for (Closeable each : this.opened) {
            try {
                each.close();
            } catch (IOException ignored) {
            }
        }
        this.opened.clear();
    }

    private void open(MidiManager midi, MidiDeviceInfo info) {
        midi.openDevice(info, device -> {
            if (device != null && !this.started) {
                try {
                    device.close();
                } catch (IOException ignored) {
                }
                return;
            }
            for (int port = 0; device != null && port < info.getOutputPortCount(); port++) {
                MidiOutputPort output = device.openOutputPort(port);
                if (output != null) {
                    this.opened.add(output);
                    output.connect(this);
                }
            }
            if (device != null) {
                this.opened.add(device);
            }
        }, this.main);
    }

    /** The devices' messages (on their ports' threads): each note on and off goes to the main thread. */
    @Override
    public void onSend(byte[] msg, int offset, int count, long timestamp) {
        for (int i = offset; i + 2 < offset + count; i++) {
            int status = msg[i] & 0xF0;
            if (status == 0x90 || status == 0x80) {
                int note = msg[i + 1] & 0x7F;
                boolean pressed = status == 0x90 && msg[i + 2] != 0;
                this.main.post(() -> key(note, pressed));
                i += 2;
            }
        }
    }

    private void key(int note, boolean pressed) {
        if (!pressed) {
            this.releaseTimes[note] = SystemClock.uptimeMillis();
            return;
        }
        this.pressTimes[note] = SystemClock.uptimeMillis();
        if (this.listener instanceof DrillState) {
            Settings2 settings = AppContainer.getShared().getSettings();
            NoteSaver.answer((DrillState) this.listener, note, settings.controllerTransposition.get(), (Boolean) settings.checkMIDIOctaves.getValue());
        }
    }
}
