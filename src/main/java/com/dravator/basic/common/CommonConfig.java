package com.dravator.basic.common;

/**
 * App-wide switches read by the data layer.
 */
public class CommonConfig {

    /** Sticky (pinned) news on top of the first channel's first page; its fetch and cache exist in the app. */
    public static boolean stickyNewsEnabled = true;
}
