package drilldata;

import java.io.Serializable;

/**
 * The question the drill screen waits an answer to: when it was shown (uptime, -1 not yet) and how
 * long the answer took (milliseconds, -1 not yet).
 */
public class Question implements Serializable {
  public long startTime;
  public int responseTime;
}
