package unnamed;

/**
 * Содержит в себе правила для этапов определенных типов карточек
 * {@code this.STEP_COUNTS} - массив правил.
 *
 */
public abstract class CardRules {
  public static final int[][] STEP_COUNTS = new int[][]{
      // The classic levels: drills per chapter, per level. Each chapter ends on the drill the
      // older versions' drill tables (com.zalberio.completetrainerapps.drill.DrillConfig) give the
      // long review (64 questions, e.g. 10109, 10316, 10412, 20808, 31004); a clef-change chapter
      // without one has the drills its note tables name (level == 2 || level == 4 ...).
      {9, 9, 16, 12, 9, 9, 16, 4},
      {9, 9, 16, 4, 9, 9, 16, 8},
      {9, 9, 16, 9, 9, 16, 9, 9, 16, 4},
  };

  public static final Achievement[] APPRENTICE_LEVELS = new Achievement[]{
      Achievement.TREBLE_CLEF_APPRENTICE,
      Achievement.BASS_CLEF_APPRENTICE,
      Achievement.ALTO_CLEF_APPRENTICE,
      Achievement.TENOR_CLEF_APPRENTICE,
      Achievement.SOPRANO_CLEF_APPRENTICE,
      Achievement.MEZZOSOPRANO_CLEF_APPRENTICE,
      Achievement.BARITONE_CLEF_APPRENTICE,
      Achievement.LIGHT_COCKTAIL_APPRENTICE,
      Achievement.CLASSIC_COCKTAIL_APPRENTICE,
      Achievement.STRONG_COCKTAIL_APPRENTICE,
  };


  public static final Achievement[] MASTER_LEVELS = new Achievement[]{
      Achievement.TREBLE_CLEF_MASTER,
      Achievement.BASS_CLEF_MASTER,
      Achievement.ALTO_CLEF_MASTER,
      Achievement.TENOR_CLEF_MASTER,
      Achievement.SOPRANO_CLEF_MASTER,
      Achievement.MEZZOSOPRANO_CLEF_MASTER,
      Achievement.BARITONE_CLEF_MASTER,
      Achievement.LIGHT_COCKTAIL_MASTER,
      Achievement.CLASSIC_COCKTAIL_MASTER,
      Achievement.STRONG_COCKTAIL_MASTER,
  };

  public static Integer getStepCount(int cardId) {

    final int[] arrayItem = (int[]) ArrayUtils.getOrNull(cardId - 1, STEP_COUNTS);

    if (arrayItem != null) {
      return arrayItem.length;
    }

    return null;
  }

  /**
   * Возвращает указанный этап карточки
   */
  public static Integer getStep(int cardId, int stepIndex) {

    final int[] arrayItem = (int[]) ArrayUtils.getOrNull(cardId - 1, STEP_COUNTS);

    if (arrayItem != null) {
      final int step = stepIndex - 1;

      if (step >= 0 && step < arrayItem.length) {
        return arrayItem[step];
      }
    }

    return null;
  }

  /**
   * Проверяет, верный ли тип карточки указан
   */
  public static boolean isValid(int cardId, int stepIndex, Achievement type) {
    switch (type.ordinal()) {
      case 12:
      case 13:
        return cardId == 1 && stepIndex <= 4;

      case 14:
      case 15:
        return cardId == 1 && 5 <= stepIndex && stepIndex < 8;

      case 16:
      case 17:
        return cardId == 2 && stepIndex <= 3;

      case 18:
      case 19:
        return cardId == 2 && 5 <= stepIndex && stepIndex < 8;

      case 20:
      case 21:
        return cardId == 3 && stepIndex <= 3;

      case 22:
      case 23:
        return cardId == 3 && 4 <= stepIndex && stepIndex < 7;

      case 24:
      case 25:
        return cardId == 3 && 7 <= stepIndex && stepIndex < 10;

      case 26:
      case 27:
        return cardId == 1 && stepIndex == 8;

      case 28:
      case 29:
        return cardId == 2 && (stepIndex == 4 || stepIndex == 8);

      case 30:
      case 31:
        return cardId == 3 && stepIndex == 10;

      default:
        return false;
    }
  }
}
