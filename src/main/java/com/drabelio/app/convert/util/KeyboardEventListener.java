/*
 * Reports soft-keyboard visibility changes for an activity to a Boolean callback. The constructor
 * reports the current state at once, registers for lifecycle events and attaches a global-layout
 * listener to the activity's content view. That listener re-checks visibility on every layout pass
 * and calls back only when the value flips. On ON_DESTROY the listener is removed from the content
 * view's tree observer.
 */
package com.drabelio.app.convert.util;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unit.formatting.ActivityExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to keyboard events. Will notify through callback if keyboard is being shown/hidden.
 */
public final class KeyboardEventListener implements LifecycleObserver {

    private final AppCompatActivity activity;
    private final Function1<Boolean, Unit> callback;
    /**
     * Kept in a field so the identical object can be removed again on destroy.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    public KeyboardEventListener(
            AppCompatActivity activity,
            Function1<? super Boolean, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Captured when the listener is built, before the constructor's own callback, so the
            // first layout pass only reports a change that happened after construction.
            private boolean keyboardShown = ActivityExtensionsKt.isKeyboardVisible(KeyboardEventListener.getActivity(KeyboardEventListener.this));

            @Override
            public void onGlobalLayout() {
                boolean shown = ActivityExtensionsKt.isKeyboardVisible(KeyboardEventListener.getActivity(KeyboardEventListener.this));
                // Layout passes that leave visibility unchanged are ignored, so the callback fires
                // once per show or hide, not on every relayout.
                if (shown == this.keyboardShown) { return; }

                KeyboardEventListener.dispatchState(KeyboardEventListener.this, shown);
                // Updated after dispatch, so the callback runs while the stored state still holds
                // the previous value.
                this.keyboardShown = shown;
            }
        };
        // The callback runs synchronously inside the constructor, before any layout pass, so
        // callers must be ready to handle it during construction.
        this.notifyCallback(ActivityExtensionsKt.isKeyboardVisible(activity));
        // Registers for lifecycle events, so that the layout listener is removed when the activity
        // is destroyed.
        activity.getLifecycle().addObserver(this);
        registerLayoutListener();
    }

    public static final void dispatchState(KeyboardEventListener keyboardEventListener, boolean shown) {
        keyboardEventListener.notifyCallback(shown);
    }

    /**
     * Static accessor used by the anonymous listener to read the private activity field.
     */
    public static final AppCompatActivity getActivity(KeyboardEventListener listener) { return listener.activity; }

    private final void notifyCallback(boolean state) {
        if (state) {
            callback.invoke(true);
        } else if (!state) {
            callback.invoke(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void unregisterLayoutListener() {
        // Uses the content view's current ViewTreeObserver; removal only succeeds if this is the
        // same observer the listener was added to.
        ActivityExtensionsKt.getContentView(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    private final void registerLayoutListener() {
        ViewTreeObserver observer = ActivityExtensionsKt.getContentView(activity).getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this.layoutListener);
    }
}
