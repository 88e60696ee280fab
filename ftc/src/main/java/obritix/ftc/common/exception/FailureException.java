package obritix.ftc.common.exception;

/**
 * Indica uma falha ao criar o canal de um arquivo.
 *
 */
public final class FailureException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Construtor.
     *
     * @param message
     *            a mensagem de erro
     * @param cause
     *            a causa da falha
     */
    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
