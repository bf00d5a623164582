/*
 * Room implementation of the pan table access. An update binds a pan's fields into a prepared
 * UPDATE keyed by uid and runs it inside a transaction. A read runs SELECT * on PREDEFINED_PANS
 * and emits a fresh list through LiveData whenever the invalidation tracker sees that table
 * change. Null dimension columns map to null Floats in both directions.
 */
package data.pinned;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PanDaoImpl implements PanDao {
   private final RoomDatabase database;
   /**
    * Built once with the SQL and the binding below; handle() binds a pan and executes the
    * statement.
    */
   private final EntityDeletionOrUpdateAdapter<Pan> updateAdapter;

   public PanDaoImpl(RoomDatabase database) {
      this.database = database;
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<Pan>(database) {
         @Override
         public String createQuery() {
            // uid is both a SET value and the WHERE key, so an update rewrites only the row whose
            // uid already matches; a pan with no matching row changes nothing.
            return "UPDATE OR ABORT `PREDEFINED_PANS` SET `uid` = ?,`diameter` = ?,`width` = ?,`length` = ?,`unitSystemId` = ? WHERE `uid` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Pan pan) {
            statement.bindLong(1, pan.getUid());
            if(pan.getDiameter() == null) {
               statement.bindNull(2);
            } else {
               // Floats are widened to double for binding; reads narrow them back with getFloat.
               statement.bindDouble(2, (double)pan.getDiameter().floatValue());
            }

            if(pan.getWidth() == null) {
               statement.bindNull(3);
            } else {
               statement.bindDouble(3, (double)pan.getWidth().floatValue());
            }

            if(pan.getLength() == null) {
               statement.bindNull(4);
            } else {
               statement.bindDouble(4, (double)pan.getLength().floatValue());
            }

            statement.bindLong(5, (long)pan.getUnitSystemId());
            // Parameter 6 is the WHERE uid, bound to the same value as parameter 1.
            statement.bindLong(6, pan.getUid());
         }
      };
   }

   /**
    * Empty because every column is a plain or boxed number needing no type converter.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void updatePan(Pan pan) {
      // Throws if called from within a suspending Room transaction, before any work starts.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.updateAdapter.handle(pan);
         // Reached only if handle() returns normally; an exception skips it, so endTransaction
         // rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public LiveData<List<Pan>> getPans() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PREDEFINED_PANS", 0);
      // false means the read is not wrapped in a transaction; the callable reruns on each
      // invalidation of PREDEFINED_PANS.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"PREDEFINED_PANS"}, false, new Callable<List<Pan>>() {
         @Override
         public List<Pan> call() {
            Cursor cursor = DBUtil.query(PanDaoImpl.this.database, query, false, (CancellationSignal)null);

            ArrayList<Pan> pans;
            try {
               int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int diameterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diameter");
               int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
               int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
               int unitSystemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitSystemId");
               pans = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  Float diameter;
                  // isNull is checked first so that a NULL column stays null instead of being read
                  // as a number.
                  if(cursor.isNull(diameterIndex)) {
                     diameter = null;
                  } else {
                     diameter = Float.valueOf(cursor.getFloat(diameterIndex));
                  }

                  Float width;
                  if(cursor.isNull(widthIndex)) {
                     width = null;
                  } else {
                     width = Float.valueOf(cursor.getFloat(widthIndex));
                  }

                  Float length;
                  if(cursor.isNull(lengthIndex)) {
                     length = null;
                  } else {
                     length = Float.valueOf(cursor.getFloat(lengthIndex));
                  }

                  int unitSystemId = cursor.getInt(unitSystemIdIndex);
                  int uid = cursor.getInt(uidIndex);
                  pans.add(new Pan(uid, diameter, width, length, unitSystemId));
               }
            } finally {
               // Closed in finally so the cursor is released even if a column lookup throws.
               cursor.close();
            }

            return pans;
         }

         @Override
         protected void finalize() {
            // The acquired query is reused on every rerun and is released only when this callable
            // is finalized.
            query.release();
         }
      });
   }
}
