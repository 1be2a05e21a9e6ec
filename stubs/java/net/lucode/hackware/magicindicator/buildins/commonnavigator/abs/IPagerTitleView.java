// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.0, JitPack): one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0 -> 1 while this title is being left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes 0 -> 1 while this title is being entered. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
