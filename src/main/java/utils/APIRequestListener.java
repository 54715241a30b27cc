package utils;

/** What the older version's (B's) screens are told of a request to the API server: it went through, or not. */
public interface APIRequestListener {
  void onSuccess();

  void onError();
}
