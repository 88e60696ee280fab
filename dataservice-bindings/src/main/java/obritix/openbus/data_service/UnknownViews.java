/*
 * A field-free CORBA user exception whose default message is its repository id.
 */
package obritix.openbus.data_service;

public final class UnknownViews extends org.omg.CORBA.UserException {

  public UnknownViews() {
    super(UnknownViewsHelper.id());
  }

  public UnknownViews(String s) {
    super(s);
  }

}
