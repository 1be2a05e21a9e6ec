/*
 * Declares four no-argument player events that an implementing host must handle.
 */
package app.player;

public interface PlayerCallback {

    void onRefresh();

    void onClose();

    void onSelect();

    void onOpen();

}
