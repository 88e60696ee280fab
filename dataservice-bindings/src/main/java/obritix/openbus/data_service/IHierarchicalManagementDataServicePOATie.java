/*
 * Lets an object that only implements IHierarchicalManagementDataServiceOperations act as a
 * servant without subclassing the POA base. The tie inherits _invoke's dispatch and forwards each
 * of the five operations to _delegate, passing arguments and results through unchanged and letting
 * declared exceptions pass straight back to the dispatcher. Because the delegate can be replaced
 * through _delegate(...), each request goes to whichever delegate is set when it arrives. An
 * optional POA given at construction takes precedence over the servant's default POA.
 */
package obritix.openbus.data_service;

import org.omg.PortableServer.POA;

/*
 * interface IHierarchicalManagementDataService
 */
public class IHierarchicalManagementDataServicePOATie extends
  IHierarchicalManagementDataServicePOA {

  /**
   * Target of every forwarded call; while it is null, each forwarded operation fails with
   * NullPointerException.
   */
  private obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _delegate;

  /**
   * Null unless the two-argument constructor is used, and _default_POA checks it first.
   */
  private POA _poa;

  public IHierarchicalManagementDataServicePOATie(
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations delegate) {
    this._delegate = delegate;
  }

  public IHierarchicalManagementDataServicePOATie(
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations delegate,
    POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }

  /**
   * Same narrowing as the base class _this(), repeated for the tie.
   */
  public obritix.openbus.data_service.IHierarchicalManagementDataService _this() {
    return obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .narrow(_this_object());
  }

  public obritix.openbus.data_service.IHierarchicalManagementDataService _this(
    org.omg.CORBA.ORB orb) {
    return obritix.openbus.data_service.IHierarchicalManagementDataServiceHelper
      .narrow(_this_object(orb));
  }

  /**
   * Returns the current delegate, which may differ from the one passed to the constructor if it
   * has since been replaced.
   */
  public obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations _delegate() {
    return this._delegate;
  }

  /**
   * Swaps the delegate that later requests are forwarded to; calls already running keep using the
   * object they started with.
   */
  public void _delegate(
    obritix.openbus.data_service.IHierarchicalManagementDataServiceOperations delegate) {
    this._delegate = delegate;
  }

  /**
   * Prefers the POA supplied at construction; without one it falls back to Servant._default_POA,
   * which returns the ORB's root POA.
   */
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    } else {
      return super._default_POA();
    }
  }

  // void deleteData(in DataKey fKey)
  //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
  public void deleteData(byte[] fKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // Exceptions thrown by the delegate are not caught here; they reach the base _invoke, which
    // turns them into exception replies.
    _delegate.deleteData(fKey);
  }

  // DataKey copyData(in DataKey fSourceKey, in DataKey fParentKey)
  //   raises (ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
  //           DataAccessDenied)
  public byte[] copyData(byte[] fSourceKey, byte[] fParentKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.UnknownViews,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // The delegate's key is returned as is, and the base _invoke writes it to the reply.
    return _delegate.copyData(fSourceKey, fParentKey);
  }

  // void updateData(in DataKey fKey, in DataKey fSourceKey)
  //   raises (ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
  //           DataAccessDenied)
  public void updateData(byte[] fKey, byte[] fSourceKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.UnknownViews,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    _delegate.updateData(fKey, fSourceKey);
  }

  // DataKey createData(in DataKey fPrototype, in DataDescription fParentKey)
  //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied,
  //           InvalidPrototype)
  public byte[] createData(byte[] fPrototype,
    obritix.openbus.data_service.DataDescription fParentKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied,
    obritix.openbus.data_service.InvalidPrototype {
    // The DataDescription argument is passed through as the object decoded by read_value.
    return _delegate.createData(fPrototype, fParentKey);
  }

  // void moveData(in DataKey fKey, in DataKey fNewParentKey)
  //   raises (ServiceFailure, UnknownViews, DataNotFound, InvalidDataKey,
  //           DataAccessDenied)
  public void moveData(byte[] fKey, byte[] fNewParentKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.UnknownViews,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // Like the other forwards, this adds no checks of its own before calling the delegate.
    _delegate.moveData(fKey, fNewParentKey);
  }

}
