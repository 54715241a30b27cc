/*
 * Adapts note wheel events to the drill fragment: a plain note goes to onNoteKeySelected, an
 * altered note goes to onShiftNoteKey, and the wheel's ready signal goes to
 * DrillFragment.markDrillShown.
 */
package com.zalberio.completetrainerapps.fragments.drills;

import wheel.WheelListener;

class DrillFragment$1 implements WheelListener {

    public final NoteReadingFragment fragment;

    public DrillFragment$1(NoteReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAlteredNoteSelected(int i) {
        this.fragment.onShiftNoteKey(i);
    }

    @Override
    public final void onNoteSelected(int i) {
        this.fragment.onNoteKeySelected(i);
    }

    @Override
    public final void onReady() {
        DrillFragment.markDrillShown(this.fragment);
    }
}
