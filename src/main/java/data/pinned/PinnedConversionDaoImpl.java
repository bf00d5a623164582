/*
 * Room data access for pinned conversions stored in the PINNED_CONVERSIONS table. Insert, update
 * and delete each run a prepared statement from a shared adapter inside a transaction, and reads
 * map every cursor row back to a PinnedConversion. Each operation is suspending: the work goes
 * through CoroutinesRoom.execute with the caller's continuation. The entity's position field is
 * stored in the id column and is the key used by update and delete.
 */
package data.pinned;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PinnedConversionDaoImpl implements PinnedConversionDao {
    private final RoomDatabase database;
    /**
     * Reused for each insert; its statement binds the five value columns and then position as id.
     */
    private final EntityInsertionAdapter<PinnedConversion> insertionAdapter;
    /**
     * Deletes match on id alone, so the other fields of the passed item are not consulted.
     */
    private final EntityDeletionOrUpdateAdapter<PinnedConversion> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<PinnedConversion> updateAdapter;

    public PinnedConversionDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<PinnedConversion>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif binds a position of 0 as NULL rather than 0, which lets SQLite assign the
                // key if id is an integer primary key. OR ABORT makes a clashing id throw and undo
                // the statement.
                return "INSERT OR ABORT INTO `PINNED_CONVERSIONS` (`fromResize`,`toResize`,`fromItem`,`toItem`,`ingredientResId`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PinnedConversion item) {
                if (item.getFromResize() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getFromResize());
                }
                if (item.getToResize() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getToResize());
                }
                if (item.getFromItem() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getFromItem());
                }
                if (item.getToItem() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.getToItem());
                }
                if (item.getIngredientResId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, item.getIngredientResId().intValue());
                }
                // Position is bound last to match the sixth placeholder, id.
                statement.bindLong(6, item.getPosition());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PinnedConversion>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PINNED_CONVERSIONS` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PinnedConversion item) {
                // Example: an item with position 7 removes the row whose id is 7, and a missing id
                // deletes nothing without error.
                statement.bindLong(1, item.getPosition());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<PinnedConversion>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PINNED_CONVERSIONS` SET `fromResize` = ?,`toResize` = ?,`fromItem` = ?,`toItem` = ?,`ingredientResId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PinnedConversion item) {
                if (item.getFromResize() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getFromResize());
                }
                if (item.getToResize() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getToResize());
                }
                if (item.getFromItem() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getFromItem());
                }
                if (item.getToItem() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.getToItem());
                }
                if (item.getIngredientResId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, item.getIngredientResId().intValue());
                }
                // Position is bound both as the new id and in the WHERE clause, so an update
                // rewrites every column but keeps the row's key.
                statement.bindLong(6, item.getPosition());
                statement.bindLong(7, item.getPosition());
            }
        };
    }

    /**
     * No type converters are needed, since all columns are strings, integers or null.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertConversion(PinnedConversion item, Continuation<? super Unit> continuation) {
        // The true flag marks this as a write, run on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllConversions(Continuation<? super List<PinnedConversion>> continuation) {
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PINNED_CONVERSIONS", 0);
        // Lets cancelling the coroutine cancel the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<PinnedConversion>>() {
            @Override
            public List<PinnedConversion> call() {
                // The cursor is fully read inside this call and closed in the finally block.
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<PinnedConversion> list;
                try {
                    // Columns are looked up by name and throw if the table lacks one, which
                    // catches schema drift before any row is read.
                    int fromResizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromResize");
                    int toResizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toResize");
                    int fromItemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromItem");
                    int toItemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toItem");
                    int ingredientResIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ingredientResId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized from the row count so the list never has to grow while rows are added.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String fromResize = cursor.isNull(fromResizeIndex) ? null : cursor.getString(fromResizeIndex);
                        String toResize = cursor.isNull(toResizeIndex) ? null : cursor.getString(toResizeIndex);
                        String fromItem = cursor.isNull(fromItemIndex) ? null : cursor.getString(fromItemIndex);
                        String toItem = cursor.isNull(toItemIndex) ? null : cursor.getString(toItemIndex);
                        Integer ingredientResId = cursor.isNull(ingredientResIdIndex) ? null : Integer.valueOf(cursor.getInt(ingredientResIdIndex));
                        PinnedConversion item = new PinnedConversion(fromResize, toResize, fromItem, toItem, ingredientResId);
                        // Position is not a constructor argument, so it is set from the id column
                        // after building the item.
                        item.setPosition(cursor.getInt(idIndex));
                        list.add(item);
                    }
                } finally {
                    // Closing the cursor and releasing the pooled query both happen even if
                    // mapping a row throws.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object updateConversion(PinnedConversion item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Matches on the item's position; a row that does not exist updates nothing
                    // and raises no error.
                    updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteConversion(PinnedConversion item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Runs in its own transaction, so a failed delete leaves the table unchanged.
                    deletionAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
