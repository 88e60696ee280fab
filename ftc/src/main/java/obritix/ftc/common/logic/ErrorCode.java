package obritix.ftc.common.logic;

/**
 * Códigos de resposta enviados ao cliente, um byte cada.
 *
 */
public enum ErrorCode {
    OK((byte) 0),
    INVALID_KEY((byte) 1),
    FILE_NOT_FOUND((byte) 2),
    NO_PERMISSION((byte) 3),
    FAILURE((byte) 4),
    FILE_LOCKED((byte) 5),
    MAX_CLIENTS_REACHED((byte) 6);

    private final byte code;

    private ErrorCode(byte code) {
        this.code = code;
    }

    /**
     * @return o byte enviado ao cliente
     */
    public byte getCode() {
        return code;
    }
}
