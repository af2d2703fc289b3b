/*
 * Holds one drawable resource id that represents a gradient swatch.
 */
package app.story;

public class GradientColor {

    public int drawableRes;

    public GradientColor() {

    }

    public GradientColor(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
