package obritix.openbus.project;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import obritix.openbus.data_service.Metadata;

/**
 * Implementação de Project Item.
 * 
 */
public class ProjectItemDescriptionImpl extends ProjectItemDescription {

  /**
   * Zero-length key shared by every description built without a key.
   */
  private static final byte[] EMPTY_DATA_KEY = new byte[0];

  /**
   * Typed, zero-length arrays given to toArray so the result has the right element type; an empty
   * collection returns this shared array itself.
   */
  private static final String[] EMPTY_STRING_ARRAY = new String[0];

  private static final Metadata[] EMPTY_METADATA_ARRAY = new Metadata[0];

  /**
   * Leaves all fields unset so the value factory can fill them while reading from a stream.
   */
  ProjectItemDescriptionImpl() {
    super();
  }

  /**
   * Construtor de uma nova descrição de item de projeto
   * 
   * @param key Identificação única
   * @param name nome
   * @param views visões que o objeto pertence
   * @param owner proprietário do item
   * @param description descrição do item
   * @param path Caminho para o item
   * @param type Tipo do item
   * @param size tamanho do objeto. Em bytes.
   * @param isContainer Verdadeiro indica container, falso indica item
   * @param canRead Direito de leitura para o requester
   * @param canWrite Direito de escrita para o requester
   * @param creationDate em milisegundos
   * @param modificationDate em milisegundos
   */

  public ProjectItemDescriptionImpl(byte[] key, String name,
    Set<String> views, String owner, String description, String path,
    String type, long size, boolean isContainer, boolean canRead,
    boolean canWrite, long creationDate, long modificationDate) {
    // Metadata defaults to an empty list, which ends up as an empty array.
    this(key, name, views, new ArrayList<Metadata>(), owner, description,
      path, type, size, isContainer, canRead, canWrite, creationDate,
      modificationDate);
  }

  /**
   * Construtor de uma nova descrição de item de projeto
   * 
   * @param key Identificação única
   * @param name Nome
   * @param views Visões que o objeto pertence
   * @param metadata Metadados do ProjectItem
   * @param owner Proprietário do item
   * @param description Descrição do item
   * @param path Caminho para o item
   * @param type Tipo do item
   * @param size Tamanho do objeto. Em bytes.
   * @param isContainer Verdadeiro indica container, falso indica item
   * @param canRead Direito de leitura para o requester
   * @param canWrite Direito de escrita para o requester
   * @param creationDate Data de criação em milisegundos
   * @param modificationDate Data de modificação em milisegundos
   */

  public ProjectItemDescriptionImpl(byte[] key, String name,
    Set<String> views, List<Metadata> metadata, String owner,
    String description, String path, String type, long size,
    boolean isContainer, boolean canRead, boolean canWrite, long creationDate,
    long modificationDate) {
    // Key and name are the only arguments rejected when null; every other null is replaced by an
    // empty value below.
    if (key == null) {
      throw new IllegalArgumentException(
        "O atributo key não pode ser nulo.");
    }
    if (name == null) {
      throw new IllegalArgumentException(
        "O atributo name não pode ser nulo.");
    }
    // The key array is stored as given, so later changes by the caller to that array show through.
    fKey = key;
    fName = name;
    fMetadata = metadata == null ? EMPTY_METADATA_ARRAY : metadata
      .toArray(EMPTY_METADATA_ARRAY);
    fViews = views == null ? EMPTY_STRING_ARRAY : views
      .toArray(EMPTY_STRING_ARRAY);
    // Null strings become empty strings, so every string field stays non-null.
    fOwner = owner == null ? "" : owner;
    fDescription = description == null ? "" : description;
    fPath = path == null ? "" : path;
    fType = type == null ? "" : type;
    // Size and both dates are stored unchecked; zero or negative values pass through.
    fSize = size;
    fIsContainer = isContainer;
    fCanRead = canRead;
    fCanWrite = canWrite;
    fCreationDate = creationDate;
    fModificationDate = modificationDate;
  }

  /**
   * Construtor de uma nova descrição de item de projeto
   * 
   * @param name Nome
   * @param views Visões que o objeto pertence
   * @param metadata Metadados do ProjectItem
   * @param owner Proprietário do item
   * @param description Descrição do item
   * @param path Caminho para o item
   * @param type Tipo do item
   * @param size Tamanho do objeto. Em bytes.
   * @param isContainer Verdadeiro indica container, falso indica item
   * @param canRead Direito de leitura para o requester
   * @param canWrite Direito de escrita para o requester
   * @param creationDate em milisegundos
   * @param modificationDate em milisegundos
   */

  public ProjectItemDescriptionImpl(String name, Set<String> views,
    List<Metadata> metadata, String owner, String description, String path,
    String type, long size, boolean isContainer, boolean canRead,
    boolean canWrite, long creationDate, long modificationDate) {
    // Items created without a key share the zero-length EMPTY_DATA_KEY array.
    this(EMPTY_DATA_KEY, name, views, metadata, owner,
      description, path, type, size, isContainer, canRead, canWrite,
      creationDate, modificationDate);
  }
}
