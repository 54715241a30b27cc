package unnamed

/** The custom programs' order: the one the user set (CustomProgramRepository.moveProgram). */
enum class ProgramOrder {
    USER,
}
