package com.zalberio.completetrainerapps.api.data;

/**
 * A place on a leaderboard as the API server sends it: its row, rank (equal scores share one),
 * score and when it was made, the user (uid, name, avatar address, the initial shown without an
 * avatar).
 */
public class LeaderboardEntry {
  public int row;
  public int rank;
  public int score;
  public long datetime;
  public int userId;
  public String userName;
  public String userAvatar;
  public String initial;
}
