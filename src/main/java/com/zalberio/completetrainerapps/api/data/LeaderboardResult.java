package com.zalberio.completetrainerapps.api.data;

import java.util.ArrayList;
import java.util.List;

/** A page of a leaderboard as the API server sends it: its number, how many there are, its places. */
public class LeaderboardResult {
  public int pageNumber;
  public int totalPages;
  public int totalEntries;
  public int pageStart;
  public List<LeaderboardEntry> entries = new ArrayList<>();
}
