package obritix.ftc.common.logic;

/**
 * Tamanho, em bytes, dos tipos primitivos trocados com o cliente.
 *
 */
public enum PrimitiveTypeSize {
    BYTE(Byte.SIZE / Byte.SIZE),
    LONG(Long.SIZE / Byte.SIZE);

    private final int size;

    private PrimitiveTypeSize(int size) {
        this.size = size;
    }

    /**
     * @return o tamanho em bytes
     */
    public int getSize() {
        return size;
    }
}
