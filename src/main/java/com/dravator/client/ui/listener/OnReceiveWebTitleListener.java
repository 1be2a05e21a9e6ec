package com.dravator.client.ui.listener;

/** Told the title of the page an O2O client fragment has loaded. */
public interface OnReceiveWebTitleListener {
    void onReceiveWebTitle(String title);
}
