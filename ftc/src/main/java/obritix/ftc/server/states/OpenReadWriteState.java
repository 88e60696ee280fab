package obritix.ftc.server.states;

/**
 * Abertura de arquivo para leitura e escrita.
 *
 */
public final class OpenReadWriteState extends OpenState {

    public OpenReadWriteState() {
        super(false);
    }
}
