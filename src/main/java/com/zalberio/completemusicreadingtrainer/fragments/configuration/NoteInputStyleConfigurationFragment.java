/*
 * Builds the note-input-style screen from two clickable zones plus a note wheel and a keyboard.
 * The widgets are shrunk from their drill dimensions by per-widget reduction factors and rounded
 * to whole pixels. setNoteInputStyle keeps separate portrait and landscape settings and saves each
 * one. It then schedules a delayed refresh, except when style 1 is picked in portrait, which opens
 * a confirmation dialog instead.
 */
package com.zalberio.completemusicreadingtrainer.fragments.configuration;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.ClickZoneListener;
import com.zalberio.completemusicreadingtrainer.DrillHelper;
import com.zalberio.completemusicreadingtrainer.KeyboardZoneListener;
import com.zalberio.completemusicreadingtrainer.NoteInputWarningListener;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.Keyboard;
import com.zalberio.completemusicreadingtrainer.widget.NoteWheel;
import com.zalberio.utils.ResourceUtils;

import tasks.DelayedRefreshTask;

public class NoteInputStyleConfigurationFragment extends
        BaseConfigurationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflateLayout(R.layout.fragment_base,
                R.layout.fragment_configuration_note_input_style, container);

        rootView.findViewById(R.id.wheel_clickable_zone).setOnClickListener(
                new ClickZoneListener(this));
        rootView.findViewById(R.id.keyboard_clickable_zone).setOnClickListener(
                new KeyboardZoneListener(this));

        final Resources res = getResources();

        // The wheel on this screen is a reduced version of the drill wheel.
        final float configurationFragment_wheel_reductionFactor = ResourceUtils
                .getFloat(activity,
                        R.dimen.configurationFragment_wheel_reductionFactor);

        final NoteWheel noteWheel = (NoteWheel) rootView
                .findViewById(R.id.note_wheel);
        noteWheel.setPadding(2, 2, 2, 2);

        // Adding 0.5f before the int cast rounds to the nearest pixel: a 7 px stroke with a 0.5
        // factor gives (int) (3.5 + 0.5) = 4. The integer resource is a percentage, so a value of
        // 60 becomes 0.6.
        noteWheel.configure(app.settings.noteNameLocale, 1, false,
                getResources().getInteger(
                        R.integer.smallWheel_relativeSize) / 100f,
                ResourceUtils.getAttrDrawable(
                        activity,
                        R.attr.App_WheelButtonLevel1BackgroundDrawable),
                ResourceUtils.getAttrColor(activity,
                        R.attr.App_DrillWheelStrokeColor),
                (int) (getResources().getDimensionPixelSize(
                        R.dimen.drill_wheel_strokeWidth)
                        * configurationFragment_wheel_reductionFactor + 0.5f),
                (int) (getResources().getDimensionPixelSize(
                        R.dimen.drill_wheelButton_size)
                        * configurationFragment_wheel_reductionFactor + 0.5f),
                getResources().getDimensionPixelSize(
                        R.dimen.drill_wheelButton_textSize_configuration),
                0, R.layout.wheel_button_configuration,
                R.layout.wheel_small_button,
                true, false, new NoteWheel.NoteWheelListener() {

                    @Override
                    public void onDisabled() {
                        // Uses the final local captured above, so the wheel disables itself when
                        // it reports onDisabled.
                        noteWheel.setEnabled(false);
                    }

                });

        // The keyboard on this screen is a reduced version of the drill keyboard.
        final float configurationFragment_keyboard_reductionFactor = ResourceUtils
                .getFloat(activity,
                        R.dimen.configurationFragment_keyboard_reductionFactor);

        final Keyboard keyboard = (Keyboard) rootView.findViewById(R.id.keyboard);
        // Seven keys starting at note 1, with labels shown, touch listeners on and animation off.
        // With animation off, buildKeys calls disableKeyboard as soon as it builds the keys, so
        // the onDisabled below runs and the keys end up disabled.
        keyboard.configure(7, 1,
                app.settings.noteNameLocale,
                false,
                ResourceUtils.getAttrColor(activity,
                        R.attr.App_DrillKeyboardStrokeColor),
                ResourceUtils.getAttrColor(
                        activity,
                        R.attr.App_DrillKeyboardBackgroundColor),
                (int) (res
                        .getDimensionPixelSize(R.dimen.drill_keyboard_externalFrameStrokeWidth)
                        * configurationFragment_keyboard_reductionFactor + 0.5f),
                R.layout.keyboard_white_key_configuration, R.layout.keyboard_black_key,
                res.getDimensionPixelSize(R.dimen.drill_keyboard_whiteKey_textSize_configuration),
                res.getDimensionPixelSize(R.dimen.drill_keyboard_whiteKey_textPaddingBottom_configuration),
                true, false, new Keyboard.KeyboardListener() {

                    @Override
                    public void onDisabled() {
                        keyboard.setEnabled(false);
                    }

                });

        finishCreateView(0);

        return rootView;
    }

    public final void setNoteInputStyle(int style) {
        // Portrait and landscape are stored under different setting keys, so a choice only affects
        // the current orientation.
        if (activity.screen.isPortrait()) {
            // Portrait
            app.settings.noteInputStyle = style;
            App.saveSetting("note_input_style", "" + style);

            // Style 1 is only applied after the user confirms the warning.
            if (style == 1) {
                DrillHelper.showDialog(activity, R.string.title_noteinputstyleconfiguration,
                        R.string.configuration_fragment_note_input_style_warning,
                        R.string.dialog_confirm, R.string.dialog_cancel, 0,
                        new NoteInputWarningListener(this), null);
                return;
            }
        } else {
            // Landscape
            app.settings.noteInputStyleLandscape = style;
            App.saveSetting("note_input_style_land", "" + style);
        }

        // Apply the change after a short delay.
        App.instance.getHandler().postDelayed(new DelayedRefreshTask(this), 150L);
    }

    @Override
    public String getScreenName() {
        return "configuration_fragment_note_input_style";
    }
}
