package com.dravator.basic.dao.model.events;

/**
 * Alpha of the title bar follows the page scroll.
 */
public class ScrollAlphaEvent {

    public float alpha;

    public ScrollAlphaEvent() {
    }

    public ScrollAlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
