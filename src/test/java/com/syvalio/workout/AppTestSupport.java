package com.syvalio.workout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.PreferenceStore;
import unnamed.WorkoutHistory;
import unnamed.WorkoutPrefs;
import workoutserver.WorkoutServer;

/**
 * What the app's tests share: fresh singletons for each test's fresh application, the workout
 * server replacement as the HTTP proxy, and waiting for network answers on the main looper.
 */
public final class AppTestSupport {
    private static WorkoutServer server;

    /** Drops the singletons that hold the previous test's preferences. */
    public static void freshApp() throws Exception {
        for (Class<?> type : new Class<?>[] {AppPreferences.class, WorkoutPrefs.class, PreferenceStore.class, WorkoutHistory.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Starts the server replacement once and points the app at it. */
    public static void useServer() throws Exception {
        if (server == null) {
            server = WorkoutServer.start(0);
        }
        WorkoutServer.useAsProxy(server.getPort());
    }

    /** Points the app at a port where nothing listens, so every request fails. */
    public static void useNoServer() {
        WorkoutServer.useAsProxy(9);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
