package com.yw.game.floatmenu;

/**
 * Stand-in for the FloatMenu library's FloatMenuView (com.yw.game.floatmenu): only its item-click
 * listener, under the name the app's code calls it by.
 */
public class FloatMenuView {
    public interface b_2 {
        void onMenuClick(int position, String title);
    }
}
