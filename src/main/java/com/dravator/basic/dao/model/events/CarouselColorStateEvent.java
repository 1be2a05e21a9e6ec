package com.dravator.basic.dao.model.events;

/**
 * The top carousel colour changed: either a colour to blend into the title bar, or back to the plain (white) state.
 */
public class CarouselColorStateEvent {

    public int carouselColor;
    public boolean noWhiteState;

    /** Back to (noWhiteState = false) or away from the plain white title state. */
    public CarouselColorStateEvent(boolean noWhiteState) {
        this.noWhiteState = noWhiteState;
    }

    /** The title bar takes this colour blended from the carousel picture. */
    public CarouselColorStateEvent(int carouselColor) {
        this.carouselColor = carouselColor;
        this.noWhiteState = true;
    }

    public int getCarouselColor() {
        return carouselColor;
    }

    public void setCarouselColor(int carouselColor) {
        this.carouselColor = carouselColor;
    }

    public boolean isNoWhiteState() {
        return noWhiteState;
    }

    public void setNoWhiteState(boolean noWhiteState) {
        this.noWhiteState = noWhiteState;
    }
}
