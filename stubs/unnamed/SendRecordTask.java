package unnamed;

/** STAND-IN: a task that hands the app's description to the measurement service (see ServiceConnector). */
public final class SendRecordTask implements Runnable {
    public final ServiceConnector connector;
    public final SessionRecord record;
    public final byte kind;

    public SendRecordTask(ServiceConnector connector, SessionRecord record, byte kind) {
        this.connector = connector;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void run() {
        connector.host.logger.verbose.logValue(record.key, "Session record for");
    }
}
