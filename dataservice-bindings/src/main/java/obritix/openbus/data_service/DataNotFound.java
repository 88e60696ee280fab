/*
 * CORBA user exception carrying the keys that could not be found.
 */
package obritix.openbus.data_service;

public final class DataNotFound extends org.omg.CORBA.UserException {

  public byte[][] fKey;

  public DataNotFound() {
    super(DataNotFoundHelper.id());
  }

  public DataNotFound(java.lang.String s, byte[][] fKey) {
    // The message is the repository ID, a space, then s.
    super(DataNotFoundHelper.id() + " " + s);
    this.fKey = fKey;
  }

  public DataNotFound(byte[][] fKey) {
    super(DataNotFoundHelper.id());
    this.fKey = fKey;
  }
}
