package obritix.ftc.server.states;

import obritix.ftc.server.Session;

/**
 * Um passo do protocolo entre o servidor e um cliente.
 *
 */
public interface State {

    /**
     * Lê do cliente o que este estado espera.
     *
     * @param session
     *            a sessão do estado.
     * @return falso para encerrar a conexão
     */
    boolean read(Session session);

    /**
     * Escreve ao cliente a resposta deste estado.
     *
     * @param session
     *            a sessão do estado.
     * @return falso para encerrar a conexão
     */
    boolean write(Session session);
}
