/*
 * Upgrades the database from version 1 to 2. It adds a metric round pan of diameter 25 to
 * PREDEFINED_PANS and drops the PINNED_GROUP table if it exists.
 */
package data.pinned;

import android.content.ContentValues;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.conversion.MeasureSystem;

public final class PredefinedPanMigration {
   private static final Migration migration;

   static {
      migration = new Migration(1, 2) {
         @Override
         public void migrate(SupportSQLiteDatabase database) {
            ContentValues values = new ContentValues();
            values.put("diameter", Float.valueOf(25.0F));
            values.put("unitSystemId", Integer.valueOf(MeasureSystem.MetricSystem.INSTANCE.getId()));
            // No uid is supplied, so the key comes from the table definition, as in the seeding on
            // create.
            database.insert("PREDEFINED_PANS", 0, values);
            database.execSQL("DROP TABLE IF EXISTS PINNED_GROUP");
         }
      };
   }

   public static final Migration getMigration() {
      return migration;
   }
}
