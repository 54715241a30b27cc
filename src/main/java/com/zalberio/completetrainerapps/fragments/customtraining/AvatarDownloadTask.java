package com.zalberio.completetrainerapps.fragments.customtraining;

/**
 * The custom programs' posted work (R8's group; kind says which): 1 the join screen opened with a
 * share code (a join link): the code goes in its field and the program is joined at once.
 */
public class AvatarDownloadTask implements Runnable {

  public final Object target;
  public final int kind;

  public AvatarDownloadTask(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      JoinCustomProgramFragment fragment = (JoinCustomProgramFragment) target;
      ((android.widget.TextView) fragment.contentContainer.findViewById(com.zalberio.completetrainerapps.R.id.join_program_code_edit))
          .setText(fragment.shareUID);
      fragment.submitJoin();
    }
  }
}
