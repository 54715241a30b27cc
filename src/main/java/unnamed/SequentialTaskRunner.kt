package unnamed

class SequentialTaskRunner {
    // A list used to collect all functions (tasks) that need to run.
    val taskList: GrowableArray<TaskAction> = GrowableArray(0, arrayOfNulls<TaskAction>(16))

    // The function which runs everything. 'suspend' means it can pause and resume.
    suspend fun runTasks(l: Rect2) {
        // Read the current backing array of tasks and the number of tasks.
        val tasks = taskList.items
        // The count is read once, so tasks added during the run are skipped in this pass. Each
        // task finishes before the next one starts.
        val size = taskList.count

        // Loop through from the first task to the last task.
        for (i in 0 until size) {
            // Get a specific task from the list.
            val task = tasks[i] as TaskAction

            // Run that task and wait for it to finish.
            CoroutineUtils.invokeTask(task, TaggedCallback(l, 9.toByte()))
        }
    }
}
