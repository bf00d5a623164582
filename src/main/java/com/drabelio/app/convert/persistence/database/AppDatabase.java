/*
 * Declares the Room database with two DAOs and supplies a builder bound to the application context
 * under the file name "drabelio_database". buildDatabase only configures the builder; callers
 * still apply options and call build().
 */
package com.drabelio.app.convert.persistence.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.drabelio.app.convert.DrabeLioApp;

import data.pinned.PanDao;
import data.pinned.PinnedConversionDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Room supplies the implementation; the subclass creates it once and reuses it.
     */
    public abstract PinnedConversionDao conversionDao();

    public abstract PanDao panDao();

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RoomDatabase.Builder<AppDatabase> buildDatabase() {
            // Needs the application instance, so this must not run before DrabeLioApp is
            // constructed.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(DrabeLioApp.Companion.getInstance(), AppDatabase.class, "drabelio_database");
            Intrinsics.checkNotNullExpressionValue(builder, "databaseBuilder(DrabeLioAp\u2026lass.java, DATABASE_NAME)");
            // The builder is returned unbuilt, so each call yields a separate configuration and no
            // database is opened here.
            return builder;
        }
    }

    public static final Companion Companion = new Companion(null);
}
