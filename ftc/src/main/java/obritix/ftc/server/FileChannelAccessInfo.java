package obritix.ftc.server;

/**
 * O que o cliente precisa para acessar um arquivo: servidor, porta, chave de
 * acesso e identificador do arquivo.
 *
 */
public final class FileChannelAccessInfo {

    private final String host;

    private final int port;

    private final byte[] accessKey;

    private final byte[] fileId;

    public FileChannelAccessInfo(String host, int port, byte[] accessKey,
            byte[] fileId) {
        this.host = host;
        this.port = port;
        this.accessKey = accessKey;
        this.fileId = fileId;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public byte[] getAccessKey() {
        return accessKey;
    }

    public byte[] getFileId() {
        return fileId;
    }
}
