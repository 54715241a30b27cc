/*
 * Immutable value that pairs a colour with two ValueLists, with equality, hashing and text built
 * from all three fields.
 */
package unnamed;

public final class DataSource {
    public final long colorValue;
    public final ValueList values;
    public final ValueList backgroundValues;

    /**
     * Calling getClass() on each list throws NullPointerException for a null argument before any
     * field is set.
     */
    public DataSource(long j, ValueList valueList, ValueList valueList2) {
        valueList.getClass();
        valueList2.getClass();
        this.colorValue = j;
        this.values = valueList;
        this.backgroundValues = valueList2;
    }

    @Override
    public final boolean equals(Object odataSource) {
        if (this != odataSource) {
            if (odataSource instanceof DataSource) {
                DataSource dataSource = (DataSource) odataSource;
                int colorMarker = ColorPalette2.marker;
                // The colour is compared through LongValues.equal and both lists through
                // GraphRequestUtils.areEqual; all three must match.
                if (LongValues.equal(this.colorValue, dataSource.colorValue) && GraphRequestUtils.areEqual(this.values, dataSource.values) && GraphRequestUtils.areEqual(this.backgroundValues, dataSource.backgroundValues)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorMarker = ColorPalette2.marker;
        int colorHash = Long.hashCode(this.colorValue);
        int originalData = this.values.hashCode();
        int filterData = this.backgroundValues.hashCode();
        // 961 is 31 squared, so this is colourHash*31*31 + valuesHash*31 + backgroundHash; hashes
        // 1, 2 and 3 give 961 + 62 + 3 = 1026.
        return filterData + (((colorHash * 961) + originalData) * 31);
    }

    @Override
    public final String toString() {

        String h = ColorPalette2.describe(this.colorValue);

        return "DataSource(color=" + h + ", label=, values=" + this.values + ", backgroundValues=" + this.backgroundValues + ")";
    }
}
