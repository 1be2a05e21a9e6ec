/*
 * Declares three callbacks that a permission flow can invoke: prompt, authorization and
 * authorization status.
 */
package widgets;

/**
 * 功能：权限回调
 */
public interface AuthorizationCallback {

  void onPromptCallback();

  void onAuthorizationCallback();

  void onAuthorizationStatusCallback();
}
