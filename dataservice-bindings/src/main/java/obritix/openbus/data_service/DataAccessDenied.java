/*
 * CORBA user exception with no fields; the no-argument form uses its repository ID as the message.
 */
package obritix.openbus.data_service;

public final class DataAccessDenied extends org.omg.CORBA.UserException {

  public DataAccessDenied() {
    super(DataAccessDeniedHelper.id());
  }

  public DataAccessDenied(String s) {
    super(s);
  }

}
