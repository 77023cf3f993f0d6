/*
 * Immutable pair of a long timestamp and its recorded Payload.
 */
package timing;

public final class TimedValue {
  public final long timestamp;
  public final Payload value;

  public TimedValue(long timestamp, Payload value) {
    this.timestamp = timestamp;
    this.value = value;
  }
}
