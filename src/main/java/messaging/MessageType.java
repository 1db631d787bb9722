/*
 * Assigns each message kind a stable integer code, from 0 for UNKNOWN to 3 for
 * DISPLAY_NOTIFICATION, and getNumber returns it for protocol encoding.
 */
package messaging;

/** Different types of messages */
public enum MessageType implements proto.NumberedEnum {
  /** Unknown (default) */
  UNKNOWN(0),
  /** Normal data push */
  DATA_MESSAGE(1),
  /** Topic push */
  TOPIC(2),
  /** Notification display push */
  DISPLAY_NOTIFICATION(3),
  ;

  public final int value;

  private MessageType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
