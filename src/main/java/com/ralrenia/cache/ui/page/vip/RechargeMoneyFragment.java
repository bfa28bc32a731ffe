/*
 * Holds only the selected position. selectItem overwrites it with no range check, and -1 means
 * nothing is selected yet.
 */
package com.ralrenia.cache.ui.page.vip;

import androidx.fragment.app.Fragment;

/** The recharge amounts; a tapped amount becomes the selected one (ProductItemClickListener default case). */
public class RechargeMoneyFragment extends Fragment {
    public int selected = -1;

    public void selectItem(int position) {
        selected = position;
    }
}
