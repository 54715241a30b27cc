/*
 * Stores one drill of a custom program as its serialized string plus version numbers, and turns
 * the string into a CustomDrill on demand. The parsed object is cached in a transient field and
 * dropped whenever the string changes.
 */
package com.zalberio.completemusicreadingtrainer;

import unnamed.CustomDrill;

public class CustomProgramDrill {
  public String uid;

  public long version;

  public long scoringVersion;

  public String customDrillString;

  public transient CustomDrill customDrill;

  public String getUID() {
    return uid;
  }

  public void setUID(String uid) {
    this.uid = uid;
  }

  public long getVersion() {
    return version;
  }

  public long getScoringVersion() {
    return this.scoringVersion;
  }

  /**
   * Copies the current version into scoringVersion; the two differ again after the next
   * setVersion.
   */
  public void setScoringVersion() {
    this.scoringVersion = this.version;
  }

  public void setScoringVersion(long version) {
    this.scoringVersion = version;
  }

  public void setVersion() {
    this.version = System.currentTimeMillis();
  }

  public void setVersion(long version) {
    this.version = version;
  }

  /**
   * Parses on the first call and caches the result; a null or empty string yields a default
   * CustomDrill instead.
   */
  public CustomDrill getCustomDrill() {
    if (customDrill == null) {
      customDrill = customDrillString != null &&
          !customDrillString.isEmpty() ?
          new CustomDrill(customDrillString) : new CustomDrill();
    }
    return customDrill;
  }

  /**
   * Drops the cache so the next getCustomDrill parses the new string.
   */
  public void setCustomDrillString(String customDrillString) {
    if (customDrill != null) {
      customDrill = null;
    }
    this.customDrillString = customDrillString;
  }

}
