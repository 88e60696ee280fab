/*
 * A CORBA user exception with no fields; the no-argument constructor reports its repository id as
 * the message.
 */
package obritix.openbus.data_service;

public final class UnknownViewInterface extends org.omg.CORBA.UserException {

  public UnknownViewInterface() {
    super(UnknownViewInterfaceHelper.id());
  }

  public UnknownViewInterface(String s) {
    super(s);
  }

}
