package com.zalberio.completetrainerapps.api.data;

/** One of a user's licences (in APIUser's licence data): its product (sku), status and end (ms). */
public class UserLicense {
  public String sku;
  public int status;
  public long expirationTime;
}
