package obritix.openbus.data_service;

/**
 * A named value attached to a data description.
 */
public final class Metadata implements org.omg.CORBA.portable.IDLEntity {

  public java.lang.String fName = "";

  public java.lang.String fValue = "";

  public Metadata() {}

  public Metadata(java.lang.String fName, java.lang.String fValue) {
    this.fName = fName;
    this.fValue = fValue;
  }

}
