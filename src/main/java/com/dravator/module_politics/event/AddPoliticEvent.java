package com.dravator.module_politics.event;

/**
 * A politics question was added or answered; refresh asks open politics pages to load again.
 */
public class AddPoliticEvent {
    private final boolean refresh;

    public AddPoliticEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
