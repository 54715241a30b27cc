package style;

/**
 * The widgets' default look: the "modern" drawables. The proportions are chosen (the older
 * version's values are not in the tree): lines a tenth of the spacing, ledgers a little heavier,
 * ledgers one and a half heads long (two and a half beside a second).
 */
public class DefaultStaffStyle extends DisplayStyle {

  @Override
  public String getName() {
    return "modern";
  }

  @Override
  public float getLineThicknessDivisor() {
    return 10f;
  }

  @Override
  public float getLedgerThicknessDivisor() {
    return 8f;
  }

  @Override
  public float getLedgerLengthRatio() {
    return 1.5f;
  }

  @Override
  public float getWideLedgerLengthRatio() {
    return 2.5f;
  }

  @Override
  public float getStemWidthRatio() {
    return 0.1f;
  }

  @Override
  public float getStemOffsetRatio() {
    return 0.46f;
  }

  @Override
  public float getAlternateStemOffsetRatio() {
    return 0.5f;
  }
}
