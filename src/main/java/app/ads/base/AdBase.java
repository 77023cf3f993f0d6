package app.ads.base;

/** The caller's callback of a permission request; it travels with each group the request asks for. */
public interface AdBase {
}
