/*
 * Holds a protocol version as a major and minor number, read from and written to the wire as two
 * unsigned bytes, major first, so writeTo emits what the stream constructor reads.
 */
package iaik.security.ssl;

import java.io.IOException;

class ProtocolVersion {

  protected int major;

  protected int minor;

  protected ProtocolVersion(SSLInputStream in) throws IOException {
    major = in.readUInt8();
    minor = in.readUInt8();
  }

  /**
   * Defaults to 3.0, the version number that SSL 3.0 uses.
   */
  protected ProtocolVersion() {
    major = 3;
    minor = 0;
  }

  protected void writeTo(OutputRecord out) throws IOException {
    out.writeUInt8(major);
    out.writeUInt8(minor);
  }

  protected int getMajor() {
    return major;
  }

  protected int getMinor() {
    return minor;
  }

  /**
   * Formats as "major.minor", for example "3.0" for the default version.
   */
  public String toString() {
    return (new StringBuffer()).append(major).append(".").append(minor).toString();
  }
}
