package ads;

/**
 * Reports the outcome of an operation: onSuccess with no value, or onError with an AdException.
 */
public interface AdOperationCallback {
    void onError(AdException adError);

    void onSuccess();
}
