package localdata;

/**
 * The older version's (B's) store of custom programs under the name some of its screens give its
 * local copy: a holder, the store is programs.CustomProgramRepository (App makes the one store as
 * this class, so it stands under both names).
 */
public class CustomProgramLocalRepository extends users.UserManager {
}
