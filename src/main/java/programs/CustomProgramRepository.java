package programs;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older version's (B's) store of the signed-in user and their custom programs, kept in step
 * with B's web API. The programs are held in memory by uid, in the order they were added. A
 * requested sync is kept (pendingSync, the parts asked for: 1 the user's programs, 8 a school's)
 * until it runs.
 */
public class CustomProgramRepository {

  /** The signed-in user; null when no one is signed in. */
  public APIUser user;

  /** The parts a sync has been asked for and not done. */
  public int pendingSync;

  /** The user's custom programs by uid. */
  public final Map<String, CustomProgram> programs = new LinkedHashMap<>();

  public void requestSync(int parts, Object callback) {
    pendingSync |= parts;
  }

  /** Asks for a sync of the parts for the activity's screen (flags of the request: unused here). */
  public void syncProgram(int parts, Activity activity, int flags) {
    pendingSync |= parts;
  }

  /** Makes the programs ready to read (they are held in memory: nothing to load). */
  public void loadPrograms() {
  }

  public Map<String, CustomProgram> getCustomPrograms() {
    return programs;
  }

  /** The store of the running app (App's). */
  private static CustomProgramRepository current() {
    return App.instance.getRepository();
  }

  /** The signed-in user's uid as text; empty when no one is signed in. */
  public static String getUid() {
    APIUser user = current().user;
    return user == null ? "" : String.valueOf(user.getUID());
  }

  /** Whether the app may ask for a rating: not for a school's student. */
  public static boolean isRatingAllowed() {
    APIUser user = current().user;
    return user == null || !user.isAStudent();
  }

  /** Where a program's own image is kept (in the app's files). */
  public static String getImagePath(String programUid) {
    return new File(new File(App.instance.getFilesDir(), "custom_program_images"), programUid + ".jpg").getPath();
  }

  /** Shows the program's image: its own picture, or the drawable its image names. */
  public static void loadIcon(CustomProgram program, ImageView imageView, Context context) {
    if (program.isCustomImage()) {
      imageView.setImageURI(android.net.Uri.fromFile(new File(getImagePath(program.getUID()))));
      return;
    }
    int id = context.getResources().getIdentifier(String.valueOf(program.getImage()), "drawable", context.getPackageName());
    if (id != 0) {
      imageView.setImageResource(id);
    }
  }

  /** The colours of the programs' colour codes (CustomProgram.COLOR_RED to COLOR_ARCADE). */
  private static final int[] PROGRAM_COLORS = {0xFF1976D2, 0xFFD32F2F, 0xFFF57C00, 0xFF1976D2, 0xFF388E3C, 0xFF7B1FA2};

  /** The colour a program's screens take (its colour code's). */
  public static int getProgramTheme(Context context, CustomProgram program) {
    int color = program == null ? CustomProgram.COLOR_BLUE : program.getColor();
    return PROGRAM_COLORS[color >= 0 && color < PROGRAM_COLORS.length ? color : 0];
  }
}
