package users;

/**
 * The older version's (B's) store of the signed-in user and their custom programs under the name
 * its drill screens give it: a holder, the store is programs.CustomProgramRepository (App makes the
 * one store as its subclass localdata.CustomProgramLocalRepository, so it stands under every name).
 */
public class UserManager extends sync.SyncHelper {
}
