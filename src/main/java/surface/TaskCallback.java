/*
 * Callback that reports a change to a MediaTask, with its task type, display type and whether it
 * succeeded.
 */
package surface;

import task.MediaTask;

/**
 * @ClassName: TaskCallback
 */
public interface TaskCallback {
    void onTaskChanged(MediaTask task, String taskType, int displayType, boolean success);
}
