/*
 * Adapts on-screen keyboard events to the drill fragment: a plain key goes to onNoteKeySelected, a
 * shifted key goes to onShiftNoteKey, and the keyboard's shown signal goes to
 * DrillFragment.markDrillShown.
 */
package com.zalberio.completetrainerapps.fragments.drills;

import keyboard.KeyboardListener;

class DrillFragment$2 implements KeyboardListener {

    public final NoteReadingFragment fragment;

    public DrillFragment$2(NoteReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoteKeySelected(int i) {
        this.fragment.onNoteKeySelected(i);
    }

    @Override
    public final void onShiftNoteKey(int i) {
        this.fragment.onShiftNoteKey(i);
    }

    @Override
    public final void onKeyboardShown() {
        DrillFragment.markDrillShown(this.fragment);
    }
}
