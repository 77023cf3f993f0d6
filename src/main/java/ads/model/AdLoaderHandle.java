package ads.model;

/** The loader an AdRequestHolder hands its banner load to. */
public interface AdLoaderHandle extends AdManagerCallback {
}
