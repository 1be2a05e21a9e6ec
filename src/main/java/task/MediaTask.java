package task;

/**
 * A media (upload / processing) task whose changes are reported through surface.TaskCallback.
 * Callers only pass it along; they read no member of it yet.
 */
public class MediaTask {
}
