/*
 * Lets the user choose between a note wheel (index 0) and a keyboard (index 1) for entering notes.
 * Each card shows a live preview of its input widget. Both previews are sized from dimension
 * resources and disable themselves once ready, so they only display and never take input.
 * setNoteInputStyle saves the choice under a portrait or a landscape setting depending on the
 * current screen orientation. Only a portrait keyboard choice opens a dialog; every other choice
 * posts a delayed follow-up action.
 */
package com.zalberio.completetrainerapps.fragments.configuration;

import A1.ItemClickListener;
import A1.ResultCallbackWrapper;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b1.LogTags;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.widget.Keyboard;
import com.zalberio.completetrainerapps.widget.NoteWheel;
import com.google.android.gms.internal.measurement.c2_2;
import v1.KeyboardListener;
import v1.NoteWheelListener;
import y1.ViewUtils;

public class NoteInputStyleConfigurationFragment extends BaseConfigurationFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflateLayout(R.layout.content_main, R.layout.fragment_note_input_style_configuration, container);
        // The index on each card listener is the value later passed to setNoteInputStyle.
        rootView.findViewById(R.id.notewheel_card).setOnClickListener(new InputStyleCardClickListener(this, 0));
        rootView.findViewById(R.id.keyboard_card).setOnClickListener(new InputStyleCardClickListener(this, 1));

        final Resources resources = u();
        final NoteWheel wheel = rootView.findViewById(R.id.notewheel);
        // Pixel widths are multiplied by this scaling, and 0.5f is added before the int cast to
        // round to the nearest pixel. For example, 101 px × 0.85 = 85.85, plus 0.5 gives 86.35,
        // which becomes 86.
        final float scaling = ViewUtils.getFloatDimen(R.dimen.note_wheel_padding_scaling, activity);
        wheel.setPadding(2, 2, 2, 2);
        // The wheel uses the user's current note naming, so the preview labels match the rest of
        // the app.
        wheel.configure(app.settings.noteNaming, 1, false,
                u().getInteger(R.integer.note_wheel_letters_position) / 100F,
                ViewUtils.getAttrValue(R.attr.mainTextColor, activity),
                ViewUtils.getAttrColor(R.attr.cardViewPressedBackground, activity),
                (int) ((resources.getDimensionPixelSize(R.dimen.note_wheel_background_width) * scaling) + 0.5f),
                (int) ((resources.getDimensionPixelSize(R.dimen.note_wheel_letter_width) * scaling) + 0.5f),
                resources.getDimensionPixelSize(R.dimen.note_wheel_letter_text_size),
                0, R.layout.note_wheel_accidental_button, false,
                new NoteWheelListener() {
                    @Override
                    public void onReady() {
                        // The wheel is disabled once ready, which makes it a static preview; its
                        // note callbacks are therefore left empty.
                        wheel.setEnabled(false);
                    }

                    @Override
                    public void onNoteDown(int small) {

                    }

                    @Override
                    public void onNoteUp(int small) {

                    }
                });
        final Keyboard keyboard = rootView.findViewById(R.id.keyboard);
        // The keyboard gets its own scaling resource but uses the same rounding as the wheel
        // widths above.
        final float keyboardScaling = ViewUtils.getFloatDimen(R.dimen.keyboard_padding_scaling, activity);
        keyboard.configure(7, 1, app.settings.noteNaming,
                false, ViewUtils.getAttrColor(R.attr.cardViewForeground, activity),
                ViewUtils.getAttrColor(R.attr.cardViewBackground, activity),
                (int) ((resources.getDimensionPixelSize(R.dimen.keyboard_white_key_width) * keyboardScaling) + 0.5f),
                R.layout.keyboard_accidental_button,
                resources.getDimensionPixelSize(R.dimen.keyboard_border_height),
                resources.getDimensionPixelSize(R.dimen.keyboard_key_text_size),
                false, new KeyboardListener() {
                    @Override
                    public void onKeyDown(int note) {

                    }

                    @Override
                    public void onKeyUp(int note) {

                    }

                    @Override
                    public void onReady() {
                        // Disabled on ready for the same reason as the wheel, so its key callbacks
                        // do nothing.
                        keyboard.setEnabled(false);
                    }
                }
        );
        showContent(0);

        return rootView;
    }

    @Override
    public final String getConfigurationName() {
        return "configuration_fragment_note_input_style";
    }

    public final void setNoteInputStyle(final int noteInputStyle) {
        // Orientation picks the target: noteInputStyle and "note_input_style" in portrait,
        // noteInputStyleLand and "note_input_style_land" otherwise.
        if (activity.screenInfo.isPortrait()) {
            String tag = LogTags.TAG;

            App.instance.settings.noteInputStyle = noteInputStyle;
            App.setPreference("note_input_style", String.valueOf(noteInputStyle));
            // The portrait choice is saved before this branch, so picking the keyboard (1) stores
            // it and then opens the c2_2.i dialog with a buy-now button. In that case the delayed
            // action is not posted here.
            if (noteInputStyle == 1) {
                c2_2.i(activity,
                        R.string.chord_selection_note_input_style_message_title,
                        R.string.chord_selection_note_input_style_message,
                        R.string.buy_now, new ResultCallbackWrapper(16, this),
                        null);
            } else {
                App.instance.getHandler().postDelayed(new ItemClickListener(20, this), 150);
            }
        } else {
            String tag = LogTags.TAG;
            // In landscape no dialog is shown; the value is stored and the follow-up action is
            // posted for every choice.
            App.instance.settings.noteInputStyleLand = noteInputStyle;
            App.setPreference("note_input_style_land", String.valueOf(noteInputStyle));
            App.instance.getHandler().postDelayed(new ItemClickListener(20, this), 150);
        }
    }
}
