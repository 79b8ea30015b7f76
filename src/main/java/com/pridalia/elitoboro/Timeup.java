/*
 * Reuses PlayAgain's screen and Play Again action, swapping only the layout that onCreate
 * inflates.
 */
package com.pridalia.elitoboro;

/**
 * Shown when the quiz's countdown runs out.
 */
public class Timeup extends PlayAgain {
    public Timeup() {
        layout = R.layout.activity_timeup;
    }
}
