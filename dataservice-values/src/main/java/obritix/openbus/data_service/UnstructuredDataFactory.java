/*
 * CORBA value factory that unmarshals UnstructuredData by having the stream fill a new, empty
 * UnstructuredDataImpl.
 */
package obritix.openbus.data_service;

import java.io.Serializable;

import org.omg.CORBA.portable.ValueFactory;
import org.omg.CORBA_2_3.portable.InputStream;

public final class UnstructuredDataFactory
  implements ValueFactory {

  public Serializable read_value(InputStream is) {
    return is.read_value(new UnstructuredDataImpl());
  }

}
