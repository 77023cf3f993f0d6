package ads;

/** An error the bundled Vungle ad SDK reports to its listeners. */
public abstract class AdException extends Exception {
   public AdException(String message) {
      super(message);
   }
}
