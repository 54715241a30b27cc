package services;

/**
 * The older version's (B's) store of the signed-in user and their custom programs under the name
 * its results screen gives it (App.getServiceLocator: the screen sets locked while it reads a
 * program): a holder, the store is programs.CustomProgramRepository (App makes the one store as its
 * subclass localdata.CustomProgramLocalRepository, so it stands under every name).
 */
public class ServiceLocator extends programs.CustomProgramRepository {
}
