package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import navigation.EventBus;
import programs.CustomProgramRepository;

/**
 * The program form's clicks (R8's group; kind says which): 0 its back button (a colour's
 * difficulty row: nothing), 1 done (a new program is made for the signed-in user, then the form
 * is saved into the program), 2 to 6 and 8 an option's row turns its switch, 7 and 9 to 12 the
 * colours 1, 2, 4, 3 and 5, 13 the picture opens the pictures to choose from, 14 to 21 one of them,
 * 22 a picture of the user's own (picked, then sent to the server).
 */
public class ClickHandler implements View.OnClickListener {

  /** The pictures of the chooser, in its order. */
  private static final String[] IMAGES = {"level1", "level2", "level3", "level4", "arcade", "achievements", "customdrills", "easy"};

  public final CustomProgramFragment fragment;
  public final int kind;

  public ClickHandler(CustomProgramFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        if (view.getId() == R.id.customprogram_back) {
          EventBus.getInstance().goBack(false);
        }
        break;
      case 1:
        done();
        break;
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 8:
        ((CompoundButton) ((ViewGroup) view).getChildAt(0)).toggle();
        break;
      case 7:
        fragment.setColorScheme(1);
        break;
      case 9:
        fragment.setColorScheme(2);
        break;
      case 10:
        fragment.setColorScheme(4);
        break;
      case 11:
        fragment.setColorScheme(3);
        break;
      case 12:
        fragment.setColorScheme(5);
        break;
      case 13:
        anim.AnimationUtils2.beginTransition((ViewGroup) fragment.rootView, null);
        fragment.imageChooserLayout.setVisibility(View.VISIBLE);
        break;
      case 22: {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        fragment.imagePicker.launch(pick, null);
        break;
      }
      default:
        if (kind >= 14 && kind <= 21) {
          fragment.setImage(IMAGES[kind - 14], false);
          fragment.closeImageChooser();
        }
        break;
    }
  }

  /** A name of 1 to 64 characters asked for; the form's texts taken; a new program made (its uid, the signed-in user its creator); saved. */
  private void done() {
    int nameLength = text(fragment.nameEdit).length();
    if (nameLength < 1 || nameLength > 64) {
      fragment.nameEdit.setError(fragment.u().getString(R.string.custom_program_name_length_error));
      return;
    }
    CustomProgram form = fragment.formProgram;
    form.setName(text(fragment.nameEdit));
    form.setAltName(text(fragment.altNameEdit));
    form.setDescription(text(fragment.descriptionEdit));
    form.setAltDescription(text(fragment.altDescriptionEdit));
    if (fragment.originalProgram == null && CustomProgramRepository.canSave()) {
      CustomProgram program = new CustomProgram();
      program.setUID(CustomProgramRepository.generateUID(program));
      program.setCreator(fragment.repository.user.getUID());
      fragment.originalProgram = program;
    }
    fragment.saveChanges();
  }

  private static String text(TextView view) {
    return view.getText().toString().trim();
  }
}
