package images;

import java.io.File;

import com.zalberio.completetrainerapps.App;

import programs.CustomProgramRepository;

/**
 * The older version's (B's) keeper of the custom programs' own pictures (App.getImageManager):
 * each is a file under the program image's uid (CustomProgramRepository.getImagePath).
 * checkImages deletes the pictures no program uses any more, unless paused (a screen reading or
 * changing a program sets it).
 */
public class CustomImageManager {

  public boolean paused;

  public static String getImagePath(String uid) {
    return CustomProgramRepository.getImagePath(uid);
  }

  public void checkImages() {
    if (paused) {
      return;
    }
    java.util.Set<String> used = new java.util.HashSet<>();
    for (com.zalberio.completetrainerapps.api.data.CustomProgram program : App.instance.getRepository().getPrograms().values()) {
      if (program.isCustomImage()) {
        used.add(new File(getImagePath(program.getImage())).getName());
      }
    }
    File[] files = new File(getImagePath("x")).getParentFile().listFiles();
    for (File file : files == null ? new File[0] : files) {
      if (!used.contains(file.getName())) {
        file.delete();
      }
    }
  }
}
