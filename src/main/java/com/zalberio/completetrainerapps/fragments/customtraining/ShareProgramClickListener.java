package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

/**
 * The share screen's clicks (R8's group; kind says which): 0 its advice text opens the portal page
 * it names, 1 the tell button hands the program's share code to the apps that send text.
 */
public class ShareProgramClickListener implements View.OnClickListener {

  public final ShareCustomProgramFragment fragment;
  public final int kind;

  public ShareProgramClickListener(ShareCustomProgramFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 0) {
      fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example")));
    } else if (kind == 1) {
      CustomProgram program = fragment.programStore.getPrograms().get(fragment.customProgramUid);
      Intent send = new Intent(Intent.ACTION_SEND);
      send.setType("text/plain");
      send.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.custom_program_share_text, program.getShareUID()));
      fragment.startActivity(Intent.createChooser(send, null));
    }
  }
}
