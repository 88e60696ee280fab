/*
 * Concrete DataDescription value type. Its public constructors reject null arguments and copy the
 * view set and metadata list into arrays. The package-private no-arg constructor is what
 * DataDescriptionFactory uses before the stream fills the fields.
 */
package obritix.openbus.data_service;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("serial")
public class DataDescriptionImpl extends DataDescription {

  private static final byte[] EMPTY_DATA_KEY = new byte[0];
  private static final Metadata[] EMPTY_METADATA_ARRAY = new Metadata[0];

  DataDescriptionImpl() {
  }

  public DataDescriptionImpl(byte[] key, String name, Set<String> views) {
    this(key, name, views, new  ArrayList<Metadata>());
  }

  public DataDescriptionImpl(byte[] key, String name, Set<String> views,
    List<Metadata> metadata) {
    if (key == null) {
      throw new IllegalArgumentException("O atributo key não pode ser nulo.");
    }
    if (name == null) {
      throw new IllegalArgumentException("O atributo name não pode ser nulo.");
    }
    if (views == null) {
      throw new IllegalArgumentException("O atributo views não pode ser nulo.");
    }
    if (metadata == null) {
      throw new IllegalArgumentException(
        "O atributo metadata não pode ser nulo.");
    }
    this.fKey = key;
    this.fName = name;
    // The array follows the set's iteration order, so a HashSet gives no fixed order of views.
    this.fViews = views.toArray(new String[0]);
    this.fMetadata = metadata.toArray(EMPTY_METADATA_ARRAY);
  }

  public DataDescriptionImpl(String name, Set<String> views,
    List<Metadata> metadata) {
    // Keyless variant: stores a shared zero-length key instead of null, which the main constructor
    // would reject.
    this(EMPTY_DATA_KEY, name, views, metadata);
  }

}
