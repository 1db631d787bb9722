/*
 * Maps notification feedback events to fixed integer codes. getNumber returns that code so
 * protocol code can serialize an event as its number, with UNKNOWN_EVENT holding 0 as the default.
 */
package messaging;

/** Types of Notifications for response */
public enum EventType implements proto.NumberedEnum {
  /** Unknown default notification */
  UNKNOWN_EVENT(0),
  /** The event that the notification message is delivered on the client device. */
  MESSAGE_DELIVERED(1),
  /** The event that users open the notification that is visual on the client device. */
  MESSAGE_OPEN(2),
  ;

  public final int value;

  private EventType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
