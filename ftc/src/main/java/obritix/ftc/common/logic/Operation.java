package obritix.ftc.common.logic;

/**
 * Operações que o cliente pode pedir, um byte cada.
 *
 */
public enum Operation {
    OPEN_READ_ONLY((byte) 0),
    OPEN_READ_WRITE((byte) 1),
    CLOSE((byte) 2),
    SET_SIZE((byte) 3),
    GET_POSITION((byte) 4),
    SET_POSITION((byte) 5),
    GET_SIZE((byte) 6),
    READ((byte) 7),
    WRITE((byte) 8);

    private final byte code;

    private Operation(byte code) {
        this.code = code;
    }

    /**
     * @return o byte enviado pelo cliente
     */
    public byte getCode() {
        return code;
    }

    /**
     * @param code
     *            o byte recebido do cliente
     * @return a operação correspondente, ou null se o código for desconhecido
     */
    public static Operation valueOf(byte code) {
        for (Operation operation : values()) {
            if (operation.code == code) {
                return operation;
            }
        }
        return null;
    }
}
