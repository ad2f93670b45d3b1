/*
 * Announces red packages for a time; the time and the template travel in the message JSON under
 * "time" and "template".
 */
package attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Red packages announced for a time; the template holds "%s" for that time. */
public class RedPackageReservationAttachment extends CustomAttachment {
    private long reservationTime;
    private String template = "";

    public RedPackageReservationAttachment() {
        super(TYPE_RESERVATION);
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public String getTemplate() {
        return template;
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        data.put("time", reservationTime).put("template", template);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys give 0 and "", so the announced time falls back to 0 and the template to
        // empty text.
        reservationTime = data.optLong("time");
        template = data.optString("template");
    }
}
