package com.ralrenia.cache.ui.ai.place;

import androidx.fragment.app.Fragment;

/** The newer AI place page as the route handler names it (case 3 opens the user page); only its init flag is read. */
public class AIPlaceFragmentNew extends Fragment {
    public static final int initFlag = 0;
}
