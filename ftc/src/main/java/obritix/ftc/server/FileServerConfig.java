package obritix.ftc.server;

import java.util.logging.Level;

/**
 * Configuração do servidor de arquivos, com valores padrão que o dono pode
 * alterar.
 *
 */
public class FileServerConfig {

    /**
     * Níveis de log do servidor.
     */
    public enum LogLevel {
        OFF(Level.OFF), SEVERE(Level.SEVERE), WARNING(Level.WARNING), INFO(
                Level.INFO), FINE(Level.FINE), FINER(Level.FINER), FINEST(
                Level.FINEST), ALL(Level.ALL);

        private final Level level;

        private LogLevel(Level level) {
            this.level = level;
        }

        /**
         * @return o nível correspondente de java.util.logging
         */
        public Level getLevel() {
            return level;
        }
    }

    private String outputLogFilename = "ftc.log";

    private LogLevel loglevel = LogLevel.INFO;

    private String hostName = "localhost";

    private int port = 0;

    private long selectTimeout = 1000;

    private long clientTimeout = 60000;

    private int maxClients = 100;

    private boolean acceptMaxPossible = false;

    private boolean testMode = false;

    public String getOutputLogFilename() {
        return outputLogFilename;
    }

    public void setOutputLogFilename(String outputLogFilename) {
        this.outputLogFilename = outputLogFilename;
    }

    public LogLevel getLoglevel() {
        return loglevel;
    }

    public void setLoglevel(LogLevel loglevel) {
        this.loglevel = loglevel;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return a porta do servidor; 0 escolhe uma porta livre
     */
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * @return o tempo máximo de espera do select, em milissegundos
     */
    public long getSelectTimeout() {
        return selectTimeout;
    }

    public void setSelectTimeout(long selectTimeout) {
        this.selectTimeout = selectTimeout;
    }

    /**
     * @return o tempo de inatividade após o qual um cliente é desconectado,
     *         em milissegundos
     */
    public long getClientTimeout() {
        return clientTimeout;
    }

    public void setClientTimeout(long clientTimeout) {
        this.clientTimeout = clientTimeout;
    }

    public int getMaxClients() {
        return maxClients;
    }

    public void setMaxClients(int maxClients) {
        this.maxClients = maxClients;
    }

    /**
     * @return verdadeiro para aceitar todas as conexões pendentes de uma vez
     */
    public boolean acceptMaxPossible() {
        return acceptMaxPossible;
    }

    public void setAcceptMaxPossible(boolean acceptMaxPossible) {
        this.acceptMaxPossible = acceptMaxPossible;
    }

    /**
     * @return verdadeiro se uma chave de acesso puder ser usada mais de uma
     *         vez
     */
    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
