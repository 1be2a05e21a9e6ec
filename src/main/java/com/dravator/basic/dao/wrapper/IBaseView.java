package com.dravator.basic.dao.wrapper;

/**
 * Root of every *Wrapper.View. The presenter hands itself to the view through setPresenter and
 * reports failed requests through handleError.
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    /**
     * @param success whether the call itself went through (false: network/transport failure)
     * @param tag     the request's tag, usually the Logic class name
     * @param code    server status, or the transport code when success is false
     * @param message server message or transport error text
     */
    void handleError(boolean success, String tag, int code, String message);

    default void hideLoading() {
    }
}
