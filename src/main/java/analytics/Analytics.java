package analytics;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import log.Logger;
import report.AnalyticsChannel;

/**
 * The app's analytics: events with an id and named parameters, and the time spent on each page.
 * There is no analytics server; every event is written to the log under the tag "Analytics".
 * Callers reach the one instance and start an event under several names; all of them give a
 * fresh {@link Builder}.
 */
public class Analytics {

    static final String TAG = "Analytics";

    public static final Analytics instance = new Analytics();

    private final Map<String, Long> pageStarts = new HashMap<>();

    public static Analytics getInstance() {
        return instance;
    }

    public static Analytics get() {
        return instance;
    }

    public static Analytics instance() {
        return instance;
    }

    public static Analytics inst() {
        return instance;
    }

    public static Analytics with() {
        return instance;
    }

    public Builder newEvent() {
        return new Builder();
    }

    public Builder createEvent() {
        return newEvent();
    }

    public Builder newBuilder() {
        return newEvent();
    }

    public Builder newEventBuilder() {
        return newEvent();
    }

    public Builder builder() {
        return newEvent();
    }

    public Builder event() {
        return newEvent();
    }

    public Builder getEvent() {
        return newEvent();
    }

    public Builder params() {
        return newEvent();
    }

    public Builder eventTrigger() {
        return newEvent();
    }

    public Builder getDataBuilder() {
        return newEvent();
    }

    public Builder getTracker() {
        return newEvent();
    }

    public Builder tracker() {
        return newEvent();
    }

    public Builder getReporter() {
        return newEvent();
    }

    public Builder reporter() {
        return newEvent();
    }

    public Builder getEventReporter() {
        return newEvent();
    }

    public Builder eventReporter() {
        return newEvent();
    }

    public Builder getEventRecorder() {
        return newEvent();
    }

    public Builder getEventTracker() {
        return newEvent();
    }

    public Builder getStatTracker() {
        return newEvent();
    }

    public Builder getStatistic() {
        return newEvent();
    }

    /** Starts timing the page. */
    public void onPageResume(Activity page) {
        synchronized (pageStarts) {
            pageStarts.put(page.getClass().getName(), System.currentTimeMillis());
        }
    }

    /** Logs the time spent on the page since it resumed. */
    public void onPagePause(Activity page) {
        Long start;
        synchronized (pageStarts) {
            start = pageStarts.remove(page.getClass().getName());
        }
        if (start != null) {
            Logger.info(TAG, "page " + page.getClass().getSimpleName() + " "
                    + (System.currentTimeMillis() - start) + " ms");
        }
    }

    /** Forgets the pages still being timed: the app is closing. */
    public void release() {
        synchronized (pageStarts) {
            pageStarts.clear();
        }
    }

    /** One event: its named parameters, then the id it is sent under. */
    public static class Builder {
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String source;
        private boolean click;

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, Object value) {
            return put(key, value);
        }

        public Builder addParam(String key, Object value) {
            return put(key, value);
        }

        public Builder param(String key, Object value) {
            return put(key, value);
        }

        public Builder putParam(String key, Object value) {
            return put(key, value);
        }

        public Builder custom(String key, Object value) {
            return put(key, value);
        }

        public Builder appendString(String key, Object value) {
            return put(key, value);
        }

        public Builder bindParams(String key, Object value) {
            return put(key, value);
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /** Marks the event as caused by the user's tap. */
        public Builder markClick() {
            click = true;
            return this;
        }

        private void write(String id) {
            Logger.info(TAG, "event " + id + (click ? " click" : "")
                    + (source != null ? " source=" + source : "") + " " + params);
        }

        public void send(int eventId) {
            write(String.valueOf(eventId));
        }

        public void report(int eventId) {
            send(eventId);
        }

        public void track(int eventId) {
            send(eventId);
        }

        public void trackEvent(int eventId) {
            send(eventId);
        }

        public void logEvent(int eventId) {
            send(eventId);
        }

        public void click(int eventId) {
            send(eventId);
        }

        public void onEvent(int eventId) {
            send(eventId);
        }

        public void record(int eventId) {
            send(eventId);
        }

        public void event(int eventId) {
            send(eventId);
        }

        public void trigger(int eventId) {
            send(eventId);
        }

        /** An event known by its source and parameters only. */
        public void reportTo(AnalyticsChannel channel) {
            write("to " + channel);
        }
    }
}
