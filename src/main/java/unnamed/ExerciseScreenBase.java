/*
 * Declares an abstract subclass of ExerciseScreenHost that adds no members.
 */
package unnamed;

public abstract class ExerciseScreenBase extends ExerciseScreenHost {}
