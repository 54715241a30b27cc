package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.c2_2;
import com.zalberio.completetrainerapps.R;

import java.util.ArrayList;
import java.util.Collections;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * The buttons of a program's card in the custom-training list's edit mode (R8's group; kind says
 * which): 0 delete (the user's own program) and 2 leave (another's), each once confirmed; 1 edit
 * (the program's editor); 3 and 4 move the card up or down (the first and the last stay).
 */
public class ProgramButtonListener implements View.OnClickListener {

  public final CustomTrainingFragment fragment;
  public final String programId;
  public final int kind;

  public ProgramButtonListener(CustomTrainingFragment fragment, String programId, int kind) {
    this.fragment = fragment;
    this.programId = programId;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        c2_2.i(fragment.activity, R.string.custom_program_delete_warning_title, R.string.custom_program_delete_warning_text,
            R.string.dialog_delete, (dialog, which) -> fragment.deleteProgram(programId), null);
        break;
      case 1: {
        Bundle args = new Bundle();
        args.putString("customProgramUID", programId);
        EventBus.getInstance().navigate(FragmentType.CUSTOM_PROGRAM, args);
        break;
      }
      case 2:
        c2_2.i(fragment.activity, R.string.custom_program_leave_warning_title, R.string.custom_program_leave_warning_text,
            R.string.dialog_leave, (dialog, which) -> fragment.deleteProgram(programId), null);
        break;
      case 3:
      case 4: {
        ArrayList<String> shown = fragment.programStore.getProgramIds(fragment.syncHelper.user);
        int from = shown.indexOf(programId);
        int to = kind == 3 ? from - 1 : from + 1;
        if (from < 0 || to < 0 || to >= shown.size()) {
          return;
        }
        ArrayList<String> order = fragment.programStore.getAllProgramIds();
        Collections.swap(order, order.indexOf(programId), order.indexOf(shown.get(to)));
        fragment.listController.moveCard(from, to);
        fragment.syncHelper.commitChanges();
        break;
      }
      default:
        break;
    }
  }
}
