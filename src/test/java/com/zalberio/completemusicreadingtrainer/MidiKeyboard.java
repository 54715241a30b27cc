package com.zalberio.completemusicreadingtrainer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.midi.IMidiDeviceOpenCallback;
import android.media.midi.IMidiDeviceServer;
import android.media.midi.IMidiManager;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The host's part of MIDI, which Robolectric lacks: the device has the MIDI feature, and its MIDI
 * service (what the framework's MidiManager asks, through IMidiManager) knows one USB keyboard with
 * one output port. The port is a pipe (a FIFO of this machine) that the framework's MidiOutputPort
 * reads; play() sends a key's note on and off down it in the framework's packet form (a data
 * packet: 1, the bytes, the timestamp's 8 bytes, lowest first), as the keyboard's driver would.
 */
final class MidiKeyboard extends IMidiManager.Default {
    private final MidiDeviceInfo info = new MidiDeviceInfo(MidiDeviceInfo.TYPE_USB, 1, 0, 1, new String[0], new String[] {"keys"},
            new Bundle(), false, MidiDeviceInfo.PROTOCOL_UNKNOWN);
    private RandomAccessFile pipe;
    private FileOutputStream keys;
    /** Whether the app closed the keyboard (MidiDevice.close, or its finalizer once it was collected). */
    volatile boolean closed;

    /** Plugs the keyboard in; before the app first asks for the MIDI service. */
    static MidiKeyboard plugIn() {
        MidiKeyboard keyboard = new MidiKeyboard();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_MIDI, true);
        ShadowServiceManager.addBinderService(Context.MIDI_SERVICE, IMidiManager.class, keyboard);
        return keyboard;
    }

    @Override
    public MidiDeviceInfo[] getDevices() {
        return new MidiDeviceInfo[] {this.info};
    }

    @Override
    public MidiDeviceInfo[] getDevicesForTransport(int transport) {
        return transport == MidiManager.TRANSPORT_MIDI_BYTE_STREAM ? getDevices() : new MidiDeviceInfo[0];
    }

    @Override
    public void openDevice(IBinder token, MidiDeviceInfo device, IMidiDeviceOpenCallback callback) throws RemoteException {
        callback.onDeviceOpened(new IMidiDeviceServer.Default() {
            @Override
            public FileDescriptor openOutputPort(IBinder port, int number) {
                try {
                    File fifo = File.createTempFile("midi", ".fifo");
                    fifo.delete();
                    new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor();
                    // Read-write, so opening it does not wait for the other end.
                    pipe = new RandomAccessFile(fifo, "rw");
                    keys = new FileOutputStream(fifo);
                    return pipe.getFD();
                } catch (IOException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public MidiDeviceInfo getDeviceInfo() {
                return info;
            }
        }, new Binder());
    }

    @Override
    public void closeDevice(IBinder client, IBinder device) {
        this.closed = true;
    }

    /** Presses and releases the key (a MIDI number: 60 is C4). */
    void play(int note) throws IOException {
        send(0x90, note, 100);
        send(0x80, note, 0);
    }

    private void send(int status, int note, int velocity) throws IOException {
        byte[] packet = new byte[12];
        packet[0] = 1;
        packet[1] = (byte) status;
        packet[2] = (byte) note;
        packet[3] = (byte) velocity;
        long time = SystemClock.uptimeMillis() * 1000000L;
        for (int i = 4; i < 12; i++, time >>= 8) {
            packet[i] = (byte) time;
        }
        this.keys.write(packet);
        this.keys.flush();
        // The port reads a packet at a time: the next one waits until this one is taken.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
