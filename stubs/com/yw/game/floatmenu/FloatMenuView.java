package com.yw.game.floatmenu;

/**
 * Stand-in for the FloatMenu library's FloatMenuView (com.yw.game.floatmenu): only its item-click
 * listener.
 */
public class FloatMenuView {
    public interface OnMenuClickListener {
        void onMenuClick(int position, String title);
    }
}
