package obritix.ftc.server.states;

/**
 * Abertura de arquivo somente para leitura.
 *
 */
public final class OpenReadOnlyState extends OpenState {

    public OpenReadOnlyState() {
        super(true);
    }
}
