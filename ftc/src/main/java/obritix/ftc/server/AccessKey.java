package obritix.ftc.server;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Chave de acesso a um canal de arquivo.
 *
 */
public final class AccessKey {

    /**
     * Tamanho de uma chave gerada; o protocolo aceita até 127 bytes.
     */
    private static final int KEY_SIZE = 16;

    private static final SecureRandom random = new SecureRandom();

    private final byte[] bytes;

    /**
     * Gera uma chave aleatória.
     */
    public AccessKey() {
        this.bytes = new byte[KEY_SIZE];
        random.nextBytes(this.bytes);
    }

    /**
     * @param bytes
     *            os bytes da chave
     */
    public AccessKey(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccessKey
                && Arrays.equals(bytes, ((AccessKey) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
