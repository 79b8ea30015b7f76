/*
 * Creates and reads a single SQLite table of multiple-choice questions, each with three options
 * and an answer. The helper opens the TQuiz.db file at schema version 3; onCreate and onUpgrade
 * build the same TQ table, and getQuestions loads every row into TriviaQuestion objects.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pridalia.elitoboro.Questions.TriviaQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper that creates the question table and reads the questions.
 */
public class TriviaDatabase extends SQLiteOpenHelper {

    public TriviaDatabase(Context context) {
        super(context, "TQuiz.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDB) {
        sqliteDB.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT " + ", QUESTION VARCHAR(255), " + "OPTA VARCHAR(255), " + "OPTB VARCHAR(255), " + "OPTC VARCHAR(255), " + "ANSWER VARCHAR(255));");
    }

    /**
     * Any version change drops TQ and recreates it empty, so stored questions do not survive an
     * upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TQ");
        sqLiteDatabase.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT " + ", QUESTION VARCHAR(255), " + "OPTA VARCHAR(255), " + "OPTB VARCHAR(255), " + "OPTC VARCHAR(255), " + "ANSWER VARCHAR(255));");
    }

    public List<TriviaQuestion> getQuestions() {
        List<TriviaQuestion> questions = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // No selection or ordering is given, so every row comes back in whatever order SQLite
        // returns; an empty table yields an empty list.
        Cursor cursor = db.query("TQ", new String[]{"_UID", "QUESTION", "OPTA", "OPTB", "OPTC", "ANSWER"}, /*selections*/
                null, /*selected values*/
                null, /*group by*/
                null, /* having */
                null, /*order by*/
                null);
        while (cursor.moveToNext()) {
            TriviaQuestion question = new TriviaQuestion();
            // Indexes follow the projection array above, so index 0 (_UID) is read but not used;
            // reordering that array means changing these indexes too.
            question.question = cursor.getString(1);
            question.optA = cursor.getString(2);
            question.optB = cursor.getString(3);
            question.optC = cursor.getString(4);
            question.answer = cursor.getString(5);
            questions.add(question);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        cursor.close();
        // The database is closed before returning, so callers must not keep using it.
        db.close();
        return questions;
    }
}
