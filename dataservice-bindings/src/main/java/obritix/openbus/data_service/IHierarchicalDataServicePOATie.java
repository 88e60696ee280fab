/*
 * Tie servant that lets any object implementing IHierarchicalDataServiceOperations be served over
 * CORBA without extending the skeleton. The inherited _invoke unmarshals each request and calls
 * the methods here, which pass the arguments unchanged to the current delegate and return its
 * result. Declared exceptions from the delegate travel back to _invoke, which turns them into
 * exception replies. An optional POA given at construction takes the place of the default POA.
 */
package obritix.openbus.data_service;

import org.omg.PortableServer.POA;

public class IHierarchicalDataServicePOATie extends IHierarchicalDataServicePOA
{

  /**
   * Target of every forwarded operation. It can be replaced at any time through
   * _delegate(delegate), and later requests go to the new object; if it is null, the next
   * operation call fails with NullPointerException.
   */
  private IHierarchicalDataServiceOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
   * the superclass.
   */
  private POA _poa;
  public IHierarchicalDataServicePOATie (IHierarchicalDataServiceOperations delegate)
  {
    this._delegate = delegate;
  }
  public IHierarchicalDataServicePOATie (IHierarchicalDataServiceOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public obritix.openbus.data_service.IHierarchicalDataService _this()
  {
    return obritix.openbus.data_service.IHierarchicalDataServiceHelper.narrow(_this_object());
  }
  public obritix.openbus.data_service.IHierarchicalDataService _this(org.omg.CORBA.ORB orb)
  {
    return obritix.openbus.data_service.IHierarchicalDataServiceHelper.narrow(_this_object(orb));
  }
  public IHierarchicalDataServiceOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replaces the target for later calls, while the servant itself and its activation stay the
   * same.
   */
  public void _delegate(IHierarchicalDataServiceOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA passed to the two-argument constructor if one was given, otherwise the result
   * of Servant._default_POA. This is the POA used for implicit activation through _this.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * Each operation below only forwards to _delegate with the same arguments and adds no checks of
   * its own, so how empty or null keys are handled is decided entirely by the delegate.
   */
  public void updateDataFrom (byte[] fKey, byte[] fSourceKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    _delegate.updateDataFrom(fKey, fSourceKey);
  } // updateDataFrom

  public obritix.openbus.data_service.DataDescription[] getRoots () throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.getRoots();
  } // getRoots

  public void moveData (byte[] fKey, byte[] fNewParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    _delegate.moveData(fKey, fNewParentKey);
  } // moveData

  public obritix.openbus.data_service.DataView[] getDataViewSeq (byte[][] fKeys, String fViewInterface) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViewInterface, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.getDataViewSeq(fKeys, fViewInterface);
  } // getDataViewSeq

  public byte[] copyDataFrom (byte[] fSourceKey, byte[] fParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.copyDataFrom(fSourceKey, fParentKey);
  } // copyDataFrom

  public void deleteData (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    _delegate.deleteData(fKey);
  } // deleteData

  public obritix.openbus.data_service.DataDescription getParent (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.getParent(fKey);
  } // getParent

  /**
   * The prototype bytes and the DataDescription are passed through as received, and the bytes the
   * delegate returns go back unchanged.
   */
  public byte[] createData (byte[] fPrototype, obritix.openbus.data_service.DataDescription fParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied, obritix.openbus.data_service.InvalidPrototype
  {
    return _delegate.createData(fPrototype, fParentKey);
  } // createData

  public void updateData (byte[] fKey, byte[] fSourceKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    _delegate.updateData(fKey, fSourceKey);
  } // updateData

  public obritix.openbus.data_service.DataDescription[] getChildren (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.getChildren(fKey);
  } // getChildren

  public obritix.openbus.data_service.DataView getDataView (byte[] fKey, String fViewInterface) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViewInterface, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.getDataView(fKey, fViewInterface);
  } // getDataView

  public obritix.openbus.data_service.DataDescription getDataDescription (byte[] fKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.getDataDescription(fKey);
  } // getDataDescription

  public byte[] copyData (byte[] fSourceKey, byte[] fParentKey) throws obritix.openbus.data_service.ServiceFailure, obritix.openbus.data_service.UnknownViews, obritix.openbus.data_service.DataNotFound, obritix.openbus.data_service.InvalidDataKey, obritix.openbus.data_service.DataAccessDenied
  {
    return _delegate.copyData(fSourceKey, fParentKey);
  } // copyData

} // class IHierarchicalDataServicePOATie
