/*
 * Process-wide entry point for pinned conversions and predefined pan sizes, holding one static
 * Room database. createDatabase must run first. It builds the database with the version 1 to 2
 * migration and a callback that seeds nine pans when the database is first created. Conversion
 * calls forward to the conversion DAO as suspend calls. Pan reads are mapped from Pan rows to
 * ResizeTarget values, and pan saves map back and update by uid.
 */
package data.pinned;

import android.content.ContentValues;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.drabelio.app.convert.persistence.database.AppDatabase;

import app.conversion.MeasureSystem;
import app.conversion.ResizeTarget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PanSizeRepository {
   public static final PanSizeRepository INSTANCE = new PanSizeRepository();
   /**
    * Only onCreate does any work, so seeding happens on first creation and never on later opens.
    */
   private static RoomDatabase.Callback callback;
   /**
    * Null until createDatabase runs, and every other database method dereferences it.
    */
   private static AppDatabase database;

   static {
      callback = new RoomDatabase.Callback() {
         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            PanSizeRepository.seedDatabase(PanSizeRepository.INSTANCE, db);
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
         }
      };
   }

   private PanSizeRepository() {
   }

   // Lets the database callback reach the private seeding method.
   public static final void seedDatabase(PanSizeRepository repository, SupportSQLiteDatabase db) {
      repository.insertPredefinedPans(db);
   }

   private static final List toResizeItems(List pans) {
      Iterable iterable = (Iterable)pans;
      byte defaultSize = 10;
      // Capacity is the list size when the input is a Collection, otherwise the default of 10.
      Collection items = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, defaultSize)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         items.add(PanMapper.toResizeItem((Pan)iterator.next()));
      }

      return (List)items;
   }

   /**
    * Seeds eight imperial pans, then one metric 25 round pan. No uid is supplied, so each row's
    * key comes from the table definition.
    */
   private final void insertPredefinedPans(SupportSQLiteDatabase db) {
      float nine = 9.0F;
      ContentValues values = new ContentValues();
      values.put("diameter", Float.valueOf(6.0F));
      MeasureSystem.ImperialSystem imperial = MeasureSystem.ImperialSystem.INSTANCE;
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      // 0 is the conflict-algorithm argument, meaning no special conflict handling.
      db.insert("PREDEFINED_PANS", 0, values);
      // A fresh ContentValues per row keeps an earlier diameter from leaking into a rectangle row.
      values = new ContentValues();
      values.put("diameter", Float.valueOf(8.0F));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      values.put("width", Float.valueOf(5.0F));
      values.put("length", Float.valueOf(nine));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      values.put("width", Float.valueOf(nine));
      values.put("length", Float.valueOf(nine));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      values.put("diameter", Float.valueOf(nine));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      values.put("diameter", Float.valueOf(12.0F));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      values.put("width", Float.valueOf(7.0F));
      values.put("length", Float.valueOf(11.0F));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      values.put("width", Float.valueOf(nine));
      values.put("length", Float.valueOf(13.0F));
      values.put("unitSystemId", Integer.valueOf(imperial.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
      values = new ContentValues();
      // The version 2 migration adds the same metric row, so both newly created and upgraded
      // databases hold it.
      values.put("diameter", Float.valueOf(25.0F));
      values.put("unitSystemId", Integer.valueOf(MeasureSystem.MetricSystem.INSTANCE.getId()));
      db.insert("PREDEFINED_PANS", 0, values);
   }

   public final Object deleteConversion(PinnedConversion conversion, Continuation<? super Unit> continuation) {
      Object result = database.conversionDao().deleteConversion(conversion, continuation);
      // Follows the suspend calling convention: the suspended marker is passed up unchanged so the
      // caller resumes later. Any other result means the call finished, and Unit is returned.
      if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object insertConversion(PinnedConversion conversion, Continuation<? super Unit> continuation) {
      Object result = database.conversionDao().insertConversion(conversion, continuation);
      if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final Object getAllConversions(Continuation<? super List<PinnedConversion>> continuation) {
      // Returns the DAO's result directly, either the suspended marker or the list.
      return database.conversionDao().getAllConversions(continuation);
   }

   public final LiveData<List<ResizeTarget>> observeResizeItems() {
      // The mapping reruns on each emission from the pan query and yields a new ResizeTarget list.
      LiveData items = Transformations.map(database.panDao().getPans(), pans -> toResizeItems(pans));
      return items;
   }

   public final void createDatabase() {
      // Replaces any earlier instance, so a second call builds another database object.
      database = AppDatabase.Companion.buildDatabase().addMigrations(PredefinedPanMigration.getMigration()).addCallback(callback).build();
   }

   public final Object updateConversion(PinnedConversion conversion, Continuation<? super Unit> continuation) {
      Object result = database.conversionDao().updateConversion(conversion, continuation);
      if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }

      return Unit.INSTANCE;
   }

   public final void savePan(int index, ResizeTarget resizeItem) {
      // index is the position in the displayed list, which the mapper turns into uid index + 1;
      // shapes other than round or rectangle throw.
      database.panDao().updatePan(PanMapper.toPan(resizeItem, index));
   }
}
