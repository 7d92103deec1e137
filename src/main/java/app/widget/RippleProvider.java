/*
 * Supplies the ripple scale that AnimatorRunner.drawRipple multiplies into the circle radius. A
 * value of 0 draws nothing.
 */
package app.widget;

public interface RippleProvider {

    float getRipple();
}
