package unnamed;

import java.io.IOException;

public final class PingTask implements ct1 {
    public final i02 connection;
    public final int payloadA;
    public final int payloadB;

    public PingTask(i02 connection, int payloadA, int payloadB) {
        this.connection = connection;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
    }

    @Override
    public final Object a() {
        i02 connection = this.connection;
        try {
            // This branch never runs. It keeps the IOException catch legal when the call below
            // declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            connection.F.p(this.payloadA, this.payloadB, true);
        }
        catch(IOException e) {
            // Any IOException is reported to connection.b, with PROTOCOL_ERROR passed for both
            // codes along with the cause. UnitValue.INSTANCE is returned in both cases.
            qe1 errorCode = qe1.PROTOCOL_ERROR;
            connection.b(errorCode, errorCode, e);
        }
        return UnitValue.INSTANCE;
    }
}
