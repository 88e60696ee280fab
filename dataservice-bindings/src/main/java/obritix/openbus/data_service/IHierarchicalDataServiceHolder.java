/*
 * Wraps one IHierarchicalDataService reference so it can be passed as a CORBA out or inout
 * argument. Reading, writing and type lookup are all handed to IHierarchicalDataServiceHelper.
 */
package obritix.openbus.data_service;

public final class IHierarchicalDataServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public obritix.openbus.data_service.IHierarchicalDataService value = null;

  public IHierarchicalDataServiceHolder ()
  {
  }

  public IHierarchicalDataServiceHolder (obritix.openbus.data_service.IHierarchicalDataService initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the reference read from the stream, so any earlier value is dropped.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = obritix.openbus.data_service.IHierarchicalDataServiceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    obritix.openbus.data_service.IHierarchicalDataServiceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return obritix.openbus.data_service.IHierarchicalDataServiceHelper.type ();
  }

}
