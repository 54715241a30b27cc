// Stand-in for androidx.core's FontsContractCompat.FontInfo / FontResourcesParserCompat entry (see
// README "Stand-ins"): a font's weight and slant.
package unnamed;

public final class FontSpec {
    public final int weight;
    public final boolean italic;

    public FontSpec(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
