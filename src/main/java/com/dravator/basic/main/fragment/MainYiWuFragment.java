package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The home tab of the "primary" site flavour: a main tab whose channel tabs go back to the first
 * channel when the user taps the home tab again from another tab.
 */
@Route(path = "/main/MainYiWuFragment")
public class MainYiWuFragment extends MainFragment {

    public void resetChannelPosition() {
        setCurrentPosition(0);
    }
}
