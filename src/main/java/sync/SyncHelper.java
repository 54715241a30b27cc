package sync;

/**
 * The older version's (B's) store of the signed-in user and their custom programs under the name
 * its custom-training list gives it (the user, the sync and its scheduling): a holder, the store
 * is programs.CustomProgramRepository (App makes the one store as its subclass
 * localdata.CustomProgramLocalRepository, so it stands under every name).
 */
public class SyncHelper extends ApiManager {
}
