/*
 * Keeps analytics events on disk until an upload answer removes them, and keeps the upload timer
 * alive. store appends to the preferences array and starts or reuses the timer; removeSent later
 * strips sent entries from both stores. Both hold storeLock, so an event stored during an upload
 * survives the rewrite that follows. isSending marks an upload in flight and is cleared by
 * onSendFailure or by the owning BaseAnalytics.
 */
package com.payu.payuanalytics.analytics.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.payu.custombrowser.widgets.DispatchTimerTask;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
/**
 * Event store and upload scheduler. New events go to the preferences file fileName under storageKey
 * (readPendingEvents); older events may sit in the file fileName in the app's files dir (readEvents).
 * A DispatchTimerTask(this, 1) on timer uploads both.
 */
public final class AnalyticsManager {
    static final long PERIOD_MS = 5000;

    public volatile boolean isSending;
    public volatile boolean hasStoredEvents;
    public final Context context;
    public final String fileName;
    public final String storageKey;
    public volatile Timer timer;
    /**
     * The logger that owns this manager; BaseAnalytics passes itself here.
     */
    public final BaseAnalytics requestConfig;
    // Not the instance monitor: a tick holds that while it waits for isSending to clear.
    private final Object storeLock = new Object();

    public AnalyticsManager(Context context, String fileName, String storageKey, BaseAnalytics requestConfig) {
        this.context = context;
        this.fileName = fileName;
        this.storageKey = storageKey;
        this.requestConfig = requestConfig;
    }

    /** The stored-events file's text, or null when there is none. Read errors are thrown unchecked. */
    public static String readEvents(Context context, String fileName) {
        // Reads the whole file into memory as UTF-8; a missing file gives null.
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The pending events (a JSON array text) kept under key in the preferences file fileName. */
    public static String readPendingEvents(Context context, String fileName, String key) {
        // Null when the key was never written or was removed after everything was sent.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Appends each pending entry to events in order and returns that same array, so the caller's
     * array changes: [a, b] and [c] give [a, b, c]. An empty pending leaves events unchanged.
     */
    public JSONArray mergeEvents(JSONArray events, JSONArray pending) throws JSONException {
        for (int i = 0; i < pending.length(); i++) {
            events.put(pending.get(i));
        }
        return events;
    }

    public void onSendFailure() {
        isSending = false;
    }

    /** Appends one event to the pending store and makes sure the upload timer runs. */
    public void store(Object event) {
        synchronized (storeLock) {
            String stored = readPendingEvents(context, fileName, storageKey);
            JSONArray events;
            try {
                // Text shorter than two characters cannot hold a JSON array, and unreadable text
                // is dropped, so a damaged store restarts from an empty array instead of blocking
                // new events.
                events = stored == null || stored.length() < 2 ? new JSONArray() : new JSONArray(stored);
            } catch (JSONException e) {
                events = new JSONArray();
            }
            events.put(event);
            // commit writes synchronously, so the event is on disk before the timer is started or
            // checked.
            prefs().edit().putString(storageKey, events.toString()).commit();
            startTimer();
        }
    }

    /** Drops the uploaded events (one stored entry per sent entry) from both stores. */
    public void removeSent(String sentJson) throws JSONException, IOException {
        synchronized (storeLock) {
            // Entries are matched by their JSON text, and each sent entry consumes at most one
            // stored match.
            List<String> sent = new ArrayList<>();
            JSONArray sentArray = new JSONArray(sentJson);
            for (int i = 0; i < sentArray.length(); i++) {
                sent.add(sentArray.get(i).toString());
            }
            // The preferences pass runs first and consumes matches from sent, so an event leaves
            // only one store. For example, stored [a, a, b] with sent [a] leaves [a, b].
            JSONArray pending = remaining(readPendingEvents(context, fileName, storageKey), sent);
            // Null means the store is absent or too short to hold an array, so it is left as it
            // is.
            if (pending != null) {
                if (pending.length() == 0) {
                    prefs().edit().remove(storageKey).commit();
                } else {
                    prefs().edit().putString(storageKey, pending.toString()).commit();
                }
            }
            File file = new File(context.getFilesDir(), fileName);
            JSONArray stored = remaining(readEvents(context, fileName), sent);
            if (stored != null) {
                if (stored.length() == 0) {
                    file.delete();
                } else {
                    Files.write(file.toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * Returns the entries of json without the sent ones and removes each match from sent; null
     * signals that there is nothing to rewrite.
     */
    private static JSONArray remaining(String json, List<String> sent) throws JSONException {
        if (json == null || json.length() < 2) {
            return null;
        }
        JSONArray all = new JSONArray(json);
        JSONArray rest = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (!sent.remove(all.get(i).toString())) {
                rest.put(all.get(i));
            }
        }
        return rest;
    }

    /** Keeps the running timer; a cancelled (or dead) one is replaced by a new one. */
    private void startTimer() {
        // Scheduling on a cancelled Timer throws IllegalStateException, so a no-op task tests
        // whether the current timer still runs.
        if (timer != null) {
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 0);
                return;
            } catch (IllegalStateException cancelled) {
                // The tick cancelled it when nothing was left to send.
            }
        }
        // A daemon timer does not keep the process alive. startTimer is called only from store,
        // under storeLock, so two stores cannot start two timers.
        timer = new Timer("analytics", true);
        timer.schedule(new DispatchTimerTask(this, 1), 0, PERIOD_MS);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
