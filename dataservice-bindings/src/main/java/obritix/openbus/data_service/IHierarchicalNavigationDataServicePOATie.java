/*
 * Lets any implementation of IHierarchicalNavigationDataServiceOperations serve requests without
 * extending the POA base class. The tie inherits the request decoding in _invoke and forwards each
 * of the six navigation operations to _delegate, returning its results and letting its declared
 * exceptions flow back to the dispatcher, which turns them into exception replies. The delegate
 * can be swapped at run time, and each call uses whichever delegate is current when it runs. An
 * optional POA given to the constructor overrides the default POA.
 */
package obritix.openbus.data_service;

import org.omg.PortableServer.POA;

/*
 * interface IHierarchicalNavigationDataService
 */
public class IHierarchicalNavigationDataServicePOATie extends
  IHierarchicalNavigationDataServicePOA {

  /**
   * Receives every forwarded operation; while it is null, each forwarded call throws
   * NullPointerException.
   */
  private obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _delegate;

  /**
   * Set only by the two-argument constructor; consulted by _default_POA.
   */
  private POA _poa;

  public IHierarchicalNavigationDataServicePOATie(
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations delegate) {
    this._delegate = delegate;
  }

  public IHierarchicalNavigationDataServicePOATie(
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations delegate,
    POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }

  /**
   * Returns the reference for this tie, narrowed to the navigation interface.
   */
  public obritix.openbus.data_service.IHierarchicalNavigationDataService _this() {
    return obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .narrow(_this_object());
  }

  public obritix.openbus.data_service.IHierarchicalNavigationDataService _this(
    org.omg.CORBA.ORB orb) {
    return obritix.openbus.data_service.IHierarchicalNavigationDataServiceHelper
      .narrow(_this_object(orb));
  }

  /**
   * Exposes the current delegate so callers can inspect it or wrap it before handing it back
   * through the setter.
   */
  public obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations _delegate() {
    return this._delegate;
  }

  /**
   * Replaces the delegate for later requests without re-registering the tie with any POA.
   */
  public void _delegate(
    obritix.openbus.data_service.IHierarchicalNavigationDataServiceOperations delegate) {
    this._delegate = delegate;
  }

  /**
   * Uses the POA given at construction when present, otherwise Servant._default_POA, which returns
   * the ORB's root POA.
   */
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    } else {
      return super._default_POA();
    }
  }

  // DataView getDataView(in DataKey fKey, in ViewInterface fViewInterface)
  //   raises (ServiceFailure, UnknownViewInterface, DataNotFound,
  //           InvalidDataKey, DataAccessDenied)
  public obritix.openbus.data_service.DataView getDataView(byte[] fKey,
    java.lang.String fViewInterface) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.UnknownViewInterface,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // Both the key and the view interface string are passed to the delegate exactly as decoded.
    return _delegate.getDataView(fKey, fViewInterface);
  }

  // DataDescription getParent(in DataKey fKey)
  //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
  public obritix.openbus.data_service.DataDescription getParent(byte[] fKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // The returned description goes back to the base _invoke, which writes it as a valuetype.
    return _delegate.getParent(fKey);
  }

  // DataDescriptionSeq getRoots()
  //   raises (ServiceFailure, DataAccessDenied)
  public obritix.openbus.data_service.DataDescription[] getRoots() throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.DataAccessDenied {
    // Takes no arguments; the delegate alone decides which descriptions count as roots.
    return _delegate.getRoots();
  }

  // DataDescriptionSeq getChildren(in DataKey fKey)
  //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
  public obritix.openbus.data_service.DataDescription[] getChildren(byte[] fKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // Whatever array the delegate returns, including an empty one, is written back as the reply
    // sequence.
    return _delegate.getChildren(fKey);
  }

  // DataViewSeq getDataViewSeq(in DataKeySeq fKeys,
  //                            in ViewInterface fViewInterface)
  //   raises (ServiceFailure, UnknownViewInterface, DataNotFound,
  //           InvalidDataKey, DataAccessDenied)
  public obritix.openbus.data_service.DataView[] getDataViewSeq(byte[][] fKeys,
    java.lang.String fViewInterface) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.UnknownViewInterface,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // The key array is handed over as decoded, one byte array per key; the view array returned is
    // sent back unchanged.
    return _delegate.getDataViewSeq(fKeys, fViewInterface);
  }

  // DataDescription getDataDescription(in DataKey fKey)
  //   raises (ServiceFailure, DataNotFound, InvalidDataKey, DataAccessDenied)
  public obritix.openbus.data_service.DataDescription getDataDescription(byte[] fKey) throws
    obritix.openbus.data_service.ServiceFailure,
    obritix.openbus.data_service.DataNotFound,
    obritix.openbus.data_service.InvalidDataKey,
    obritix.openbus.data_service.DataAccessDenied {
    // Declared exceptions from the delegate pass through untouched to the dispatcher.
    return _delegate.getDataDescription(fKey);
  }

}
