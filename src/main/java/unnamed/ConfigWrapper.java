/*
 * Gives a layout input value-style equality, so two inputs that would lay out text the same way
 * compare equal and can serve as one key. equals checks the text, the style's layout-affecting
 * attributes, placeholders, line limit, soft wrap, overflow, density, direction, font resolver and
 * constraints. hashCode folds the same inputs into a multiply-by-31 chain.
 */
package unnamed;

public final class ConfigWrapper {
  /**
   * Both equals and hashCode dereference this field, so it must not be null.
   */
  public final LayoutInputData config;

  public ConfigWrapper(LayoutInputData config) {
    this.config = config;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ConfigWrapper)) {
      return false;
    }

    // Style equality is delegated to hasSameLayoutAffectingAttributes, so style fields it ignores
    // do not split keys. fontFamilyResolver is compared by reference, and constraints go through
    // et0.b.
    return GraphRequestUtils.objectsEqual(this.config.text, ((ConfigWrapper)obj).config.text)
        && this.config.style.hasSameLayoutAffectingAttributes(((ConfigWrapper)obj).config.style)
        && GraphRequestUtils.objectsEqual(this.config.placeholders, ((ConfigWrapper)obj).config.placeholders)
        && this.config.maxLines == ((ConfigWrapper)obj).config.maxLines
        && this.config.softWrap == ((ConfigWrapper)obj).config.softWrap
        && this.config.overflow == ((ConfigWrapper)obj).config.overflow
        && GraphRequestUtils.objectsEqual(this.config.density, ((ConfigWrapper)obj).config.density)
        && this.config.layoutDirection == ((ConfigWrapper)obj).config.layoutDirection
        && this.config.fontFamilyResolver == ((ConfigWrapper)obj).config.fontFamilyResolver
        && et0.b(this.config.constraints, ((ConfigWrapper)obj).config.constraints);
  }

  @Override
  public int hashCode() {
    // hashCode dereferences text, style, placeholders, density, layoutDirection and
    // fontFamilyResolver without guards, so all of them must be non-null. The text hash is held
    // here and only added in at the paragraph step.
    int textHash = config.text.hashCode() * 31;
    // only the layout-affecting span attributes take part
    SpanAttributes span = config.style.spanAttributes;
    int result = Long.hashCode(span.fontSize) * 31;
    // Each nullable span attribute adds 0 when it is absent, and the sum is then multiplied by 31
    // for the next field.
    result = (result + (span.fontWeight != null ? span.fontWeight.weight : 0)) * 31;
    result = (result + (span.fontStyle != null ? Integer.hashCode(span.fontStyle.value) : 0)) * 31;
    result = (result + (span.fontSynthesis != null ? Integer.hashCode(span.fontSynthesis.value) : 0)) * 31;
    result = (result + (span.fontFamily != null ? span.fontFamily.hashCode() : 0)) * 31;
    result = SharedHelpers.accumulate((result + (span.fontFeatureSettings != null ? span.fontFeatureSettings.hashCode() : 0)) * 31, 31, span.letterSpacing);
    result = (result + (span.baselineShift != null ? Float.hashCode(span.baselineShift.multiplier) : 0)) * 31;
    result = (result + (span.textGeometricTransform != null ? span.textGeometricTransform.hashCode() : 0)) * 31;
    result = (result + (span.localeList != null ? span.localeList.locales.hashCode() : 0)) * 31;
    result = SharedHelpers.accumulate(result, 31, span.background);
    result = (result + (span.platformStyle != null ? span.platformStyle.hashCode() : 0)) * 31;
    // Paragraph attributes are hashed as one object, not field by field.
    result = (config.style.paragraphAttributes.hashCode() + result) * 31;
    result = (result + (config.style.platformAttributes != null ? config.style.platformAttributes.hashCode() : 0) + textHash) * 31;
    result = CommonHelpers.accumulate(((config.placeholders.hashCode() + result) * 31 + config.maxLines) * 31, 31, config.softWrap);
    result = CommonHelpers.accumulateValue(config.overflow, result, 31);
    result = (config.density.hashCode() + result) * 31;
    result = (config.layoutDirection.hashCode() + result) * 31;
    result = (config.fontFamilyResolver.hashCode() + result) * 31;
    // The long constraints value is added last, with no trailing multiply.
    return Long.hashCode(config.constraints) + result;
  }
}
