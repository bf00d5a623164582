/*
 * Robolectric tests of the shared PanSizeRepository singleton's database: the rows seeded into a
 * new database, the upgrade of a hand-built version 1 file, and the insert, read, update and
 * delete of a pinned conversion. Suspend-style repository calls go through run(), which blocks on
 * a coroutine. LiveData results go through await(), which pumps the main looper through idle()
 * until a value arrives.
 */
package data.pinned;

import static com.drabelio.app.convert.Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import app.conversion.ResizeTarget;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final PanSizeRepository repository = PanSizeRepository.INSTANCE;

    @Test
    public void newDatabaseHoldsTheNineSeededPans() throws Exception {
        repository.createDatabase();
        List<ResizeTarget> pans = await(repository.observeResizeItems());
        assertEquals(9, pans.size());
        // The last of the nine seeded entries, at index 8, is expected to be a pan with a 25
        // diameter.
        assertEquals(25f, ((ResizeTarget.PanSizeTarget) pans.get(8)).getDiameter(), 0f);
    }

    @Test
    public void versionOneDatabaseMigratesToVersionTwo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is a private file, and this is the same database name the repository opens, so
        // the repository finds this file already present.
        SQLiteDatabase old = context.openOrCreateDatabase("drabelio_database", 0, null);
        // These three statements rebuild the version 1 schema by hand, including the PINNED_GROUP
        // table.
        old.execSQL("CREATE TABLE `PREDEFINED_PANS` (`uid` INTEGER NOT NULL, `diameter` REAL, `width` REAL, `length` REAL, `unitSystemId` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        old.execSQL("CREATE TABLE `PINNED_CONVERSIONS` (`fromResize` TEXT, `toResize` TEXT, `fromItem` TEXT NOT NULL, `toItem` TEXT NOT NULL, `ingredientResId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        old.execSQL("CREATE TABLE `PINNED_GROUP` (`id` INTEGER PRIMARY KEY NOT NULL)");
        // uid is left out, so SQLite assigns it from the integer primary key.
        old.execSQL("INSERT INTO `PREDEFINED_PANS` (`diameter`, `unitSystemId`) VALUES (?, ?)", new Object[]{8f, 0});
        // Marking the file as version 1 makes the repository's open run the upgrade to version 2.
        old.setVersion(1);
        old.close();

        repository.createDatabase();
        List<ResizeTarget> pans = await(repository.observeResizeItems());
        // The one row written above plus a 25 diameter pan at index 1 shows the upgrade adds a row
        // and keeps the old one.
        assertEquals(2, pans.size());
        assertEquals(25f, ((ResizeTarget.PanSizeTarget) pans.get(1)).getDiameter(), 0f);
        SQLiteDatabase migrated = context.openOrCreateDatabase("drabelio_database", 0, null);
        assertEquals(2, migrated.getVersion());
        try (Cursor cursor = migrated.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"PINNED_GROUP"})) {
            // No row in sqlite_master means the upgrade dropped the PINNED_GROUP table.
            assertFalse(cursor.moveToFirst());
        }
    }

    @Test
    public void pinnedConversionIsInsertedReadUpdatedAndDeleted() throws Exception {
        repository.createDatabase();
        run(c -> repository.insertConversion(new PinnedConversion(null, "4 servings", "1 oz", "28.35 g", null), c));
        List<PinnedConversion> pins = run(repository::getAllConversions);
        assertEquals(1, pins.size());
        assertEquals(new PinnedConversion(null, "4 servings", "1 oz", "28.35 g", null), pins.get(0));

        PinnedConversion changed = new PinnedConversion(null, null, "2 cups", "473 ml", null);
        // The stored position is copied over so the update targets the row that was just read.
        changed.setPosition(pins.get(0).getPosition());
        run(c -> repository.updateConversion(changed, c));
        pins = run(repository::getAllConversions);
        assertEquals(List.of(changed), pins);

        run(c -> repository.deleteConversion(changed, c));
        pins = run(repository::getAllConversions);
        assertEquals(List.of(), pins);
    }

    /** Runs one of the repository's suspend-form methods to its end. */
    static <T> T run(Function1<Continuation<T>, Object> call) throws InterruptedException {
        // runBlocking hands its own continuation to the call, so a call that suspends is awaited
        // until it resumes with its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<T>) continuation));
    }

    /** Waits (bounded) for Room's LiveData to deliver its first value on the main looper. */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        Object[] value = new Object[1];
        data.observeForever(v -> value[0] = v);
        // This allows up to 500 rounds of 10 ms, about 5 seconds. A null result means nothing
        // non-null arrived in that time.
        for (int i = 0; i < 500 && value[0] == null; i++) {
            idle();
            Thread.sleep(10);
        }
        return (T) value[0];
    }
}
