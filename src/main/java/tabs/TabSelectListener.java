/*
 * Reports a new tab choice by position; a repeat tap carries no position.
 */
package tabs;

/**
 * Told when a tab is chosen, or tapped again while it is current.
 */
public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect();
}
