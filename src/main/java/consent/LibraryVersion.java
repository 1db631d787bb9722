/*
 * Holds an immutable name and version pair with value equality, so equal pairs collapse to one
 * entry in a set.
 */
package consent;

/** A {@code consent.LibraryVersion} consists of a library name and its corresponding version code. */
public final class LibraryVersion {
  public final String name;
  public final String version;

  public LibraryVersion(String name, String version) {
    this.name = name;
    // A null version is rejected with a NullPointerException.
    // The name is not checked.
    if (version == null) {
      throw new NullPointerException("Null version");
    } else {
      this.version = version;
    }
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion)o;
      return this.name.equals(other.name) && this.version.equals(other.version);
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Mixes both field hashes with the multiplier 1000003 in int arithmetic, which wraps on
    // overflow. Because it uses the same two fields as equals, the two stay consistent.
    int h = 1000003;
    h = h ^ this.name.hashCode();
    h = h * 1000003;
    h = h ^ this.version.hashCode();
    return h;
  }

  public String toString() {
    return "LibraryVersion{libraryName=" + this.name + ", version=" + this.version + "}";
  }
}
