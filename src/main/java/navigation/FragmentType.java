/*
 * Maps each screen that the navigation opens by type to the fully qualified class name of its
 * fragment. EventBus.show loads that name with Class.forName and builds the fragment through its
 * no-argument constructor, and it uses the constant's name() as the fragment's tag.
 */
package navigation;

/**
 * The older version's (B's) screens that its navigation opens by type: each names its fragment's
 * class (made when the screen is shown).
 */
public enum FragmentType {
  /**
   * EventBus.clear opens this screen after it empties the stack.
   */
  MAIN("MainFragment"),
  ABOUT("AboutFragment"),
  LEVELS("LevelsFragment"),
  CHAPTERS("ChaptersFragment"),
  DRILLS("DrillsFragment"),
  ARCADE("ArcadeFragment"),
  ACHIEVEMENTS("AchievementsFragment"),
  LEADERBOARDS("LeaderboardsFragment"),
  LEADERBOARD("LeaderboardFragment"),
  STATISTICS("StatisticsFragment"),
  SOUND_BANKS("SoundBanksFragment"),
  LOGIN("LoginFragment"),
  MY_ACCOUNT("MyAccountFragment"),
  DRILL_RESULTS("DrillResultsFragment"),
  /**
   * A dotted name selects a subpackage, so drills.NoteReadingFragment resolves to
   * com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment.
   */
  NOTE_READING("drills.NoteReadingFragment"),
  DISPLAY_STYLE_CONFIGURATION("configuration.DisplayStyleConfigurationFragment"),
  NOTE_INPUT_STYLE_CONFIGURATION("configuration.NoteInputStyleConfigurationFragment"),
  CLEF_CHOOSER("customdrills.ClefChooserFragment"),
  NOTE_CHOOSER("customdrills.NoteChooserFragment"),
  KEY_SIGNATURE_CHOOSER("customdrills.KeySignatureChooserFragment"),
  OPTIONS("customdrills.OptionsFragment"),
  CUSTOM_TRAINING("customtraining.CustomTrainingFragment"),
  CUSTOM_TRAINING_WIZARD("customtraining.CustomTrainingWizardFragment"),
  QUICK_CUSTOM_DRILLS("customtraining.QuickCustomDrillsFragment"),
  CUSTOM_PROGRAM("customtraining.CustomProgramFragment"),
  CUSTOM_PROGRAM_CHAPTERS("customtraining.CustomProgramChaptersFragment"),
  CUSTOM_PROGRAM_DRILLS("customtraining.CustomProgramDrillsFragment"),
  CUSTOM_PROGRAM_LEADERBOARD("customtraining.CustomProgramLeaderboardFragment"),
  SHARE_CUSTOM_PROGRAM("customtraining.ShareCustomProgramFragment"),
  JOIN_CUSTOM_PROGRAM("customtraining.JoinCustomProgramFragment");

  /** The fragment's class. */
  public final String className;

  /**
   * If no class exists under the built name, show returns false and navigate takes the new entry
   * off the stack again.
   */
  FragmentType(String name) {
    this.className = "com.zalberio.completetrainerapps.fragments." + name;
  }
}
