// Stand-in for the date picker dialog the older version (B) shows (a library AAR; see README
// "Stand-ins"): the platform's DatePickerDialog with the title given; the accent colour is not
// applied.
package datepicker;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public class DateSelectionDialog {

    /** What is told the day chosen (month zero-based, as Calendar's). */
    public interface OnDateSetListener {
        void onDateSet(DateSelectionDialog dialog, int year, int month, int day);
    }

    public int accentColor;
    public boolean accentColorSet;
    public String title;
    public DialogInterface.OnCancelListener onCancelListener;
    /** The platform dialog while shown. */
    public DatePickerDialog dialog;

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;

    public static DateSelectionDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DateSelectionDialog selection = new DateSelectionDialog();
        selection.listener = listener;
        selection.year = year;
        selection.month = month;
        selection.day = day;
        return selection;
    }

    public void show(FragmentManager manager, String tag) {
        dialog = new DatePickerDialog(manager.getHost(), (picker, y, m, d) -> listener.onDateSet(this, y, m, d), year, month, day);
        dialog.setTitle(title);
        dialog.setOnCancelListener(onCancelListener);
        dialog.show();
    }
}
