package storage;

/**
 * The older version's (B's) name for programs.CustomProgramRepository under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class CustomProgramRepository extends programs.CustomProgramRepository {
}
