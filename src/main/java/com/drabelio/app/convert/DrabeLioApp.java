/*
 * Keeps a process-wide reference to the application object so code without a Context can reach it.
 * The static field is set in the constructor, so it is null until the framework has created the
 * application; the static getter returns that raw value, while the Companion getter throws instead
 * of returning null.
 */
package com.drabelio.app.convert;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maintains application context.
 */
public final class DrabeLioApp extends Application {

    /**
     * Written once per constructed instance; a later construction would overwrite it.
     */
    private static DrabeLioApp instance;
    public static final Companion Companion = new Companion(null);

    public DrabeLioApp() {
        instance = this;
    }

    public static DrabeLioApp getInstance() {
        return instance;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws Kotlin's UninitializedPropertyAccessException naming "instance" when called
         * before the application is constructed, so callers never receive null.
         */
        public final DrabeLioApp getInstance() {
            DrabeLioApp app = DrabeLioApp.getInstance();
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            }
            return app;
        }
    }
}
