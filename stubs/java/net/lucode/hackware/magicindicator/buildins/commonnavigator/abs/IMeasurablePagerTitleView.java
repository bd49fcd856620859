// Stand-in for MagicIndicator's IMeasurablePagerTitleView: a title that reports the bounds of its content (the fixed-width indicator here reads none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
