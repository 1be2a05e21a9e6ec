package app.permission;

/**
 * Answer of a runtime permission request.
 */
public interface PermissionCallback {

    /** True when every requested permission is granted. */
    void onResult(boolean granted);
}
