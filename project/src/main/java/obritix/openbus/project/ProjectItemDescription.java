/*
 * Holds the project-specific fields of a CORBA value type on top of the DataDescription it
 * extends, and marshals them by hand. _type reports the TypeCode built by
 * ProjectItemDescriptionHelper, and _truncatable_ids gives the same repository id as that helper's
 * id().
 */
package obritix.openbus.project;

/**
 * A DataDescription of a project item. _write and _read write and read the base's fields first,
 * then these, in the order of the members in ProjectItemDescriptionHelper.type().
 */
abstract public class ProjectItemDescription extends
    obritix.openbus.data_service.DataDescription {

  /**
   * The four strings start as empty strings rather than null, matching what the implementation
   * stores when given null.
   */
  public String fOwner = "";

  public String fDescription = "";

  public String fPath = "";

  public String fType = "";

  public long fSize;

  public boolean fIsContainer;

  public boolean fCanRead;

  public boolean fCanWrite;

  public long fCreationDate;

  public long fModificationDate;

  private String[] _truncatable_ids = {"IDL:obritix/openbus/project/ProjectItemDescription:1.0"};

  public void _write(org.omg.CORBA.portable.OutputStream ostream) {
    super._write(ostream);
    ostream.write_string(fOwner);
    ostream.write_string(fDescription);
    ostream.write_string(fPath);
    ostream.write_string(fType);
    ostream.write_longlong(fSize);
    ostream.write_boolean(fIsContainer);
    ostream.write_boolean(fCanRead);
    ostream.write_boolean(fCanWrite);
    ostream.write_longlong(fCreationDate);
    ostream.write_longlong(fModificationDate);
  }

  /**
   * Reads must match the writes one for one in kind and order, because the stream carries no field
   * names. Swapping two reads of the same kind would silently exchange values, and swapping
   * different kinds would misread every later field.
   */
  public void _read(org.omg.CORBA.portable.InputStream istream) {
    super._read(istream);
    fOwner = istream.read_string();
    fDescription = istream.read_string();
    fPath = istream.read_string();
    fType = istream.read_string();
    fSize = istream.read_longlong();
    fIsContainer = istream.read_boolean();
    fCanRead = istream.read_boolean();
    fCanWrite = istream.read_boolean();
    fCreationDate = istream.read_longlong();
    fModificationDate = istream.read_longlong();
  }

  public java.lang.String[] _truncatable_ids() {
    return _truncatable_ids;
  }

  public org.omg.CORBA.TypeCode _type() {
    return obritix.openbus.project.ProjectItemDescriptionHelper.type();
  }

}
