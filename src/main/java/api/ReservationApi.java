package api;

import java.util.List;

import g.NetCallback;
import proto.ReservationReadRequest;
import proto.ReservationRemindRequest;
import request.NetworkExecutor;

/** The signed-in user's reminders of reserved games that came out. */
public final class ReservationApi {
    public static final String REMIND_CALL = "reservationRemind";
    public static final String READ_CALL = "reservationRead";

    private ReservationApi() {
    }

    /** The reminders not read yet (proto.ReadResponse); false when not sent. */
    public static boolean requestReservationRemind(NetCallback callback) {
        return NetworkExecutor.execute(REMIND_CALL, ReservationRemindRequest.getDefaultInstance(), callback);
    }

    /** Marks the reminders read: all of them, or those of the ids given. */
    public static boolean markReservationRead(boolean all, List<Long> remindIds, NetCallback callback) {
        return NetworkExecutor.execute(READ_CALL,
                ReservationReadRequest.newBuilder().setAll(all).addAllId(remindIds).build(), callback);
    }
}
