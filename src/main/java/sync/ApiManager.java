package sync;

/**
 * The older version's (B's) store of the signed-in user and their custom programs under the name
 * its program screens give it (App.getApiManager: the user, the syncs, isUpdating while a screen
 * changes a program, isOutOfSync while a sync is asked for or running): a holder, the store is
 * programs.CustomProgramRepository (App makes the one store as its subclass
 * localdata.CustomProgramLocalRepository, so it stands under every name).
 */
public class ApiManager extends services.ServiceLocator {
}
