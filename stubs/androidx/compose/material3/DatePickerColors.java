// Stand-in for Compose Material 3's androidx.compose.material3.DatePickerColors (Material 3 cannot be
// had here; see README "Stand-ins"): the colours of a date picker's parts (Compose colours), in
// the constructor's order.
package androidx.compose.material3;

/**
 * Keeps each part's colour as a packed Compose colour long, set once in the constructor; unlike
 * Material 3's class, which compares every colour in equals and hashCode, this stub keeps Object's
 * identity equality, so two sets built from the same colours are not equal.
 */
public final class DatePickerColors {
    public final long containerColor;
    public final long titleContentColor;
    public final long headlineContentColor;
    public final long weekdayContentColor;
    public final long subheadContentColor;
    public final long navigationContentColor;
    public final long yearContentColor;
    public final long disabledYearContentColor;
    public final long currentYearContentColor;
    public final long selectedYearContentColor;
    public final long disabledSelectedYearContentColor;
    public final long selectedYearContainerColor;
    public final long disabledSelectedYearContainerColor;
    public final long dayContentColor;
    public final long disabledDayContentColor;
    public final long selectedDayContentColor;
    public final long disabledSelectedDayContentColor;
    public final long selectedDayContainerColor;
    public final long disabledSelectedDayContainerColor;
    public final long todayContentColor;
    public final long todayDateBorderColor;
    public final long dayInSelectionRangeContainerColor;
    public final long dayInSelectionRangeContentColor;
    public final long dividerColor;
    public final TextFieldColors dateTextFieldColors;

    public DatePickerColors(long containerColor, long titleContentColor, long headlineContentColor, long
            weekdayContentColor, long subheadContentColor, long navigationContentColor, long yearContentColor, long
            disabledYearContentColor, long currentYearContentColor, long selectedYearContentColor, long
            disabledSelectedYearContentColor, long selectedYearContainerColor, long disabledSelectedYearContainerColor,
            long dayContentColor, long disabledDayContentColor, long selectedDayContentColor, long
            disabledSelectedDayContentColor, long selectedDayContainerColor, long disabledSelectedDayContainerColor, long
            todayContentColor, long todayDateBorderColor, long dayInSelectionRangeContainerColor, long
            dayInSelectionRangeContentColor, long dividerColor, TextFieldColors dateTextFieldColors) {
        this.containerColor = containerColor;
        this.titleContentColor = titleContentColor;
        this.headlineContentColor = headlineContentColor;
        this.weekdayContentColor = weekdayContentColor;
        this.subheadContentColor = subheadContentColor;
        this.navigationContentColor = navigationContentColor;
        this.yearContentColor = yearContentColor;
        this.disabledYearContentColor = disabledYearContentColor;
        this.currentYearContentColor = currentYearContentColor;
        this.selectedYearContentColor = selectedYearContentColor;
        this.disabledSelectedYearContentColor = disabledSelectedYearContentColor;
        this.selectedYearContainerColor = selectedYearContainerColor;
        this.disabledSelectedYearContainerColor = disabledSelectedYearContainerColor;
        this.dayContentColor = dayContentColor;
        this.disabledDayContentColor = disabledDayContentColor;
        this.selectedDayContentColor = selectedDayContentColor;
        this.disabledSelectedDayContentColor = disabledSelectedDayContentColor;
        this.selectedDayContainerColor = selectedDayContainerColor;
        this.disabledSelectedDayContainerColor = disabledSelectedDayContainerColor;
        this.todayContentColor = todayContentColor;
        this.todayDateBorderColor = todayDateBorderColor;
        this.dayInSelectionRangeContainerColor = dayInSelectionRangeContainerColor;
        this.dayInSelectionRangeContentColor = dayInSelectionRangeContentColor;
        this.dividerColor = dividerColor;
        this.dateTextFieldColors = dateTextFieldColors;
    }
}
