/*
 * Reuses PlayAgain's screen and Play Again action, swapping only the layout that onCreate
 * inflates.
 */
package com.pridalia.elitoboro;

/**
 * Shown when the last question is answered right.
 */
public class GamWin extends PlayAgain {
    public GamWin() {
        layout = R.layout.activity_gam_win;
    }
}
