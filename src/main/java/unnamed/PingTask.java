package unnamed;

import java.io.IOException;

public final class PingTask implements ct1 {
    public final Http2Connection connection;
    public final int payloadA;
    public final int payloadB;

    public PingTask(Http2Connection connection, int payloadA, int payloadB) {
        this.connection = connection;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
    }

    @Override
    public final Object a() {
        Http2Connection connection = this.connection;
        try {
            // This branch never runs. It keeps the IOException catch legal when the call below
            // declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            connection.writer.p(this.payloadA, this.payloadB, true);
        }
        catch(IOException e) {
            // Any IOException is reported to connection.close, with PROTOCOL_ERROR passed for both
            // codes along with the cause. UnitValue.INSTANCE is returned in both cases.
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return UnitValue.INSTANCE;
    }
}
