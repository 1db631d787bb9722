/*
 * Numbers client platforms from 0 for UNKNOWN_OS to 3 for WEB, and getNumber returns that code for
 * protocol encoding.
 */
package messaging;

/** Client platform types */
public enum OsType implements proto.NumberedEnum {
  /** Unknown platform */
  UNKNOWN_OS(0),
  /** Android platform */
  ANDROID(1),
  /** iOS platform */
  IOS(2),
  /** Web platform */
  WEB(3),
  ;

  public final int value;

  private OsType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
