/*
 * Singleton front door that passes MonthLoadTask instances to the shared TaskExecutor. getInstance
 * holds a private lock while creating and returning the single dispatcher.
 */
package com.yy.android.yyedu.mycourse.task;

public class TaskDispatcher {
    private TaskExecutor executor = null;
    private static TaskDispatcher instance = null;
    private static byte[] lock = new byte[0];

    public TaskDispatcher() {
        executor = TaskExecutor.getInstance();
    }

    public static TaskDispatcher getInstance() {
        synchronized (lock) {
            if (instance == null)
                instance = new TaskDispatcher();
            return instance;
        }
    }

    public void submit(MonthLoadTask task) {
        executor.execute(task);
    }
}
