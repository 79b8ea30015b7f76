/*
 * Runs a timed three-option trivia quiz. onCreate seeds the SQLite table with built-in questions
 * when it is empty, reads and shuffles them, and creates one CountDownTimer that the whole
 * activity shares. showQuestion fills the views for currentQuestion and restarts that timer. Each
 * answer handler either opens the correct-answer dialog, whose Next button advances questionIndex,
 * or ends the game on the win or play-again screen; the timer's finish opens the time-up screen.
 * Interstitial ads are requested at each game end and after every adInterval Next presses, and
 * lifecycle callbacks cancel or restart the timer.
 */
package com.pridalia.elitoboro.Activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.QuiGamBannerAdListener;
import app.storage.TriviaDatabase;

import com.pridalia.elitoboro.GamWin;
import com.pridalia.elitoboro.PlayAgain;
import com.pridalia.elitoboro.Questions.TriviaQuestion;
import com.pridalia.elitoboro.R;
import com.pridalia.elitoboro.Timeup;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuiGam extends AppCompatActivity
{
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerLayout;
    public Typeface mTypeface;
    public Typeface dialogTypeface;
    /**
     * Shuffled rows from the database; questionIndex points into this list and currentQuestion is
     * the element at that index.
     */
    public List<TriviaQuestion> questions;
    public int questionIndex = 0;
    public TriviaQuestion currentQuestion;
    public TextView questionText, timeText, coinText;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public TriviaDatabase db;

    public final String TAG = QuiGam.class.getSimpleName();

    public CountDownTimer countDownTimer;
    public Dialog correctDialog;
    /**
     * Value shown on the next tick; it is reset to 10 for each question and on restart.
     */
    public int secondsLeft = 10;
    /**
     * coinText shows this value before it is raised, so the display lags one question: the first
     * question shows 0 and the second shows 10.
     */
    public int score = 0;
    /**
     * Number of Next presses after which an interstitial is requested.
     */
    public int adInterval = 4;
    /**
     * Counted on each Next press and reset to 0 when an ad is requested; a wrong answer ends the
     * activity, so it effectively counts correct answers in a row.
     */
    public int correctStreak = 0;


    /**
     * Option A is correct only if its text equals the stored answer exactly. A correct answer
     * before the last question tints the pressed button green, disables all options and shows the
     * dialog. A correct answer on the last question goes to the win screen, and a wrong answer
     * ends the game.
     */
    public void buttonA(View view)
    {

        if (currentQuestion.optA.equals(currentQuestion.answer))
        {
            Button qA = (Button) view;

            qA.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));

            // Example: with the thirteen seeded questions, indices 0 to 11 lead to the dialog and
            // index 12 leads to the win screen.
            if (questionIndex < questions.size() - 1)
            {
                disableOptions();
                showCorrectDialog();
            } else
            {
                showWin();
            }
        } else
        {
            showPlayAgain();
        }
    }

    /**
     * Same steps as buttonA, checked against option B.
     */
    public void buttonB(View view)
    {
        if (currentQuestion.optB.equals(currentQuestion.answer))
        {
            Button qB = (Button) view;

            qB.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));

            if (questionIndex < questions.size() - 1)
            {
                disableOptions();
                showCorrectDialog();
            } else
            {
                showWin();
            }
        } else
        {
            showPlayAgain();
        }
    }

    /**
     * Same steps as buttonA, checked against option C.
     */
    public void buttonC(View view)
    {
        if (currentQuestion.optC.equals(currentQuestion.answer))
        {
            Button qC = (Button) view;

            qC.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));

            if (questionIndex < questions.size() - 1)
            {
                disableOptions();
                showCorrectDialog();
            } else
            {
                showWin();
            }
        } else
        {
            showPlayAgain();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);



        // Request an ad
        nativeBannerAd = new NativeBannerAd(this, getResources().
                getString(R.string.FB_NativeBanner));
        QuiGamBannerAdListener nativeAdListener = new QuiGamBannerAdListener(this);

        // Load the native banner ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        questionText = findViewById(R.id.triviaQuestion);
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        timeText = findViewById(R.id.timeText);
        coinText = findViewById(R.id.coinText);


        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        dialogTypeface = Typeface.createFromAsset(getAssets(), "fonts/shablagooital.ttf");


        questionText.setTypeface(mTypeface);
        buttonA.setTypeface(mTypeface);
        buttonB.setTypeface(mTypeface);
        buttonC.setTypeface(mTypeface);
        timeText.setTypeface(mTypeface);
        coinText.setTypeface(mTypeface);


        db = new TriviaDatabase(this);
        db.getWritableDatabase();

        // Seed the database with the built-in questions on first run
        if (db.getQuestions().size() == 0)
        {

            // This list is built only when the table is empty, so these rows are inserted once per
            // database.
            List<TriviaQuestion> questions = new ArrayList<TriviaQuestion>();
            questions.add(new TriviaQuestion("What was the first Elite Pass ?", "Kings",
                                             "Hip hop", "Sakura", "Sakura"));
            questions.add(new TriviaQuestion("How many levels of fungus/mushrooms are there ?", "3",
                                             "4", "5", "4"));
            questions.add(new TriviaQuestion("What is the old name of Observatory ?", "Wreckage",
                                             "Outpost", "Waterfront", "Outpost"));
            questions.add(new TriviaQuestion("Which character gives you an advantage when eating ?",
                                             "Maxim", "Adam", "Nikita", "Maxim"));
            questions.add(new TriviaQuestion("How many ziplines are there in Bermuda ?", "6",
                                             "10", "12", "12"));
            questions.add(new TriviaQuestion("In which month was Free Fire released?", "October",
                                             "September", "August", "August"));
            questions.add(new TriviaQuestion("Which of these weapons is the last to have a skin ?",
                                             "P90", "MP5", "M79", "P90"));
            questions.add(new TriviaQuestion("How many levels of fungus/mushrooms are there ?",
                                             "4 mushroom levels", "5 mushroom levels",
                                             "6 mushroom levels", "4 mushroom levels"));
            questions.add(new TriviaQuestion("What is the maximum speed of the monster truck ?",
                                             "50 km/h", "100 km/h", "77 km/h", "77 km/h"));
            questions.add(new TriviaQuestion("Which character does more damage by hitting ?", "Ford",
                                             "Kla", "Nikita", "Kla"));
            questions.add(new TriviaQuestion("How many pistols are there ?", "4", "5", "6",
                                             "5"));
            questions.add(new TriviaQuestion("How many characters are there ?", "10-15",
                                             "15-20", "20+", "20+"));
            questions.add(new TriviaQuestion("What is Rafael's ability called ?", "Dead Silent",
                                             "Quiet Death", "Noob Forever", "Dead Silent"));

            // Every insert runs in one transaction, and endTransaction in finally commits only if
            // setTransactionSuccessful was reached. An exception partway through therefore rolls
            // back all rows, and the database is closed either way.
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            writableDatabase.beginTransaction();
            try
            {
                // One ContentValues is reused, and each put overwrites the same five keys, so each
                // insert writes only the current question.
                ContentValues values = new ContentValues();
                for (TriviaQuestion question : questions)
                {
                    values.put("QUESTION", question.question);
                    values.put("OPTA", question.optA);
                    values.put("OPTB", question.optB);
                    values.put("OPTC", question.optC);
                    values.put("ANSWER", question.answer);
                    writableDatabase.insert("TQ", null, values);
                }
                writableDatabase.setTransactionSuccessful();
            } finally
            {
                writableDatabase.endTransaction();
                writableDatabase.close();
            }
        }

        // The list is read back from the database whether or not it was just seeded, and shuffling
        // gives a different question order on each launch.
        questions = db.getQuestions();

        Collections.shuffle(questions);

        // At least one row is required here, because get(0) on an empty list throws.
        currentQuestion = questions.get(questionIndex);

        // 11-second countdown ticking every second
        countDownTimer = new CountDownTimer(11000, 1000)
        {

            @Override

            public void onTick(long millisUntilFinished)
            {
                // Shows secondsLeft before decrementing it, so the first tick, which fires as soon
                // as the timer starts, shows 10. If a tick shows 0, the decrement reaches -1 and
                // the options are disabled, so nothing can be answered before onFinish runs.
                timeText.setText(String.valueOf(secondsLeft) + "\"");

                if (--secondsLeft == -1)
                {
                    disableOptions();
                }
            }

            @Override

            public void onFinish()
            {
                // Running out of time requests an interstitial, opens Timeup and closes the quiz.
                showInterstitialAd();
                startActivity(new Intent(QuiGam.this, Timeup.class));
                QuiGam.this.finish();
            }

        };

        // The timer has to exist before showQuestion runs, because showQuestion calls cancel and
        // start on it.
        countDownTimer.start();

        showQuestion();

    }

    public void showQuestion()
    {

        questionText.setText(currentQuestion.question);
        buttonA.setText(currentQuestion.optA);
        buttonB.setText(currentQuestion.optB);
        buttonC.setText(currentQuestion.optC);
        // Each question starts again from 10 seconds. cancel drops the pending ticks of the
        // previous run before start begins a new one, so two runs never share the counter.
        secondsLeft = 10;
        countDownTimer.cancel();
        countDownTimer.start();
        coinText.setText(String.valueOf(score));
        score += 10;

    }

    @Override
    public void onBackPressed()
    {
        super.finish();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stopping here keeps the timer from finishing and opening the time-up screen while the
        // quiz is not in front.
        countDownTimer.cancel();
    }

    /**
     * start() always begins a fresh eleven-second run, so secondsLeft starts again from 10. While
     * the correct dialog waits for Next the countdown stays stopped.
     */
    @Override
    public void onRestart()
    {
        super.onRestart();
        if (correctDialog == null || !correctDialog.isShowing())
        {
            secondsLeft = 10;
            countDownTimer.start();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        countDownTimer.cancel();
    }

    public void showCorrectDialog()
    {

        // A new dialog is made for each correct answer, and the field lets onRestart check whether
        // it is still showing.
        correctDialog = new Dialog(this);
        correctDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (correctDialog.getWindow() != null)
        {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            correctDialog.getWindow().setBackgroundDrawable(colorDrawable);
        }

        correctDialog.setContentView(R.layout.dialog_correct);
        // The dialog cannot be cancelled, so Next is the only way out, and the timer is stopped so
        // the question cannot time out while the dialog waits.
        correctDialog.setCancelable(false);
        correctDialog.show();
        countDownTimer.cancel();

        TextView correctText = correctDialog.findViewById(R.id.correctText);
        Button dialogButton = correctDialog.findViewById(R.id.dialogNext);

        correctText.setTypeface(dialogTypeface);
        dialogButton.setTypeface(dialogTypeface);

        dialogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                correctDialog.dismiss();
                // The index is advanced before the lookup below, so the next question is fetched.
                // The ad check comes first, so the ad request overlaps the new question.
                questionIndex++;
                correctStreak++;
                // Example: with adInterval 4, the 4th and 8th Next presses request an ad.
                if (correctStreak >= adInterval)
                {
                    showInterstitialAd();
                    countDownTimer.cancel();
                    correctStreak = 0;
                }

                currentQuestion = questions.get(questionIndex);
                showQuestion();

                // Undoes the green tint from the answer handler and re-enables the options that
                // were disabled before the dialog opened.
                buttonA.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E83F78")));
                buttonB.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E83F78")));
                buttonC.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E83F78")));

                buttonA.setEnabled(true);
                buttonB.setEnabled(true);
                buttonC.setEnabled(true);

            }
        });
    }

    /**
     * Disabling all three options prevents a second answer from being taken for the same question.
     */
    public void disableOptions()
    {

        buttonA.setEnabled(false);
        buttonB.setEnabled(false);
        buttonC.setEnabled(false);

    }

    public void showPlayAgain()
    {
        // The ad loads asynchronously, so the next screen starts and this activity finishes
        // without waiting for it.
        showInterstitialAd();
        startActivity(new Intent(this, PlayAgain.class));
        finish();
    }

    public void showWin()
    {
        showInterstitialAd();
        startActivity(new Intent(this, GamWin.class));
        finish();
    }


    /**
     * Each call creates a new InterstitialAd that replaces the field. The ad appears only from
     * onAdLoaded, and load errors are just logged, so the game flow never waits on or depends on
     * the ad.
     */
    public final void showInterstitialAd()
    {
        // Request an ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Interstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }
}
