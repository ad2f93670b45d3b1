package report;

/** Where an analytics event goes; the app has only its own log. */
public enum AnalyticsChannel {
    DEFAULT
}
