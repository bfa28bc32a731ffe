/*
 * An interface for views whose stroke color can be set from an int color value.
 */
package app.ui.popup;

public interface StrokeColorable {
    void setStrokeColor(int color);
}
