/*
 * Robolectric tests of QuiGam and its result screens: questions seeded into TriviaDatabase, answer
 * colours, coins, interstitials every four right answers, the countdown, and which screen a right,
 * wrong or late answer opens.
 */
package com.pridalia.elitoboro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.storage.TriviaDatabase;

import com.facebook.ads.InterstitialAd;
import com.pridalia.elitoboro.Activity.QuiGam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static Button answer(QuiGam quiz, boolean right) {
        for (Button button : new Button[]{quiz.buttonA, quiz.buttonB, quiz.buttonC}) {
            // Matches by button text against the answer, so right=false returns the first wrong
            // option.
            if (button.getText().toString().equals(quiz.currentQuestion.answer) == right) {
                return button;
            }
        }
        // Reached only if no option fits, for example right requested but no button shows the
        // answer.
        throw new AssertionError("no such option");
    }

    private static void next(QuiGam quiz) {
        // Next lives in the dialog that a right answer shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void assertOpened(Class<? extends Activity> screen, Activity from) {
        assertTrue(from.isFinishing());
        assertEquals(screen.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theFirstRunStoresTheThirteenQuestionsAndLaterRunsReuseThem() {
        Host.open(QuiGam.class);
        Host.open(QuiGam.class);
        // Opening twice still leaves 13 rows, so the second open adds none.
        assertEquals(13, new TriviaDatabase(RuntimeEnvironment.getApplication()).getQuestions().size());
    }

    @Test
    public void aRightAnswerTurnsGreenAndNextShowsTheNextQuestionWithTenMoreCoins() {
        QuiGam quiz = Host.open(QuiGam.class);
        assertEquals(quiz.currentQuestion.optA, quiz.buttonA.getText().toString());
        assertEquals("0", quiz.coinText.getText().toString());
        Button right = answer(quiz, true);
        right.performClick();
        // A green tint marks the right choice and all options lock until Next.
        assertEquals(Color.GREEN, right.getBackgroundTintList().getDefaultColor());
        assertFalse(quiz.buttonA.isEnabled());
        Dialog correct = ShadowDialog.getLatestDialog();
        assertTrue(correct.isShowing());

        next(quiz);
        assertFalse(correct.isShowing());
        assertEquals(quiz.questions.get(1).question, quiz.questionText.getText().toString());
        // One right answer plus Next adds 10 coins: 0 becomes 10.
        assertEquals("10", quiz.coinText.getText().toString());
        assertTrue(quiz.buttonA.isEnabled() && quiz.buttonB.isEnabled() && quiz.buttonC.isEnabled());
        // Next restores the default tint.
        assertEquals(Color.parseColor("#E83F78"), right.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void allRightWinsWithAnInterstitialAfterEveryFourRightAnswers() {
        QuiGam quiz = Host.open(QuiGam.class);
        List<Integer> interstitialAfter = new ArrayList<>();
        InterstitialAd interstitial = null;
        // Answers questions 1 to 12, noting after which answer the interstitial reference changes.
        for (int question = 1; question < 13; question++) {
            answer(quiz, true).performClick();
            next(quiz);
            if (quiz.interstitialAd != interstitial) {
                interstitial = quiz.interstitialAd;
                interstitialAfter.add(question);
            }
        }
        // Changes after 4, 8 and 12 mean none before the fourth right answer, then a new one every
        // fourth.
        assertEquals(Arrays.asList(4, 8, 12), interstitialAfter);
        // Question 13, the last, wins.
        answer(quiz, true).performClick();
        assertOpened(GamWin.class, quiz);
    }

    @Test
    public void comingBackWhileTheCorrectDialogShowsKeepsTheCountdownStopped() {
        ActivityController<QuiGam> controller = Robolectric.buildActivity(QuiGam.class).setup();
        QuiGam quiz = controller.get();
        answer(quiz, true).performClick();
        // Sends the quiz to the background and back while the Correct dialog is up; 12 s of
        // idling, past the countdown, must still not finish it.
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void aWrongAnswerOpensPlayAgain() {
        QuiGam quiz = Host.open(QuiGam.class);
        answer(quiz, false).performClick();
        assertOpened(PlayAgain.class, quiz);
    }

    @Test
    public void noAnswerBeforeTheCountdownEndsOpensTimeup() {
        QuiGam quiz = Host.open(QuiGam.class);
        // 10 s is not yet enough; by 12 s the countdown has run out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(quiz.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpened(Timeup.class, quiz);
    }

    @Test
    public void backClosesTheQuiz() {
        QuiGam quiz = Host.open(QuiGam.class);
        // Back finishes the quiz directly.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void eachResultScreenShowsItsOutcomeAndOffersANewQuiz() {
        Map<Class<? extends PlayAgain>, String> outcomes = new LinkedHashMap<>();
        outcomes.put(GamWin.class, "You won!");
        outcomes.put(PlayAgain.class, "Wrong answer.");
        outcomes.put(Timeup.class, "Time is up!");
        for (Map.Entry<Class<? extends PlayAgain>, String> outcome : outcomes.entrySet()) {
            Activity result = Host.open(outcome.getKey());
            // The first child of the result layout's root holds the outcome text, which must start
            // with the expected words.
            ViewGroup layout = (ViewGroup) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(((TextView) layout.getChildAt(0)).getText().toString().startsWith(outcome.getValue()));
            // Play Again on each screen starts QuiGam and finishes the result screen.
            Host.click(result, "Play Again");
            assertOpened(QuiGam.class, result);
        }
    }
}
