package app.ads.sdk;

/** Marks a listener that hears of an ad SDK's start-up; its members live on the SDK's own listener type. */
public interface SdkListener {
}
