package mvp;

/**
 * Presenter of the SDK-style MVP screens (HBaseFragment, VBaseBizActivity ...), injected into
 * their mPresenter field.
 */
public interface BasePresenter3 {

    void onStart();

    void onDestroy();
}
