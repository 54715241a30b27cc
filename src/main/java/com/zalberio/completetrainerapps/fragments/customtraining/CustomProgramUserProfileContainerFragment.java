package com.zalberio.completetrainerapps.fragments.customtraining;

/**
 * A player's profile in a custom program, opened from a name on the program's leaderboard
 * (arguments customProgramUID, and userUID with userName, or isVisitor for a player without an
 * account): the program's leaderboard in its one-player mode, the player's score on each drill. A
 * visitor has no uid to ask the scores of, so the program's ranking shows.
 */
public class CustomProgramUserProfileContainerFragment extends CustomProgramLeaderboardFragment {
}
