package com.zalberio.completetrainerapps.fragments;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.App;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * R8 group of the older version's (B's) sign-in screen (kind 0): the avatar at the thread's address
 * is downloaded (in the background) to the file given, then shown on the screen; the thread's
 * image callback (LoginFragment$LoadAvatarFromUrlAndDismissWaitingScreenThread$1) hears how it
 * went and closes the waiting screen.
 */
public final class AvatarDownloadTask implements Runnable {

  private final LoginFragment.LoadAvatarFromUrlAndDismissWaitingScreenThread thread;
  private final String path;
  private final int kind;

  public AvatarDownloadTask(LoginFragment.LoadAvatarFromUrlAndDismissWaitingScreenThread thread, String path, int kind) {
    this.thread = thread;
    this.path = path;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind != 0) {
      return;
    }
    new Thread(() -> {
      boolean downloaded = false;
      HttpURLConnection connection = null;
      try {
        connection = (HttpURLConnection) new URL(thread.url).openConnection();
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
          try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
            in.transferTo(out);
            downloaded = true;
          }
        }
      } catch (Exception e) {
        logging.Logger2.log("Avatar not downloaded: " + e);
      } finally {
        if (connection != null) {
          connection.disconnect();
        }
      }
      boolean shown = downloaded;
      App.runLater(() -> {
        LoginFragment fragment = thread.getFragment();
        if (!fragment.y()) {
          return;
        }
        LoginFragment$LoadAvatarFromUrlAndDismissWaitingScreenThread$1 callback =
            new LoginFragment$LoadAvatarFromUrlAndDismissWaitingScreenThread$1(thread);
        if (shown) {
          ((ImageView) fragment.contentContainer.findViewById(2131361899)).setImageBitmap(BitmapFactory.decodeFile(path));
          callback.onSuccess();
        } else {
          callback.onFailure();
        }
      });
    }).start();
  }
}
