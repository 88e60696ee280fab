package obritix.ftc.common.exception;

/**
 * Indica que o acesso ao arquivo foi negado.
 *
 */
public final class PermissionException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Construtor.
     *
     * @param message
     *            a mensagem de erro
     */
    public PermissionException(String message) {
        super(message);
    }
}
