/*
 * Result screen base: onCreate shows whatever layout id the field holds, and newQuiz replaces this
 * screen with a fresh quiz.
 */
package com.pridalia.elitoboro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pridalia.elitoboro.Activity.QuiGam;

/**
 * Shown after a wrong answer. Its Play Again button starts a new quiz and closes this screen;
 * GamWin and Timeup do the same under their own layout.
 */
public class PlayAgain extends AppCompatActivity {
    /**
     * Subclass constructors overwrite this before onCreate reads it.
     */
    public int layout = R.layout.activity_play_again;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }

    public void newQuiz(View view) {
        startActivity(new Intent(this, QuiGam.class));
        // Finishing means back from the new quiz won't return here.
        finish();
    }
}
