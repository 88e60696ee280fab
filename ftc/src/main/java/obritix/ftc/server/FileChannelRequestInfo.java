package obritix.ftc.server;

/**
 * O arquivo registrado para uma chave de acesso e quem o pediu.
 *
 */
public final class FileChannelRequestInfo {

    private final Object requester;

    private final byte[] fileId;

    private boolean useTransferTo = true;

    /**
     * @param requester
     *            Pedinte do acesso
     * @param fileId
     *            Identificador do arquivo
     */
    public FileChannelRequestInfo(Object requester, byte[] fileId) {
        this.requester = requester;
        this.fileId = fileId;
    }

    public Object getRequester() {
        return requester;
    }

    public byte[] getFileId() {
        return fileId;
    }

    /**
     * @param useTransferTo
     *            verdadeiro para usar transferTo e transferFrom de
     *            FileChannel
     */
    public void useTransferTo(boolean useTransferTo) {
        this.useTransferTo = useTransferTo;
    }

    public boolean useTransferTo() {
        return useTransferTo;
    }
}
