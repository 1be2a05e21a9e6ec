// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.0, JitPack): a title that reports its content box.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
