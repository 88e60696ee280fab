/*
 * Formats each log record as one line of timestamp, level and message, followed by the stack trace
 * when the record carries a throwable.
 */
package obritix.ftc.server;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formato do arquivo de log do servidor: data, nível e mensagem em uma linha.
 *
 */
public final class LogFormatter extends Formatter {

    @Override
    public String format(LogRecord record) {
        StringBuilder line = new StringBuilder();
        // A new SimpleDateFormat per record avoids sharing that non-thread-safe class between
        // logging threads.
        line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Date(record.getMillis())));
        line.append(' ').append(record.getLevel()).append(' ');
        line.append(formatMessage(record)).append(System.lineSeparator());
        if (record.getThrown() != null) {
            StringWriter trace = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(trace));
            line.append(trace);
        }
        return line.toString();
    }
}
